/*
 * Loads project relationship rows by joining ponte_projetos with d_projetos for the curricula in
 * Utilitaria.idPessoas, ordered by project key. Each row becomes a RelacionamentoProjetos holding
 * the bridge, curriculum and project keys, plus a start year and an end year in place of a single
 * year.
 */
package prefuse.core.cd.impl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

import prefuse.core.cd.target.RelacionamentoProjetosDAO;
import prefuse.core.common.Utilitaria;

public class RelacionamentoProjetosDAOImpl extends RelacionamentoProjetosDAO{

	@Override
	public java.util.Collection handleConsultarRelacionamentoProjetos(Statement stmt, Integer anoRestricao)throws SQLException {
		String orderBy = " order by p.chave_projeto";
		String whereAno = "";
		String query = "select ponte.chave_ponte, ponte.chave_curriculo, p.chave_projeto, p.anoinicio, p.anofim from ponte_projetos ponte, d_projetos p where 1=1 and ponte.chave_projeto = p.chave_projeto  and ponte.chave_curriculo in " + Utilitaria.idPessoas;
		
		// The filter uses only anoinicio. With 2005, a project running from 2003 to 2008 is left
		// out even though it spans 2005.
		if (anoRestricao != null) {
			whereAno = "and p.anoinicio = " + anoRestricao;
		}
		query = query + whereAno + orderBy;
		
		try {
			Collection collResult = new ArrayList();

			ResultSet rs = stmt.executeQuery(query);

			while (rs.next()) {
				RelacionamentoProjetos rel = new RelacionamentoProjetos();
				
				Integer chaveCurriculo = rs.getInt("chave_curriculo");
				rel.setChaveCurriculo(chaveCurriculo);
				Integer chaveProjeto = rs.getInt("chave_projeto");
				rel.setChaveRelacionamento(chaveProjeto);
				Long chavePonte = rs.getLong("chave_ponte");
				rel.setChavePonte(chavePonte);
				// getInt returns 0 for a NULL anoinicio or anofim, so an open-ended project has
				// anoFim 0, not null.
				Integer anoInicio = rs.getInt("anoinicio");
				rel.setAnoInicio(anoInicio);
				Integer anoFim = rs.getInt("anofim");
				rel.setAnoFim(anoFim);
				
				collResult.add(rel);
			}

			return collResult;
		}

		catch (SQLException ex) {
			throw new SQLException(ex.getMessage());
		}
	}

}
