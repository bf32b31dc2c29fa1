/*
 * Mutable bean for one suggested link between two ids, with their names, universities, Katz
 * scores, year and deviation figures, shared-neighbour counts, degrees and flow totals. Besides
 * plain accessors it offers getComparator, which wraps an ordered list of SortParameter keys in a
 * PersonComparator. That comparator checks two suggestions key by key and stops at the first key
 * that differs. Only ID_PESQ1 sorts ascending, and every other key sorts descending.
 */
package prefuse.core.vo;

import java.util.Comparator;

public class SugestaoRelacionamentoVO{

	private Integer pesquisador1;
	private Integer pesquisador2;
	
	/**
	 * Boxed like every field the comparator reads, so a null here makes a MEDIDA_KATZ comparison
	 * throw NullPointerException.
	 */
	private Double medidaKatz;
	
	private Integer ano;
	
	private String nomePesquisador1;
	private String nomePesquisador2;
	
	private String nomeUniversidade1;
	private String nomeUniversidade2;
	
	private Double  desvioAnual;
	
	/**
	 * Held as a String rather than a Boolean, and nothing here limits which values it takes.
	 */
	private String diretamenteRelacionado;
	
	/**
	 * Three separate counts, one per level, each null until set.
	 */
	private Integer vizinhosComunsNivelUm;
	private Integer vizinhosComunsNivelDois;
	private Integer vizinhosComunsNivelTres;
	
	//Medida que expressa a demanda associada a cada
	//pesquisador
	private Integer grauDoPesq1;

	private Integer grauDoPesq2;
	
	//Medida que expressa o fluxo total de inforação envolvido na
	//pesquisa de cada pesquisador
	private Double fluxoTotalPesq1;	

	private Double fluxoTotalPesq2;
	
	private String tipoRelacionamento;
	
	
	
	
	public String getTipoRelacionamento() {
		return tipoRelacionamento;
	}
	public void setTipoRelacionamento(String tipoRelacionamento) {
		this.tipoRelacionamento = tipoRelacionamento;
	}
	public Integer getAno() {
		return ano;
	}
	public void setAno(Integer ano) {
		this.ano = ano;
	}
	public Double getDesvioAnual() {
		return desvioAnual;
	}
	public void setDesvioAnual(Double desvioAnual) {
		this.desvioAnual = desvioAnual;
	}
	public String getDiretamenteRelacionado() {
		return diretamenteRelacionado;
	}
	public void setDiretamenteRelacionado(String diretamenteRelacionado) {
		this.diretamenteRelacionado = diretamenteRelacionado;
	}
	public Double getMedidaKatz() {
		return medidaKatz;
	}
	public void setMedidaKatz(Double medidaKatz) {
		this.medidaKatz = medidaKatz;
	}
	public String getNomePesquisador1() {
		return nomePesquisador1;
	}
	public void setNomePesquisador1(String nomePesquisador1) {
		this.nomePesquisador1 = nomePesquisador1;
	}
	public String getNomePesquisador2() {
		return nomePesquisador2;
	}
	public void setNomePesquisador2(String nomePesquisador2) {
		this.nomePesquisador2 = nomePesquisador2;
	}
	public String getNomeUniversidade1() {
		return nomeUniversidade1;
	}
	public void setNomeUniversidade1(String nomeUniversidade1) {
		this.nomeUniversidade1 = nomeUniversidade1;
	}
	public String getNomeUniversidade2() {
		return nomeUniversidade2;
	}
	public void setNomeUniversidade2(String nomeUniversidade2) {
		this.nomeUniversidade2 = nomeUniversidade2;
	}
	public Integer getPesquisador1() {
		return pesquisador1;
	}
	public void setPesquisador1(Integer pesquisador1) {
		this.pesquisador1 = pesquisador1;
	}
	public Integer getPesquisador2() {
		return pesquisador2;
	}
	public void setPesquisador2(Integer pesquisador2) {
		this.pesquisador2 = pesquisador2;
	}
	public Integer getVizinhosComunsNivelDois() {
		return vizinhosComunsNivelDois;
	}
	public void setVizinhosComunsNivelDois(Integer vizinhosComunsNivelDois) {
		this.vizinhosComunsNivelDois = vizinhosComunsNivelDois;
	}
	public Integer getVizinhosComunsNivelTres() {
		return vizinhosComunsNivelTres;
	}
	public void setVizinhosComunsNivelTres(Integer vizinhosComunsNivelTres) {
		this.vizinhosComunsNivelTres = vizinhosComunsNivelTres;
	}
	public Integer getVizinhosComunsNivelUm() {
		return vizinhosComunsNivelUm;
	}
	public void setVizinhosComunsNivelUm(Integer vizinhosComunsNivelUm) {
		this.vizinhosComunsNivelUm = vizinhosComunsNivelUm;
	}
	public Integer getGrauDoPesq1() {
		return grauDoPesq1;
	}
	public void setGrauDoPesq1(Integer grauDoPesq1) {
		this.grauDoPesq1 = grauDoPesq1;
	}
	public Integer getGrauDoPesq2() {
		return grauDoPesq2;
	}
	public void setGrauDoPesq2(Integer grauDoPesq2) {
		this.grauDoPesq2 = grauDoPesq2;
	}
	public Double getFluxoTotalPesq1() {
		return fluxoTotalPesq1;
	}
	public void setFluxoTotalPesq1(Double fluxoTotalPesq1) {
		this.fluxoTotalPesq1 = fluxoTotalPesq1;
	}
	public Double getFluxoTotalPesq2() {
		return fluxoTotalPesq2;
	}
	public void setFluxoTotalPesq2(Double fluxoTotalPesq2) {
		this.fluxoTotalPesq2 = fluxoTotalPesq2;
	}
	
	
	
	private Double desvioAcumulado;
	/**
	 * Read by the MEDIDA_KATZ_GRAU_NO key, which throws NullPointerException if either suggestion
	 * left it unset.
	 */
	private Double medidaKatzGrauNo;
	
	public Double getDesvioAcumulado() {
		return desvioAcumulado;
	}
	public void setDesvioAcumulado(Double desvioAcumulado) {
		this.desvioAcumulado = desvioAcumulado;
	}
	public Double getMedidaKatzGrauNo() {
		return medidaKatzGrauNo;
	}
	public void setMedidaKatzGrauNo(Double medidaKatzGrauNo) {
		this.medidaKatzGrauNo = medidaKatzGrauNo;
	}
	 
	
	/**
     * Compares suggestions by each of the given sort parameters in turn.
     */
    private static class PersonComparator implements Comparator<SugestaoRelacionamentoVO> {
        /**
         * Order matters: earlier keys take precedence, and later keys only break ties.
         */
        private SortParameter[] parameters;

        private PersonComparator(SortParameter[] parameters) {
            this.parameters = parameters;
        }

        /**
         * Walks the keys in order and returns at the first non-zero comparison, while a tie falls
         * through via break to the next key.
         */
        public int compare(SugestaoRelacionamentoVO o1, SugestaoRelacionamentoVO o2) {
            for (SortParameter parameter : parameters) {
				switch (parameter) {
				case ID_PESQ1:
					// The only ascending key: o1 is compared with o2, so lower ids come first.
					int comparison = o1.pesquisador1.compareTo(o2.pesquisador1);

					if (comparison != 0) {
						return comparison;
					}
					break;
				case ID_PESQ2:
					// Arguments are swapped here and in the cases below, which reverses the
					// natural order so larger values come first.
					comparison = o2.pesquisador2.compareTo(o1.pesquisador2);

					if (comparison != 0) {
						return comparison;
					}
					break;
				case MEDIDA_KATZ:
					// Example: Katz 0.5 for o1 and 0.8 for o2 gives 0.8 compareTo 0.5, a positive
					// result, so o2 sorts ahead of o1.
					comparison = o2.medidaKatz.compareTo(o1.medidaKatz);

					if (comparison != 0) {
						return comparison;
					}

					break;
				case ANO:
					// With keys (MEDIDA_KATZ, ANO) and equal Katz scores, years 2005 for o1 and
					// 2010 for o2 give a positive result, so the 2010 suggestion comes first.
					comparison = o2.ano.compareTo(o1.ano);

					if (comparison != 0) {
						return comparison;
					}

					break;	
				case MEDIDA_KATZ_GRAU_NO:
					comparison = o2.medidaKatzGrauNo.compareTo(o1.medidaKatzGrauNo);
					if (comparison != 0) {
						return comparison;
					}

					break;
				case ADDRESS_DESCENDING:
					// Nulls-first on swapped arguments, so a null address sorts after any non-null
					// one, and two nulls tie.
					comparison = Comparator.nullsFirst(Comparator.<String>naturalOrder()).compare(o2.address, o1.address);

					if (comparison != 0) {
						return comparison;
					}
					
					break;
				// A constant without a case is ignored, and the next key is tried.
				default:
					break;
				}
			}

            // Reached when all keys tie or the key array is empty, so the two are equal and a
            // stable sort such as Collections.sort keeps their input order.
            return 0;
        }
    }

    /**
     * Sort keys for getComparator, each mapped to one field in compare.
     */
    public enum SortParameter {
    	ID_PESQ1,
    	ID_PESQ2,
        MEDIDA_KATZ,
        ANO,
        MEDIDA_KATZ_GRAU_NO,
        ADDRESS_DESCENDING
    }

    /**
     * Varargs keys are stored as the passed array, not copied, so changing that array later
     * changes the ordering; calling it with no keys yields a comparator that always returns 0.
     */
    public static Comparator<SugestaoRelacionamentoVO> getComparator(SortParameter... sortParameters) {
        return new PersonComparator(sortParameters);
    }
    private int id;
    private String name;
    private String address;
	public Integer getTamanhoCaminho() {
		return tamanhoCaminho;
	}
	public void setTamanhoCaminho(Integer tamanhoCaminho) {
		this.tamanhoCaminho = tamanhoCaminho;
	}
	/**
	 * Null until set, and no sort key reads it.
	 */
	private Integer tamanhoCaminho;
}
