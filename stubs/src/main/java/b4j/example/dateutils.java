// Stand-in for the B4X DateUtils module (b4j.example.dateutils): only UnixTimeToTicks.
package b4j.example;

public class dateutils {
    public static String _process_globals() {
        return "";
    }

    public static long _unixtimetoticks(long seconds) {
        return seconds * 1000;
    }
}
