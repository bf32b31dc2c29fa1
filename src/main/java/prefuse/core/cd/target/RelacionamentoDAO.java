/*
 * Reads relationship data through two wrappers. Each creates a ConexaoSQL, opens a connection and
 * a Statement, delegates to an abstract handler that subclasses implement, and calls
 * closeConnection in a finally block. Handlers must finish reading results before returning, since
 * the connection is released right after. Each SQLException is rethrown wrapped with the original
 * as its cause.
 */
package prefuse.core.cd.target;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

import prefuse.core.controleConexao.ConexaoSQL;
import prefuse.core.eo.TipoRelacionamento;

public abstract class RelacionamentoDAO {

    /*****************************************************************************
     * Abre uma conexão e delega a consulta a handleConsultarRelacionamento
     *
     *@param chaveProjeto
     *@param tipoRel
     *****************************************************************************/
    public Collection consultarRelacionamento(Integer chaveProjeto, TipoRelacionamento tipoRel) throws SQLException {
        ConexaoSQL opCon = new ConexaoSQL();
        try {
            Connection con = opCon.getConnection();
            Statement stmt = con.createStatement();
            // Unlike the KatzDAO and PessoaDAO handlers, this one takes the Statement as its last
            // argument; chaveProjeto and tipoRel are forwarded unchanged.
            Collection collPessoas = handleConsultarRelacionamento(chaveProjeto, tipoRel, stmt);
            // Closed only after a normal return from the handler; on an exception only
            // closeConnection runs.
            stmt.close();
            return collPessoas;
        } catch (SQLException e) {
            throw new SQLException(e);
        } finally {
            opCon.closeConnection();
        }
    }

    /*******************************************************************************
     * 
     *@param chaveProjeto
     *@param tipoRel
     *@param stmt
     * @throws SQLException  
     *******************************************************************************/
    public abstract Collection handleConsultarRelacionamento(Integer chaveProjeto, TipoRelacionamento tipoRel, Statement stmt) throws SQLException;

    /*****************************************************************************
     * Abre uma conexão e delega a consulta a handleConsultarAnosRelacionamento
     *****************************************************************************/
    public Collection consultarAnosRelacionamento() throws SQLException {
        ConexaoSQL opCon = new ConexaoSQL();
        try {
            Connection con = opCon.getConnection();
            Statement stmt = con.createStatement();
            // No filter is taken; the handler alone decides which years are returned and in what
            // collection type.
            Collection collAnos = handleConsultarAnosRelacionamento(stmt);
            stmt.close();
            return collAnos;
        } catch (SQLException e) {
            throw new SQLException(e);
        } finally {
            opCon.closeConnection();
        }
    }

    /*******************************************************************************
     * 
     * @param stmt
     * @throws SQLException  
     *******************************************************************************/
    public abstract Collection handleConsultarAnosRelacionamento(Statement stmt) throws SQLException;
}
