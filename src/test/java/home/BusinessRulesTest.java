package home;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TabPane;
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

    GridPane panes(int day) {
        BorderPane content = (BorderPane) tabs.getTabs().get(day).getContent();
        return (GridPane) ((ScrollPane) content.getCenter()).getContent();
    }

    @Test
    void addRuleAddsPaneToThatDayOnly() {
        clickOn("Add Rule");
        assertEquals(2, panes(0).getChildren().size());
        assertEquals(1, panes(1).getChildren().size());
    }

    @Test
    void removeEmptiesItsPane() {
        GridPane pane = (GridPane) panes(0).getChildren().get(0);
        Button remove = from(pane).lookup((Node n) -> n instanceof Button)
                .match((Button b) -> "REMOVE".equals(b.getTooltip().getText())).query();
        clickOn(remove);
        assertEquals(0, pane.getChildren().size());
    }
}
