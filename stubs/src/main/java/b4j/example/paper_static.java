// Stand-in for jPrinterJob's b4j.example.paper_static (Paper_Static): only the paper C.
package b4j.example;

public class paper_static {
    public static paper _c = new paper("C");

    public static String _process_globals() {
        return "";
    }
}
