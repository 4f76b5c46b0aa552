/*
 * Checks, starting from the home screen, that the Forecast window's SHOW button redraws its own
 * stage. The new content is a line chart of the table's VQC-I and VQC-II counts from the chosen
 * hour onwards.
 */
package home;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.chart.LineChart;
import javafx.scene.chart.XYChart;
import javafx.scene.input.KeyCode;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;

class ForecastTest extends FxRobot {

    @BeforeAll
    static void toolkit() throws Exception {
        FxToolkit.registerPrimaryStage();
    }

    @AfterEach
    void close() throws Exception {
        FxToolkit.cleanupStages();
    }

    @Test
    void showDrawsTableCountsFromChosenTimeInSameStage() throws Exception {
        FxToolkit.setupFixture(() -> {
            // HomeScreen.data is static and is not reset here. Row 1 comes before the chosen 5.00
            // row, so its 70 must not appear, while rows 2 and 3 give the first two points.
            HomeScreen.data.get(1).setVQCI("70");
            HomeScreen.data.get(2).setVQCI("150");
            HomeScreen.data.get(3).setVQCII("40");
            new HomeScreen().start(new Stage());
            return null;
        });
        clickOn("Forecast");
        Stage time = Forecast.stage;
        clickOn(".combo-box").write("5:00").type(KeyCode.ENTER).clickOn("SHOW ");
        assertEquals(time, Forecast.stage);
        LineChart<String, Number> chart = (LineChart<String, Number>) time.getScene().getRoot();
        XYChart.Series<String, Number> vqc1 = chart.getData().get(0);
        XYChart.Series<String, Number> vqc2 = chart.getData().get(1);
        // The table has 21 rows and 5.00 is row 2, so 21 − 2 = 19 points; the typed 5:00 appears
        // as the x value 5.00.
        assertEquals(19, vqc1.getData().size());
        assertEquals("5.00", vqc1.getData().get(0).getXValue());
        assertEquals(150, vqc1.getData().get(0).getYValue());
        assertEquals(40, vqc2.getData().get(1).getYValue());
        assertEquals(0, vqc2.getData().get(0).getYValue());
    }
}
