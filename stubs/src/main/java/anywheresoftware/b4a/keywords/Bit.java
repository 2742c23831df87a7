// Stand-in for B4J's anywheresoftware.b4a.keywords.Bit (jCore): only InputStreamToBytes.
package anywheresoftware.b4a.keywords;

import java.io.IOException;
import java.io.InputStream;

public class Bit {
    public static byte[] InputStreamToBytes(Object in) throws IOException {
        try (InputStream s = (InputStream) in) {
            return s.readAllBytes();
        }
    }
}
