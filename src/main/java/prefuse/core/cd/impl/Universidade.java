/*
 * Mutable bean of four properties with plain setters and getters. Its key is an Integer, while
 * Pessoa holds chaveUniversidade as a String, so joining the two in memory needs a conversion.
 */
package prefuse.core.cd.impl;

public class Universidade {

	private String nome;
	private String sigla;
	private String abreviatura;
	private Integer chaveUniversidade;
	
	public void setNome(String nome) {
		this.nome = nome;
	}
	public void setSigla(String sigla) {
		this.sigla = sigla;
	}
	public void setAbreviatura(String abreviatura) {
		this.abreviatura = abreviatura;
	}
	public void setChaveUniversidade(Integer chaveUniversidade) {
		this.chaveUniversidade = chaveUniversidade;
	}
	public String getNome() {
		return nome;
	}
	public String getSigla() {
		return sigla;
	}
	public String getAbreviatura() {
		return abreviatura;
	}
	public Integer getChaveUniversidade() {
		return chaveUniversidade;
	}
	
  
}
