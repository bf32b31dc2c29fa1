/*
 * Loads bibliographic relationship rows by joining ponte_producao_bibliografica with
 * d_producao_bibliografica for the curricula in Utilitaria.idPessoas, optionally for a single
 * year. Each row becomes a RelacionamentoProducaoBibliografica holding chave_ponte, the curriculum
 * key, the item key and the year, ordered by item key.
 */
package prefuse.core.cd.impl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

import prefuse.core.cd.target.RelacionamentoProducaoBibliograficaDAO;
import prefuse.core.common.Utilitaria;

public class RelacionamentoProducaoBibliograficaDAOImpl extends RelacionamentoProducaoBibliograficaDAO{

	@Override
	public java.util.Collection handleConsultarRelacionamentoProducaoBibliografica(Statement stmt, Integer anoRestricao)throws SQLException {
		String orderBy = " order by pb.chave_producao_bibliografica";
		String whereAno = "";
		// chave_curriculo is left unqualified, which works only while the joined
		// d_producao_bibliografica has no column of the same name. Utilitaria.idPessoas must be a
		// complete parenthesised list.
		String query = "select ponte.chave_ponte, ponte.chave_curriculo, pb.chave_producao_bibliografica, pb.ano from ponte_producao_bibliografica ponte, d_producao_bibliografica pb where 1=1 and ponte.chave_producao_bibliografica = pb.chave_producao_bibliografica" + " and chave_curriculo in " + Utilitaria.idPessoas;

		// A null anoRestricao keeps every year, while 2012 adds and pb.ano = 2012 before the order
		// by.
		if (anoRestricao != null) {
			whereAno = "and pb.ano = " + anoRestricao;
		}
		query = query + whereAno + orderBy;
		
		try {
			Collection collResult = new ArrayList();

			ResultSet rs = stmt.executeQuery(query);

			while (rs.next()) {
				RelacionamentoProducaoBibliografica rel = new RelacionamentoProducaoBibliografica();
				
				Integer chaveCurriculo = rs.getInt("chave_curriculo");
				rel.setChaveCurriculo(chaveCurriculo);
				Integer chaveProdBibliografica = rs.getInt("chave_producao_bibliografica");
				rel.setChaveRelacionamento(chaveProdBibliografica);
				Long chavePonte = rs.getLong("chave_ponte");
				rel.setChavePonte(chavePonte);
				// getInt turns a NULL ano into 0, not null.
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
