// Stand-in for B4J's anywheresoftware.b4j.objects.WebViewWrapper (jFX): a javafx WebView.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.web.WebView;

public class WebViewWrapper extends NodeWrapper<WebView> {
    public void Initialize(BA ba, String eventName) {
        setObject(new WebView());
        wire(ba, eventName, getObject());
    }

    public void LoadHtml(String html) { getObject().getEngine().loadContent(html); }
    public void LoadUrl(String url) { getObject().getEngine().load(url); }
}
