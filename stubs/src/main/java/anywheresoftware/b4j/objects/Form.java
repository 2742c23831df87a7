// Stand-in for B4J's anywheresoftware.b4j.objects.Form (jFX): a javafx Stage whose scene root is a Pane.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class Form extends AbsObjectWrapper<Stage> {
    /** The program's main form: wraps the primary Stage given to start(). */
    public static Form fromStage(Stage stage) {
        Form f = new Form();
        f.setObject(stage);
        if (stage.getScene() == null) stage.setScene(new Scene(new Pane(), 600, 400));
        return f;
    }

    public void Initialize(BA ba, String eventName, double w, double h) {
        Stage s = new Stage();
        s.setScene(new Scene(new Pane(), w < 0 ? 600 : w, h < 0 ? 400 : h));
        // Only the Closed event is wired here; jFX's Form also raises CloseRequest, which this
        // stub never does.
        if (eventName != null && !eventName.isEmpty()) s.setOnHidden(e -> ba.raiseEvent(this, eventName.toLowerCase() + "_closed"));
        setObject(s);
    }

    public PaneWrapper.ConcretePaneWrapper getRootPane() {
        return (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), getObject().getScene().getRoot());
    }

    public List getStylesheets() {
        return (List) AbsObjectWrapper.ConvertToWrapper(new List(), getObject().getScene().getStylesheets());
    }

    public Stage getStage() { return getObject(); }
    public void Show() { getObject().show(); }
    public void Close() { getObject().close(); }
    public boolean getShowing() { return getObject().isShowing(); }
    public void setTitle(String t) { getObject().setTitle(t); }
    public void setIcon(Image i) { getObject().getIcons().setAll(i); }
    public void setResizable(boolean b) { getObject().setResizable(b); }

    public void SetFormStyle(String style) {
        try {
            getObject().initStyle(StageStyle.valueOf(style));
        } catch (IllegalStateException e) { // already shown once: keeps its style
        }
    }

    public double getWindowWidth() {
        double w = getObject().getWidth();
        return Double.isNaN(w) ? getObject().getScene().getWidth() : w;
    }

    public double getWindowHeight() {
        double h = getObject().getHeight();
        return Double.isNaN(h) ? getObject().getScene().getHeight() : h;
    }

    public void setWindowWidth(double w) { getObject().setWidth(w); }
    public void setWindowHeight(double h) { getObject().setHeight(h); }
    public void setWindowLeft(double x) { getObject().setX(x); }
    public void setWindowTop(double y) { getObject().setY(y); }
}
