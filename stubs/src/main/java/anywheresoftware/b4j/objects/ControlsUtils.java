// Stand-in for B4J's anywheresoftware.b4j.objects.ControlsUtils (jControlsFX): ShowNotification2 as a timed popup.
package anywheresoftware.b4j.objects;

import javafx.animation.PauseTransition;
import javafx.scene.control.Label;
import javafx.stage.Popup;
import javafx.stage.Window;
import javafx.util.Duration;

public class ControlsUtils {
    public void ShowNotification2(String title, String text, int seconds, Form owner) {
        Window w = owner != null && owner.IsInitialized() ? owner.getObject() : null;
        if (w == null || !w.isShowing()) return;
        // A styled Label in a Popup stands in for the ControlsFX notification that jControlsFX
        // shows.
        Label l = new Label((title.isEmpty() ? "" : title + "\n") + text);
        l.setStyle("-fx-background-color: #333; -fx-text-fill: white; -fx-padding: 10;");
        Popup p = new Popup();
        p.getContent().add(l);
        p.show(w, w.getX() + w.getWidth() - 320, w.getY() + w.getHeight() - 100);
        PauseTransition t = new PauseTransition(Duration.seconds(seconds));
        t.setOnFinished(e -> p.hide());
        t.play();
    }
}
