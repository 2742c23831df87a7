// Stand-in for jPrinterJob's b4j.example.pageorientation_static (PageOrientation_Static): only PORTRAIT.
package b4j.example;

public class pageorientation_static {
    public static Object _portrait = "PORTRAIT";

    public static String _process_globals() {
        return "";
    }
}
