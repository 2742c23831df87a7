// Stand-in for the printing class of the app (b4j.taquilla.printing), printer stand-in (PLAN decision 6): each job is
// appended to File.DirData("data")/impresoras/<printer>.txt, followed by a line holding a form feed ("\f").
package b4j.taquilla;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import anywheresoftware.b4a.BA;
import b4j.example.printer_static;

public class printing {
    private String printer;

    public String _initialize(BA ba, String printerName) throws Exception {
        printer = printerName == null || printerName.trim().isEmpty() || printerName.equals("null")
                ? printer_static._getdefaultprinter()._getname() : printerName.trim();
        return "";
    }

    public String _print(String text) throws IOException {
        append(printer, text);
        return "";
    }

    public static void append(String printer, String text) throws IOException {
        Files.write(new File(printer_static.folder(), printer + ".txt").toPath(), (text + "\n\f\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}
