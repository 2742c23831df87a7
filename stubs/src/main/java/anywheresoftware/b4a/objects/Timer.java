// Stand-in for B4J's anywheresoftware.b4a.objects.Timer (jCore): raises <event>_tick on the JavaFX thread.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.application.Platform;
import javafx.util.Duration;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private Timeline timeline;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.event = eventName + "_tick";
        this.interval = interval;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public boolean getEnabled() {
        return timeline != null;
    }

    public void setEnabled(boolean on) {
        if (timeline != null) timeline.stop();
        timeline = null;
        if (!on) return;
        Timeline t = new Timeline();
        // raised after the animation pulse, so a tick may open modal dialogs; none after disabling
        t.getKeyFrames().add(new KeyFrame(Duration.millis(interval), e -> Platform.runLater(() -> {
            if (timeline == t) ba.raiseEvent(this, event);
        })));
        t.setCycleCount(Animation.INDEFINITE);
        timeline = t;
        t.play();
    }

    public int getInterval() {
        return (int) interval;
    }

    public void setInterval(long ms) {
        interval = ms;
        if (getEnabled()) setEnabled(true);
    }
}
