/*
 * Opens one JDBC connection to a SQL Server database as soon as an instance is constructed and
 * keeps it in a field. Callers fetch it with getConnection and release it with closeConnection.
 */
package prefuse.core.controleConexao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ConexaoSQL {

    private Connection con;

    public ConexaoSQL() throws  SQLException {
        try {
            Connection con =
            DriverManager.getConnection("jdbc:sqlserver://localhost:1040;"
                                        + "DatabaseName=ufrj;"
                                        + "User=usuario_exemplo;"
                                        + "Password=CHANGE_ME;");
            setConnection(con);
        } catch (SQLException ex) {
            System.err.println("SQLException: " + ex.getMessage());
            // The failure is printed to standard error, then rethrown as a new SQLException built
            // only from the message, so the caller gets no cause or SQL state.
            throw new SQLException(ex.getMessage());
        }
    }

    public void setConnection(Connection con) {
        this.con = con;
    }

    public Connection getConnection() {
        return con;
    }

    public void closeConnection() throws SQLException {
        con.close();
    }
}
