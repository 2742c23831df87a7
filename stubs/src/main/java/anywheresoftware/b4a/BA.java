// Stand-in for the B4J runtime class anywheresoftware.b4a.BA (not a copy): each module or class
// instance has one BA that holds its subs (methods named _xxx) and raises events on them by name.
package anywheresoftware.b4a;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javafx.application.Platform;

public class BA {
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public HashMap<String, Method> htSubs;
    public final String className;
    /** the class instance whose subs are raised, or null for a code module (static subs) */
    public final Object eventsTarget;
    private Exception lastException;
    private final ArrayList<Object[]> waiting = new ArrayList<Object[]>();

    public BA(String packageName, String className, Object eventsTarget) {
        this.className = className;
        this.eventsTarget = eventsTarget;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().toLowerCase(), m);
            }
    }

    /** The module's class (from the class name), used to set layout fields of code modules. */
    public Class<?> moduleClass() {
        try {
            return eventsTarget != null ? eventsTarget.getClass() : Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The BA of a module class (its static field ba) or of a class instance (its field ba). */
    public static BA of(Object target) {
        try {
            if (target instanceof BA) return (BA) target;
            if (target instanceof Class) return (BA) ((Class<?>) target).getField("ba").get(null);
            return (BA) target.getClass().getField("ba").get(target);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Raises the event now, on this thread: a ResumableSub waiting for it resumes, else its sub runs. */
    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        String ev = event.toLowerCase();
        for (Iterator<Object[]> it = waiting.iterator(); it.hasNext();) {
            Object[] w = it.next();
            if (w[0].equals(ev) && (w[2] == null || w[2] == sender)) {
                it.remove();
                ResumableSub rs = (ResumableSub) w[1];
                senderHolder.set(sender);
                try {
                    rs.resume(this, params);
                } catch (Exception e) {
                    report(e);
                }
                return null;
            }
        }
        Method m = htSubs == null ? null : htSubs.get("_" + ev);
        if (m == null) {
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub not found: " + event);
            return null;
        }
        Object[] args = new Object[m.getParameterCount()];
        if (params != null) System.arraycopy(params, 0, args, 0, Math.min(args.length, params.length));
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            return m.invoke(eventsTarget, args);
        } catch (InvocationTargetException e) {
            report(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            return null;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(previous);
        }
    }

    /** Raises the event later on the JavaFX thread (events from other threads, timers, CallSubDelayed). */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        Platform.runLater(() -> raiseEvent(sender, event, params));
    }

    /** Common.WaitFor: the next raise of the event (from this sender, or any when null) resumes rs. */
    public void waitFor(String event, ResumableSub rs, Object sender) {
        waiting.add(new Object[] {event.toLowerCase(), rs, sender});
    }

    private void report(Exception e) {
        setLastException(e);
        System.err.println("Error in " + className + ": " + e);
        e.printStackTrace();
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double) return NumberToString((double) (Double) o);
        if (o instanceof Float) return NumberToString((double) (Float) o);
        return String.valueOf(o);
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
        return String.valueOf(d);
    }

    public static String NumberToString(long l) {
        return String.valueOf(l);
    }

    public static String NumberToString(int i) {
        return String.valueOf(i);
    }

    public static String NumberToString(float f) {
        return NumberToString((double) f);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        return (long) Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o).trim());
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character) return (Character) o;
        return String.valueOf(o).charAt(0);
    }

    /** Index of the value among the cases, -1 when none matches. */
    public static int switchObjectToInt(Object value, Object... cases) {
        for (int i = 0; i < cases.length; i++)
            if (cases[i].equals(value)) return i;
        return -1;
    }

    public static String TypeToString(Object type, boolean clsName) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : type.getClass().getFields()) {
            if (sb.length() > 1) sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(type));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }
}
