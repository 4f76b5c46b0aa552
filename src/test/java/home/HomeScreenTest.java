/*
 * Exercises the home screen's table, date picker, settings menu and darshan-time estimate through
 * TestFX, along with the splash screen that leads to it. Before each test the static rule list is
 * cleared and every row's counts are blanked, since both persist across tests in one JVM. The
 * estimate tests save Sunday rules straight through BusinessRules.saveRule, set counts in
 * HomeScreen.data and compare both estimate columns row by row.
 */
package home;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.jfoenix.controls.JFXDatePicker;
import com.jfoenix.controls.JFXTextField;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javafx.geometry.Point2D;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.MenuButton;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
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
            BusinessRules.rules.clear();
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
            // Splash shows the home screen in HomeScreen.cl, so a fresh stage is placed there
            // first. The test then waits up to 8 seconds for it to appear and checks that the
            // splash has closed.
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
        // 15 January 2024 is a Monday, which the day field should show.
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
        // Cells are matched by row index and column header text; Enter commits the edit so that it
        // reaches HomeScreen.data.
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
            assertEquals(1, BusinessRulesTest.panes(tabs, day).getChildren().size());
        }
    }

    void rule(String entry, String exit, String max1, String max2) {
        // Saves a Sunday rule by calling saveRule on the FX thread with throwaway controls,
        // skipping the Business Rules window.
        interact(() -> BusinessRules.saveRule("SUNDAY", new GridPane(), new TextField("rule"), new TextField(entry),
                new TextField(exit), new TextField(max1), new TextField(max2), new TextField("")));
    }

    List<String> estimates() {
        List<String> estimates = new ArrayList<>();
        for (HomeScreen.Seva seva : HomeScreen.data) {
            // Joins each row's two estimates with |, so a row with neither reads just |.
            estimates.add(seva.getEstimated() + "|" + seva.getEstimated1());
        }
        return estimates;
    }

    @Test
    void estimateFillsColumnsFromCountsAndTheDaysRules() {
        rule("5:00", "9:00", "100", "50");
        HomeScreen.data.get(0).setVQCI("150");
        HomeScreen.data.get(0).setVQCII("40");
        HomeScreen.data.get(1).setVQCI("30");
        HomeScreen.data.get(3).setVQCII("100");
        JFXDatePicker picker = from(home.getScene().getRoot()).lookup((Node n) -> n instanceof JFXDatePicker).query();
        // 14 January 2024 is a Sunday, so the rule saved for SUNDAY applies.
        interact(() -> picker.setValue(LocalDate.of(2024, 1, 14)));
        clickOn("Estimate Darshan Time");
        // Counting from 5.00 at row 2, row 0 is the 3.00 hour and row 3 the 6.00 hour. At 100 an
        // hour from 5:00, VQC-I passes 100 of row 0's 150 at 5.00, then the other 50 with row 1's
        // 30 at 6.00. At 50 an hour, VQC-II clears row 0's 40 at 5.00 and row 3's 100 over 6.00
        // and 7.00.
        List<String> expected = new ArrayList<>(Collections.nCopies(21, "|"));
        expected.set(0, "6.00|5.00");
        expected.set(1, "6.00|");
        expected.set(3, "|7.00");
        assertEquals(expected, estimates());
        TableCell<?, ?> shown = from(home.getScene().getRoot()).lookup(".table-cell")
                .match((TableCell<?, ?> c) -> c.getIndex() == 0 && " For (VQC-I)".equals(c.getTableColumn().getText())).query();
        assertEquals("6.00", shown.getText());

        // 15 January 2024 is a Monday, which has no rules, so every estimate is blank.
        interact(() -> picker.setValue(LocalDate.of(2024, 1, 15)));
        clickOn("Estimate Darshan Time");
        assertEquals(Collections.nCopies(21, "|"), estimates());
    }

    @Test
    void rulesOverTheSameHourAddUp() {
        rule("5:00", "6:00", "100", "0");
        // Both rules cover the 5:00 hour, so their VQC-I capacities add up to 150 and all 150 in
        // row 2 pass at 5.00.
        rule("5:00", "7:00", "50", "0");
        HomeScreen.data.get(2).setVQCI("150");
        interact(() -> HomeScreen.estimate("Sunday"));
        assertEquals("5.00", HomeScreen.data.get(2).getEstimated());
    }

    @Test
    void pilgrimsNotThroughByLastRowGetNoEstimate() {
        rule("21:00", "23:00", "100", "100");
        HomeScreen.data.get(18).setVQCI("250");
        HomeScreen.data.get(18).setVQCII("200");
        interact(() -> HomeScreen.estimate("Sunday"));
        // At 100 an hour from 21:00, VQC-II's 200 in row 18 are through by 22.00. VQC-I's 250 are
        // not all through when the rows run out, which leaves its estimate blank.
        assertEquals("", HomeScreen.data.get(18).getEstimated());
        assertEquals("22.00", HomeScreen.data.get(18).getEstimated1());
    }
}
