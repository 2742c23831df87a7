// Stand-in for B4J's anywheresoftware.b4j.objects.JFX (jFX): colors, fonts, images, screen and modal message boxes.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;
import javafx.geometry.Rectangle2D;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.image.Image;
import javafx.scene.image.WritableImage;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.stage.Screen;

public class JFX {
    public static final Colors Colors = new Colors();
    public static final Alert.AlertType MSGBOX_CONFIRMATION = Alert.AlertType.CONFIRMATION;
    public static final Alert.AlertType MSGBOX_ERROR = Alert.AlertType.ERROR;

    public static class Colors {
        public static final Color Black = Color.BLACK, DarkGray = Color.DARKGRAY, Gray = Color.GRAY, Red = Color.RED,
                Transparent = Color.TRANSPARENT, White = Color.WHITE, Yellow = Color.YELLOW;

        public static Color RGB(int r, int g, int b) { return Color.rgb(r, g, b); }
    }

    public static class PaintWrapper extends AbsObjectWrapper<Paint> {
    }

    public static class ScreenWrapper extends AbsObjectWrapper<Screen> {
        Rectangle2D b() { return getObject().getVisualBounds(); }
        public double getMinX() { return b().getMinX(); }
        public double getMaxX() { return b().getMaxX(); }
        public double getMinY() { return b().getMinY(); }
        public double getMaxY() { return b().getMaxY(); }
    }

    public ScreenWrapper getPrimaryScreen() {
        return (ScreenWrapper) AbsObjectWrapper.ConvertToWrapper(new ScreenWrapper(), Screen.getPrimary());
    }

    public static Font DefaultFont(double size) { return Font.font(size); }

    public static Font CreateFont(String family, double size, boolean bold, boolean italic) {
        return Font.font(family, bold ? FontWeight.BOLD : FontWeight.NORMAL, italic ? FontPosture.ITALIC : FontPosture.REGULAR, size);
    }

    /**
     * Returns the default font, unlike jFX, which returns a FontAwesome font of that size.
     */
    public static Font CreateFontAwesome(double size) { return Font.font(size); }

    /** Image from dir/file ("AssetsDir" = classpath Files/); a missing file gives a blank 1x1 image. */
    public static ImageViewWrapper.ImageWrapper LoadImage(String dir, String file) {
        // jFX's LoadImage fails on a missing file rather than giving a blank image.
        Image i = File.Exists(dir, file) ? new Image(String.valueOf(File.GetUri(dir, file))) : new WritableImage(1, 1);
        return (ImageViewWrapper.ImageWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper.ImageWrapper(), i);
    }

    public static void Msgbox(Form owner, String message, String title) {
        Msgbox2(owner, message, title, "OK", "", "", Alert.AlertType.INFORMATION);
    }

    /** Modal box with the non-empty buttons; returns -1 positive, -2 negative, -3 cancel (or closed). */
    public static int Msgbox2(Form owner, String message, String title, String positive, String cancel, String negative, Object icon) {
        Alert a = new Alert((Alert.AlertType) icon, message);
        a.setTitle(title);
        a.setHeaderText(null);
        if (owner != null && owner.IsInitialized() && owner.getObject().isShowing()) a.initOwner(owner.getObject());
        ButtonType p = new ButtonType(positive, ButtonBar.ButtonData.OK_DONE), c = new ButtonType(cancel, ButtonBar.ButtonData.CANCEL_CLOSE),
                n = new ButtonType(negative, ButtonBar.ButtonData.NO);
        a.getButtonTypes().clear();
        for (ButtonType b : new ButtonType[] {p, c, n})
            if (!b.getText().isEmpty()) a.getButtonTypes().add(b);
        ButtonType r;
        try {
            r = a.showAndWait().orElse(c);
        } catch (IllegalStateException e) { // inside an animation pulse (Timeline tick): cannot block
            a.show();
            r = c;
        }
        return r == p ? -1 : r == n ? -2 : -3;
    }
}
