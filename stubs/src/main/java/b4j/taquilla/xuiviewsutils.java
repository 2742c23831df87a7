// Stand-in for the XUI Views module b4j.taquilla.xuiviewsutils: only SetAlpha is used.
package b4j.taquilla;

import anywheresoftware.b4a.objects.B4XViewWrapper;
import javafx.scene.Node;

public class xuiviewsutils {
    public static void _process_globals() {
    }

    public static void _setalpha(B4XViewWrapper view, float alpha) {
        ((Node) view.getObject()).setOpacity(alpha);
    }
}
