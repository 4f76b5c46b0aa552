package home;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.chart.CategoryAxis;
import javafx.scene.chart.LineChart;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.XYChart;
import javafx.scene.image.Image;
import javafx.stage.Stage;

/**
 * Forecast chart: the pilgrims entering VQC-I and VQC-II in each hour of the home screen's table,
 * from the time chosen on the Forecast screen to the last row, drawn in the stage it is given.
 */
public class chart extends Application {

    /**
     * The stage passed in is reused: its title and icon are reset and its scene replaced, so the
     * caller's window shows the chart instead of opening a new one.
     */
    @Override
    public void start(Stage stage) {
        stage.setTitle("TIRUMALA TIRUPATI DEVASTHNAM");
        stage.getIcons().add(new Image("home/Ananda Nilaya.png"));

        CategoryAxis xAxis = new CategoryAxis();
        xAxis.setLabel("ENTERING TIME");
        NumberAxis yAxis = new NumberAxis();
        yAxis.setLabel("PILGRIMS");
        LineChart<String, Number> lineChart = new LineChart<String, Number>(xAxis, yAxis);
        lineChart.setTitle("Pilgrims from " + Forecast.chosenTime);

        XYChart.Series<String, Number> vqc1 = new XYChart.Series<String, Number>();
        vqc1.setName("VQC-I");
        XYChart.Series<String, Number> vqc2 = new XYChart.Series<String, Number>();
        vqc2.setName("VQC-II");
        // The combo box shows "5:00" where the table's row reads "5.00".
        String from = String.valueOf(Forecast.chosenTime).replace(':', '.');
        // Stays true from the first row whose time matches, so that row and every row after it are
        // drawn. If no row matches, both series stay empty.
        boolean shown = false;
        for (HomeScreen.Seva seva : HomeScreen.data) {
            // Exact string match: "5.00" matches, but "05.00" or "5.0" would not.
            shown = shown || seva.getTIME().equals(from);
            if (shown) {
                // The two series share the same x categories, so both lines line up on the table's
                // row times.
                vqc1.getData().add(new XYChart.Data<String, Number>(seva.getTIME(), HomeScreen.count(seva.getVQCI())));
                vqc2.getData().add(new XYChart.Data<String, Number>(seva.getTIME(), HomeScreen.count(seva.getVQCII())));
            }
        }
        lineChart.getData().add(vqc1);
        lineChart.getData().add(vqc2);

        // Scene size is fixed at 850 by 670.
        stage.setScene(new Scene(lineChart, 850, 670));
        stage.show();
    }
}
