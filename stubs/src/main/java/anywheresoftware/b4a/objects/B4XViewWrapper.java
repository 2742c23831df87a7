// Stand-in for B4X's anywheresoftware.b4a.objects.B4XViewWrapper (jXUI): cross-platform view over a JavaFX node, and XUI.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextInputControl;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    NodeWrapper.ConcreteNodeWrapper nw() {
        return (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), getObject());
    }

    PaneWrapper.ConcretePaneWrapper pw() {
        return (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), getObject());
    }

    static Color color(int argb) {
        return Color.rgb((argb >> 16) & 255, (argb >> 8) & 255, argb & 255, ((argb >>> 24) & 255) / 255.0);
    }

    public void AddView(Node n, double l, double t, double w, double h) { pw().AddNode(n, l, t, w, h); }
    public B4XViewWrapper GetView(int i) { return (B4XViewWrapper) ConvertToWrapper(new B4XViewWrapper(), ((Pane) getObject()).getChildren().get(i)); }
    public int getNumberOfViews() { return ((Pane) getObject()).getChildren().size(); }
    public void RemoveAllViews() { ((Pane) getObject()).getChildren().clear(); }
    public void LoadLayout(String name, BA ba) { pw().LoadLayout(ba, name); }
    public double getLeft() { return nw().getLeft(); }
    public void setLeft(double v) { nw().setLeft(v); }
    public double getWidth() { return nw().getWidth(); }
    public void setWidth(double v) { nw().setPrefWidth(v); }
    public double getHeight() { return nw().getHeight(); }
    public boolean getVisible() { return nw().getVisible(); }
    public void setVisible(boolean b) { nw().setVisible(b); }
    public Object getTag() { return nw().getTag(); }
    public void setTag(Object o) { nw().setTag(o); }
    public void SetLayoutAnimated(int ms, double l, double t, double w, double h) { nw().SetLayoutAnimated(ms, l, t, w, h); }

    public void setText(String s) {
        if (getObject() instanceof Labeled) ((Labeled) getObject()).setText(s);
        else ((TextInputControl) getObject()).setText(s);
    }

    public void setTextColor(int c) { ((Labeled) getObject()).setTextFill(color(c)); }

    public void setColor(int c) {
        Color k = color(c);
        b4j.example.cssutils._setstyleproperty(nw(), "-fx-background-color",
                String.format("rgba(%d,%d,%d,%s)", (int) (k.getRed() * 255), (int) (k.getGreen() * 255), (int) (k.getBlue() * 255), k.getOpacity()));
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Image> {
    }

    public static class XUI {
        public static final int Color_Red = 0xFFFF0000, Color_White = 0xFFFFFFFF;
        public static final int DialogResponse_Positive = -1, DialogResponse_Negative = -2, DialogResponse_Cancel = -3;

        public static int Color_RGB(int r, int g, int b) { return 0xFF000000 | (r << 16) | (g << 8) | b; }

        /** A Pane whose events go to eventName_xxx of ba. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PaneWrapper.ConcretePaneWrapper p = new PaneWrapper.ConcretePaneWrapper();
            p.Initialize(ba, eventName);
            return (B4XViewWrapper) ConvertToWrapper(new B4XViewWrapper(), p.getObject());
        }

        public static B4XBitmapWrapper LoadBitmap(String dir, String file) {
            return (B4XBitmapWrapper) ConvertToWrapper(new B4XBitmapWrapper(), JFX.LoadImage(dir, file).getObject());
        }

        public static void MsgboxAsync(BA ba, String message, String title) {
            Msgbox2Async(ba, message, title, "OK", "", "", null);
        }

        /** Shows the box after the current event; its result raises msgbox_result(int) with the returned sender. */
        public static Object Msgbox2Async(BA ba, String message, String title, String positive, String cancel, String negative, Image icon) {
            Object sender = new Object();
            // This stub ignores the icon argument, while jXUI's Msgbox2Async shows the icon when
            // one is given.
            Platform.runLater(() -> ba.raiseEvent(sender, "msgbox_result",
                    JFX.Msgbox2(null, message, title, positive, cancel, negative, javafx.scene.control.Alert.AlertType.NONE)));
            return sender;
        }
    }
}
