// Stand-in for B4J's anywheresoftware.b4a.objects.streams.File (jCore): DirAssets is the classpath folder Files/.
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void WriteBytes(byte[] b, int start, int len) throws IOException {
            getObject().write(b, start, len);
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static String getDirApp() {
        return System.getProperty("user.dir");
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String DirData(String name) {
        java.io.File f = new java.io.File(System.getProperty("user.home"), name);
        f.mkdirs();
        return f.getPath();
    }

    private static URL asset(String name) {
        ClassLoader cl = File.class.getClassLoader();
        URL u = cl.getResource("Files/" + name);
        return u != null ? u : cl.getResource("Files/" + name.toLowerCase());
    }

    public static boolean Exists(String dir, String name) {
        return ASSETS.equals(dir) ? asset(name) != null : new java.io.File(dir, name).exists();
    }

    public static Object GetUri(String dir, String name) {
        return ASSETS.equals(dir) ? String.valueOf(asset(name)) : new java.io.File(dir, name).toURI().toString();
    }

    /**
     * Failures are silent here, while jCore's File.Delete returns whether the file was deleted.
     */
    public static void Delete(String dir, String name) {
        new java.io.File(dir, name).delete();
    }

    public static void MakeDir(String dir, String name) {
        new java.io.File(dir, name).mkdirs();
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        if (ASSETS.equals(dir)) {
            URL u = asset(name);
            if (u == null) throw new java.io.FileNotFoundException(name);
            w.setObject(u.openStream());
        } else w.setObject(new FileInputStream(new java.io.File(dir, name)));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, name), append));
        return w;
    }

    public static byte[] ReadBytes(String dir, String name) throws IOException {
        try (InputStream in = OpenInput(dir, name).getObject()) {
            return in.readAllBytes();
        }
    }

    public static void WriteBytes(String dir, String name, byte[] data) throws IOException {
        Files.write(new java.io.File(dir, name).toPath(), data);
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        WriteBytes(dir, name, text.getBytes(StandardCharsets.UTF_8));
    }

    // Map file: one "key=value" line per entry; '\' escapes '\', '=', new lines (\n, \r). Values read back as strings.
    private static String esc(Object o) {
        return BA.ObjectToString(o).replace("\\", "\\\\").replace("=", "\\=").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Writes this stub's own key=value format with backslash escapes, unlike jCore's
     * File.WriteMap, which uses the Java Properties file format, so files from one may not read
     * back through the other.
     */
    public static void WriteMap(String dir, String name, Map map) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            sb.append(esc(e.getKey())).append('=').append(esc(e.getValue())).append('\n');
        WriteString(dir, name, sb.toString());
    }

    public static Map ReadMap(String dir, String name) throws IOException {
        Map m = new Map();
        m.Initialize();
        for (String line : new String(ReadBytes(dir, name), StandardCharsets.UTF_8).split("\n")) {
            if (line.isEmpty()) continue;
            StringBuilder key = new StringBuilder(), cur = key, value = new StringBuilder();
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                if (c == '\\' && ++i < line.length()) {
                    c = line.charAt(i);
                    cur.append(c == 'n' ? '\n' : c == 'r' ? '\r' : c);
                } else if (c == '=' && cur == key) cur = value;
                else cur.append(c);
            }
            m.Put(key.toString(), value.toString());
        }
        return m;
    }
}
