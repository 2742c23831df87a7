// Stand-in for the B4X class KeyValueStore (b4j.taquilla.keyvaluestore): a SQLite table of B4XSerializator values.
package b4j.taquilla;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;

public class keyvaluestore {
    private Connection con;
    private final B4XSerializator ser = new B4XSerializator();

    public String _initialize(BA ba, String dir, String file) throws Exception {
        if (con != null) con.close();
        con = DriverManager.getConnection("jdbc:sqlite:" + new java.io.File(dir, file).getPath());
        exec("PRAGMA synchronous = OFF").close();
        exec("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
        return "";
    }

    private PreparedStatement exec(String sql, Object... args) throws Exception {
        PreparedStatement p = con.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) p.setObject(i + 1, args[i]);
        p.execute();
        return p;
    }

    public String _put(String key, Object value) throws Exception {
        exec("INSERT OR REPLACE INTO main VALUES(?, ?)", key, ser.ConvertObjectToBytes(value)).close();
        return "";
    }

    public Object _get(String key) throws Exception {
        try (PreparedStatement p = exec("SELECT value FROM main WHERE key = ?", key); ResultSet r = p.getResultSet()) {
            return r.next() ? ser.ConvertBytesToObject(r.getBytes(1)) : null;
        }
    }

    public String _remove(String key) throws Exception {
        exec("DELETE FROM main WHERE key = ?", key).close();
        return "";
    }

    public List _listkeys() throws Exception {
        List l = new List();
        l.Initialize();
        try (PreparedStatement p = exec("SELECT key FROM main"); ResultSet r = p.getResultSet()) {
            while (r.next()) l.Add(r.getString(1));
        }
        return l;
    }

    public String _deleteall() throws Exception {
        exec("DELETE FROM main").close();
        return "";
    }
}
