/*
 * Shows splash.fxml in an undecorated window, fades it in over two seconds and out over two more,
 * then hides it and starts HomeScreen on HomeScreen.cl.
 */
package home;

import javafx.animation.FadeTransition;
import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.Window;
import javafx.util.Duration;

public class Splash extends Application {

	public static Boolean isSplashLoaded = false;

	private static Stage stage;
	private Pane root;
	private Window rootPane;

	@Override
	public void start(Stage stage) throws Exception {

		Parent root = FXMLLoader.load(getClass().getResource("splash.fxml"));

		Scene scene = new Scene(root);

		stage.setScene(scene);
		stage.initStyle(StageStyle.UNDECORATED);
		stage.setTitle("Splash Screen");

		stage.show();

		Duration duration = new Duration(2000);
		FadeTransition fadeIn = new FadeTransition(duration, root);

		fadeIn.setFromValue(0.0);
		fadeIn.setToValue(1.0);
		fadeIn.setCycleCount(1);

		FadeTransition fadeOut = new FadeTransition(duration, root);

		fadeOut.setFromValue(1.0);
		fadeOut.setToValue(0.0);
		fadeOut.setCycleCount(1);

		fadeIn.play();

		// Fade-out is chained on fade-in's end, so the two fades on the same root never overlap.
		fadeIn.setOnFinished(e -> {
			fadeOut.play();
		});

		// After the fade-out the splash closes and the home screen opens
		fadeOut.setOnFinished(e -> {
			HomeScreen home = new HomeScreen();

			try {
				stage.hide();
				Stage stage1 = new Stage();
				stage1.setScene(scene);
				stage1.initStyle(StageStyle.DECORATED);
				// HomeScreen.cl has never been shown, which start needs for its initStyle call;
				// any exception is only printed.
				home.start(HomeScreen.cl);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		});
	}

	public static void main(String[] args) throws Exception {

		launch(args);

	}
}
