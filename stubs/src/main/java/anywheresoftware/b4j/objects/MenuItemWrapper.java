// Stand-in for B4J's anywheresoftware.b4j.objects.MenuItemWrapper (jFX): menu items, menus and the menu bar.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;

public class MenuItemWrapper<T extends MenuItem> extends AbsObjectWrapper<T> {
    void init(T m, BA ba, String text, String eventName) {
        m.setText(text);
        setObject(m);
        if (eventName != null && !eventName.isEmpty()) {
            String e = eventName.toLowerCase() + "_action";
            m.setOnAction(a -> { if (a.getTarget() == m) ba.raiseEvent(m, e); });
        }
    }

    public static class ConcreteMenuItemWrapper extends MenuItemWrapper<MenuItem> {
        public void Initialize(BA ba, String text, String eventName) { init(new MenuItem(), ba, text, eventName); }
    }

    public static class MenuWrapper extends MenuItemWrapper<Menu> {
        public void Initialize(BA ba, String text, String eventName) { init(new Menu(), ba, text, eventName); }
        public List getMenuItems() { return (List) AbsObjectWrapper.ConvertToWrapper(new List(), getObject().getItems()); }
    }

    public static class MenuBarWrapper extends NodeWrapper<MenuBar> {
        public List getMenus() { return (List) AbsObjectWrapper.ConvertToWrapper(new List(), getObject().getMenus()); }
    }
}
