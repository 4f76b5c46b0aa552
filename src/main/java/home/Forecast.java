/*
 * Shows a window where the user picks an hour and presses SHOW to hand the shared stage to chart.
 * start builds the banner and a grid holding the hour box and the button, puts the scene on the
 * stage it is given, and keeps that stage in the static field. Each selection change stores the
 * item in chosenTime and installs a fresh button action. HomeScreen calls start with
 * Forecast.stage, so every opening reuses one window and replaces its scene.
 */
package home;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

public class Forecast extends Application {
    /**
     * Holds the latest selected hour; being static, it outlives each Forecast instance and each
     * reopening.
     */
    static String chosenTime;
    
    static ArrayList<String> fore = new ArrayList<>(); 
    /**
     * Created when the class loads, which needs the JavaFX toolkit running; start stores its
     * argument here, and HomeScreen passes in this same field.
     */
    static Stage stage = new Stage();
    public static void main(String[] args) {
        launch(args);
    }
 
    @Override
    public void start(final Stage primaryStage) throws FileNotFoundException {
         
        primaryStage.setTitle("AutoFillTextBox without FilterMode");
         // Replaces the title set just above.
         primaryStage.setTitle("TIRUMALA TIRUPATI DEVASTHNAM");
        final Image image = new Image("home/Ananda Nilaya.png");
        primaryStage.getIcons().add(image);
        Image image1 = HomeScreen.imageFile("src/banner2.png");
        ImageView imageView1 = new ImageView(image1);
        imageView1.setX(1);
        imageView1.setY(2);
        imageView1.setFitHeight(150);
        imageView1.setFitWidth(750);
        imageView1.setPreserveRatio(true);
        Group root = new Group(imageView1);
        Scene scene = new Scene(root, 850, 670, Color.WHITE);
       stage =primaryStage;
/*----------------------------------------------------------Time---------------------------------------------------------------------------------------- */
      

      final ComboBox timeBox = new ComboBox();
      // Twenty-one hours written with a colon, while HomeScreen's rows use a dot, so the strings
      // never match each other.
      timeBox.getItems().addAll(
          
          "3:00",
          "4:00",
          "5:00",
          "6:00",
          "7:00",
          "8:00",
          "9:00",
          "10:00",
          "11:00",
          "12:00",
          "13:00",
          "14:00",
          "15:00",
          "16:00",
          "17:00",
          "18:00",
          "19:00",
          "20:00",
          "21:00",
          "22:00",
          "23:00"
          );
      
       timeBox.setPromptText("Time");
      // Editable, so a typed value that is not in the list can also become the selection.
      timeBox.setEditable(true);
      timeBox.setTranslateX(10);
      GridPane grid = new GridPane();
             grid.setVgap(4);
             grid.setHgap(10);
             grid.setPadding(new Insets(5, 5, 5, 5));
           
             grid.add(new Label("Time    : "), 0, 0);
              grid.setTranslateX(10);
               grid.setTranslateY(200); 
             grid.add(timeBox, 1, 0);
             root.getChildren().add(grid);
             final Button showButton = new Button("SHOW ");
                showButton.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
                showButton.setTranslateX(270);
              // The SHOW button only opens the chart once a time has been selected
              timeBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
		           @Override
		           public void changed(ObservableValue<? extends String> ov, String oldvalue, String newvalue) {
		            	chosenTime = newvalue;
		            	
		            	// A new handler replaces the old one on each change; it reads nothing from
		            	// the selection, which stays in chosenTime.
		            	showButton.setOnAction(new EventHandler<ActionEvent>() {
		           		   
		       	            @Override
		       	            public void handle(ActionEvent f) {
		       	            	 chart c =new chart ();
		                   	  c.start( Forecast.stage);
		       	              
		  
		       	            }
		            	
		          });
		           }
		          });
             
             
             
             
             // Added with no grid constraints, so it sits at column 0, row 0 over the label, moved
             // 270 pixels right.
             grid.getChildren().addAll(showButton);
             primaryStage.setScene(scene);
            
             scene.getStylesheets().add(getClass().getResource("application.css").toExternalForm());
 	         primaryStage.show();
   }
    
   



 }
