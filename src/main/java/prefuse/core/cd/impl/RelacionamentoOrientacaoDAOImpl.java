/*
 * Loads orientacao relationship rows by joining ponte_orientacao_concluida with
 * d_orientacao_concluida for the curricula listed in Utilitaria.idPessoas, optionally for a single
 * year. Each row becomes a RelacionamentoOrientacao, ordered by item key. The Statement stays open
 * and is owned by the caller.
 */
package prefuse.core.cd.impl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

import prefuse.core.cd.target.RelacionamentoOrientacaoDAO;
import prefuse.core.common.Utilitaria;

public class RelacionamentoOrientacaoDAOImpl extends RelacionamentoOrientacaoDAO{

	@Override
	public java.util.Collection handleConsultarRelacionamentoOrientacao(Statement stmt, Integer anoRestricao)throws SQLException {
		String orderBy = " order by oc.chave_orientacao_concluida";
		String whereAno = "";
		// Utilitaria.idPessoas is added right after in, so it must already hold a complete
		// parenthesised SQL list. where 1=1 lets every later clause start with and.
		String query = "select ponte.chave_ponte, ponte.chave_curriculo, ponte.chave_orientacao_concluida, oc.ano from ponte_orientacao_concluida ponte, d_orientacao_concluida oc where 1=1 and ponte.chave_orientacao_concluida = oc.chave_orientacao_concluida  and ponte.chave_curriculo in " + Utilitaria.idPessoas;

		// A null anoRestricao keeps every year, while 2010 adds the clause and oc.ano = 2010 just
		// before the order by.
		if (anoRestricao != null) {
			whereAno = "and oc.ano = " + anoRestricao;
		}
		query = query + whereAno + orderBy;
		
		try {
			Collection collResult = new ArrayList();

			ResultSet rs = stmt.executeQuery(query);

			while (rs.next()) {
				RelacionamentoOrientacao rel = new RelacionamentoOrientacao();
				
				Integer chaveCurriculo = rs.getInt("chave_curriculo");
				rel.setChaveCurriculo(chaveCurriculo);
				Integer chaveOriConcl = rs.getInt("chave_orientacao_concluida");
				rel.setChaveRelacionamento(chaveOriConcl);
				Long chavePonte = rs.getLong("chave_ponte");
				rel.setChavePonte(chavePonte);
				Integer ano = rs.getInt("ano");
				rel.setAno(ano);
				
				collResult.add(rel);
			}

			return collResult;
		}

		catch (SQLException ex) {
			throw new SQLException(ex.getMessage());
		}
	}
}
