// Stand-in for B4J's anywheresoftware.b4j.agraham.reflection.Reflection (jReflection): only AddEventFilter on Target.
package anywheresoftware.b4j.agraham.reflection;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.NodeWrapper;
import javafx.event.Event;
import javafx.event.EventType;
import javafx.scene.Node;

public class Reflection {
    public Object Target;

    /** eventType is "<class>.<static field>", e.g. "javafx.scene.input.KeyEvent.KEY_PRESSED"; raises <prefix>_filter(e). */
    @SuppressWarnings("unchecked")
    public void AddEventFilter(BA ba, String prefix, String eventType) throws Exception {
        int dot = eventType.lastIndexOf('.');
        EventType<Event> type = (EventType<Event>) Class.forName(eventType.substring(0, dot)).getField(eventType.substring(dot + 1)).get(null);
        Node n = (Node) Target;
        String ev = prefix + "_filter";
        n.addEventFilter(type, e -> ba.raiseEvent(n, ev, AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteEventWrapper(), e)));
    }
}
