// Stand-in for B4J's anywheresoftware.b4j.objects.LabelWrapper (jFX): a javafx Label.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;

public class LabelWrapper extends NodeWrapper<Label> {
    public void Initialize(BA ba, String eventName) {
        setObject(new Label());
        wire(ba, eventName, getObject());
    }

    public String getText() { return getObject().getText(); }
    public void setText(String s) { getObject().setText(s); }
    /** Over the layout's text color too (a style in these layouts, a designer property in B4J's). */
    public void setTextColor(Object c) {
        getObject().setStyle(getObject().getStyle().replaceAll("-fx-text-fill:[^;]*;?", ""));
        getObject().setTextFill((Paint) c);
    }
    public void setFont(Object f) { getObject().setFont((Font) f); }
    public void setAlignment(String a) { getObject().setAlignment(Pos.valueOf(a)); }

    public Object getTooltipText() {
        Tooltip t = getObject().getTooltip();
        return t == null ? "" : t.getText();
    }

    public void setTooltipText(String s) { getObject().setTooltip(new Tooltip(s)); }

    public ImageViewWrapper.ImageWrapper Snapshot() {
        return (ImageViewWrapper.ImageWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper.ImageWrapper(), getObject().snapshot(null, null));
    }
}
