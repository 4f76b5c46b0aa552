/*
 * Builds the main window: a banner, a settings menu that opens BusinessRules, a date picker whose
 * weekday fills a text field, a table of hourly rows, and buttons to estimate and to open
 * Forecast. The rows live in the static data list of Seva objects; users type pilgrim counts into
 * the two VQC columns. estimate reads those counts, gets the rules for the day named in the text
 * field, and writes both estimate columns through darshan. Because the columns read plain getters,
 * the estimate button refreshes the table after writing.
 */
package home;

import com.jfoenix.controls.JFXDatePicker;
import com.jfoenix.controls.JFXTextField;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javafx.application.Application;
import javafx.beans.property.SimpleStringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.NodeOrientation;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class HomeScreen extends Application {

    /**
     * Created at class load, which needs the JavaFX toolkit running; Splash passes it to start,
     * which stores its own argument here.
     */
    static Stage cl = new Stage();
    private static ImageView iconView;
    private TableView<Seva> table1 = new TableView<Seva>();
     /**
      * One row per hour; TIME must be digits, a dot, then more, since estimate takes the hour from
      * the text before the dot. Static, so every HomeScreen instance shares these rows.
      */
     public static final ObservableList<Seva> data = FXCollections
            .observableArrayList(new Seva("3.00", "", "","", ""), new Seva("4.00", "", "" ,"", ""),
                    new Seva("5.00", "", "","", ""), new Seva("6.00", "", "","", ""), new Seva("7.00", "", "", "", ""),
                    new Seva("8.00", "", "","", ""), new Seva("9.00", "", "","", ""),
                   new Seva("10.00", "", "", "", ""), 
                   new Seva("11.00", "", "", "", ""), new Seva("12.00", "", "", "", ""), new Seva("13.00", "", "", "", ""),
                   new Seva("14.00", "", "", "", ""), new Seva("15.00", "", "", "", ""), new Seva("16.00", "", "", "", ""),
                   new Seva("17.00", "", "", "", ""), new Seva("18.00", "", "", "", ""), new Seva("19.00", "", "", "", ""),
                   new Seva("20.00", "", "", "", ""), new Seva("21.00", "", "", "", ""), new Seva("22.00", "", "", "", ""),
                   new Seva("23.00", "", "", "", "")
                   );
    final HBox hb = new HBox();

    public static void main(String[] args) {
        launch(args);
    }

    @Override
    public void start(Stage stage) throws Exception {
    	
    	stage.setResizable(false); 
    	
         stage.setTitle("TIRUMALA TIRUPATI DEVASTHNAM");
    	final Image image = new Image("home/Ananda Nilaya.png");
         stage.getIcons().add(image);
        // initStyle is allowed only before a stage is first shown, so start needs a stage that has
        // never been shown.
        stage.initStyle(StageStyle.DECORATED);
        // Read relative to the working directory, as Forecast and BusinessRules do; a missing file
        // makes start throw FileNotFoundException.
        Image image1 = imageFile("src/banner2.png");
        ImageView imageView1 = new ImageView(image1);
        imageView1.setX(1);
        imageView1.setY(2);
        imageView1.setFitHeight(150);
        imageView1.setFitWidth(750);
        imageView1.setPreserveRatio(true);
        Group root = new Group(imageView1);
        Scene scene = new Scene(root, 850, 670, Color.WHITE);
       
      
         cl =stage;
         Image settingsImage = imageFile("src/settings.png");
         ImageView settingsView = new ImageView(settingsImage);
         MenuItem menuItem1 = new MenuItem("Business Rules", new ImageView(new Image("home/icon2.png")));
         
         menuItem1.setStyle("-fx-font: 15 Cambria;-fx-font-weight:bold;");
         menuItem1.setOnAction(new EventHandler<ActionEvent>() {
        	    @Override
        	    public void handle(ActionEvent event) {
        	      
        	      BusinessRules rules = new BusinessRules();
        	        try {
						// Opens the rules window on BusinessRules' own static stage; a
						// FileNotFoundException from it is only printed.
						rules.start(BusinessRules.classStage);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
        	      
        	    }
        	});
         MenuButton menuButton = new MenuButton("", settingsView,menuItem1); 
         menuButton.setTooltip(new Tooltip("SETTINGS"));
         HBox hbox = new HBox(menuButton);
         hbox.setAlignment(Pos.TOP_RIGHT);
         // Holds the day name estimate uses to look up rules; the picker fills it, but typed text
         // is used as is.
         final JFXTextField textField = new JFXTextField();
    	  textField.setPromptText("Name Of the Day");
    	  textField.setTranslateX(20);
    	  textField.setTranslateY(3);
    	  
         
          final JFXDatePicker datePicker = new JFXDatePicker();
          datePicker.setPromptText("Date"); 
          datePicker.setStyle("-fx-font: 15 Cambria;-fx-text-fill: white;-fx-pref-width: 115.0;-fx-font-size: 14.0;-fx-font-weight:bold;-fx-font-color:#FF0000;");
          // JFoenix's skin keeps raising the picker's computed minimum width, which pushes the
          // settings menu out of the window; hold it at the preferred width.
          datePicker.setMinWidth(Region.USE_PREF_SIZE);
          datePicker.setNodeOrientation(NodeOrientation.RIGHT_TO_LEFT);
         
       datePicker.setOnAction(new EventHandler<ActionEvent>() {
       	    @Override
       		public void handle(ActionEvent event) {
       	    	 week(textField,datePicker);
       	    }
       	    
       	    // Shows the weekday name of the picked date in the text field
       	    private void week(JFXTextField textField, JFXDatePicker datePicker) {
       			// getValue is null if the field is cleared, and a cleared date has no weekday.
       			if (datePicker.getValue() == null) {
       				textField.setText("");
       				return;
       			}
       			// LocalDate's toString gives yyyy-MM-dd for four-digit years, the pattern parsed
       			// below.
       			String isoDate = datePicker.getValue().toString();  
                SimpleDateFormat newDateFormat = new SimpleDateFormat("yyyy-MM-dd");
       		    System.out.println(isoDate);
       		    Date date = null;
       			try {
       				date = newDateFormat.parse(isoDate);
       				
       			} catch (ParseException e) {
       				e.printStackTrace();
       			}
       		
   		        // The same formatter is reused; EEEE prints the full weekday name in the default
   		        // locale, so the day name sent to estimate follows that locale.
   		        newDateFormat.applyPattern("EEEE");
   		        // A failed parse leaves date null, and format then throws NullPointerException;
   		        // the ISO text above keeps that from happening.
   		        String dayName = newDateFormat.format(date);
   		        System.out.println("Selected date: "+dayName);
   				 textField.setText(dayName);
   			}
       	});
       
       
       HBox hbox1 = new HBox(datePicker);
       hbox1.setAlignment(Pos.TOP_LEFT);
       hbox1.setPadding(new Insets(80,55, 10, 10));
       textField.setStyle("-fx-font: 3 Cambria;-fx-pref-width: 120.0;-fx-font-size: 14.0;-fx-font-weight:bold;");
       hbox1.setAlignment(Pos.TOP_LEFT);
       hbox1.getChildren().addAll(textField);
     
       Label label = new Label("");
        
       label.setFont(new Font("Arial", 20));
       
       
       
       
/*----------------------------------------------------------Table View------------------------------------------------------------------------------------- */


      table1.setEditable(true);
       // PropertyValueFactory looks for TIMEProperty() and then getTIME(); Seva has only getters,
       // so each cell gets a fixed value that does not follow later setter calls.
       TableColumn TimeCol = new TableColumn("ENTERING TIME");
        TimeCol.setMinWidth(100);
        TimeCol.setCellValueFactory(
                new PropertyValueFactory<TableColumn,String>("TIME"));
       
/* ------------------------------------------------------------Column 1------------------------------------------------------------------------------------ */
       
 TableColumn VQCICol = new TableColumn("VQC-I");
        VQCICol.setMinWidth(100);
        VQCICol.setCellValueFactory(
                new PropertyValueFactory<TableColumn,String>("VQCI"));
         // TextFieldTableCell makes the cells editable; an edit commits on Enter and fires the
         // handler below.
         VQCICol.setCellFactory(TextFieldTableCell.forTableColumn());
         VQCICol.setOnEditCommit(
                 new EventHandler <TableColumn.CellEditEvent<Seva,String>>() {
                   
					@Override
					public void handle(TableColumn.CellEditEvent<Seva, String> t) {
						 // The column reads through a getter, so this handler is what stores the
						 // typed text in the row's Seva; nothing checks that it is a number, so
						 // bad text fails later in count.
						 t.getTableView().getItems().get(
					                t.getTablePosition().getRow())
					                .setVQCI(t.getNewValue());
						
					}
				} 
             );
      
    
        
        /*-------------------------------------------------------Column 2---------------------------------------------------------------------------------------------- */
        TableColumn VQCIICol = new TableColumn("VQC-II");
        VQCIICol.setMinWidth(100);
        VQCIICol.setCellValueFactory(
                new PropertyValueFactory<TableColumn,String>("VQCII"));
       
        VQCIICol.setCellFactory(TextFieldTableCell.forTableColumn());
        VQCIICol.setOnEditCommit(
                 new EventHandler <TableColumn.CellEditEvent<Seva,String>>() {
                   
					@Override
					public void handle(TableColumn.CellEditEvent<Seva, String> t) {
						 // Same as VQC-I, storing into the second queue's count.
						 t.getTableView().getItems().get(
					                t.getTablePosition().getRow())
					                .setVQCII(t.getNewValue());
						
					}
				} 
             );
        
        
        // A header only; the two estimate columns sit beneath it.
        TableColumn<Seva, String> EstimatedDarshanCol = new TableColumn<Seva, String>("Estimated Darshan Time");
        
        TableColumn EstimatedCol = new TableColumn(" For (VQC-I)");
        EstimatedCol.setMinWidth(200);
        // Reads Seva's getEstimated; the estimate button fills it.
        EstimatedCol.setCellValueFactory(
                new PropertyValueFactory<TableColumn,String>("Estimated"));
       
        EstimatedCol.setOnEditCommit(
                new EventHandler<Event>() {

					@Override
					public void handle(Event event) {
						System.out.println("d");

					}
                 
                });
   
        TableColumn Estimated1Col = new TableColumn(" For (VQC-II)");
        Estimated1Col.setMinWidth(200);
        Estimated1Col.setCellValueFactory(
                new PropertyValueFactory<TableColumn,String>("Estimated1"));
        
        EstimatedDarshanCol.getColumns().addAll(EstimatedCol, Estimated1Col);
        
        // The table shows the shared data list itself, so edits land in the rows estimate reads.
        table1.setItems(data);
        table1.getColumns().addAll(TimeCol, VQCICol,VQCIICol,EstimatedDarshanCol);
        
        final TextField addTime = new TextField();
        addTime.setPromptText("TIME");
        addTime.setMaxWidth(TimeCol.getPrefWidth());
        
        final TextField addVQCI = new TextField();
        addVQCI.setPromptText("VQC-I");
        addVQCI.setMaxWidth(VQCICol.getPrefWidth());
        
        final TextField addVQCII = new TextField();
        addVQCII.setMaxWidth(VQCIICol.getPrefWidth());
       addVQCII.setPromptText("VQC-II");
        
        
        final TextField addEstimated = new TextField();
        addEstimated.setMaxWidth(EstimatedCol.getPrefWidth());
     
        addEstimated.setPromptText("ESTIMATED DARSHAN TIME(VQC-I)");
        final TextField addEstimated1 = new TextField();
        // These two lines set addEstimated again, so addEstimated1 keeps default width and no prompt.
        addEstimated.setMaxWidth(EstimatedCol.getPrefWidth());
     
        addEstimated.setPromptText("ESTIMATED DARSHAN TIME(VQC-II)");
/*------------------------------------------------------------button------------------------------------------------------------------------------------------ */
   
        final Button estimateButton = new Button("Estimate Darshan Time");
  
        estimateButton.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        estimateButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Takes the day text at click time; a non-numeric count makes estimate throw
                // before any row is written, leaving old estimates.
                estimate(textField.getText());
                // Needed because the getter-based cells do not observe the setters estimate calls.
                table1.refresh();
            }
        });
        hb.getChildren().addAll(estimateButton);
    	hb.setSpacing(50);
        
  
       final Button forecast = new Button("Forecast");
    	 forecast.setDisable(false);
        forecast.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
       
       forecast.setAlignment(Pos.BOTTOM_LEFT);
       forecast.setOnAction(new EventHandler<ActionEvent>() {
    	    @Override
    	    public void handle(ActionEvent f) {
    	      
    	      Forecast call = new Forecast();
    	        try {
					// Forecast.stage is one static window, so repeated clicks rebuild its scene
					// instead of opening more windows.
					call.start(Forecast.stage);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
    	      
    	    }
    	});
         hb.getChildren().addAll(forecast);
    	// Overrides the 50 above, so the two buttons sit 450 apart.
    	hb.setSpacing(450);
        hb.setPadding(new Insets(0, 50, 0, 50));
        
        
        final VBox vbox = new VBox();
        vbox.setSpacing(8);
        vbox.setPadding(new Insets(10, 30, 10, 30));
        // Top to bottom: empty label, settings menu, date and day row, table, button row.
        vbox.getChildren().addAll(label,hbox, hbox1 ,table1 ,hb);

        root.getChildren().addAll(vbox);

       

        stage.setScene(scene);
        stage.show();
       
    }

    /**
     * Reads an image from a file path relative to the working directory; Image reads the whole
     * stream at once, so it is closed right after. A missing file throws FileNotFoundException.
     */
    static Image imageFile(String path) throws FileNotFoundException {
        FileInputStream file = new FileInputStream(path);
        Image image = new Image(file);
        try {
            // A failed close is only printed; the Image has already read the stream.
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Number of pilgrims in a count cell of the table; an empty cell counts as 0.
     */
    static int count(String cell) {
        // "" or spaces give 0 and " 40 " gives 40; other text makes parseInt throw
        // NumberFormatException, and null throws NullPointerException at trim.
        return cell.trim().isEmpty() ? 0 : Integer.parseInt(cell.trim());
    }

    /**
     * Fills both estimate columns from the table's counts and the rules saved for the day.
     */
    static void estimate(String day) {
        // One slot per data row in row order, so an index means the same hour in every array.
        int[] vqc1 = new int[data.size()];
        int[] vqc2 = new int[data.size()];
        int[] capacity1 = new int[data.size()];
        int[] capacity2 = new int[data.size()];
        // With no rules every capacity stays 0, nobody is served, and every estimate becomes "".
        List<BusinessRules.Rule> rules = BusinessRules.rulesOf(day);
        for (int row = 0; row < data.size(); row++) {
            Seva seva = data.get(row);
            vqc1[row] = count(seva.getVQCI());
            vqc2[row] = count(seva.getVQCII());
            // Hour from the text before the dot: "9.00" gives 9; a TIME with no dot makes indexOf
            // return -1 and substring throw.
            int hour = Integer.parseInt(seva.getTIME().substring(0, seva.getTIME().indexOf('.')));
            // Rules of the day that cover the same hour add up.
            for (BusinessRules.Rule rule : rules) {
                // Entry hour counts, exit hour does not: entry 9 and exit 12 cover rows 9, 10 and
                // 11. A rule whose exit hour is not after its entry hour covers no row.
                if (rule.entry.getHour() <= hour && hour < rule.exit.getHour()) {
                    capacity1[row] += rule.max1;
                    capacity2[row] += rule.max2;
                }
            }
        }
        // The two queues are worked out apart, each with its own counts and capacities.
        String[] darshan1 = darshan(vqc1, capacity1);
        String[] darshan2 = darshan(vqc2, capacity2);
        for (int row = 0; row < data.size(); row++) {
            data.get(row).setEstimated(darshan1[row]);
            data.get(row).setEstimated1(darshan2[row]);
        }
    }

    /**
     * Serves one queue in order of entry, earlier rows first, up to the capacity of each row's
     * hour, and gives each row the time of the row in whose hour its last pilgrim reaches darshan;
     * a row with no pilgrims, or not through by the last row, gets "".
     */
    static String[] darshan(int[] counts, int[] capacity) {
        String[] times = new String[counts.length];
        // A copy, so the caller's counts stay intact; left[i] is how many of row i still wait.
        int[] left = counts.clone();
        for (int row = 0; row < counts.length; row++) {
            // Resetting here loses nothing, because times[waiting] is written only when waiting <=
            // row.
            times[row] = "";
            int free = capacity[row];
            // Starts from row 0 each hour so earlier arrivals go first; rows after the current one
            // have not entered yet.
            for (int waiting = 0; waiting <= row && free > 0; waiting++) {
                int served = Math.min(free, left[waiting]);
                left[waiting] -= served;
                free -= served;
                // served > 0 stops an empty or finished row from being stamped again. E.g. counts
                // 5 and 3 with capacity 4 at 3.00 and 4.00: at 3.00 row 0 gets 4 and has 1 left;
                // at 4.00 it gets 1 and is stamped 4.00, then row 1 gets 3 and is stamped 4.00.
                if (served > 0 && left[waiting] == 0) {
                    // Labels come from data, so counts must be no longer than data.
                    times[waiting] = data.get(row).getTIME();
                }
            }
        }
        return times;
    }

    /**
     * One table row: the hour, the two queue counts as typed, and the two estimate texts. The
     * getter names match the names the columns' PropertyValueFactory looks up, so renaming one
     * blanks its column.
     */
    public static class Seva {

        private final SimpleStringProperty Time;
        private final SimpleStringProperty VQCI;
        private final SimpleStringProperty VQCII;
        private final SimpleStringProperty Estimated;
        private final SimpleStringProperty Estimated1;
        
        
        /**
         * Private, so only HomeScreen makes rows; those in data start with empty counts and
         * estimates.
         */
        private Seva(String time, String VQCI, String VQCII,String Estimated,String Estimated1) {
            this.Time =new SimpleStringProperty (time);
            this.VQCI = new SimpleStringProperty(VQCI);
            this.VQCII = new SimpleStringProperty(VQCII);
            this.Estimated = new SimpleStringProperty(Estimated);
            this.Estimated1 = new SimpleStringProperty(Estimated1);
        }
        
       
        public String getTIME() {
            return Time.get();
        }
        public void setTIME(String time) {
            Time.set(time);
        }
        
       
        
        public String getVQCI() {
            return VQCI.get();
        }
        public void setVQCI(String VQC) {
            VQCI.set(VQC);
        }
        
        public String getVQCII() {
            return VQCII.get();
        }
        public void setVQCII(String VQC) {
            VQCII.set(VQC);
        }
        public String getEstimated() {
            return Estimated.get();
        }
        public void setEstimated(String estimated) {
            Estimated.set(estimated);
        }   
        public String getEstimated1() {
            return Estimated1.get();
        }
        public void setEstimated1(String estimated1) {
            Estimated1.set(estimated1);
        }
    }
}
