// Stand-in for B4J's anywheresoftware.b4a.keywords.Common (jCore): the B4X keywords the program calls.
package anywheresoftware.b4a.keywords;

import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import javafx.animation.PauseTransition;
import javafx.application.Platform;
import javafx.util.Duration;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final File File = new File();
    public static final DateTime DateTime = new DateTime();
    public static final Bit Bit = new Bit();

    public static class ResumableSubWrapper {
    }

    public static void Log(String s) {
        System.out.println(s);
    }

    public static char Chr(int c) {
        return (char) c;
    }

    public static int Asc(char c) {
        return c;
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static int DipToCurrent(int d) {
        return d;
    }

    public static int Rnd(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max);
    }

    public static boolean IsNumber(String s) {
        return s.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    }

    public static String NumberFormat(double number, int minInt, int maxFrac) {
        DecimalFormat f = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        return f.format(number);
    }

    /** "$format{value}$" of B4X smart strings: "" = plain text, "min.max" = NumberFormat. */
    public static String SmartStringFormatter(String format, Object value) {
        if (format.isEmpty()) return BA.ObjectToString(value);
        // Only an empty format or "min.max" is handled in this stub. B4X smart strings also accept
        // formats such as xml, date, time and datetime, and in this stub any of those makes
        // Integer.parseInt throw.
        String[] p = format.split("\\.");
        return NumberFormat(BA.ObjectToNumber(value), Integer.parseInt(p[0]), Integer.parseInt(p[1]));
    }

    public static Map createMap(Object[] kv) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < kv.length; i += 2) m.Put(kv[i], kv[i + 1]);
        return m;
    }

    public static List ArrayToList(Object[] a) {
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList(a)));
        return l;
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static void ExitApplication() {
        Platform.exit();
        System.exit(0);
    }

    public static void CallSubDelayed(BA ba, Object target, String sub) {
        CallSubDelayed2(ba, target, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object target, String sub, Object... args) {
        BA.of(target).raiseEventFromUI(null, sub, args);
    }

    public static void CallSubNew(BA ba, Object target, String sub) {
        BA.of(target).raiseEvent(null, sub);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        PauseTransition p = new PauseTransition(Duration.millis(ms));
        p.setOnFinished(e -> Platform.runLater(() -> {
            try {
                rs.resume(ba, null);
            } catch (Exception ex) {
                ba.setLastException(ex);
                ex.printStackTrace();
            }
        }));
        p.play();
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        ba.waitFor(event, rs, sender);
    }
}
