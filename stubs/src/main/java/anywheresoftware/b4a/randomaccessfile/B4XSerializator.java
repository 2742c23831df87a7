// Stand-in for B4J's anywheresoftware.b4a.randomaccessfile.B4XSerializator (jRandomAccessFile): Java serialization
// of strings, numbers, Lists, Maps and B4X types (a type is stored as its class name and public fields).
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class B4XSerializator {
    private static class TypeRecord implements Serializable {
        String cls;
        LinkedHashMap<String, Object> fields = new LinkedHashMap<String, Object>();
    }

    /**
     * Uses Java object serialization, unlike jRandomAccessFile's B4XSerializator, whose own binary
     * format is shared with B4A and B4i, so bytes from one aren't readable by the other.
     */
    public byte[] ConvertObjectToBytes(Object o) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(b)) {
            out.writeObject(pack(o));
        }
        return b.toByteArray();
    }

    public Object ConvertBytesToObject(byte[] data) throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return unpack(in.readObject());
        }
    }

    private static Object pack(Object o) throws Exception {
        if (o instanceof AbsObjectWrapper) return pack(((AbsObjectWrapper<?>) o).getObject());
        if (o instanceof java.util.Map) {
            Map.MyMap m = new Map.MyMap();
            for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) m.put(pack(e.getKey()), pack(e.getValue()));
            return m;
        }
        if (o instanceof java.util.List) {
            ArrayList<Object> l = new ArrayList<Object>();
            for (Object x : (java.util.List<?>) o) l.add(pack(x));
            return l;
        }
        if (o == null || o instanceof Serializable) return o;
        TypeRecord t = new TypeRecord();
        t.cls = o.getClass().getName();
        for (Field f : o.getClass().getFields())
            if (!Modifier.isStatic(f.getModifiers())) t.fields.put(f.getName(), pack(f.get(o)));
        return t;
    }

    @SuppressWarnings("unchecked")
    private static Object unpack(Object o) throws Exception {
        if (o instanceof Map.MyMap) {
            for (java.util.Map.Entry<Object, Object> e : ((Map.MyMap) o).entrySet()) e.setValue(unpack(e.getValue()));
        } else if (o instanceof ArrayList) {
            ArrayList<Object> l = (ArrayList<Object>) o;
            for (int i = 0; i < l.size(); i++) l.set(i, unpack(l.get(i)));
        } else if (o instanceof TypeRecord) {
            TypeRecord t = (TypeRecord) o;
            Object r = Class.forName(t.cls).getDeclaredConstructor().newInstance();
            for (java.util.Map.Entry<String, Object> e : t.fields.entrySet()) {
                Field f = r.getClass().getField(e.getKey());
                Object v = unpack(e.getValue());
                if (AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                    AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
                    w.setObject(v);
                    v = w;
                }
                f.set(r, v);
            }
            return r;
        }
        return o;
    }
}
