// Stand-in for the B4X library class b4j.example.customlistview (xCustomListView): a vertical scrolling list of panels with values.
package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.util.ArrayList;
import javafx.scene.Node;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;

/**
 * Keeps each item panel in a JavaFX scroll pane, with its value at the same index of values, and
 * raises itemclick and reachend through ba.
 */
public class customlistview {
    BA ba;
    String event;
    final StackPane base = new StackPane();
    Pane items = new VBox();
    final ScrollPane sp = new ScrollPane(items);
    final ArrayList<Object> values = new ArrayList<>();

    /** Designer or code creation: events go to eventName_itemclick(index, value) / eventName_reachend of ba. */
    public void _initialize(BA ba, String eventName) {
        this.ba = ba;
        event = eventName.toLowerCase();
        sp.setFitToWidth(true);
        sp.setHbarPolicy(ScrollPane.ScrollBarPolicy.NEVER);
        base.getChildren().add(sp);
        sp.vvalueProperty().addListener((o, a, b) -> {
            if (b.doubleValue() >= sp.getVmax() && a.doubleValue() < sp.getVmax()) ba.raiseEvent(this, event + "_reachend");
        });
    }

    /** Designer orientation Horizontal: the items side by side, scrolling sideways. */
    public void horizontal() {
        items = new HBox();
        sp.setContent(items);
        sp.setFitToWidth(false);
        sp.setHbarPolicy(ScrollPane.ScrollBarPolicy.AS_NEEDED);
        sp.setVbarPolicy(ScrollPane.ScrollBarPolicy.NEVER);
    }

    static B4XViewWrapper wrap(Object o) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), o);
    }

    public B4XViewWrapper _asview() { return wrap(base); }
    public int _getsize() { return values.size(); }
    public Object _getvalue(int i) { return values.get(i); }
    public B4XViewWrapper _getpanel(int i) { return wrap(((Pane) items.getChildren().get(i)).getChildren().get(0)); }

    public void _add(B4XViewWrapper pnl, Object value) {
        Node n = (Node) pnl.getObject();
        Pane item = new Pane(n);
        item.setPrefHeight(pnl.getHeight());
        item.addEventHandler(MouseEvent.MOUSE_CLICKED, e -> {
            int i = items.getChildren().indexOf(item);
            ba.raiseEvent(this, event + "_itemclick", i, values.get(i));
        });
        items.getChildren().add(item);
        values.add(value);
    }

    public void _clear() {
        items.getChildren().clear();
        values.clear();
    }

    public void _removeat(int i) {
        items.getChildren().remove(i);
        values.remove(i);
    }

    public void _resizeitem(int i, int height) {
        Pane item = (Pane) items.getChildren().get(i);
        item.setPrefHeight(height);
        ((Pane) item.getChildren().get(0)).setPrefHeight(height);
    }

    /** Index of the item holding the view (-1 if none). */
    public int _getitemfromview(B4XViewWrapper v) {
        for (Node n = (Node) v.getObject(); n != null; n = n.getParent())
            if (n.getParent() == items) return items.getChildren().indexOf(n);
        return -1;
    }

    /**
     * Jumps straight to the item, whereas xCustomListView animates ScrollToItem.
     */
    public void _scrolltoitem(int i) { _jumptoitem(i); }

    public void _jumptoitem(int i) {
        double y = 0, total = 0;
        for (int k = 0; k < items.getChildren().size(); k++) {
            double h = ((Pane) items.getChildren().get(k)).getPrefHeight();
            if (k < i) y += h;
            total += h;
        }
        double max = total - sp.getViewportBounds().getHeight();
        sp.setVvalue(max <= 0 ? 0 : Math.min(1, y / max));
    }
}
