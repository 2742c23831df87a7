// Stand-in for B4J's anywheresoftware.b4j.objects.LayoutBuilder (jFX): loads a layout from classpath Files/<name>.json.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import b4j.example.customlistview;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.*;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.web.WebView;
import org.json.JSONArray;
import org.json.JSONObject;

/*
 Layout file: {"width":600,"height":400,"views":[VIEW...]}
 VIEW: {"name","type","event" (default name; "" = no events),"left","top","width","height",
        "text","tag","style","id","image" (asset file, ImageView),"visible","customType","children":[VIEW...],
        "tooltip","bottom" (vertical anchor both: the height follows the parent's, keeping this distance to its bottom),
        "right" (horizontal anchor both: the width follows the parent's, keeping this distance to its right),
        "horizontal" (CustomView orientation)}
 type: Label Button TextField PasswordField ComboBox Pane ListView ImageView CheckBox RadioButton DatePicker WebView MenuBar CustomView
*/
public class LayoutBuilder {
    public static class LayoutData {
        final HashMap<String, Node> views = new HashMap<>();

        /** The view of that name (a detached Pane when the layout lacks it, so scripts still run). */
        public NodeWrapper.ConcreteNodeWrapper get(String name) {
            Node n = views.computeIfAbsent(name.toLowerCase(), k -> new Pane());
            return (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), n);
        }
    }

    /**
     * Reads the layout as JSON from the classpath, unlike B4J, which loads the designer's .bjl
     * layout files.
     */
    static void load(Pane parent, String name, BA ba) {
        String lname = name.toLowerCase();
        JSONObject js;
        try (InputStream in = LayoutBuilder.class.getClassLoader().getResourceAsStream("Files/" + lname + ".json")) {
            if (in == null) throw new RuntimeException("Layout not found: Files/" + lname + ".json");
            js = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        LayoutData data = new LayoutData();
        addViews(parent, js.optJSONArray("views"), ba, data);
        double w = paneSize(parent, true), h = paneSize(parent, false);
        if (w <= 0) w = js.optDouble("width", 600);
        if (h <= 0) h = js.optDouble("height", 400);
        Class<?> script;
        try {
            script = Class.forName("b4j.taquilla.designerscripts.LS_" + lname);
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            script.getMethod("LS_general", LayoutData.class, int.class, int.class, float.class).invoke(null, data, (int) w, (int) h, 1f);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    static double paneSize(Pane p, boolean width) {
        double v = width ? NodeWrapper.width(p) : NodeWrapper.height(p);
        if (v <= 0 && p.getScene() != null && p.getScene().getRoot() == p) v = width ? p.getScene().getWidth() : p.getScene().getHeight();
        return v;
    }

    static void addViews(Pane parent, JSONArray views, BA ba, LayoutData data) {
        if (views == null) return;
        for (int i = 0; i < views.length(); i++) {
            JSONObject v = views.getJSONObject(i);
            String name = v.getString("name").toLowerCase(), type = v.getString("type"), text = v.optString("text", "");
            customlistview clv = null;
            Node n;
            switch (type) {
                case "Label": Label l = new Label(text); l.setAlignment(Pos.CENTER_LEFT); n = l; break;
                case "Button": n = new Button(text); break;
                case "TextField": n = new TextField(text); break;
                case "PasswordField": n = new PasswordField(); ((PasswordField) n).setText(text); break;
                case "ComboBox": n = new ComboBox<Object>(); break;
                case "ListView": n = new ListView<Object>(); break;
                case "ImageView": ImageView iv = new ImageView(); n = iv;
                    if (v.has("image")) iv.setImage(JFX.LoadImage("AssetsDir", v.getString("image")).getObject());
                    break;
                case "CheckBox": n = new CheckBox(text); break;
                case "RadioButton": RadioButton r = new RadioButton(text); n = r; // the radio buttons of one parent form a group
                    r.setToggleGroup((ToggleGroup) parent.getProperties().computeIfAbsent("b4j.radios", k -> new ToggleGroup()));
                    break;
                case "DatePicker": n = new DatePicker(java.time.LocalDate.now()); break;
                case "WebView": n = new WebView(); break;
                case "MenuBar": n = new MenuBar(); break;
                case "CustomView":
                    clv = new customlistview();
                    clv._initialize(ba, v.optString("event", name));
                    if (v.optBoolean("horizontal")) clv.horizontal();
                    n = (Node) clv._asview().getObject();
                    break;
                default: n = new Pane();
            }
            n.setUserData(v.opt("tag") == null ? "" : v.get("tag")); // a designer Tag is "" unless set
            if (v.has("style")) n.setStyle(v.getString("style"));
            if (v.has("id")) n.setId(v.getString("id"));
            if (v.has("tooltip")) ((Control) n).setTooltip(new Tooltip(v.getString("tooltip")));
            if (v.has("bottom")) {
                double margin = v.optDouble("top", 0) + v.getDouble("bottom");
                parent.heightProperty().addListener((o, a, b) -> NodeWrapper.size(n, -1, Math.max(0, b.doubleValue() - margin)));
            }
            if (v.has("right")) {
                double margin = v.optDouble("left", 0) + v.getDouble("right");
                parent.widthProperty().addListener((o, a, b) -> NodeWrapper.size(n, Math.max(0, b.doubleValue() - margin), -1));
            }
            n.setVisible(v.optBoolean("visible", true));
            parent.getChildren().add(n);
            if (clv == null) NodeWrapper.wire(ba, v.optString("event", name), n); // before sizing: a Pane's Resize follows its load
            NodeWrapper.layout(n, v.optDouble("left", 0), v.optDouble("top", 0), v.optDouble("width", -1), v.optDouble("height", -1));
            data.views.put(name, n);
            if (n instanceof Pane && clv == null) addViews((Pane) n, v.optJSONArray("children"), ba, data);
            setField(ba, name, n, clv);
        }
    }

    @SuppressWarnings("unchecked")
    static void setField(BA ba, String name, Node n, customlistview clv) {
        Field f = null;
        for (Class<?> c = ba.moduleClass(); c != null && f == null; c = c.getSuperclass())
            try {
                f = c.getDeclaredField("_" + name);
            } catch (NoSuchFieldException e) { // not in this class
            }
        if (f == null || !(f.getType() == customlistview.class || AbsObjectWrapper.class.isAssignableFrom(f.getType()))) return;
        try {
            f.setAccessible(true);
            Object value;
            if (f.getType() == customlistview.class) value = clv;
            else {
                AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
                w.setObject(n);
                value = w;
            }
            f.set(Modifier.isStatic(f.getModifiers()) ? null : ba.eventsTarget, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
