/*
 * Holds one row for the caminhosKatzComPeso table. It carries the caminho string, its tamanho and
 * idKatzComPesoFK, which CaminhosKatzDAO.insertCaminhoKatzComPeso writes to caminho,
 * tamanho_caminho and id_katzComPeso_fk.
 */
package prefuse.core.cd.impl;

public class CaminhosKatzComPeso  {
	
	String caminho = null;
	Integer tamanho = null;
	Integer idKatzComPesoFK = null;
	
	public String getCaminho() {
		return caminho;
	}
	public void setCaminho(String caminho) {
		this.caminho = caminho;
	}
	public Integer getIdKatzComPesoFK() {
		return idKatzComPesoFK;
	}
	public void setIdKatzComPesoFK(Integer idKatzFK) {
		this.idKatzComPesoFK = idKatzFK;
	}
	public Integer getTamanho() {
		return tamanho;
	}
	public void setTamanho(Integer tamanho) {
		this.tamanho = tamanho;
	}

}
