// Stand-in for jPrinterJob's b4j.example.jobsettings (JobSettings): only the job name.
package b4j.example;

public class jobsettings {
    public String name = "";

    public void _setjobname(String n) {
        name = n;
    }
}
