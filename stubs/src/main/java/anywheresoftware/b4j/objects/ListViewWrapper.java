// Stand-in for B4J's anywheresoftware.b4j.objects.ListViewWrapper (jFX): a javafx ListView of objects (nodes show as themselves).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.ListView;

public class ListViewWrapper extends NodeWrapper<ListView<Object>> {
    public void Initialize(BA ba, String eventName) {
        setObject(new ListView<Object>());
        wire(ba, eventName, getObject());
    }

    public List getItems() { return (List) AbsObjectWrapper.ConvertToWrapper(new List(), getObject().getItems()); }
    public int getSelectedIndex() { return getObject().getSelectionModel().getSelectedIndex(); }
    public void setSelectedIndex(int i) { getObject().getSelectionModel().select(i); }
    public Object getSelectedItem() { return getObject().getSelectionModel().getSelectedItem(); }
}
