/*
 * Mutable bean describing one member of a group, such as its group number, centre name, researcher
 * data, flow figures, distance to the medoid and an alert. Every value is set and read only
 * through getters and setters, with no validation and no link between fields. All fields start
 * null, and the flags use the Boolean wrapper, so an unset flag is null rather than false, and
 * testing it directly in a condition throws NullPointerException.
 */
package prefuse.core.vo;

public class GrupoVO {

	private Integer numDoGrupo = null;
	private String nomeCentroGrupo = null;
	
	private Double fluxoInternoElemento = null;
	private String nomePesquisador = null;
	
	/**
	 * The distance is an Integer while the flow fields are Double, and nothing here relates it to
	 * fluxoMaximoAoMedoid.
	 */
	private Integer distAoMedoid = null;
	private Boolean isMedoidGrupo = null;
	
	private String instituicaoPesquisador = null;
	
	private Double fluxoMaximoAoMedoid = null;
	
	/**
	 * The alert text and utilizaAlerta are stored independently, so setting one never changes the
	 * other.
	 */
	private String alerta = null;
	private Boolean utilizaAlerta = null;
	

	public Boolean getIsMedoidGrupo() {
		return isMedoidGrupo;
	}

	public void setIsMedoidGrupo(Boolean isMedoidGrupo) {
		this.isMedoidGrupo = isMedoidGrupo;
	}

	public Integer getDistAoMedoid() {
		return distAoMedoid;
	}

	public void setDistAoMedoid(Integer distAoMedoid) {
		this.distAoMedoid = distAoMedoid;
	}

	public String getNomeCentroGrupo() {
		return nomeCentroGrupo;
	}

	public void setNomeCentroGrupo(String nomeCentroGrupo) {
		this.nomeCentroGrupo = nomeCentroGrupo;
	}

	public String getNomePesquisador() {
		return nomePesquisador;
	}

	public void setNomePesquisador(String nomePesquisador) {
		this.nomePesquisador = nomePesquisador;
	}

	public Integer getNumDoGrupo() {
		return numDoGrupo;
	}

	/**
	 * The parameter is named numGrupos but sets numDoGrupo, this element's own group number.
	 */
	public void setNumDoGrupo(Integer numGrupos) {
		this.numDoGrupo = numGrupos;
	}

	public Double getFluxoInternoElemento() {
		return fluxoInternoElemento;
	}

	public void setFluxoInternoElemento(Double fluxoInternoElemento) {
		this.fluxoInternoElemento = fluxoInternoElemento;
	}

	public Double getFluxoMaximoAoMedoid() {
		return fluxoMaximoAoMedoid;
	}

	public void setFluxoMaximoAoMedoid(Double fluxoMaximoAoMedoid) {
		this.fluxoMaximoAoMedoid = fluxoMaximoAoMedoid;
	}

	public String getInstituicaoPesquisador() {
		return instituicaoPesquisador;
	}

	public void setInstituicaoPesquisador(String instituicaoPesquisador) {
		this.instituicaoPesquisador = instituicaoPesquisador;
	}

	public String getAlerta() {
		return alerta;
	}

	public void setAlerta(String alerta) {
		this.alerta = alerta;
	}

	public Boolean getUtilizaAlerta() {
		return utilizaAlerta;
	}

	public void setUtilizaAlerta(Boolean utilizaAlerta) {
		this.utilizaAlerta = utilizaAlerta;
	}

}
