// Stand-in for the B4J library module b4j.example.cssutils (CSSUtils): sets inline CSS properties of a node.
package b4j.example;

import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.NodeWrapper;
import java.util.LinkedHashMap;
import javafx.scene.Node;
import javafx.scene.paint.Color;

public class cssutils {
    public static void _process_globals() {
    }

    static String css(JFX.PaintWrapper p) {
        Color c = (Color) p.getObject();
        return String.format("rgba(%d,%d,%d,%s)", (int) Math.round(c.getRed() * 255), (int) Math.round(c.getGreen() * 255), (int) Math.round(c.getBlue() * 255), c.getOpacity());
    }

    /** Sets one property in the node's style, keeping the others. */
    public static void _setstyleproperty(NodeWrapper.ConcreteNodeWrapper node, String key, String value) {
        Node n = node.getObject();
        LinkedHashMap<String, String> m = new LinkedHashMap<>();
        for (String s : n.getStyle().split(";")) {
            int i = s.indexOf(':');
            if (i > 0) m.put(s.substring(0, i).trim(), s.substring(i + 1).trim());
        }
        m.put(key, value);
        StringBuilder sb = new StringBuilder();
        m.forEach((k, v) -> sb.append(k).append(": ").append(v).append("; "));
        n.setStyle(sb.toString().trim());
    }

    public static void _setbackgroundcolor(NodeWrapper.ConcreteNodeWrapper node, JFX.PaintWrapper color) {
        _setstyleproperty(node, "-fx-background-color", css(color));
    }

    public static void _setbackgroundimage(NodeWrapper.ConcreteNodeWrapper node, String dir, String file) {
        _setstyleproperty(node, "-fx-background-image", "url('" + anywheresoftware.b4a.objects.streams.File.GetUri(dir, file) + "')");
        _setstyleproperty(node, "-fx-background-size", "100% 100%");
    }

    public static void _setborder(NodeWrapper.ConcreteNodeWrapper node, double width, JFX.PaintWrapper color, double radius) {
        _setstyleproperty(node, "-fx-border-color", css(color));
        _setstyleproperty(node, "-fx-border-width", String.valueOf(width));
        _setstyleproperty(node, "-fx-border-radius", String.valueOf(radius));
        _setstyleproperty(node, "-fx-background-radius", String.valueOf(radius));
    }
}
