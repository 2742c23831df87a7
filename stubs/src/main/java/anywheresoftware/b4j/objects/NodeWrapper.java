// Stand-in for B4J's anywheresoftware.b4j.objects.NodeWrapper (jFX): base of the JavaFX node wrappers; wires node events.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.control.*;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.web.WebView;

public class NodeWrapper<T extends Node> extends AbsObjectWrapper<T> {

    /** Wires the node's JavaFX events to the subs ev_xxx of ba (once per node; sender = the node). */
    @SuppressWarnings("unchecked")
    static void wire(BA ba, String ev, Node n) {
        if (ev == null || ev.isEmpty() || n.getProperties().put("b4j.wired", ev) != null) return;
        ev = ev.toLowerCase();
        final String e = ev;
        n.addEventHandler(MouseEvent.MOUSE_CLICKED, m -> ba.raiseEvent(n, e + "_mouseclicked", AbsObjectWrapper.ConvertToWrapper(new MouseEventWrapper(), m)));
        n.focusedProperty().addListener((o, a, b) -> ba.raiseEvent(n, e + "_focuschanged", b));
        if (n instanceof CheckBox)
            ((CheckBox) n).selectedProperty().addListener((o, a, b) -> ba.raiseEvent(n, e + "_checkedchange", b));
        else if (n instanceof RadioButton)
            ((RadioButton) n).selectedProperty().addListener((o, a, b) -> ba.raiseEvent(n, e + "_selectedchange", b));
        else if (n instanceof ButtonBase)
            ((ButtonBase) n).addEventHandler(javafx.event.ActionEvent.ACTION, a -> ba.raiseEvent(n, e + "_click"));
        if (n instanceof TextField) {
            ((TextField) n).addEventHandler(javafx.event.ActionEvent.ACTION, a -> ba.raiseEvent(n, e + "_action"));
            ((TextField) n).textProperty().addListener((o, a, b) -> ba.raiseEvent(n, e + "_textchanged", a, b));
        }
        if (n instanceof ComboBox) {
            ComboBox<Object> c = (ComboBox<Object>) n;
            c.getSelectionModel().selectedIndexProperty().addListener((o, a, b) -> ba.raiseEvent(n, e + "_selectedindexchanged", b.intValue(), c.getValue()));
        }
        if (n instanceof ListView) {
            ListView<Object> l = (ListView<Object>) n;
            l.getSelectionModel().selectedIndexProperty().addListener((o, a, b) -> ba.raiseEvent(n, e + "_selectedindexchanged", b.intValue(), l.getSelectionModel().getSelectedItem()));
        }
        if (n instanceof DatePicker)
            ((DatePicker) n).valueProperty().addListener((o, a, b) -> ba.raiseEvent(n, e + "_valuechanged", b));
        if (n instanceof Pane) {
            Pane p = (Pane) n;
            // raised once after the running event, as JavaFX's layout pass would: a layout being loaded is complete by then
            javafx.beans.InvalidationListener r = o -> {
                if (p.getProperties().put("b4j.resize", true) == null) javafx.application.Platform.runLater(() -> {
                    p.getProperties().remove("b4j.resize");
                    ba.raiseEvent(n, e + "_resize", p.getWidth(), p.getHeight());
                });
            };
            p.widthProperty().addListener(r);
            p.heightProperty().addListener(r);
        }
        if (n instanceof WebView)
            ((WebView) n).getEngine().getLoadWorker().stateProperty().addListener((o, a, b) -> {
                if (b == javafx.concurrent.Worker.State.SUCCEEDED) ba.raiseEvent(n, e + "_pagefinished", ((WebView) n).getEngine().getLocation());
            });
    }

    static double width(Node n) {
        if (n instanceof Region) { Region r = (Region) n; return r.getPrefWidth() >= 0 ? r.getPrefWidth() : r.getWidth(); }
        if (n instanceof ImageView) return ((ImageView) n).getFitWidth();
        if (n instanceof WebView) return ((WebView) n).getPrefWidth();
        return n.getLayoutBounds().getWidth();
    }

    static double height(Node n) {
        if (n instanceof Region) { Region r = (Region) n; return r.getPrefHeight() >= 0 ? r.getPrefHeight() : r.getHeight(); }
        if (n instanceof ImageView) return ((ImageView) n).getFitHeight();
        if (n instanceof WebView) return ((WebView) n).getPrefHeight();
        return n.getLayoutBounds().getHeight();
    }

    /** Sets the node's size; a negative value leaves that side unchanged. */
    static void size(Node n, double w, double h) {
        if (n instanceof Region) {
            Region r = (Region) n;
            if (w >= 0) r.setPrefWidth(w);
            if (h >= 0) r.setPrefHeight(h);
            r.resize(width(n), height(n));
        } else if (n instanceof ImageView) {
            if (w >= 0) ((ImageView) n).setFitWidth(w);
            if (h >= 0) ((ImageView) n).setFitHeight(h);
        } else if (n instanceof WebView) {
            if (w >= 0) ((WebView) n).setPrefWidth(w);
            if (h >= 0) ((WebView) n).setPrefHeight(h);
        }
    }

    static void layout(Node n, double l, double t, double w, double h) {
        n.setLayoutX(l);
        n.setLayoutY(t);
        size(n, w, h);
    }

    public double getLeft() { return getObject().getLayoutX(); }
    public double getTop() { return getObject().getLayoutY(); }
    public void setLeft(double v) { getObject().setLayoutX(v); }
    public void setTop(double v) { getObject().setLayoutY(v); }
    public double getWidth() { return width(getObject()); }
    public double getHeight() { return height(getObject()); }
    public double getPrefWidth() { return width(getObject()); }
    public double getPrefHeight() { return height(getObject()); }
    public void setPrefWidth(double v) { size(getObject(), v, -1); }
    public void setPrefHeight(double v) { size(getObject(), -1, v); }
    public void SetSize(double w, double h) { size(getObject(), w, h); }
    /**
     * Ignores ms and moves the node at once, while jFX's SetLayoutAnimated animates over that many
     * milliseconds.
     */
    public void SetLayoutAnimated(int ms, double l, double t, double w, double h) { layout(getObject(), l, t, w, h); }
    public boolean getVisible() { return getObject().isVisible(); }
    public void setVisible(boolean b) { getObject().setVisible(b); }
    public void setEnabled(boolean b) { getObject().setDisable(!b); }
    public String getId() { return getObject().getId(); }
    public void setId(String s) { getObject().setId(s); }
    public void setStyle(String s) { getObject().setStyle(s); }
    public Object getTag() { return getObject().getUserData(); }
    public void setTag(Object o) { getObject().setUserData(o); }
    public void setAlpha(double a) { getObject().setOpacity(a); }
    public void RequestFocus() { getObject().requestFocus(); }

    public ConcreteNodeWrapper getParent() {
        return (ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteNodeWrapper(), getObject().getParent());
    }

    public static class ConcreteNodeWrapper extends NodeWrapper<Node> {
    }

    public static class ConcreteEventWrapper extends AbsObjectWrapper<Event> {
        public void Consume() { getObject().consume(); }
    }

    /**
     * Empty here, while jFX's MouseEvent also gives the click position, click count and pressed
     * buttons, none of which this stub offers.
     */
    public static class MouseEventWrapper extends AbsObjectWrapper<MouseEvent> {
    }
}
