// Stand-in for B4J's anywheresoftware.b4j.objects.ButtonWrapper (jFX): a javafx Button, and RadioButtonWrapper.
package anywheresoftware.b4j.objects;

import javafx.scene.control.Button;
import javafx.scene.control.RadioButton;

/**
 * No Initialize here, unlike B4J's ButtonWrapper.
 */
public class ButtonWrapper extends NodeWrapper<Button> {
    public void setText(String s) { getObject().setText(s); }

    public static class RadioButtonWrapper extends NodeWrapper<RadioButton> {
        public boolean getSelected() { return getObject().isSelected(); }
        public void setSelected(boolean b) { getObject().setSelected(b); }
    }
}
