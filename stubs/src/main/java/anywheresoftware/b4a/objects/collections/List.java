// Stand-in for B4J's anywheresoftware.b4a.objects.collections.List (jCore): wraps a java.util.List.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public void Add(Object o) {
        getObject().add(o);
    }

    public void AddAll(List l) {
        getObject().addAll(l.getObject());
    }

    public void InsertAt(int i, Object o) {
        getObject().add(i, o);
    }

    public Object Get(int i) {
        return getObject().get(i);
    }

    public void RemoveAt(int i) {
        getObject().remove(i);
    }

    public int IndexOf(Object o) {
        return getObject().indexOf(o);
    }

    public void Clear() {
        getObject().clear();
    }

    public int getSize() {
        return getObject().size();
    }
}
