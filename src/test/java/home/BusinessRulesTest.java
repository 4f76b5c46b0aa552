/*
 * Drives the Business Rules window through TestFX. Each test clears the static BusinessRules.rules
 * list and reopens the window on a fresh stage. It then adds, fills, saves and removes rule panes
 * by clicking, and checks what BusinessRules.rulesOf returns for each day. Rule panes are reached
 * through panes, and their fields and buttons are found by prompt text and tooltip.
 */
package home;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jfoenix.controls.JFXTextField;
import com.jfoenix.controls.JFXTimePicker;

import java.time.LocalTime;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TabPane;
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

class BusinessRulesTest extends FxRobot {

    TabPane tabs;

    @BeforeAll
    static void toolkit() throws Exception {
        FxToolkit.registerPrimaryStage();
    }

    @BeforeEach
    void openRules() throws Exception {
        Stage rules = FxToolkit.setupFixture(() -> {
            // The rule list is static, so without this, rules saved in an earlier test would show
            // up in rulesOf here.
            BusinessRules.rules.clear();
            Stage stage = new Stage();
            new BusinessRules().start(stage);
            return stage;
        });
        tabs = from(rules.getScene().getRoot()).lookup(".tab-pane").query();
    }

    @AfterEach
    void close() throws Exception {
        FxToolkit.cleanupStages();
    }

    /**
     * HomeScreenTest uses this too. The casts fix the layout each day tab must keep: a BorderPane
     * whose centre ScrollPane holds a GridPane with one child per rule pane.
     */
    static GridPane panes(TabPane tabs, int day) {
        BorderPane content = (BorderPane) tabs.getTabs().get(day).getContent();
        return (GridPane) ((ScrollPane) content.getCenter()).getContent();
    }

    @Test
    void addRuleAddsPaneToThatDayOnly() {
        clickOn("Add Rule");
        // Each day starts with one rule pane, so Sunday, the first tab, goes from 1 to 2 while
        // Monday stays at 1.
        assertEquals(2, panes(tabs, 0).getChildren().size());
        assertEquals(1, panes(tabs, 1).getChildren().size());
    }

    JFXTextField field(GridPane pane, String prompt) {
        // The parent check keeps only fields placed directly in the rule pane, so text fields
        // nested inside other controls are skipped.
        return from(pane).lookup((Node n) -> n instanceof JFXTextField && n.getParent() == pane)
                .match((JFXTextField t) -> prompt.equals(t.getPromptText())).query();
    }

    Button button(GridPane pane, String tooltip) {
        return from(pane).lookup((Node n) -> n instanceof Button)
                .match((Button b) -> tooltip.equals(b.getTooltip().getText())).query();
    }

    void fill(GridPane pane, String max2) {
        clickOn(field(pane, "Entry Time")).write("5:00");
        clickOn(field(pane, "Exit Time")).write("9:00");
        clickOn(field(pane, "Maximum Capacity in VQC-I")).write("100");
        clickOn(field(pane, "Maximum Capacity in VQC-II")).write(max2);
    }

    @Test
    void saveStoresRuleForItsDayAndRemoveDropsIt() {
        GridPane pane = (GridPane) panes(tabs, 0).getChildren().get(0);
        fill(pane, "50");
        clickOn(button(pane, "SAVE"));
        List<BusinessRules.Rule> sunday = BusinessRules.rulesOf("SUNDAY");
        assertEquals(1, sunday.size());
        assertEquals(LocalTime.of(5, 0), sunday.get(0).entry);
        assertEquals(LocalTime.of(9, 0), sunday.get(0).exit);
        assertEquals(100, sunday.get(0).max1);
        assertEquals(50, sunday.get(0).max2);
        assertEquals(0, BusinessRules.rulesOf("MONDAY").size());

        // Double-clicking selects the old 100 so that 200 replaces it; saving the same pane again
        // updates its rule instead of adding a second.
        doubleClickOn(field(pane, "Maximum Capacity in VQC-I")).write("200");
        clickOn(button(pane, "SAVE"));
        assertEquals(1, BusinessRules.rulesOf("SUNDAY").size());
        assertEquals(200, BusinessRules.rulesOf("SUNDAY").get(0).max1);

        clickOn(button(pane, "REMOVE"));
        assertEquals(0, pane.getChildren().size());
        assertEquals(0, BusinessRules.rulesOf("SUNDAY").size());
    }

    @Test
    void ruleWithEmptyCapacityIsNotSavedAndEarlierRuleStays() {
        GridPane pane = (GridPane) panes(tabs, 0).getChildren().get(0);
        fill(pane, "");
        // With the VQC-II capacity left empty, SAVE stores nothing.
        clickOn(button(pane, "SAVE"));
        assertEquals(0, BusinessRules.rulesOf("SUNDAY").size());

        clickOn(field(pane, "Maximum Capacity in VQC-II")).write("50");
        clickOn(button(pane, "SAVE"));
        // Clearing the field and saving again leaves the earlier rule, with max2 still 50, in
        // place.
        doubleClickOn(field(pane, "Maximum Capacity in VQC-II")).type(KeyCode.BACK_SPACE);
        clickOn(button(pane, "SAVE"));
        assertEquals(50, BusinessRules.rulesOf("SUNDAY").get(0).max2);
    }

    @Test
    void clockTimeShowsInItsField() {
        GridPane pane = (GridPane) panes(tabs, 0).getChildren().get(0);
        JFXTimePicker clock = from(pane).lookup((Node n) -> n instanceof JFXTimePicker).query();
        // The value is set on the FX thread; the field should then show it in 24-hour form, 13:30
        // rather than 1:30 PM.
        interact(() -> clock.setValue(LocalTime.of(13, 30)));
        assertEquals("13:30", field(pane, "Entry Time").getText());
    }
}
