// Stand-in for B4J's anywheresoftware.b4j.objects.TextInputControlWrapper (jFX): text inputs, TextFieldWrapper a javafx TextField.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;

public class TextInputControlWrapper<T extends TextInputControl> extends NodeWrapper<T> {
    public String getText() { return getObject().getText(); }
    public void setText(String s) { getObject().setText(s); }
    public void setPromptText(String s) { getObject().setPromptText(s); }
    public void SelectAll() { getObject().selectAll(); }
    public void SetSelection(int start, int length) { getObject().selectRange(start, start + length); }

    public static class TextFieldWrapper extends TextInputControlWrapper<TextField> {
        public void Initialize(BA ba, String eventName) {
            setObject(new TextField());
            wire(ba, eventName, getObject());
        }
    }
}
