// Stand-in for B4J's anywheresoftware.b4j.object.JavaObject (JavaObject library): reflection on the wrapped object.
package anywheresoftware.b4j.object;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
    private static final Class<?>[][] BOXES = {{boolean.class, Boolean.class}, {int.class, Integer.class},
            {long.class, Long.class}, {double.class, Double.class}, {float.class, Float.class},
            {short.class, Short.class}, {byte.class, Byte.class}, {char.class, Character.class}};

    /** Calls the public method; when the wrapped object is a Class, its static method. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject();
        boolean isStatic = o instanceof Class;
        Class<?> c = isStatic ? (Class<?>) o : o.getClass();
        if (args == null) args = new Object[0];
        for (Method m : c.getMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() != args.length || isStatic != Modifier.isStatic(m.getModifiers())) continue;
            Object[] a = convert(m.getParameterTypes(), args);
            if (a == null) continue;
            m.setAccessible(true);
            return m.invoke(isStatic ? null : o, a);
        }
        throw new NoSuchMethodException(c.getName() + "." + name);
    }

    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] r = args.clone();
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            if (t.isPrimitive()) {
                for (Class<?>[] b : BOXES) if (b[0] == t) t = b[1];
                if (r[i] instanceof Number && Number.class.isAssignableFrom(t)) {
                    Number n = (Number) r[i];
                    r[i] = t == Integer.class ? (Object) n.intValue() : t == Long.class ? (Object) n.longValue()
                            : t == Double.class ? (Object) n.doubleValue() : t == Float.class ? (Object) n.floatValue()
                            : t == Short.class ? (Object) n.shortValue() : (Object) n.byteValue();
                }
                if (!t.isInstance(r[i])) return null;
            } else if (r[i] != null && !t.isInstance(r[i])) return null;
        }
        return r;
    }

    /** A field of the wrapped object (searched in its class and super classes), else its getter get<Name>. */
    public Object GetField(String name) throws Exception {
        Object o = getObject();
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
            }
        }
        // The fall back to a get<Name> getter exists only in this stub; JavaObject's GetField
        // reads a field.
        return RunMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1), null);
    }
}
