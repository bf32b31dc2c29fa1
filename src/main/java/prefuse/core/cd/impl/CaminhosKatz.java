/*
 * Data holder for one path record: an id, the path as text, its size and an idKatzFK reference,
 * all starting null, with a getter and setter for each.
 */
package prefuse.core.cd.impl;

public class CaminhosKatz  {
	
	Integer id = null;
	String caminho = null;
	Integer tamanho = null;
	Integer idKatzFK = null;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getCaminho() {
		return caminho;
	}
	public void setCaminho(String caminho) {
		this.caminho = caminho;
	}
	public Integer getIdKatzFK() {
		return idKatzFK;
	}
	public void setIdKatzFK(Integer idKatzFK) {
		this.idKatzFK = idKatzFK;
	}
	public Integer getTamanho() {
		return tamanho;
	}
	public void setTamanho(Integer tamanho) {
		this.tamanho = tamanho;
	}

}
