// Stand-in for B4J's anywheresoftware.b4j.objects.collections.JSONParser (jJSON) on org.json, keeping key order.
package anywheresoftware.b4j.objects.collections;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;

import org.json.JSONObject;
import org.json.JSONTokener;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Only NextObject and NextArray are offered, each parsing the text from its start; B4J's
 * JSONParser also has NextValue.
 */
public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    public Map NextObject() {
        Map m = new Map();
        m.setObject((Map.MyMap) read(new JSONTokener(text)));
        return m;
    }

    @SuppressWarnings("unchecked")
    public List NextArray() {
        List l = new List();
        l.setObject((java.util.List<Object>) read(new JSONTokener(text)));
        return l;
    }

    /** Objects become Map.MyMap, arrays ArrayList, numbers Integer, Long or Double, null null. */
    private static Object read(JSONTokener t) {
        char c = t.nextClean();
        if (c == '{' || c == '[') {
            Map.MyMap m = c == '{' ? new Map.MyMap() : null;
            ArrayList<Object> l = m == null ? new ArrayList<Object>() : null;
            char end = c == '{' ? '}' : ']';
            if (t.nextClean() == end) return m != null ? m : l;
            t.back();
            while (true) {
                if (m != null) {
                    Object k = read(t);
                    if (t.nextClean() != ':') throw t.syntaxError("Expected ':'");
                    m.put(String.valueOf(k), read(t));
                } else l.add(read(t));
                c = t.nextClean();
                if (c == end) return m != null ? m : l;
                if (c != ',') throw t.syntaxError("Expected ',' or '" + end + "'");
            }
        }
        t.back();
        Object v = t.nextValue();
        if (v == JSONObject.NULL) return null;
        if (v instanceof BigDecimal) return ((BigDecimal) v).doubleValue();
        if (v instanceof BigInteger) return ((BigInteger) v).longValue();
        if (v instanceof Float) return ((Float) v).doubleValue();
        return v;
    }

    public static class JSONGenerator {
        private Object root;

        public void Initialize(Map map) {
            root = map;
        }

        public void Initialize2(List list) {
            root = list;
        }

        /**
         * Gives compact text only; B4J's JSONGenerator also has ToPrettyString(Indent), which this
         * stub lacks.
         */
        public String ToString() {
            StringBuilder sb = new StringBuilder();
            write(sb, root);
            return sb.toString();
        }

        private static void write(StringBuilder sb, Object o) {
            if (o instanceof AbsObjectWrapper) o = ((AbsObjectWrapper<?>) o).getObject();
            if (o instanceof Object[]) o = java.util.Arrays.asList((Object[]) o);
            if (o == null) sb.append("null");
            else if (o instanceof java.util.Map) {
                sb.append('{');
                for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) {
                    if (sb.charAt(sb.length() - 1) != '{') sb.append(',');
                    sb.append(JSONObject.quote(String.valueOf(e.getKey()))).append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (o instanceof java.util.List) {
                sb.append('[');
                for (Object x : (java.util.List<?>) o) {
                    if (sb.charAt(sb.length() - 1) != '[') sb.append(',');
                    write(sb, x);
                }
                sb.append(']');
            } else if (o instanceof Number) sb.append(JSONObject.numberToString((Number) o));
            else if (o instanceof Boolean) sb.append(o);
            else sb.append(JSONObject.quote(String.valueOf(o)));
        }
    }
}
