// Stand-in for B4J's anywheresoftware.b4j.objects.SQL (jSQL) on sqlite-jdbc.
package anywheresoftware.b4j.objects;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private Connection con;

    public void InitializeSQLite(String dir, String file, boolean createIfNecessary) throws SQLException {
        java.io.File f = new java.io.File(dir, file);
        if (!createIfNecessary && !f.exists()) throw new SQLException("File not found: " + f);
        if (con != null) con.close();
        con = DriverManager.getConnection("jdbc:sqlite:" + f.getPath());
    }

    public void Close() throws SQLException {
        if (con != null) con.close();
        con = null;
    }

    private PreparedStatement prepare(String sql, List args) throws SQLException {
        PreparedStatement p = con.prepareStatement(sql);
        for (int i = 0; args != null && i < args.getSize(); i++) p.setObject(i + 1, args.Get(i));
        return p;
    }

    public void ExecNonQuery(String sql) throws SQLException {
        ExecNonQuery2(sql, null);
    }

    public void ExecNonQuery2(String sql, List args) throws SQLException {
        try (PreparedStatement p = prepare(sql, args)) {
            p.executeUpdate();
        }
    }

    /**
     * Only the form with arguments is offered; jSQL also has ExecQuery without them.
     */
    public ResultSetWrapper ExecQuery2(String sql, List args) throws SQLException {
        PreparedStatement p = prepare(sql, args);
        p.closeOnCompletion();
        ResultSetWrapper r = new ResultSetWrapper();
        r.rs = p.executeQuery();
        return r;
    }

    public static class ResultSetWrapper {
        private ResultSet rs;

        /**
         * Running out of rows closes the result set, the stub's only way to close it; jSQL's
         * ResultSet also has Close.
         */
        public boolean NextRow() throws SQLException {
            if (rs.next()) return true;
            rs.close();
            return false;
        }

        public String GetString(String column) throws SQLException {
            return rs.getString(column);
        }
    }
}
