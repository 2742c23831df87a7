/*
 * Static module: one shared instance, an FxBA built from this class's subs, and a _process_globals
 * that sets nothing up and returns empty.
 */
package b4j.taquilla;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class print_imagen {
	public static print_imagen mostCurrent = new print_imagen();
	public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.print_imagen", null);
	static { ba.loadHtSubs(print_imagen.class); }

public static Class<?> getObject() {
    return print_imagen.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
