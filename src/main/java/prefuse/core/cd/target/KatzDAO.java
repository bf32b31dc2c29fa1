/*
 * Stores and reads Katz measures between pairs of researchers. The two static insert methods pick
 * a target table from the relationship type and write one row through a connection the caller
 * supplies, which they never close. The two instance query methods instead create their own
 * ConexaoSQL, open a Statement, and hand it to an abstract handler that subclasses implement. They
 * then call closeConnection in a finally block, so a handler must finish reading its results
 * before it returns. Each SQLException is rethrown wrapped in a new SQLException whose cause is
 * the original.
 */
package prefuse.core.cd.target;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

import prefuse.core.cd.impl.Katz;
import prefuse.core.controleConexao.ConexaoSQL;
import prefuse.core.eo.TipoRelacionamento;

public abstract class KatzDAO {

    /***************************************************************************
     * Insere a medida de Katz na tabela do tipo de relacionamento
     * 
     * @param katz
     * @param tipoRel
     * @param con
     * @throws SQLException
     **************************************************************************/
    public static boolean insertKatz(Katz katz, TipoRelacionamento tipoRel, Connection con) throws SQLException {
        try {

            String tabela = "";
            // tipoRel must not be null here, because equals is called on it. Each of the four
            // relationship types maps to its own katz table, whereas insertKatzComPeso falls back
            // to a general table on null.
            if (tipoRel.equals(TipoRelacionamento.ORIENTACAO_CONCLUIDA)) {
                tabela = "katzOrientacaoConcluida";
            } else if (tipoRel.equals(TipoRelacionamento.PRODUCAO_BIBLIOGRAFICA)) {
                tabela = "katzProducaoBibliografica";
            } else if (tipoRel.equals(TipoRelacionamento.PRODUCAO_TECNICA)) {
                tabela = "katzProducaoTecnica";
            } else if (tipoRel.equals(TipoRelacionamento.PROJETO)) {
                tabela = "katzProjeto";
            }

            // A table name cannot be a bind parameter, so it is concatenated into the SQL, while
            // the four values are bound below.
            String query = "insert into " + tabela + "(pesquisador1, pesquisador2, medidaKatz, ano) values (?,?,?,?)";
            PreparedStatement stmt = con.prepareStatement(query);
            // The inner try closes the statement whether executeUpdate succeeds or throws; the
            // connection stays open for the caller.
            try {
            // Indexes 1 to 4 must follow the column order pesquisador1, pesquisador2, medidaKatz,
            // ano in the query text.
            stmt.setInt(1, katz.getPesquisador1());
            stmt.setInt(2, katz.getPesquisador2());
            stmt.setDouble(3, katz.getMedidaKatz());
            stmt.setInt(4, katz.getAno());
            stmt.executeUpdate();
            } finally {
            stmt.close();
            }
            // Reached only after executeUpdate returns without error, so a normal return is always
            // true and a failure surfaces as an exception.
            return true;
        } catch (SQLException e) {
            throw new SQLException(e);
        }
    }

    /***************************************************************************
     * Insere a medida de Katz com peso; sem tipo de relacionamento usa a
     * tabela geral katzComPeso
     * 
     * @param katz
     * @param tipoRel
     * @param con
     * @throws SQLException
     **************************************************************************/
    public static boolean insertKatzComPeso(Katz katz, TipoRelacionamento tipoRel, Connection con) throws SQLException {
        try {

            String tabela = "";
            // A null tipoRel selects the shared katzComPeso table instead of one of the four
            // per-type ComPeso tables.
            if (tipoRel != null) {
                if (tipoRel.equals(TipoRelacionamento.ORIENTACAO_CONCLUIDA)) {
                    tabela = "katzOrientacaoConcluidaComPeso";
                } else if (tipoRel.equals(TipoRelacionamento.PRODUCAO_BIBLIOGRAFICA)) {
                    tabela = "katzProducaoBibliograficaComPeso";
                } else if (tipoRel.equals(TipoRelacionamento.PRODUCAO_TECNICA)) {
                    tabela = "katzProducaoTecnicaComPeso";
                } else if (tipoRel.equals(TipoRelacionamento.PROJETO)) {
                    tabela = "katzProjetoComPeso";
                }
            } else {
                tabela = "katzComPeso";
            }

            // All ten values are written into the SQL text itself, in the same order as the column
            // list. Numbers appear unquoted and only saoVizinhos is wrapped in single quotes. For
            // pesquisador1 3, pesquisador2 7 and medidaKatz 0.5 the text begins values (3, 7, 0.5,
            // and so on.
            String query = "insert into " + tabela
                    + "(pesquisador1, pesquisador2, medidaKatz, ano, grauPesq1, grauPesq2, vizinhosComuns, medidaKatzComposta, tamanhoCaminho, saoVizinhos) values ("
                    + katz.getPesquisador1() + ", " + katz.getPesquisador2() + ", " + katz.getMedidaKatz() + ", " + katz.getAno() + ", "
                    + katz.getGrauPesq1() + ", " + katz.getGrauPesq2() + ", " + katz.getVizinhosComuns() + ", "
                    + katz.getMedidaKatzComposta() + ", " + katz.getTamanhoCaminho() + ", '" + katz.getSaoVizinhos() + "');";

            // A plain Statement is used since nothing is bound; the finally below closes it even
            // if the insert throws.
            Statement stmt = con.createStatement();
            try {
            stmt.executeUpdate(query);
            } finally {
            stmt.close();
            }
            return true;
        } catch (SQLException e) {
            throw new SQLException(e);
        }
    }

    /*****************************************************************************
     * Abre uma conexão e delega a consulta a handleGetKatz
     *
     * @param chaveCurriculo1
     * @param chaveCurriculo2 
     *****************************************************************************/
    public Collection getKatz(Integer chaveCurriculo1, Integer chaveCurriculo2,
            Integer chaveUniversidadeIgual, Integer chaveUniversidadeDiferente,
            Integer ano, boolean zeros) throws SQLException {
        // A new ConexaoSQL is created on each call, so each query gets its own connection,
        // released in the finally block.
        ConexaoSQL opCon = new ConexaoSQL();
        try {
            Connection con = opCon.getConnection();
            Statement stmt = con.createStatement();
            // The handler gets only the Statement and the filter arguments unchanged; what a null
            // filter or the zeros flag means is decided by the subclass.
            Collection collPessoas = handleGetKatz(stmt, chaveCurriculo1, chaveCurriculo2,
                    chaveUniversidadeIgual, chaveUniversidadeDiferente, ano, zeros);
            // Closed only on the success path; if the handler throws, only closeConnection in the
            // finally block runs.
            stmt.close();
            return collPessoas;
        } catch (SQLException e) {
            throw new SQLException(e);
        } finally {
            opCon.closeConnection();
        }
    }

    /*****************************************************************************
     * 
     * @param stmt
     * @param chaveCurriculo1
     * @param chaveCurriculo2
     * @throws SQLException  
     *****************************************************************************/
    public abstract Collection handleGetKatz(Statement stmt, Integer chaveCurriculo1, Integer chaveCurriculo2,
            Integer chaveUniversidadeIgual, Integer chaveUniversidadeDiferente,
            Integer ano, boolean zeros) throws SQLException;

    /*****************************************************************************
     * Abre uma conexão e delega a consulta a handleGetKatzComPeso
     *
     * @param chaveCurriculo1
     * @param chaveCurriculo2 
     *****************************************************************************/
    public Collection getKatzComPeso(Integer chaveCurriculo1, Integer chaveCurriculo2,
            Integer chaveUniversidadeIgual, Integer chaveUniversidadeDiferente,
            Integer ano, boolean zeros, TipoRelacionamento tipoRel,
            boolean calcDesvio, Integer tamanhoCaminho) throws SQLException {
        // Same open, delegate and close sequence as getKatz, with tipoRel, calcDesvio and
        // tamanhoCaminho also forwarded unchanged to handleGetKatzComPeso.
        ConexaoSQL opCon = new ConexaoSQL();
        try {
            Connection con = opCon.getConnection();
            Statement stmt = con.createStatement();
            Collection collPessoas = handleGetKatzComPeso(stmt, chaveCurriculo1, chaveCurriculo2,
                    chaveUniversidadeIgual, chaveUniversidadeDiferente, ano, zeros, tipoRel, calcDesvio, tamanhoCaminho);
            stmt.close();
            return collPessoas;
        } catch (SQLException e) {
            throw new SQLException(e);
        } finally {
            opCon.closeConnection();
        }
    }

    /*****************************************************************************
     * 
     * @param stmt
     * @param chaveCurriculo1
     * @param chaveCurriculo2
     * @throws SQLException  
     *****************************************************************************/
    public abstract Collection handleGetKatzComPeso(Statement stmt, Integer chaveCurriculo1, Integer chaveCurriculo2,
            Integer chaveUniversidadeIgual, Integer chaveUniversidadeDiferente,
            Integer ano, boolean zeros, TipoRelacionamento tipoRel,
            boolean calcDesvio, Integer tamanhoCaminho) throws SQLException;
}
