/*
 * Implements two lookups over a caller-owned JDBC Statement, building the SQL as text. One reads a
 * single item from the table chosen by its TipoRelacionamento and returns each row with its year
 * or years. The other lists the distinct years found across four year sources.
 */
package prefuse.core.cd.impl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

import prefuse.core.cd.target.RelacionamentoDAO;
import prefuse.core.eo.TipoRelacionamento;

public class RelacionamentoDAOImpl extends RelacionamentoDAO{

	@Override
	public java.util.Collection handleConsultarRelacionamento(Integer chaveProjeto,TipoRelacionamento tipoRel, Statement stmt)throws SQLException {
		String select = "select * ";
		String from = "";
		// where starts as the bare key text, and each branch puts its clause in front of it. For
		// example, key 7 with PRODUCAO_TECNICA gives select * from d_producao_tecnica where
		// chave_producao_tecnica = 7.
		String where = String.valueOf(chaveProjeto);

		if (tipoRel.equals(TipoRelacionamento.ORIENTACAO_CONCLUIDA)) {
			from = "from d_orientacao_concluida ";
			where = "where chave_orientacao_concluida = " + where;
		} else if (tipoRel.equals(TipoRelacionamento.PRODUCAO_BIBLIOGRAFICA)) {
			from = "from d_producao_bibliografica ";
			where = "where chave_producao_bibliografica = " + where;
		} else if (tipoRel.equals(TipoRelacionamento.PRODUCAO_TECNICA)) {
			from = "from d_producao_tecnica ";
			where = "where chave_producao_tecnica = " + where;
		} else if (tipoRel.equals(TipoRelacionamento.PROJETO)) {
			from = "from d_projetos ";
			where = "where chave_projeto = " + where;
		}

		Collection collResult = new ArrayList();

		ResultSet rs = stmt.executeQuery(select+from+where);

		while (rs.next()) {
			// Every row becomes a RelacionamentoProjetos whatever tipoRel is. Its
			// chaveRelacionamento is the key that was passed in, not a column read from the row.
			RelacionamentoProjetos rel =new RelacionamentoProjetos();
			rel.setChaveRelacionamento(chaveProjeto);
			if (tipoRel.equals(TipoRelacionamento.PROJETO)) {
				Integer anoInicio = rs.getInt("anoinicio");
				rel.setAnoInicio(anoInicio);
				Integer anoFim = rs.getInt("anofim");
				rel.setAnoFim(anoFim);
			}
			else {
				Integer ano = rs.getInt("ano");
				rel.setAno(ano);
			}
			collResult.add(rel);
		}
		return collResult;
	}
	@Override
	public java.util.Collection handleConsultarAnosRelacionamento(Statement stmt)throws SQLException {
		String orderBy = " order by pb.chave_producao_bibliografica";
		String whereAno = "";
		// UNION drops duplicate years. Rows with a NULL ano fail the comparison and drop out.
		// YEAR(GETDATE()) keeps only years up to the database's current year, and order by ano
		// returns them ascending as Integers.
		String query = "select ano from ((select ano from VIZINHOS_COMUNS_BIBLIOGRAFIA) union (select ano from VIZINHOS_COMUNS_PRODUCAO_TECNICA) union (select ano from VIZINHOS_COMUNS_PROJETO) union (select ano from VIZINHOS_COMUNS_ORIENTACAO_CONCLUIDA)) T where ano <= YEAR(GETDATE()) group by ano order by ano";
		
				

		try {
			Collection collResult = new ArrayList();

			ResultSet rs = stmt.executeQuery(query);

			while (rs.next()) {
				RelacionamentoProducaoBibliografica rel = new RelacionamentoProducaoBibliografica();
				 Integer ano = rs.getInt("ano");
				
				collResult.add(ano);
			}

			return collResult;
		}

		catch (SQLException ex) {
			throw new SQLException(ex.getMessage());
		}
	}

}
