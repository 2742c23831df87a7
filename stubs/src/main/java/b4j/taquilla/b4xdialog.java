// Stand-in for the XUI Views class b4j.taquilla.b4xdialog (B4XDialog): a modal overlay over a parent pane with content and buttons.
package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

public class b4xdialog {
    public String _title = "";
    public boolean _putattop;
    BA ba;
    B4XViewWrapper parent;
    Pane overlay;
    Common.ResumableSubWrapper rs;
    final Button[] buttons = new Button[3]; // index = -code - 1: positive, negative, cancel

    public void _initialize(BA ba, B4XViewWrapper parent) {
        this.ba = ba;
        this.parent = parent;
    }

    /** Shows content with the non-empty buttons; a press closes it and raises complete(code) with the returned sender. */
    public Common.ResumableSubWrapper _showcustom(B4XViewWrapper content, String positive, String negative, String cancel) {
        Node c = (Node) content.getObject();
        double cw = content.getWidth(), ch = content.getHeight(), pw = parent.getWidth(), ph = parent.getHeight();
        Pane box = new Pane();
        box.setStyle("-fx-background-color: white; -fx-border-color: #555;");
        box.setPrefSize(cw, ch + 80);
        Label t = new Label(_title);
        t.setAlignment(Pos.CENTER);
        t.setStyle("-fx-font-weight: bold; -fx-font-size: 16;");
        t.relocate(0, 0);
        t.setPrefSize(cw, 30);
        c.relocate(0, 30);
        box.getChildren().addAll(t, c);
        String[] texts = {positive, negative, cancel};
        double x = cw - 10;
        for (int i = 0; i < 3; i++) {
            buttons[i] = null;
            if (texts[i].isEmpty()) continue;
            Button b = new Button(texts[i]);
            int code = -i - 1;
            b.setOnAction(e -> _close(code));
            b.setPrefSize(90, 35);
            x -= 100;
            b.relocate(x, ch + 38);
            box.getChildren().add(b);
            buttons[i] = b;
        }
        box.relocate(Math.max(0, (pw - cw) / 2), _putattop ? 10 : Math.max(0, (ph - ch - 80) / 2));
        overlay = new Pane(box);
        overlay.setStyle("-fx-background-color: rgba(0,0,0,0.4);");
        overlay.setPrefSize(pw, ph);
        ((Pane) parent.getObject()).getChildren().add(overlay);
        rs = new Common.ResumableSubWrapper();
        return rs;
    }

    public B4XViewWrapper _getbutton(int code) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), buttons[-code - 1]);
    }

    public void _setbuttonstate(int code, boolean enabled) {
        if (buttons[-code - 1] != null) buttons[-code - 1].setDisable(!enabled);
    }

    public boolean _getvisible() {
        return overlay != null && overlay.getParent() != null;
    }

    public void _close(int code) {
        if (!_getvisible()) return;
        ((Pane) overlay.getParent()).getChildren().remove(overlay);
        ba.raiseEvent(rs, "complete", code);
    }
}
