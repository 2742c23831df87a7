// Stand-in for jPrinterJob's b4j.example.printerjob_static (PrinterJob_Static): creates jobs for a printer.
package b4j.example;

public class printerjob_static {
    public static printerjob _createprinterjob2(printer p) {
        return new printerjob(p);
    }

    public static String _process_globals() {
        return "";
    }
}
