// Stand-in for jPrinterJob's b4j.example.pagelayout (PageLayout): only the top margin.
package b4j.example;

public class pagelayout {
    private final double top;

    public pagelayout() {
        this(0);
    }

    pagelayout(double top) {
        this.top = top;
    }

    public double _gettopmargin() {
        return top;
    }
}
