// Stand-in for B4J's anywheresoftware.b4j.objects.ImageViewWrapper (jFX): a javafx ImageView, and ImageWrapper (an Image).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class ImageViewWrapper extends NodeWrapper<ImageView> {
    public void Initialize(BA ba, String eventName) {
        setObject(new ImageView());
        wire(ba, eventName, getObject());
    }

    public void SetImage(Image i) { getObject().setImage(i); }

    public static class ImageWrapper extends AbsObjectWrapper<Image> {
    }
}
