// Stand-in for B4J's anywheresoftware.b4j.objects.CheckboxWrapper (jFX): a javafx CheckBox.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.geometry.Pos;
import javafx.scene.control.CheckBox;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;

public class CheckboxWrapper extends NodeWrapper<CheckBox> {
    public void Initialize(BA ba, String eventName) {
        setObject(new CheckBox());
        wire(ba, eventName, getObject());
    }

    public boolean getChecked() { return getObject().isSelected(); }
    public void setChecked(boolean b) { getObject().setSelected(b); }
    public void setText(String s) { getObject().setText(s); }
    public void setTextColor(Object c) { getObject().setTextFill((Paint) c); }
    public void setFont(Object f) { getObject().setFont((Font) f); }
    public void setAlignment(String a) { getObject().setAlignment(Pos.valueOf(a)); }
}
