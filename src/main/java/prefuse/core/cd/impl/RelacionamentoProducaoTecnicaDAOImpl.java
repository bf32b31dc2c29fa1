/*
 * Loads technical production relationship rows by joining ponte_producao_tecnica with
 * d_producao_tecnica for the curricula in Utilitaria.idPessoas, optionally for a single year. Each
 * row becomes a RelacionamentoProducaoTecnica holding the bridge, curriculum and item keys and the
 * year. The caller owns the Statement.
 */
package prefuse.core.cd.impl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

import prefuse.core.cd.target.RelacionamentoProducaoTecnicaDAO;
import prefuse.core.common.Utilitaria;

public class RelacionamentoProducaoTecnicaDAOImpl extends RelacionamentoProducaoTecnicaDAO{

	@Override
	public java.util.Collection handleConsultarRelacionamentoProducaoTecnica(Statement stmt, Integer anoRestricao)throws SQLException {
		// Orders by the bridge table's key, which the join makes equal to
		// pt.chave_producao_tecnica, so the order matches the other DAOs.
		String orderBy = " order by ponte.chave_producao_tecnica";
		String whereAno = "";
		// Utilitaria.idPessoas must hold a complete parenthesised SQL list. where 1=1 lets the
		// year clause start with and.
		String query = "select ponte.chave_ponte, ponte.chave_curriculo, pt.chave_producao_tecnica, pt.ano from ponte_producao_tecnica ponte, d_producao_tecnica pt where 1=1 and ponte.chave_producao_tecnica = pt.chave_producao_tecnica  and ponte.chave_curriculo in " + Utilitaria.idPessoas;
		
		// A null anoRestricao keeps every year, while 2009 adds and pt.ano = 2009.
		if (anoRestricao != null) {
			whereAno = "and pt.ano = " + anoRestricao;
		}
		query = query + whereAno + orderBy;
		
		try {
			Collection collResult = new ArrayList();

			ResultSet rs = stmt.executeQuery(query);

			while (rs.next()) {
				RelacionamentoProducaoTecnica rel = new RelacionamentoProducaoTecnica();
				
				Integer chaveCurriculo = rs.getInt("chave_curriculo");
				rel.setChaveCurriculo(chaveCurriculo);
				Integer chaveProdTecnica = rs.getInt("chave_producao_tecnica");
				rel.setChaveRelacionamento(chaveProdTecnica);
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
