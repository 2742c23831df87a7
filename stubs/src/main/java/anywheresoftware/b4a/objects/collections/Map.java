// Stand-in for B4J's anywheresoftware.b4a.objects.collections.Map (jCore): wraps an insertion-ordered map.
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
    public static class MyMap extends java.util.LinkedHashMap<Object, Object> {
    }

    public void Initialize() {
        setObject(new MyMap());
    }

    public void Put(Object k, Object v) {
        getObject().put(k, v);
    }

    public Object Get(Object k) {
        return getObject().get(k);
    }

    /**
     * In this stub Remove returns nothing, unlike jCore's Map.Remove, which returns the removed
     * value.
     */
    public void Remove(Object k) {
        getObject().remove(k);
    }

    public void Clear() {
        getObject().clear();
    }

    public int getSize() {
        return getObject().size();
    }

    public Object GetValueAt(int i) {
        Iterator<Object> it = getObject().values().iterator();
        while (i-- > 0) it.next();
        return it.next();
    }
}
