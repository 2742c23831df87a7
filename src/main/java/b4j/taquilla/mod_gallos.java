/*
 * Static module with one shared instance and an FxBA loaded with its subs; _process_globals sets
 * nothing up.
 */
package b4j.taquilla;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class mod_gallos {
	public static mod_gallos mostCurrent = new mod_gallos();
	public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.mod_gallos", null);
	static { ba.loadHtSubs(mod_gallos.class); }

public static Class<?> getObject() {
    return mod_gallos.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
