// Stand-in for B4J's anywheresoftware.b4j.objects.PaneWrapper (jFX): a javafx Pane with absolutely placed children.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.scene.Node;
import javafx.scene.layout.Pane;

public class PaneWrapper<T extends Pane> extends NodeWrapper<T> {
    public void AddNode(Object n, double l, double t, double w, double h) {
        getObject().getChildren().add((Node) n);
        layout((Node) n, l, t, w, h);
    }

    public NodeWrapper.ConcreteNodeWrapper GetNode(int i) {
        return (ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteNodeWrapper(), getObject().getChildren().get(i));
    }

    public int getNumberOfNodes() { return getObject().getChildren().size(); }
    public void RemoveAllNodes() { getObject().getChildren().clear(); }
    public void RemoveNodeAt(int i) { getObject().getChildren().remove(i); }
    public void LoadLayout(BA ba, String name) { LayoutBuilder.load(getObject(), name, ba); }

    public static class ConcretePaneWrapper extends PaneWrapper<Pane> {
        public void Initialize(BA ba, String eventName) {
            setObject(new Pane());
            wire(ba, eventName, getObject());
        }
    }
}
