// Stand-in for jPrinterJob's b4j.example.printer_static (Printer_Static): the printers are the files <name>.txt in
// the folder File.DirData("data")/impresoras (see printing); an empty folder gets the default printer "POS-80".
package b4j.example;

import java.io.File;
import java.util.Arrays;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class printer_static {
    public static File folder() {
        File f = new File(Common.File.DirData("data"), "impresoras");
        f.mkdirs();
        return f;
    }

    public static String _process_globals() {
        return "";
    }

    public static List _getallprinters() throws Exception {
        String[] names = folder().list((d, n) -> n.endsWith(".txt"));
        if (names.length == 0) {
            new File(folder(), "POS-80.txt").createNewFile();
            names = new String[] {"POS-80.txt"};
        }
        Arrays.sort(names);
        List l = new List();
        l.Initialize();
        for (String n : names) l.Add(new printer(n.substring(0, n.length() - 4)));
        return l;
    }

    public static printer _getdefaultprinter() throws Exception {
        return (printer) _getallprinters().Get(0);
    }
}
