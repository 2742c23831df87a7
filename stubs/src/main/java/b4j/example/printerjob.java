// Stand-in for jPrinterJob's b4j.example.printerjob (PrinterJob), printer stand-in: a WebView page is printed as its
// text (appended like a printing job, once loaded); any other node as a PNG snapshot <printer>-<job>-<time>.png.
package b4j.example;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import anywheresoftware.b4j.objects.NodeWrapper;
import b4j.taquilla.printing;
import javafx.concurrent.Worker;
import javafx.scene.Node;
import javafx.scene.image.WritableImage;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;

/**
 * Writes pages to files instead of a printer: a WebView's text is appended through printing once
 * its page has loaded, and any other node is saved as a PNG in the printers folder.
 */
public class printerjob {
    private static final java.util.Set<WebView> LOADING = new java.util.HashSet<WebView>(); // kept until printed
    private printer printer;
    private final jobsettings settings = new jobsettings();

    public printerjob() {
    }

    printerjob(printer p) {
        printer = p;
    }

    public jobsettings _getjobsettings() {
        return settings;
    }

    /**
     * The page layout is ignored here.
     */
    public boolean _printpage2(pagelayout layout, NodeWrapper.ConcreteNodeWrapper node) throws Exception {
        Node n = (Node) node.getObject();
        if (n instanceof WebView) {
            WebEngine e = ((WebView) n).getEngine();
            if (e.getLoadWorker().getState() == Worker.State.SUCCEEDED) printText(e);
            else if (LOADING.add((WebView) n)) e.getLoadWorker().stateProperty().addListener((o, a, s) -> {
                if (s == Worker.State.SUCCEEDED && LOADING.remove(n)) printText(e);
            });
            return true;
        }
        WritableImage img = n.snapshot(null, null);
        int w = (int) img.getWidth(), h = (int) img.getHeight();
        BufferedImage b = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) b.setRGB(x, y, img.getPixelReader().getArgb(x, y));
        return ImageIO.write(b, "png", new File(printer_static.folder(),
                printer._getname() + "-" + settings.name + "-" + System.currentTimeMillis() + ".png"));
    }

    private void printText(WebEngine e) {
        try {
            printing.append(printer._getname(), String.valueOf(e.executeScript("document.body ? document.body.innerText : ''")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String _endjob() {
        return "";
    }
}
