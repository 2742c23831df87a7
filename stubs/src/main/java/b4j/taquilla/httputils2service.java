// Stand-in for the jOkHttpUtils2 code module HttpUtils2Service (b4j.taquilla.httputils2service): no state needed.
package b4j.taquilla;

public class httputils2service {
    public static String _process_globals() {
        return "";
    }
}
