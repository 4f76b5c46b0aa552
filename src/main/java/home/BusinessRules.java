/*
 * Builds a settings window with one tab per weekday, where each tab holds a vertical stack of rule
 * panes that the user adds, fills in, saves and removes. Each TabX method wraps that day's grid in
 * a vertical scroll pane, puts an Add Rule button above it and places a first pane. Each
 * createGridX method builds one pane and wires its Save and Remove buttons, and each createButtonX
 * handler appends another pane to the same day grid. Save parses the pane's text fields through
 * saveRule into the static rules map keyed by the pane object, Remove deletes that entry, and
 * rulesOf filters the saved rules by day name.
 */
package home;

import com.jfoenix.controls.JFXTextField;
import com.jfoenix.controls.JFXTimePicker;

import java.io.FileNotFoundException;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.stage.Stage;

public class BusinessRules extends Application {

    Label from;
    Label to;
    Label businessrule;
    Label prefque;
    Label max_1;
    Label max_2;
    TextField fromTextField;
    TextField toTextField;
    TextField businessruleTextField;
    TextField prefqueTextField;
    TextField max_1TextField;
    TextField max_2TextField;
    Button Save;
    Button Remove;
    int rowMod;
    int columnMod;

    /**
     * JavaFX passes a stage to start, which stores it here after the tabs are built. Until then
     * this holds the Stage created when the class is initialised. Because the field is static, it
     * refers to the stage of the most recent start call.
     */
    static Stage classStage = new Stage();
    /**
     * Saved rules by the pane they were saved from, kept while the class is loaded so that the home
     * screen reads them after this window is rebuilt.
     */
    static final Map<GridPane, Rule> rules = new LinkedHashMap<>();
    /**
     * Sunday's day grid, with one rule pane per row, all in column 0. createGridsun declares a
     * local with the same name, so inside that method and its handlers 'grid' means the new pane,
     * not this field.
     */
    GridPane grid = new GridPane();
    /**
     * Monday's day grid. grid2 to grid6 serve Tuesday to Saturday in the same way, and each is
     * filled only by its own TabX method and its own Add Rule handler.
     */
    GridPane grid1 = new GridPane();
    GridPane grid2 = new GridPane();
    GridPane grid3 = new GridPane();
    GridPane grid4 = new GridPane();
    GridPane grid5 = new GridPane();
    GridPane grid6 = new GridPane();
    // Next row index for added rules, shared by all day tabs
    private int row;

    /**
     * Hands control to JavaFX, which creates an instance of this class and calls start on the
     * application thread. launch returns only when the application exits.
     */
    public static void main(String[] args) {
        launch(args);
    }

    /**
     * Builds the window: a banner above a tab pane holding the seven day tabs, in a non-resizable
     * 1225 by 670 scene with a white fill. The tab methods run before the stage is stored or
     * shown, so each day's first pane already exists when the window appears.
     */
    @Override
    public void start(Stage primaryStage) throws FileNotFoundException {
        primaryStage.setTitle("Settings / BusinessRules");
        // The string has no URL scheme, so the image is loaded as a classpath resource. It becomes
        // the window's icon.
        Image image = new Image("home/Ananda Nilaya.png");
        primaryStage.getIcons().add(image);
        primaryStage.setResizable(false);

        Image image1 = HomeScreen.imageFile("src/banner2.png");

        ImageView imageView1 = new ImageView(image1);
        // The banner is scaled to fit inside a 750 by 150 box with its aspect ratio kept. One of
        // the two limits is reached and the other may fall short.
        imageView1.setFitHeight(150);
        imageView1.setFitWidth(750);
        imageView1.setPreserveRatio(true);

        Group root = new Group(imageView1);

        TabPane tabPane = new TabPane();
        // The 30 pixel top inset leaves space between the banner and the tab headers.
        tabPane.setPadding(new Insets(30, 0, 0, 0));
        // Tabs cannot be closed, so all seven days stay reachable for as long as the window is
        // open.
        tabPane.setTabClosingPolicy(TabPane.TabClosingPolicy.UNAVAILABLE);
        // The tabs are built in this order, and each TabX call places its day's first pane at the
        // current value of row. That value is still 0 here, because only Add Rule clicks advance
        // it.
        tabPane.getTabs().addAll(Tabsun(), Tabmon(), Tabtue(), Tabwed(), Tabthu(), Tabfri(), Tabsat());

        classStage = primaryStage;
        VBox vb = new VBox(root, tabPane);
        vb.setAlignment(Pos.TOP_CENTER);

        Scene scene = new Scene(vb, 1225, 670, Color.WHITE);
        primaryStage.setScene(scene);
        primaryStage.show();
    }

    /**
     * Builds the Sunday tab: the Sunday grid inside a scroll pane that scrolls only vertically,
     * the Add Rule button in a bar along the top, and a first rule pane already in place.
     */
    public Tab Tabsun() {
        Tab sun = new Tab("SUNDAY");
        sun.setStyle("-fx-padding: 0 50 10 50;-fx-font: 16 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        ScrollPane sp = new ScrollPane(grid);
        // Only Sunday's scroll pane gets a preferred height, here 500. The other days leave their
        // scroll pane's height to the border pane's layout.
        sp.setPrefHeight(500);
        sp.setHbarPolicy(ScrollPane.ScrollBarPolicy.NEVER);
        // With the vertical bar always shown, panes added below the visible area are reached by
        // scrolling. Horizontal scrolling is turned off, so a pane wider than the view is clipped.
        sp.setVbarPolicy(ScrollPane.ScrollBarPolicy.ALWAYS);

        BorderPane bp = new BorderPane(sp);
        HBox hbox = new HBox(createButtonsun());
        hbox.setAlignment(Pos.TOP_LEFT);
        hbox.setSpacing(20);
        // The first pane goes at row, which is 0 while start runs. Panes added later with ++row
        // therefore land below it.
        grid.add(createGridsun(), 0, row);

        bp.setTop(hbox);
        sun.setContent(bp);
        return sun;
    }

    /**
     * Builds one Sunday rule pane with three rows of controls. Row 1 holds the name, entry time
     * and exit time, row 2 the two capacities and the preference queue, and row 3 the Save and
     * Remove buttons. Row 0 has no controls. Every control is a local captured by the button
     * handlers, so each pane saves and removes only its own fields, however many panes exist.
     */
    public GridPane createGridsun() {
        GridPane grid = new GridPane();
        // Sunday's panes centre their content, while the panes of the other six days align theirs
        // to the top left.
        grid.setAlignment(Pos.TOP_CENTER);
        grid.setHgap(10);
        grid.setVgap(10);
        grid.setPadding(new Insets(25, 25, 25, 25));

        Label businessrule = new Label("BUSINESS RULE NAME                :");
        businessrule.setFont(Font.font("Cambria", 13));
        businessrule.setTextFill(Color.web("#0076a3"));
        grid.add(businessrule, 0, 1);
        businessrule.setPrefWidth(190);
        businessrule.setAlignment(Pos.BASELINE_CENTER);

        // text1 holds the rule name. saveRule stores it exactly as typed, with no trimming, and an
        // empty name is accepted.
        JFXTextField text1 = new JFXTextField();
        text1.setPromptText("Name of the Business Rule");
        text1.setPrefWidth(180);
        grid.add(text1, 1, 1);

        Label from = new Label("FROM                                             :");
        from.setFont(Font.font("Cambria", 13));
        from.setTextFill(Color.web("#0076a3"));
        grid.add(from, 2, 1);
        from.setPrefWidth(190);
        from.setAlignment(Pos.BASELINE_CENTER);

        // The picker is given a preferred width of 10 and shares cell (3, 1) with the entry text
        // field added next. The field is added later, so it is drawn above the picker.
        JFXTimePicker timePicker = new JFXTimePicker();
        timePicker.setPromptText("Entry Time");
        timePicker.setPrefWidth(10);
        timePicker.setVisible(true);
        grid.add(timePicker, 3, 1);

        // A time picked on the clock is written into this field, where one can also be typed.
        JFXTextField text = new JFXTextField();
        text.setPromptText("Entry Time");
        text.setMaxWidth(100);
        // Translation moves the field 30 pixels right on screen without changing the cell's
        // layout. This leaves the narrow picker visible at the cell's left.
        text.setTranslateX(30);
        grid.add(text, 3, 1);

        Label to = new Label("TO                                     :");
        to.setFont(Font.font("Cambria", 13));
        to.setTextFill(Color.web("#0076a3"));
        grid.add(to, 4, 1);
        to.setPrefWidth(150);
        to.setAlignment(Pos.BASELINE_CENTER);
        // The exit picker is set up like the entry picker and shares cell (5, 1) with text5.
        JFXTimePicker timePicker1 = new JFXTimePicker();
        timePicker1.setPromptText("Exit Time");
        timePicker1.setPrefWidth(10);
        timePicker1.setVisible(true);
        grid.add(timePicker1, 5, 1);

        JFXTextField text5 = new JFXTextField();
        text5.setPromptText("Exit Time");
        text5.setMaxWidth(100);
        text5.setTranslateX(30);
        grid.add(text5, 5, 1);
        // Each pane links its own pickers to its own fields, once both exist. Picking a time fills
        // the field, but typing in the field leaves the picker unchanged, and saveRule reads only
        // the fields.
        showPicked(timePicker, text);
        showPicked(timePicker1, text5);

        Label max_1 = new Label("VQC-I MAX. CAPACITY                 :");
        max_1.setFont(Font.font("Cambria", 13));
        max_1.setTextFill(Color.web("#0076a3"));
        grid.add(max_1, 0, 2);
        max_1.setPrefWidth(190);
        max_1.setAlignment(Pos.BASELINE_CENTER);

        // text2 takes the VQC-I capacity. saveRule trims it and needs a whole int, so 40 and " 40
        // " both give 40, while 40.5, an empty field or 4,000 fail the save.
        JFXTextField text2 = new JFXTextField();
        text2.setPromptText("Maximum Capacity in VQC-I");
        text2.setPrefWidth(30);
        grid.add(text2, 1, 2);

        Label max_2 = new Label("VQC-II MAX. CAPACITY            :");
        max_2.setFont(Font.font("Cambria", 13));
        max_2.setTextFill(Color.web("#0076a3"));
        grid.add(max_2, 2, 2);
        max_2.setPrefWidth(190);
        max_2.setAlignment(Pos.BASELINE_CENTER);

        // text3 takes the VQC-II capacity and is parsed the same way as text2.
        JFXTextField text3 = new JFXTextField();
        text3.setPromptText("Maximum Capacity in VQC-II");
        text3.setPrefWidth(190);
        grid.add(text3, 3, 2);

        Label prefque = new Label("PREFERENCE QUEUE :");
        prefque.setFont(Font.font("Cambria", 13));
        prefque.setTextFill(Color.web("#0076a3"));
        grid.add(prefque, 4, 2);
        prefque.setPrefWidth(150);
        prefque.setAlignment(Pos.BASELINE_CENTER);

        // text4 takes the preference queue. It is stored as free text, with no trimming or
        // parsing, so any value, including an empty one, saves.
        JFXTextField text4 = new JFXTextField();
        text4.setPromptText("Preference Queue");
        text4.setPrefWidth(180);
        grid.add(text4, 5, 2);

        // The Save field is reassigned for every pane built, so after start it refers to
        // Saturday's first pane's button. The handler below is attached to this button object and
        // keeps working after the field moves on.
        Save = new Button("", new ImageView(new Image("home/save-file-button.png")));
        Save.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        // Save sits in row 3, column 4, and is shifted 160 pixels right by translation, beside
        // Remove in column 5.
        grid.add(Save, 4, 3);
        Save.setPrefWidth(35);
        Save.setTooltip(new Tooltip("SAVE"));
        Save.setTranslateX(160);
        Save.setAlignment(Pos.CENTER);
        Save.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // The controls are passed in saveRule's order: name, entry field, exit field,
                // VQC-I, VQC-II, preference queue. Passing the text fields rather than the pickers
                // means a typed time is saved as well as a picked one.
                saveRule("SUNDAY", grid, text1, text, text5, text2, text3, text4);
            }
        });

        // Like Save, the Remove field ends up holding the last built pane's button, while each
        // pane's handler stays bound to its own button.
        Remove = new Button("", new ImageView(new Image("home/delete_forever_white_24x24.png")));
        Remove.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        grid.add(Remove, 5, 3);
        Remove.setTooltip(new Tooltip("REMOVE"));
        Remove.setTranslateX(60);
        Remove.setPrefWidth(35);
        Remove.setAlignment(Pos.CENTER);
        Remove.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Empties this rule's pane and takes it out of the day grid, so no blank cell is
                // left behind. The pane's saved rule is dropped.
                grid.getChildren().clear();
                ((GridPane) grid.getParent()).getChildren().remove(grid);
                // If no save of this pane ever succeeded, the map has no entry for it and this
                // call changes nothing.
                rules.remove(grid);
            }
        });
        // The caller places the returned pane in the Sunday grid. Remove depends on that grid
        // being the pane's parent and on it being a GridPane for the cast.
        return grid;
    }

    /**
     * Builds Sunday's Add Rule button. Each click builds a fresh, empty pane and appends it to the
     * Sunday grid.
     */
    public Button createButtonsun() {
        Button btn = new Button("Add Rule", new ImageView(new Image("home/Addruleicon.png")));
        btn.setPadding(new Insets(200, 0, 290, 0));
        btn.setPrefHeight(40);
        btn.setTranslateX(10);
        btn.setStyle("-fx-font: 15 Cambria; -fx-background-radius: 7 7 7 7;-fx-text-fill: white; -fx-base:#07abf7;-fx-padding: 7 30 7 30;-fx-background-radius: 9,8,5,4,3;-fx-background-insets: 0,1,4,5,6;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        btn.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {

                // Pre-increment places the new pane one past the highest row index handed out on
                // any day. For example, starting from 0, Add Rule on Sunday uses row 1 and then
                // Add Rule on Monday uses row 2, so Monday's grid has panes at rows 0 and 2 and
                // none at row 1.
                grid.add(createGridsun(), 0, ++row);

            }
        });
        return btn;
    }

    /**
     * Builds the Monday tab around grid1, the same way as Sunday's except that the scroll pane
     * gets no preferred height.
     */
    public Tab Tabmon() {
        Tab mon = new Tab();
        mon.setText("MONDAY");
        mon.setStyle("-fx-padding: 0 50 10 50;-fx-font: 16 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");

        ScrollPane sp = new ScrollPane(grid1);
        sp.setHbarPolicy(ScrollPane.ScrollBarPolicy.NEVER);
        sp.setVbarPolicy(ScrollPane.ScrollBarPolicy.ALWAYS);

        BorderPane bp = new BorderPane(sp);
        HBox hbox = new HBox(createButtonmon());
        hbox.setAlignment(Pos.TOP_LEFT);
        hbox.setSpacing(20);
        // Monday's first pane is placed at row, which is still 0 during start.
        grid1.add(createGridmon(), 0, row);

        bp.setTop(hbox);
        mon.setContent(bp);

        return mon;
    }

    /**
     * Builds one Monday rule pane with the same controls, cells and handlers as a Sunday pane.
     * Only the alignment and the day name passed to saveRule differ.
     */
    public GridPane createGridmon() {
        GridPane grid = new GridPane();
        // Top-left alignment, unlike Sunday's centred panes.
        grid.setAlignment(Pos.TOP_LEFT);
        grid.setHgap(10);
        grid.setVgap(10);
        grid.setPadding(new Insets(25, 25, 25, 25));

        Label businessrule = new Label("BUSINESS RULE NAME                :");
        businessrule.setFont(Font.font("Cambria", 13));
        businessrule.setTextFill(Color.web("#0076a3"));
        grid.add(businessrule, 0, 1);
        businessrule.setPrefWidth(190);
        businessrule.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text1 = new JFXTextField();
        text1.setPromptText("Name of the Business Rule");
        text1.setPrefWidth(180);
        grid.add(text1, 1, 1);

        Label from = new Label("FROM                                             :");
        from.setFont(Font.font("Cambria", 13));
        from.setTextFill(Color.web("#0076a3"));
        grid.add(from, 2, 1);
        from.setPrefWidth(190);
        from.setAlignment(Pos.BASELINE_CENTER);

        JFXTimePicker timePicker = new JFXTimePicker();
        timePicker.setPromptText("Entry Time");
        timePicker.setPrefWidth(10);
        timePicker.setVisible(true);
        grid.add(timePicker, 3, 1);

        JFXTextField text = new JFXTextField();
        text.setPromptText("Entry Time");
        text.setMaxWidth(100);
        text.setTranslateX(30);
        grid.add(text, 3, 1);

        Label to = new Label("TO                                     :");
        to.setFont(Font.font("Cambria", 13));
        to.setTextFill(Color.web("#0076a3"));
        grid.add(to, 4, 1);
        to.setPrefWidth(150);
        to.setAlignment(Pos.BASELINE_CENTER);
        JFXTimePicker timePicker1 = new JFXTimePicker();
        timePicker1.setPromptText("Exit Time");
        timePicker1.setPrefWidth(10);
        timePicker1.setVisible(true);
        grid.add(timePicker1, 5, 1);

        JFXTextField text5 = new JFXTextField();
        text5.setPromptText("Exit Time");
        text5.setMaxWidth(100);
        text5.setTranslateX(30);
        grid.add(text5, 5, 1);
        // These pickers write into this pane's own entry and exit fields, never into another
        // pane's.
        showPicked(timePicker, text);
        showPicked(timePicker1, text5);

        Label max_1 = new Label("VQC-I MAX. CAPACITY                 :");
        max_1.setFont(Font.font("Cambria", 13));
        max_1.setTextFill(Color.web("#0076a3"));
        grid.add(max_1, 0, 2);
        max_1.setPrefWidth(190);
        max_1.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text2 = new JFXTextField();
        text2.setPromptText("Maximum Capacity in VQC-I");
        text2.setPrefWidth(30);
        grid.add(text2, 1, 2);

        Label max_2 = new Label("VQC-II MAX. CAPACITY            :");
        max_2.setFont(Font.font("Cambria", 13));
        max_2.setTextFill(Color.web("#0076a3"));
        grid.add(max_2, 2, 2);
        max_2.setPrefWidth(190);
        max_2.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text3 = new JFXTextField();
        text3.setPromptText("Maximum Capacity in VQC-II");
        text3.setPrefWidth(190);
        grid.add(text3, 3, 2);

        Label prefque = new Label("PREFERENCE QUEUE :");
        prefque.setFont(Font.font("Cambria", 13));
        prefque.setTextFill(Color.web("#0076a3"));
        grid.add(prefque, 4, 2);
        prefque.setPrefWidth(150);
        prefque.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text4 = new JFXTextField();
        text4.setPromptText("Preference Queue");
        text4.setPrefWidth(180);
        grid.add(text4, 5, 2);

        // Reassigning the shared Save field leaves earlier panes' buttons and handlers in place.
        Save = new Button("", new ImageView(new Image("home/save-file-button.png")));
        Save.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        grid.add(Save, 4, 3);
        Save.setPrefWidth(35);
        Save.setTooltip(new Tooltip("SAVE"));
        Save.setTranslateX(160);
        Save.setAlignment(Pos.CENTER);
        Save.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Rules saved here carry the day name MONDAY, which rulesOf matches in any letter
                // case.
                saveRule("MONDAY", grid, text1, text, text5, text2, text3, text4);
            }
        });

        Remove = new Button("", new ImageView(new Image("home/delete_forever_white_24x24.png")));
        Remove.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        grid.add(Remove, 5, 3);
        Remove.setTooltip(new Tooltip("REMOVE"));
        Remove.setTranslateX(60);
        Remove.setPrefWidth(35);
        Remove.setAlignment(Pos.CENTER);
        Remove.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Clearing the pane also detaches this Remove button, so the handler cannot run
                // twice for the same pane. The pane is then taken out of grid1, its parent.
                grid.getChildren().clear();
                ((GridPane) grid.getParent()).getChildren().remove(grid);
                // Drops only this pane's saved rule. Rules from other Monday panes and from other
                // days are kept.
                rules.remove(grid);
            }
        });

        // Returned to Tabmon or to Monday's Add Rule handler, both of which add it to grid1.
        return grid;
    }

    /**
     * Monday's Add Rule button. Each click appends a fresh pane to grid1.
     */
    public Button createButtonmon() {
        Button btn = new Button("Add Rule", new ImageView(new Image("home/Addruleicon.png")));
        btn.setPadding(new Insets(200, 0, 290, 0));
        btn.setPrefHeight(40);
        btn.setTranslateX(10);
        btn.setStyle("-fx-font: 15 Cambria; -fx-background-radius: 7 7 7 7;-fx-text-fill: white; -fx-base:#07abf7;-fx-padding: 7 30 7 30;-fx-background-radius: 9,8,5,4,3;-fx-background-insets: 0,1,4,5,6;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        btn.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {

                // Advances the same counter as the other six days, so the new Monday pane lands
                // below every pane added so far on any day.
                grid1.add(createGridmon(), 0, ++row);

            }
        });
        return btn;
    }

    /**
     * Builds the Tuesday tab around grid2, the same way as Monday's.
     */
    public Tab Tabtue() {
        Tab tue = new Tab();
        tue.setText("TUESDAY");
        tue.setStyle("-fx-padding: 0 50 10 50;-fx-font: 16 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");

        ScrollPane sp = new ScrollPane(grid2);
        sp.setHbarPolicy(ScrollPane.ScrollBarPolicy.NEVER);
        sp.setVbarPolicy(ScrollPane.ScrollBarPolicy.ALWAYS);

        BorderPane bp = new BorderPane(sp);
        HBox hbox = new HBox(createButtontue());
        hbox.setAlignment(Pos.TOP_LEFT);
        hbox.setSpacing(20);
        // Tuesday's first pane goes at row, still 0 during start.
        grid2.add(createGridtue(), 0, row);

        bp.setTop(hbox);
        tue.setContent(bp);

        return tue;
    }

    /**
     * Builds one Tuesday rule pane, the same in layout and behaviour as a Monday pane. Its saves
     * carry TUESDAY.
     */
    public GridPane createGridtue() {
        GridPane grid = new GridPane();
        grid.setAlignment(Pos.TOP_LEFT);
        grid.setHgap(10);
        grid.setVgap(10);
        grid.setPadding(new Insets(25, 25, 25, 25));

        Label businessrule = new Label("BUSINESS RULE NAME                :");
        businessrule.setFont(Font.font("Cambria", 13));
        businessrule.setTextFill(Color.web("#0076a3"));
        grid.add(businessrule, 0, 1);
        businessrule.setPrefWidth(190);
        businessrule.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text1 = new JFXTextField();
        text1.setPromptText("Name of the Business Rule");
        text1.setPrefWidth(180);
        grid.add(text1, 1, 1);

        Label from = new Label("FROM                                             :");
        from.setFont(Font.font("Cambria", 13));
        from.setTextFill(Color.web("#0076a3"));
        grid.add(from, 2, 1);
        from.setPrefWidth(190);
        from.setAlignment(Pos.BASELINE_CENTER);

        JFXTimePicker timePicker = new JFXTimePicker();
        timePicker.setPromptText("Entry Time");
        timePicker.setPrefWidth(10);
        timePicker.setVisible(true);
        grid.add(timePicker, 3, 1);

        JFXTextField text = new JFXTextField();
        text.setPromptText("Entry Time");
        text.setMaxWidth(100);
        text.setTranslateX(30);
        grid.add(text, 3, 1);

        Label to = new Label("TO                                     :");
        to.setFont(Font.font("Cambria", 13));
        to.setTextFill(Color.web("#0076a3"));
        grid.add(to, 4, 1);
        to.setPrefWidth(150);
        to.setAlignment(Pos.BASELINE_CENTER);
        JFXTimePicker timePicker1 = new JFXTimePicker();
        timePicker1.setPromptText("Exit Time");
        timePicker1.setPrefWidth(10);
        timePicker1.setVisible(true);
        grid.add(timePicker1, 5, 1);

        JFXTextField text5 = new JFXTextField();
        text5.setPromptText("Exit Time");
        text5.setMaxWidth(100);
        text5.setTranslateX(30);
        grid.add(text5, 5, 1);
        // The entry and exit pickers of this Tuesday pane fill only its own two fields.
        showPicked(timePicker, text);
        showPicked(timePicker1, text5);

        Label max_1 = new Label("VQC-I MAX. CAPACITY                 :");
        max_1.setFont(Font.font("Cambria", 13));
        max_1.setTextFill(Color.web("#0076a3"));
        grid.add(max_1, 0, 2);
        max_1.setPrefWidth(190);
        max_1.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text2 = new JFXTextField();
        text2.setPromptText("Maximum Capacity in VQC-I");
        text2.setPrefWidth(30);
        grid.add(text2, 1, 2);

        Label max_2 = new Label("VQC-II MAX. CAPACITY            :");
        max_2.setFont(Font.font("Cambria", 13));
        max_2.setTextFill(Color.web("#0076a3"));
        grid.add(max_2, 2, 2);
        max_2.setPrefWidth(190);
        max_2.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text3 = new JFXTextField();
        text3.setPromptText("Maximum Capacity in VQC-II");
        text3.setPrefWidth(190);
        grid.add(text3, 3, 2);

        Label prefque = new Label("PREFERENCE QUEUE :");
        prefque.setFont(Font.font("Cambria", 13));
        prefque.setTextFill(Color.web("#0076a3"));
        grid.add(prefque, 4, 2);
        prefque.setPrefWidth(150);
        prefque.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text4 = new JFXTextField();
        text4.setPromptText("Preference Queue");
        text4.setPrefWidth(180);
        grid.add(text4, 5, 2);

        // The Save field now points at this Tuesday pane's button until the next pane is built.
        Save = new Button("", new ImageView(new Image("home/save-file-button.png")));
        Save.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        grid.add(Save, 4, 3);
        Save.setPrefWidth(35);
        Save.setTooltip(new Tooltip("SAVE"));
        Save.setTranslateX(160);
        Save.setAlignment(Pos.CENTER);
        Save.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // If any time or capacity fails to parse, a stack trace is printed and any rule
                // this pane saved earlier stays as it was.
                saveRule("TUESDAY", grid, text1, text, text5, text2, text3, text4);
            }
        });

        Remove = new Button("", new ImageView(new Image("home/delete_forever_white_24x24.png")));
        Remove.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        grid.add(Remove, 5, 3);
        Remove.setTooltip(new Tooltip("REMOVE"));
        Remove.setTranslateX(60);
        Remove.setPrefWidth(35);
        Remove.setAlignment(Pos.CENTER);
        // Clears only this Tuesday pane's controls and takes the pane out of grid2.
        Remove.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // After clearing, the pane is removed from grid2, so its row index is left with no
                // child.
                grid.getChildren().clear();
                ((GridPane) grid.getParent()).getChildren().remove(grid);
                // The map is keyed by the pane object, so only this pane's rule goes, even if
                // another Tuesday pane holds identical values.
                rules.remove(grid);
            }
        });

        // The caller adds the returned pane to grid2, which Remove later reads back as the pane's
        // parent.
        return grid;
    }

    /**
     * Tuesday's Add Rule button. Each click appends a fresh pane to grid2.
     */
    public Button createButtontue() {
        Button btn = new Button("Add Rule", new ImageView(new Image("home/Addruleicon.png")));
        btn.setPadding(new Insets(200, 0, 290, 0));
        btn.setPrefHeight(40);
        btn.setTranslateX(10);
        btn.setStyle("-fx-font: 15 Cambria; -fx-background-radius: 7 7 7 7;-fx-text-fill: white; -fx-base:#07abf7;-fx-padding: 7 30 7 30;-fx-background-radius: 9,8,5,4,3;-fx-background-insets: 0,1,4,5,6;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        btn.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {

                // Uses the shared counter, so the row index depends on how many panes have been
                // added across all days, not only on Tuesday.
                grid2.add(createGridtue(), 0, ++row);

            }
        });
        return btn;
    }

    /**
     * Builds the Wednesday tab around grid3, the same way as Monday's.
     */
    public Tab Tabwed() {
        Tab wed = new Tab();
        wed.setText("WEDNESDAY");
        wed.setStyle("-fx-padding: 0 50 10 50;-fx-font: 16 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");

        ScrollPane sp = new ScrollPane(grid3);
        sp.setHbarPolicy(ScrollPane.ScrollBarPolicy.NEVER);
        sp.setVbarPolicy(ScrollPane.ScrollBarPolicy.ALWAYS);

        BorderPane bp = new BorderPane(sp);
        HBox hbox = new HBox(createButtonwed());
        hbox.setAlignment(Pos.TOP_LEFT);
        hbox.setSpacing(20);
        // Wednesday's first pane goes at row, still 0 during start.
        grid3.add(createGridwed(), 0, row);

        bp.setTop(hbox);
        wed.setContent(bp);

        return wed;
    }

    /**
     * Builds one Wednesday rule pane, the same as a Monday pane, with saves carrying WEDNESDAY.
     */
    public GridPane createGridwed() {
        GridPane grid = new GridPane();
        grid.setAlignment(Pos.TOP_LEFT);
        grid.setHgap(10);
        grid.setVgap(10);
        grid.setPadding(new Insets(25, 25, 25, 25));

        Label businessrule = new Label("BUSINESS RULE NAME                :");
        businessrule.setFont(Font.font("Cambria", 13));
        businessrule.setTextFill(Color.web("#0076a3"));
        grid.add(businessrule, 0, 1);
        businessrule.setPrefWidth(190);
        businessrule.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text1 = new JFXTextField();
        text1.setPromptText("Name of the Business Rule");
        text1.setPrefWidth(180);
        grid.add(text1, 1, 1);

        Label from = new Label("FROM                                             :");
        from.setFont(Font.font("Cambria", 13));
        from.setTextFill(Color.web("#0076a3"));
        grid.add(from, 2, 1);
        from.setPrefWidth(190);
        from.setAlignment(Pos.BASELINE_CENTER);

        JFXTimePicker timePicker = new JFXTimePicker();
        timePicker.setPromptText("Entry Time");
        timePicker.setPrefWidth(10);
        timePicker.setVisible(true);
        grid.add(timePicker, 3, 1);

        JFXTextField text = new JFXTextField();
        text.setPromptText("Entry Time");
        text.setMaxWidth(100);
        text.setTranslateX(30);
        grid.add(text, 3, 1);

        Label to = new Label("TO                                     :");
        to.setFont(Font.font("Cambria", 13));
        to.setTextFill(Color.web("#0076a3"));
        grid.add(to, 4, 1);
        to.setPrefWidth(150);
        to.setAlignment(Pos.BASELINE_CENTER);
        JFXTimePicker timePicker1 = new JFXTimePicker();
        timePicker1.setPromptText("Exit Time");
        timePicker1.setPrefWidth(10);
        timePicker1.setVisible(true);
        grid.add(timePicker1, 5, 1);

        JFXTextField text5 = new JFXTextField();
        text5.setPromptText("Exit Time");
        text5.setMaxWidth(100);
        text5.setTranslateX(30);
        grid.add(text5, 5, 1);
        // Links this pane's pickers to its own entry and exit fields.
        showPicked(timePicker, text);
        showPicked(timePicker1, text5);

        Label max_1 = new Label("VQC-I MAX. CAPACITY                 :");
        max_1.setFont(Font.font("Cambria", 13));
        max_1.setTextFill(Color.web("#0076a3"));
        grid.add(max_1, 0, 2);
        max_1.setPrefWidth(190);
        max_1.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text2 = new JFXTextField();
        text2.setPromptText("Maximum Capacity in VQC-I");
        text2.setPrefWidth(30);
        grid.add(text2, 1, 2);

        Label max_2 = new Label("VQC-II MAX. CAPACITY            :");
        max_2.setFont(Font.font("Cambria", 13));
        max_2.setTextFill(Color.web("#0076a3"));
        grid.add(max_2, 2, 2);
        max_2.setPrefWidth(190);
        max_2.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text3 = new JFXTextField();
        text3.setPromptText("Maximum Capacity in VQC-II");
        text3.setPrefWidth(190);
        grid.add(text3, 3, 2);

        Label prefque = new Label("PREFERENCE QUEUE :");
        prefque.setFont(Font.font("Cambria", 13));
        prefque.setTextFill(Color.web("#0076a3"));
        grid.add(prefque, 4, 2);
        prefque.setPrefWidth(150);
        prefque.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text4 = new JFXTextField();
        text4.setPromptText("Preference Queue");
        text4.setPrefWidth(180);
        grid.add(text4, 5, 2);

        Save = new Button("", new ImageView(new Image("home/save-file-button.png")));
        Save.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        grid.add(Save, 4, 3);
        Save.setPrefWidth(35);
        Save.setTooltip(new Tooltip("SAVE"));
        Save.setTranslateX(160);
        Save.setAlignment(Pos.CENTER);
        Save.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // A rule saved from this pane is filed under WEDNESDAY and replaces any earlier
                // rule from the same pane.
                saveRule("WEDNESDAY", grid, text1, text, text5, text2, text3, text4);
            }
        });

        Remove = new Button("", new ImageView(new Image("home/delete_forever_white_24x24.png")));
        Remove.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        grid.add(Remove, 5, 3);
        Remove.setTooltip(new Tooltip("REMOVE"));
        Remove.setTranslateX(60);
        Remove.setPrefWidth(35);
        Remove.setAlignment(Pos.CENTER);
        Remove.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Clearing the pane detaches this button, and the pane is then taken out of grid3.
                grid.getChildren().clear();
                ((GridPane) grid.getParent()).getChildren().remove(grid);
                // Only this pane's rule is removed, and a pane that was never saved leaves the map
                // unchanged.
                rules.remove(grid);
            }
        });

        return grid;
    }

    public Button createButtonwed() {
        Button btn = new Button("Add Rule", new ImageView(new Image("home/Addruleicon.png")));
        btn.setPadding(new Insets(200, 0, 290, 0));
        btn.setPrefHeight(40);
        btn.setTranslateX(10);
        btn.setStyle("-fx-font: 15 Cambria; -fx-background-radius: 7 7 7 7;-fx-text-fill: white; -fx-base:#07abf7;-fx-padding: 7 30 7 30;-fx-background-radius: 9,8,5,4,3;-fx-background-insets: 0,1,4,5,6;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        btn.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {

                // Appends a fresh Wednesday pane to grid3 at the next value of the counter shared
                // by all days.
                grid3.add(createGridwed(), 0, ++row);

            }
        });
        return btn;
    }

    /**
     * Builds the Thursday tab around grid4, the same way as Monday's.
     */
    public Tab Tabthu() {
        Tab thu = new Tab();
        thu.setText("THURSDAY");
        thu.setStyle("-fx-padding: 0 50 10 50;-fx-font: 16 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");

        ScrollPane sp = new ScrollPane(grid4);
        sp.setHbarPolicy(ScrollPane.ScrollBarPolicy.NEVER);
        sp.setVbarPolicy(ScrollPane.ScrollBarPolicy.ALWAYS);

        BorderPane bp = new BorderPane(sp);
        HBox hbox = new HBox(createButtonthu());
        hbox.setAlignment(Pos.TOP_LEFT);
        hbox.setSpacing(20);
        // Thursday's first pane goes at row, still 0 during start.
        grid4.add(createGridthu(), 0, row);

        bp.setTop(hbox);
        thu.setContent(bp);

        return thu;
    }

    /**
     * Builds one Thursday rule pane, the same as a Monday pane, with saves carrying THURSDAY.
     */
    public GridPane createGridthu() {
        GridPane grid = new GridPane();
        grid.setAlignment(Pos.TOP_LEFT);
        grid.setHgap(10);
        grid.setVgap(10);
        grid.setPadding(new Insets(25, 25, 25, 25));

        Label businessrule = new Label("BUSINESS RULE NAME                :");
        businessrule.setFont(Font.font("Cambria", 13));
        businessrule.setTextFill(Color.web("#0076a3"));
        grid.add(businessrule, 0, 1);
        businessrule.setPrefWidth(190);
        businessrule.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text1 = new JFXTextField();
        text1.setPromptText("Name of the Business Rule");
        text1.setPrefWidth(180);
        grid.add(text1, 1, 1);

        Label from = new Label("FROM                                             :");
        from.setFont(Font.font("Cambria", 13));
        from.setTextFill(Color.web("#0076a3"));
        grid.add(from, 2, 1);
        from.setPrefWidth(190);
        from.setAlignment(Pos.BASELINE_CENTER);

        JFXTimePicker timePicker = new JFXTimePicker();
        timePicker.setPromptText("Entry Time");
        timePicker.setPrefWidth(10);
        timePicker.setVisible(true);
        grid.add(timePicker, 3, 1);

        JFXTextField text = new JFXTextField();
        text.setPromptText("Entry Time");
        text.setMaxWidth(100);
        text.setTranslateX(30);
        grid.add(text, 3, 1);

        Label to = new Label("TO                                     :");
        to.setFont(Font.font("Cambria", 13));
        to.setTextFill(Color.web("#0076a3"));
        grid.add(to, 4, 1);
        to.setPrefWidth(150);
        to.setAlignment(Pos.BASELINE_CENTER);
        JFXTimePicker timePicker1 = new JFXTimePicker();
        timePicker1.setPromptText("Exit Time");
        timePicker1.setPrefWidth(10);
        timePicker1.setVisible(true);
        grid.add(timePicker1, 5, 1);

        JFXTextField text5 = new JFXTextField();
        text5.setPromptText("Exit Time");
        text5.setMaxWidth(100);
        text5.setTranslateX(30);
        grid.add(text5, 5, 1);
        // Links this pane's pickers to its own entry and exit fields.
        showPicked(timePicker, text);
        showPicked(timePicker1, text5);

        Label max_1 = new Label("VQC-I MAX. CAPACITY                 :");
        max_1.setFont(Font.font("Cambria", 13));
        max_1.setTextFill(Color.web("#0076a3"));
        grid.add(max_1, 0, 2);
        max_1.setPrefWidth(190);
        max_1.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text2 = new JFXTextField();
        text2.setPromptText("Maximum Capacity in VQC-I");
        text2.setPrefWidth(30);
        grid.add(text2, 1, 2);

        Label max_2 = new Label("VQC-II MAX. CAPACITY            :");
        max_2.setFont(Font.font("Cambria", 13));
        max_2.setTextFill(Color.web("#0076a3"));
        grid.add(max_2, 2, 2);
        max_2.setPrefWidth(190);
        max_2.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text3 = new JFXTextField();
        text3.setPromptText("Maximum Capacity in VQC-II");
        text3.setPrefWidth(190);
        grid.add(text3, 3, 2);

        Label prefque = new Label("PREFERENCE QUEUE :");
        prefque.setFont(Font.font("Cambria", 13));
        prefque.setTextFill(Color.web("#0076a3"));
        grid.add(prefque, 4, 2);
        prefque.setPrefWidth(150);
        prefque.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text4 = new JFXTextField();
        text4.setPromptText("Preference Queue");
        text4.setPrefWidth(180);
        grid.add(text4, 5, 2);

        Save = new Button("", new ImageView(new Image("home/save-file-button.png")));
        Save.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        grid.add(Save, 4, 3);
        Save.setPrefWidth(35);
        Save.setTooltip(new Tooltip("SAVE"));
        Save.setTranslateX(160);
        Save.setAlignment(Pos.CENTER);
        Save.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // A rule saved from this pane is filed under THURSDAY. Saving again with changed
                // values replaces it, and the pane keeps its place in the map's order.
                saveRule("THURSDAY", grid, text1, text, text5, text2, text3, text4);
            }
        });

        Remove = new Button("", new ImageView(new Image("home/delete_forever_white_24x24.png")));
        Remove.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        grid.add(Remove, 5, 3);
        Remove.setTooltip(new Tooltip("REMOVE"));
        Remove.setTranslateX(60);
        Remove.setPrefWidth(35);
        Remove.setAlignment(Pos.CENTER);
        Remove.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Clearing the pane detaches this button, and the pane is then taken out of grid4.
                grid.getChildren().clear();
                ((GridPane) grid.getParent()).getChildren().remove(grid);
                // Only this pane's rule is removed, and a pane that was never saved leaves the map
                // unchanged.
                rules.remove(grid);
            }
        });

        return grid;
    }

    public Button createButtonthu() {
        Button btn = new Button("Add Rule", new ImageView(new Image("home/Addruleicon.png")));
        btn.setPadding(new Insets(200, 0, 290, 0));
        btn.setPrefHeight(40);
        btn.setTranslateX(10);
        btn.setStyle("-fx-font: 15 Cambria; -fx-background-radius: 7 7 7 7;-fx-text-fill: white; -fx-base:#07abf7;-fx-padding: 7 30 7 30;-fx-background-radius: 9,8,5,4,3;-fx-background-insets: 0,1,4,5,6;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        btn.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {

                // Appends a fresh Thursday pane to grid4 at the next value of the counter shared
                // by all days.
                grid4.add(createGridthu(), 0, ++row);

            }
        });
        return btn;
    }

    /**
     * Builds the Friday tab around grid5, the same way as Monday's.
     */
    public Tab Tabfri() {
        Tab fri = new Tab();
        fri.setText("FRIDAY");
        fri.setStyle("-fx-padding: 0 50 10 50;-fx-font: 16 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");

        ScrollPane sp = new ScrollPane(grid5);
        sp.setHbarPolicy(ScrollPane.ScrollBarPolicy.NEVER);
        sp.setVbarPolicy(ScrollPane.ScrollBarPolicy.ALWAYS);

        BorderPane bp = new BorderPane(sp);
        HBox hbox = new HBox(createButtonfri());
        hbox.setAlignment(Pos.TOP_LEFT);
        hbox.setSpacing(20);
        // Friday's first pane goes at row, still 0 during start.
        grid5.add(createGridfri(), 0, row);

        bp.setTop(hbox);
        fri.setContent(bp);

        return fri;
    }

    /**
     * Builds one Friday rule pane, the same as a Monday pane, with saves carrying FRIDAY.
     */
    public GridPane createGridfri() {
        GridPane grid = new GridPane();
        grid.setAlignment(Pos.TOP_LEFT);
        grid.setHgap(10);
        grid.setVgap(10);
        grid.setPadding(new Insets(25, 25, 25, 25));

        Label businessrule = new Label("BUSINESS RULE NAME                :");
        businessrule.setFont(Font.font("Cambria", 13));
        businessrule.setTextFill(Color.web("#0076a3"));
        grid.add(businessrule, 0, 1);
        businessrule.setPrefWidth(190);
        businessrule.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text1 = new JFXTextField();
        text1.setPromptText("Name of the Business Rule");
        text1.setPrefWidth(180);
        grid.add(text1, 1, 1);

        Label from = new Label("FROM                                             :");
        from.setFont(Font.font("Cambria", 13));
        from.setTextFill(Color.web("#0076a3"));
        grid.add(from, 2, 1);
        from.setPrefWidth(190);
        from.setAlignment(Pos.BASELINE_CENTER);

        JFXTimePicker timePicker = new JFXTimePicker();
        timePicker.setPromptText("Entry Time");
        timePicker.setPrefWidth(10);
        timePicker.setVisible(true);
        grid.add(timePicker, 3, 1);

        JFXTextField text = new JFXTextField();
        text.setPromptText("Entry Time");
        text.setMaxWidth(100);
        text.setTranslateX(30);
        grid.add(text, 3, 1);

        Label to = new Label("TO                                     :");
        to.setFont(Font.font("Cambria", 13));
        to.setTextFill(Color.web("#0076a3"));
        grid.add(to, 4, 1);
        to.setPrefWidth(150);
        to.setAlignment(Pos.BASELINE_CENTER);
        JFXTimePicker timePicker1 = new JFXTimePicker();
        timePicker1.setPromptText("Exit Time");
        timePicker1.setPrefWidth(10);
        timePicker1.setVisible(true);
        grid.add(timePicker1, 5, 1);

        JFXTextField text5 = new JFXTextField();
        text5.setPromptText("Exit Time");
        text5.setMaxWidth(100);
        text5.setTranslateX(30);
        grid.add(text5, 5, 1);
        // Links this pane's pickers to its own entry and exit fields.
        showPicked(timePicker, text);
        showPicked(timePicker1, text5);

        Label max_1 = new Label("VQC-I MAX. CAPACITY                 :");
        max_1.setFont(Font.font("Cambria", 13));
        max_1.setTextFill(Color.web("#0076a3"));
        grid.add(max_1, 0, 2);
        max_1.setPrefWidth(190);
        max_1.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text2 = new JFXTextField();
        text2.setPromptText("Maximum Capacity in VQC-I");
        text2.setPrefWidth(30);
        grid.add(text2, 1, 2);

        Label max_2 = new Label("VQC-II MAX. CAPACITY            :");
        max_2.setFont(Font.font("Cambria", 13));
        max_2.setTextFill(Color.web("#0076a3"));
        grid.add(max_2, 2, 2);
        max_2.setPrefWidth(190);
        max_2.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text3 = new JFXTextField();
        text3.setPromptText("Maximum Capacity in VQC-II");
        text3.setPrefWidth(190);
        grid.add(text3, 3, 2);

        Label prefque = new Label("PREFERENCE QUEUE :");
        prefque.setFont(Font.font("Cambria", 13));
        prefque.setTextFill(Color.web("#0076a3"));
        grid.add(prefque, 4, 2);
        prefque.setPrefWidth(150);
        prefque.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text4 = new JFXTextField();
        text4.setPromptText("Preference Queue");
        text4.setPrefWidth(180);
        grid.add(text4, 5, 2);

        Save = new Button("", new ImageView(new Image("home/save-file-button.png")));
        Save.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        grid.add(Save, 4, 3);
        Save.setPrefWidth(35);
        Save.setTooltip(new Tooltip("SAVE"));
        Save.setTranslateX(160);
        Save.setAlignment(Pos.CENTER);
        Save.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // A rule saved from this pane is filed under FRIDAY and replaces any earlier rule
                // from the same pane.
                saveRule("FRIDAY", grid, text1, text, text5, text2, text3, text4);
            }
        });

        Remove = new Button("", new ImageView(new Image("home/delete_forever_white_24x24.png")));
        Remove.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        grid.add(Remove, 5, 3);
        Remove.setTooltip(new Tooltip("REMOVE"));
        Remove.setTranslateX(60);
        Remove.setPrefWidth(35);
        Remove.setAlignment(Pos.CENTER);
        Remove.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Clearing the pane detaches this button, and the pane is then taken out of grid5.
                grid.getChildren().clear();
                ((GridPane) grid.getParent()).getChildren().remove(grid);
                // Only this pane's rule is removed, and a pane that was never saved leaves the map
                // unchanged.
                rules.remove(grid);
            }
        });

        return grid;
    }

    public Button createButtonfri() {
        Button btn = new Button("Add Rule", new ImageView(new Image("home/Addruleicon.png")));
        btn.setPadding(new Insets(200, 0, 290, 0));
        btn.setPrefHeight(40);
        btn.setTranslateX(10);
        btn.setStyle("-fx-font: 15 Cambria; -fx-background-radius: 7 7 7 7;-fx-text-fill: white; -fx-base:#07abf7;-fx-padding: 7 30 7 30;-fx-background-radius: 9,8,5,4,3;-fx-background-insets: 0,1,4,5,6;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        btn.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {

                // Appends a fresh Friday pane to grid5 at the next value of the counter shared by
                // all days.
                grid5.add(createGridfri(), 0, ++row);

            }
        });
        return btn;
    }

    /**
     * Builds the Saturday tab around grid6, the same way as Monday's. It is the last tab built
     * during start.
     */
    public Tab Tabsat() {
        Tab sat = new Tab();
        sat.setText("SATURDAY");
        sat.setStyle("-fx-padding: 0 50 10 50;-fx-font: 16 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");

        ScrollPane sp = new ScrollPane(grid6);
        sp.setHbarPolicy(ScrollPane.ScrollBarPolicy.NEVER);
        sp.setVbarPolicy(ScrollPane.ScrollBarPolicy.ALWAYS);

        BorderPane bp = new BorderPane(sp);
        HBox hbox = new HBox(createButtonsat());
        hbox.setAlignment(Pos.TOP_LEFT);
        hbox.setSpacing(20);
        // Saturday's first pane goes at row, still 0 during start. It is the last pane start
        // builds, so the Save and Remove fields refer to its buttons afterwards.
        grid6.add(createGridsat(), 0, row);

        bp.setTop(hbox);
        sat.setContent(bp);

        return sat;
    }

    /**
     * Builds one Saturday rule pane, the same as a Monday pane, with saves carrying SATURDAY.
     */
    public GridPane createGridsat() {
        GridPane grid = new GridPane();
        grid.setAlignment(Pos.TOP_LEFT);
        grid.setHgap(10);
        grid.setVgap(10);
        grid.setPadding(new Insets(25, 25, 25, 25));

        Label businessrule = new Label("BUSINESS RULE NAME                :");
        businessrule.setFont(Font.font("Cambria", 13));
        businessrule.setTextFill(Color.web("#0076a3"));
        grid.add(businessrule, 0, 1);
        businessrule.setPrefWidth(190);
        businessrule.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text1 = new JFXTextField();
        text1.setPromptText("Name of the Business Rule");
        text1.setPrefWidth(180);
        grid.add(text1, 1, 1);

        Label from = new Label("FROM                                             :");
        from.setFont(Font.font("Cambria", 13));
        from.setTextFill(Color.web("#0076a3"));
        grid.add(from, 2, 1);
        from.setPrefWidth(190);
        from.setAlignment(Pos.BASELINE_CENTER);

        JFXTimePicker timePicker = new JFXTimePicker();
        timePicker.setPromptText("Entry Time");
        timePicker.setPrefWidth(10);
        timePicker.setVisible(true);
        grid.add(timePicker, 3, 1);

        JFXTextField text = new JFXTextField();
        text.setPromptText("Entry Time");
        text.setMaxWidth(100);
        text.setTranslateX(30);
        grid.add(text, 3, 1);

        Label to = new Label("TO                                     :");
        to.setFont(Font.font("Cambria", 13));
        to.setTextFill(Color.web("#0076a3"));
        grid.add(to, 4, 1);
        to.setPrefWidth(150);
        to.setAlignment(Pos.BASELINE_CENTER);
        JFXTimePicker timePicker1 = new JFXTimePicker();
        timePicker1.setPromptText("Exit Time");
        timePicker1.setPrefWidth(10);
        timePicker1.setVisible(true);
        grid.add(timePicker1, 5, 1);

        JFXTextField text5 = new JFXTextField();
        text5.setPromptText("Exit Time");
        text5.setMaxWidth(100);
        text5.setTranslateX(30);
        grid.add(text5, 5, 1);
        // Links this pane's pickers to its own entry and exit fields.
        showPicked(timePicker, text);
        showPicked(timePicker1, text5);

        Label max_1 = new Label("VQC-I MAX. CAPACITY                 :");
        max_1.setFont(Font.font("Cambria", 13));
        max_1.setTextFill(Color.web("#0076a3"));
        grid.add(max_1, 0, 2);
        max_1.setPrefWidth(190);
        max_1.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text2 = new JFXTextField();
        text2.setPromptText("Maximum Capacity in VQC-I");
        text2.setPrefWidth(30);
        grid.add(text2, 1, 2);

        Label max_2 = new Label("VQC-II MAX. CAPACITY            :");
        max_2.setFont(Font.font("Cambria", 13));
        max_2.setTextFill(Color.web("#0076a3"));
        grid.add(max_2, 2, 2);
        max_2.setPrefWidth(190);
        max_2.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text3 = new JFXTextField();
        text3.setPromptText("Maximum Capacity in VQC-II");
        text3.setPrefWidth(190);
        grid.add(text3, 3, 2);

        Label prefque = new Label("PREFERENCE QUEUE :");
        prefque.setFont(Font.font("Cambria", 13));
        prefque.setTextFill(Color.web("#0076a3"));
        grid.add(prefque, 4, 2);
        prefque.setPrefWidth(150);
        prefque.setAlignment(Pos.BASELINE_CENTER);

        JFXTextField text4 = new JFXTextField();
        text4.setPromptText("Preference Queue");
        text4.setPrefWidth(180);
        grid.add(text4, 5, 2);

        Save = new Button("", new ImageView(new Image("home/save-file-button.png")));
        Save.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        grid.add(Save, 4, 3);
        Save.setPrefWidth(35);
        Save.setTooltip(new Tooltip("SAVE"));
        Save.setTranslateX(160);
        Save.setAlignment(Pos.CENTER);
        Save.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // A rule saved from this pane is filed under SATURDAY and replaces any earlier
                // rule from the same pane.
                saveRule("SATURDAY", grid, text1, text, text5, text2, text3, text4);
            }
        });

        Remove = new Button("", new ImageView(new Image("home/delete_forever_white_24x24.png")));
        Remove.setStyle("-fx-font: 15 Cambria; -fx-text-fill: white; -fx-base:#07abf7;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        grid.add(Remove, 5, 3);
        Remove.setTooltip(new Tooltip("REMOVE"));
        Remove.setTranslateX(60);
        Remove.setPrefWidth(35);
        Remove.setAlignment(Pos.CENTER);
        Remove.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Clearing the pane detaches this button, and the pane is then taken out of grid6.
                grid.getChildren().clear();
                ((GridPane) grid.getParent()).getChildren().remove(grid);
                // Only this pane's rule is removed, and a pane that was never saved leaves the map
                // unchanged.
                rules.remove(grid);
            }
        });

        return grid;
    }

    public Button createButtonsat() {
        Button btn = new Button("Add Rule", new ImageView(new Image("home/Addruleicon.png")));
        btn.setPadding(new Insets(200, 0, 290, 0));
        btn.setPrefHeight(40);
        btn.setTranslateX(10);
        btn.setStyle("-fx-font: 15 Cambria; -fx-background-radius: 7 7 7 7;-fx-text-fill: white; -fx-base:#07abf7;-fx-padding: 7 30 7 30;-fx-background-radius: 9,8,5,4,3;-fx-background-insets: 0,1,4,5,6;-fx-font-weight: bold;-fx-effect: dropshadow( three-pass-box , rgba(0,0,0,0.6) , 5, 0.0 , 0 , 1 );");
        btn.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {

                // Appends a fresh Saturday pane to grid6 at the next value of the counter shared
                // by all days.
                grid6.add(createGridsat(), 0, ++row);

            }
        });
        return btn;
    }

    /**
     * Saves a pane's rule for its day, replacing the one saved before from that pane. A time that is
     * not H:mm or a capacity that is not a whole number is printed, and nothing is saved.
     */
    static void saveRule(String day, GridPane pane, TextField name, TextField entry, TextField exit,
            TextField max1, TextField max2, TextField prefque) {
        // Arguments are evaluated left to right and each parse can throw. put runs only when both
        // times and both capacities parse, so a partly valid pane is never stored.
        try {
            // H takes a one- or two-digit hour and mm exactly two minute digits. So 9:30, 09:30
            // and 17:05 parse, while 9.30, 9:5, 9:30 AM and a time with seconds such as 09:30:15
            // throw, because the whole trimmed text must match.
            DateTimeFormatter time = DateTimeFormatter.ofPattern("H:mm");
            // For example, entry "8:00 ", exit "12:30", capacities "40" and "25" give a Rule with
            // entry 08:00, exit 12:30, max1 40 and max2 25. Entry is not compared with exit, so
            // 18:00 to 09:00 is stored as given. Saving the same pane again replaces its value
            // while the LinkedHashMap keeps the pane's original position.
            rules.put(pane, new Rule(day, name.getText(), LocalTime.parse(entry.getText().trim(), time),
                    LocalTime.parse(exit.getText().trim(), time), Integer.parseInt(max1.getText().trim()),
                    Integer.parseInt(max2.getText().trim()), prefque.getText()));
        } catch (DateTimeParseException | NumberFormatException e) {
            // The failure goes only to standard error. The user sees no message, and the pane's
            // earlier saved rule, if any, stays in the map.
            e.printStackTrace();
        }
    }

    /**
     * Writes the time picked on a clock into the field beside it, as LocalTime writes it (05:00).
     */
    static void showPicked(JFXTimePicker clock, TextField field) {
        // The handler reads the picker's value each time it fires. LocalTime.toString drops the
        // seconds when they are zero, so the text written matches the H:mm pattern that saveRule
        // parses.
        clock.setOnAction(e -> field.setText(clock.getValue().toString()));
    }

    /**
     * The rules saved for a day, named as its tab is, in any case.
     */
    static List<Rule> rulesOf(String day) {
        // A new list on every call, so callers can change it without affecting the saved map.
        List<Rule> found = new ArrayList<>();
        // The map iterates in the order panes were first saved, and that is the order of the
        // result. A day with no saved rules, or a name that matches no day, gives an empty list.
        for (Rule rule : rules.values()) {
            // Case-insensitive, so "monday" and "Monday" both match rules saved as MONDAY. A null
            // day makes equalsIgnoreCase return false, so nothing matches and the list stays
            // empty.
            if (rule.day.equalsIgnoreCase(day)) {
                found.add(rule);
            }
        }
        return found;
    }

    /**
     * One saved business rule.
     */
    static class Rule {
        /**
         * All fields are final and set once in the constructor, so a saved rule never changes.
         * Saving its pane again replaces the whole Rule in the map.
         */
        final String day;
        final String name;
        /**
         * entry and exit hold the parsed times, and max1 and max2 the parsed whole numbers. name
         * and prefque keep the raw field text.
         */
        final LocalTime entry;
        final LocalTime exit;
        final int max1;
        final int max2;
        final String prefque;

        /**
         * Takes values already parsed by saveRule and stores them without further checks.
         */
        Rule(String day, String name, LocalTime entry, LocalTime exit, int max1, int max2, String prefque) {
            this.day = day;
            this.name = name;
            this.entry = entry;
            this.exit = exit;
            this.max1 = max1;
            this.max2 = max2;
            this.prefque = prefque;
        }
    }
}
