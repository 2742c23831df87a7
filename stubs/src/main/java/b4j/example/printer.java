// Stand-in for jPrinterJob's b4j.example.printer (Printer): a named printer of the printer stand-in folder.
package b4j.example;

public class printer {
    private final String name;

    public printer(String name) {
        this.name = name;
    }

    public String _getname() {
        return name;
    }

    public pagelayout _createpagelayout(paper p, Object orientation, double left, double right, double top, double bottom) {
        // Only the top margin is kept here; a JavaFX PageLayout also holds the paper, orientation
        // and the other three margins.
        return new pagelayout(top);
    }

    public pagelayout _createpagelayout2(paper p, Object orientation, String margins) {
        return new pagelayout(0);
    }
}
