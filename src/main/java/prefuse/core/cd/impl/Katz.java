/*
 * Holds one researcher pair for one year as KatzDAOImpl reads it. It carries the two pesquisador
 * keys with their names and university abbreviations, the medidaKatz value and the change from the
 * prior year. For the weighted tables it also carries the relationship type, grauPesq1, grauPesq2,
 * vizinhosComuns, medidaKatzComposta and saoVizinhos. Every member is a plain getter or setter,
 * and fields stay null until set.
 */
package prefuse.core.cd.impl;

public class Katz {
	
	private Integer id;
	private Integer pesquisador1;
	private Integer pesquisador2;
	/**
	 * In KatzDAOImpl.handleGetKatzComPeso this becomes the sum over every relationship table in
	 * which the same pair and year appear, in either order.
	 */
	private Double medidaKatz;
	private Integer ano;
	private String nomePesquisador1;
	private String nomePesquisador2;
	private String nomeUniversidade1;
	private String nomeUniversidade2;
	/**
	 * medidaKatz minus the same ordered pair's value for the previous year, or medidaKatz itself
	 * when there is no previous-year row. In the weighted path it stays null unless calcDesvios is
	 * set.
	 */
	private Double desvioAnual;
	/**
	 * Holds TipoRelacionamento.name() of the first table where the pair was found when entries are
	 * merged.
	 */
	private String tipoRelacionamento;
	private Integer vizinhosComuns;
	private Integer grauPesq1;
	private Integer grauPesq2;
	private Double medidaKatzComposta;
	private Integer tamanhoCaminho;
	/**
	 * Kept as the raw string from the saoVizinhos column.
	 */
	private  String saoVizinhos;
	
	public Integer getGrauPesq1() {
		return grauPesq1;
	}
	public void setGrauPesq1(Integer grauPesq1) {
		this.grauPesq1 = grauPesq1;
	}
	public Integer getGrauPesq2() {
		return grauPesq2;
	}
	public void setGrauPesq2(Integer grauPesq2) {
		this.grauPesq2 = grauPesq2;
	}
	public Double getMedidaKatzComposta() {
		return medidaKatzComposta;
	}
	public void setMedidaKatzComposta(Double medidaKatzComposta) {
		this.medidaKatzComposta = medidaKatzComposta;
	}
	public Integer getVizinhosComuns() {
		return vizinhosComuns;
	}
	public void setVizinhosComuns(Integer vizinhosComuns) {
		this.vizinhosComuns = vizinhosComuns;
	}
	public String getTipoRelacionamento() {
		return tipoRelacionamento;
	}
	public void setTipoRelacionamento(String tipoRelacionamento) {
		this.tipoRelacionamento = tipoRelacionamento;
	}
	public void setPesquisador1(Integer pesquisador1) {
		this.pesquisador1 = pesquisador1;
	}
	public void setPesquisador2(Integer pesquisador2) {
		this.pesquisador2 = pesquisador2;
	}
	public void setMedidaKatz(Double medidaKatz) {
		this.medidaKatz = medidaKatz;
	}
	public void setAno(Integer ano) {
		this.ano = ano;
	}
	public void setNomePesquisador1(String nomePesquisador1) {
		this.nomePesquisador1 = nomePesquisador1;
	}
	public void setNomePesquisador2(String nomePesquisador2) {
		this.nomePesquisador2 = nomePesquisador2;
	}
	public void setNomeUniversidade1(String nomeUniversidade1) {
		this.nomeUniversidade1 = nomeUniversidade1;
	}
	public void setNomeUniversidade2(String nomeUniversidade2) {
		this.nomeUniversidade2 = nomeUniversidade2;
	}
	public Integer getPesquisador1() {
		return pesquisador1;
	}
	public Integer getPesquisador2() {
		return pesquisador2;
	}
	public Double getMedidaKatz() {
		return medidaKatz;
	}
	public Integer getAno() {
		return ano;
	}
	public String getNomePesquisador1() {
		return nomePesquisador1;
	}
	public String getNomePesquisador2() {
		return nomePesquisador2;
	}
	public String getNomeUniversidade1() {
		return nomeUniversidade1;
	}
	public String getNomeUniversidade2() {
		return nomeUniversidade2;
	}
	public Double getDesvioAnual() {
		return desvioAnual;
	}
	public void setDesvioAnual(Double desvioAnual) {
		this.desvioAnual = desvioAnual;
	}
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	
	
	public Integer getTamanhoCaminho() {
		return tamanhoCaminho;
	}
	public void setTamanhoCaminho(Integer tamanhoCaminho) {
		this.tamanhoCaminho = tamanhoCaminho;
	}
	public String getSaoVizinhos() {
		return saoVizinhos;
	}
	public void setSaoVizinhos(String saoVizinhos) {
		this.saoVizinhos = saoVizinhos;
	}

}
