/*
 * Reads researcher data as Pessoa objects. Most public methods share one shape. Each creates a
 * ConexaoSQL, opens a connection and a Statement, and passes that Statement with the caller's
 * arguments to a matching protected abstract handler that subclasses implement. It then closes the
 * Statement and calls closeConnection in a finally block, so each handler must consume its results
 * before returning. The two static methods instead run a fixed query against F_PESSOA and build at
 * most one Pessoa from the first row. Each SQLException is rethrown wrapped in a new SQLException
 * whose cause is the original.
 */
package prefuse.core.cd.target;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

import prefuse.core.cd.impl.Pessoa;
import prefuse.core.controleConexao.ConexaoSQL;

public abstract class PessoaDAO {

    /*****************************************************************************
     * Abre uma conexão e delega a consulta a handleConsultarPessoas
     *
     * @param pessoa
     *****************************************************************************/
    public Collection consultarPessoas(Pessoa pessoa) throws SQLException {
        // A new ConexaoSQL per call, so no connection is kept between calls; the class holds no
        // fields.
        ConexaoSQL opCon = new ConexaoSQL();
        try {
            Connection con = opCon.getConnection();
            Statement stmt = con.createStatement();
            // The Pessoa argument is forwarded unchanged as the filter; how its fields narrow the
            // query is up to the handler.
            Collection collPessoas = handleConsultarPessoas(stmt, pessoa);
            // Closed only when the handler returns normally; on an exception the finally block
            // still calls closeConnection.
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
     * @param stmt
     * @param pessoa
     * @throws SQLException  
     *******************************************************************************/
    protected abstract Collection handleConsultarPessoas(Statement stmt, Pessoa pessoa) throws SQLException;

    /*****************************************************************************
     * Abre uma conexão e delega a consulta a handleGetAnoEntradaNaRede
     *
     * @param idPessoa
     *****************************************************************************/
    public Integer getAnoEntradaNaRede(Integer idPessoa) throws SQLException {
        ConexaoSQL opCon = new ConexaoSQL();
        try {
            Connection con = opCon.getConnection();
            Statement stmt = con.createStatement();
            // The handler's Integer is passed back unchanged, with no check on its value.
            Integer ano = handleGetAnoEntradaNaRede(stmt, idPessoa);
            stmt.close();
            return ano;
        } catch (SQLException e) {
            throw new SQLException(e);
        } finally {
            opCon.closeConnection();
        }
    }

    /*******************************************************************************
     * 
     * @param stmt
     * @param idPessoa
     * @throws SQLException  
     *******************************************************************************/
    protected abstract Integer handleGetAnoEntradaNaRede(Statement stmt, Integer idPessoa) throws SQLException;

    /*****************************************************************************
     * Abre uma conexão e delega a consulta a handleConsultarPerfilPessoas
     *****************************************************************************/
    public Collection consultarPerfilPessoas() throws SQLException {
        ConexaoSQL opCon = new ConexaoSQL();
        try {
            Connection con = opCon.getConnection();
            Statement stmt = con.createStatement();
            // No filter is taken here: the handler receives only the Statement.
            Collection collPessoas = handleConsultarPerfilPessoas(stmt);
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
     * @param stmt
     * @throws SQLException  
     *******************************************************************************/
    protected abstract Collection handleConsultarPerfilPessoas(Statement stmt) throws SQLException;

    /*****************************************************************************
     * Abre uma conexão e delega a consulta a
     * handleConsultarPessoasNaoDiretamenteRelacionadas
     *
     * @param chaveCurriculo
     * @param anoRef
     *****************************************************************************/
    public Collection<Pessoa> consultarPessoasNaoDiretamenteRelacionadas(Integer chaveCurriculo, Integer anoRef) throws SQLException {
        // Unlike consultarPessoas, this wrapper is typed Collection<Pessoa>, so callers need no
        // cast on the handler's result.
        ConexaoSQL opCon = new ConexaoSQL();
        try {
            Connection con = opCon.getConnection();
            Statement stmt = con.createStatement();
            // chaveCurriculo and anoRef are forwarded unchanged; how anoRef limits the
            // relationships is decided by the handler.
            Collection<Pessoa> collPessoas = handleConsultarPessoasNaoDiretamenteRelacionadas(stmt, chaveCurriculo, anoRef);
            stmt.close();
            return collPessoas;
        } catch (SQLException e) {
            throw new SQLException(e);
        } finally {
            opCon.closeConnection();
        }
    }

    /*******************************************************************************
     * @param stmt
     * @param chaveCurriculo
     * @param anoRef
     * @throws SQLException  
     *******************************************************************************/
    protected abstract Collection<Pessoa> handleConsultarPessoasNaoDiretamenteRelacionadas(Statement stmt, Integer chaveCurriculo, Integer anoRef) throws SQLException;

    /*****************************************************************************
     * Abre uma conexão e delega a consulta a
     * handleConsultarPessoasDiretamenteRelacionadas
     * 
     * @param chaveCurriculo
     * @param anoRef
     *****************************************************************************/
    public Collection<Pessoa> consultarPessoasDiretamenteRelacionadas(Integer chaveCurriculo, Integer anoRef) throws SQLException {
        ConexaoSQL opCon = new ConexaoSQL();
        try {
            Connection con = opCon.getConnection();
            Statement stmt = con.createStatement();
            Collection<Pessoa> collPessoas = handleConsultarPessoasDiretamenteRelacionadas(stmt, chaveCurriculo, anoRef);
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
     * @param stmt
     * @param chaveCurriculo
     * @param anoRef
     * @throws SQLException  
     *******************************************************************************/
    protected abstract Collection<Pessoa> handleConsultarPessoasDiretamenteRelacionadasNoAno(Statement stmt, Integer chaveCurriculo, Integer anoRef) throws SQLException;

    /**
     * Same open, delegate and close sequence as consultarPessoasDiretamenteRelacionadas, but it
     * routes to the separate NoAno handler, which alone interprets anoRef for this variant.
     */
    public Collection<Pessoa> consultarPessoasDiretamenteRelacionadasNoAno(Integer chaveCurriculo, Integer anoRef) throws SQLException {
        ConexaoSQL opCon = new ConexaoSQL();
        try {
            Connection con = opCon.getConnection();
            Statement stmt = con.createStatement();
            Collection<Pessoa> collPessoas = handleConsultarPessoasDiretamenteRelacionadasNoAno(stmt, chaveCurriculo, anoRef);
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
     * @param stmt
     * @param chaveCurriculo
     * @param anoRef
     * @throws SQLException  
     *******************************************************************************/
    protected abstract Collection<Pessoa> handleConsultarPessoasDiretamenteRelacionadas(Statement stmt, Integer chaveCurriculo, Integer anoRef) throws SQLException;

    /*****************************************************************************
     * Obtem os vizinhos comuns a dois pesquisadores
     *
     * @param chaveCurriculo1
     * @param chaveCurriculo2
     * @param anoRef
     *****************************************************************************/
    public Collection<Pessoa> getVizinhosComuns(Integer chaveCurriculo1, Integer chaveCurriculo2, Integer anoRef) throws SQLException {
        // Each call opens its own connection, including repeated calls for many researcher pairs.
        ConexaoSQL opCon = new ConexaoSQL();
        try {
            Connection con = opCon.getConnection();
            Statement stmt = con.createStatement();
            // The two keys are forwarded in the order given; whether swapping them changes the
            // result depends on the handler.
            Collection<Pessoa> collPessoas = handleGetVizinhosComuns(stmt, chaveCurriculo1, chaveCurriculo2, anoRef);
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
     * @param stmt
     * @param chaveCurr1
     * @param chaveCurr2
     * @param anoRef
     * @throws SQLException  
     *******************************************************************************/
    protected abstract Collection<Pessoa> handleGetVizinhosComuns(Statement stmt, Integer chaveCurr1, Integer chaveCurr2, Integer anoRef) throws SQLException;

    /**
     * Looks up one researcher by key with a fixed query, bypassing the abstract handlers so it can
     * be called statically. The integer key is concatenated into the SQL text. nomeUniversidade
     * comes from a scalar subquery joining PONTE_UNIVERSIDADE to d_universidade, so it reads as
     * null when no university row is linked. Returns null when no row matches.
     */
    public static Pessoa getPessoaByChave(Integer chaveCurriculo) throws SQLException {
        ConexaoSQL opCon = new ConexaoSQL();
        try {

            // The labels read below with getInt, getDouble and getString must match these column
            // names and the nomeUniversidade alias.
            String query = "select p.chave_curriculo, p.Numproducao, p.Numorientacao, p.Numparticipacao, p.Nome,  (select u.Sigla from d_universidade u, PONTE_UNIVERSIDADE pu where pu.Chave_Curriculo = p.Chave_Curriculo and pu.Chave_Universidade = u.Chave_Universidade) nomeUniversidade  from F_PESSOA p where p.Chave_Curriculo = " + chaveCurriculo;

            Connection con = opCon.getConnection();
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(query);
            // Only the first row is read; any further rows are ignored.
            if (rs.next()) {
                Pessoa pessoa = new Pessoa();
                pessoa.setChaveCurriculo(rs.getInt("chave_curriculo"));
                pessoa.setNumeroProducao(rs.getDouble("Numproducao"));
                pessoa.setNumeroOrientacao(rs.getDouble("Numorientacao"));
                pessoa.setNumeroParticipacao(rs.getDouble("Numparticipacao"));
                pessoa.setNome(rs.getString("Nome"));
                pessoa.setNomeUniversidade(rs.getString("nomeUniversidade"));

                return pessoa;
            }
            // Reached only when the query returned no rows, which gives null to the caller.
            stmt.close();
            return null;
        } catch (SQLException e) {
            throw new SQLException(e);
        } finally {
            opCon.closeConnection();
        }
    }

    /**
     * Finds a researcher whose name contains the given text. It uses the same column list as
     * getPessoaByChave, but binds the name as a parameter. When several names match, only the
     * first row returned is used; with no match the result is null.
     */
    public static Pessoa getPessoaByNome(String nome) throws SQLException {
        ConexaoSQL opCon = new ConexaoSQL();
        try {

            String query = "select p.chave_curriculo, p.Numproducao, p.Numorientacao, p.Numparticipacao, p.Nome,  (select u.Sigla from d_universidade u, PONTE_UNIVERSIDADE pu where pu.Chave_Curriculo = p.Chave_Curriculo and pu.Chave_Universidade = u.Chave_Universidade) nomeUniversidade  from F_PESSOA p where p.Nome like ?";

            Connection con = opCon.getConnection();
            PreparedStatement stmt = con.prepareStatement(query);
            // Wrapping the text in percent signs makes a substring match: nome abc becomes %abc%
            // and matches any name containing abc. A % or _ inside nome still acts as a LIKE
            // wildcard. By Java string concatenation, a null nome becomes the text %null%.
            stmt.setString(1, "%" + nome + "%");
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                Pessoa pessoa = new Pessoa();
                pessoa.setChaveCurriculo(rs.getInt("chave_curriculo"));
                pessoa.setNumeroProducao(rs.getDouble("Numproducao"));
                pessoa.setNumeroOrientacao(rs.getDouble("Numorientacao"));
                pessoa.setNumeroParticipacao(rs.getDouble("Numparticipacao"));
                pessoa.setNome(rs.getString("Nome"));
                pessoa.setNomeUniversidade(rs.getString("nomeUniversidade"));

                // Returns as soon as the first row is mapped, with the remaining rows left unread.
                return pessoa;
            }
            stmt.close();
            return null;
        } catch (SQLException e) {
            throw new SQLException(e);
        } finally {
            opCon.closeConnection();
        }
    }
}
