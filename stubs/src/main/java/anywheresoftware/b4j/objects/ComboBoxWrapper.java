// Stand-in for B4J's anywheresoftware.b4j.objects.ComboBoxWrapper (jFX): a javafx ComboBox of objects.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.ComboBox;

public class ComboBoxWrapper extends NodeWrapper<ComboBox<Object>> {
    public void Initialize(BA ba, String eventName) {
        setObject(new ComboBox<Object>());
        wire(ba, eventName, getObject());
    }

    public List getItems() { return (List) AbsObjectWrapper.ConvertToWrapper(new List(), getObject().getItems()); }
    public int getSelectedIndex() { return getObject().getSelectionModel().getSelectedIndex(); }
    public void setSelectedIndex(int i) { getObject().getSelectionModel().select(i); }
    public Object getValue() { return getObject().getValue(); }
}
