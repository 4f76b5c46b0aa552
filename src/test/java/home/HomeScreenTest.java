package home;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.jfoenix.controls.JFXDatePicker;
import com.jfoenix.controls.JFXTextField;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import javafx.geometry.Point2D;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.MenuButton;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.util.WaitForAsyncUtils;

class HomeScreenTest extends FxRobot {

    Stage home;

    @BeforeAll
    static void toolkit() throws Exception {
        FxToolkit.registerPrimaryStage();
    }

    @BeforeEach
    void openHome() throws Exception {
        home = FxToolkit.setupFixture(() -> {
            for (HomeScreen.Seva seva : HomeScreen.data) {
                seva.setVQCI("");
                seva.setVQCII("");
            }
            Stage stage = new Stage();
            new HomeScreen().start(stage);
            return stage;
        });
    }

    @AfterEach
    void close() throws Exception {
        FxToolkit.cleanupStages();
    }

    @Test
    void splashOpensHomeScreenAfterFades() throws Exception {
        Stage splash = FxToolkit.setupFixture(() -> {
            HomeScreen.cl = new Stage();
            Stage stage = new Stage();
            new Splash().start(stage);
            return stage;
        });
        WaitForAsyncUtils.waitFor(8, TimeUnit.SECONDS, () -> HomeScreen.cl.isShowing());
        assertFalse(splash.isShowing());
        assertEquals(1, from(HomeScreen.cl.getScene().getRoot()).lookup(".table-view").queryAll().size());
    }

    @Test
    void pickingDateFillsInWeekday() {
        JFXDatePicker picker = from(home.getScene().getRoot()).lookup((Node n) -> n instanceof JFXDatePicker).query();
        interact(() -> picker.setValue(LocalDate.of(2024, 1, 15)));
        // JFoenix's skin widens the picker over time, pushing the day field out of the window.
        sleep(1, TimeUnit.SECONDS);
        assertEquals(115, picker.getWidth());
        JFXTextField day = from(home.getScene().getRoot()).lookup((Node n) -> n instanceof JFXTextField)
                .match((JFXTextField t) -> "Name Of the Day".equals(t.getPromptText())).query();
        assertEquals("Monday", day.getText());
    }

    @Test
    void editingCountCellsStoresThemInData() {
        typeInto("VQC-I", 2, "150");
        typeInto("VQC-II", 5, "40");
        assertEquals("150", HomeScreen.data.get(2).getVQCI());
        assertEquals("40", HomeScreen.data.get(5).getVQCII());
    }

    private void typeInto(String column, int row, String count) {
        TableCell<?, ?> cell = from(home.getScene().getRoot()).lookup(".table-cell")
                .match((TableCell<?, ?> c) -> c.getIndex() == row && column.equals(c.getTableColumn().getText())).query();
        doubleClickOn(cell).write(count).type(KeyCode.ENTER);
    }

    @Test
    void settingsMenuOpensBusinessRules() {
        MenuButton settings = from(home.getScene().getRoot()).lookup(".menu-button").query();
        // Only the button's left edge lies inside the window.
        clickOn(point(settings).atPosition(Pos.CENTER_LEFT).atOffset(new Point2D(5, 0)));
        clickOn("Business Rules");
        TabPane tabs = from(BusinessRules.classStage.getScene().getRoot()).lookup(".tab-pane").query();
        assertEquals(7, tabs.getTabs().size());
        assertEquals("SUNDAY", tabs.getTabs().get(0).getText());
        for (int day = 0; day < 7; day++) {
            BorderPane content = (BorderPane) tabs.getTabs().get(day).getContent();
            GridPane panes = (GridPane) ((ScrollPane) content.getCenter()).getContent();
            assertEquals(1, panes.getChildren().size());
        }
    }
}
