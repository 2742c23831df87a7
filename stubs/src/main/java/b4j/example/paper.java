// Stand-in for jPrinterJob's b4j.example.paper (Paper): a paper name.
package b4j.example;

public class paper {
    public final String name;

    public paper(String name) {
        this.name = name;
    }
}
