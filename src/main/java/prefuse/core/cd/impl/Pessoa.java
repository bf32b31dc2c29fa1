/*
 * Holds seventeen boxed or reference properties, each with a plain setter and getter. There is no
 * validation, default or derived value, so readers get back exactly what a loader set, and a field
 * left unset stays null. Nothing here links the keys to other objects; matching a Pessoa to
 * relationship rows or to a Universidade is up to callers, using the key fields.
 */
package prefuse.core.cd.impl;

import java.util.Date;

public class Pessoa {

	/**
	 * Integer, like Relacionamento's chaveCurriculo. Match the two with equals, not ==, because ==
	 * on boxed values outside the small cached range compares references.
	 */
	private Integer chaveCurriculo;
	private String nome;
	private String nomeCitacoes;
	private String sexo;
	private String nivel;
	private String enderecoProfissional;
	private String maiorFormacao;
	/**
	 * Kept as a String, while Universidade keeps its key as an Integer, so pairing the two needs a
	 * conversion. For example, Integer 7 turned to text gives "7", which does not equal a stored
	 * "007".
	 */
	private String chaveUniversidade;
	private String nomeUniversidade;
	private String idLattes;
	/**
	 * The three counts are boxed Doubles that stay null until set. Unboxing them for arithmetic
	 * throws NullPointerException on a Pessoa whose loader skipped them.
	 */
	private Double numeroProducao;
	private Double numeroOrientacao;
	private Double numeroParticipacao;
	/**
	 * Stored and returned as the same mutable Date object, so changing a Date that was passed in
	 * or handed back changes this Pessoa too.
	 */
	private Date dataimp;
	private Integer chaveLinhaSetorial;
	private String linkFoto;
	private Integer chaveSetor;
	
	public void setChaveCurriculo(Integer chaveCurriculo) {
		this.chaveCurriculo = chaveCurriculo;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public void setNomeCitacoes(String nomeCitacoes) {
		this.nomeCitacoes = nomeCitacoes;
	}
	public void setSexo(String sexo) {
		this.sexo = sexo;
	}
	public void setNivel(String nivel) {
		this.nivel = nivel;
	}
	public void setEnderecoProfissional(String enderecoProfissional) {
		this.enderecoProfissional = enderecoProfissional;
	}
	public void setMaiorFormacao(String maiorFormacao) {
		this.maiorFormacao = maiorFormacao;
	}
	public void setChaveUniversidade(String chaveUniversidade) {
		this.chaveUniversidade = chaveUniversidade;
	}
	public void setIdLattes(String idLattes) {
		this.idLattes = idLattes;
	}
	public void setNumeroProducao(Double numeroProducao) {
		this.numeroProducao = numeroProducao;
	}
	public void setNumeroOrientacao(Double numeroOrientacao) {
		this.numeroOrientacao = numeroOrientacao;
	}
	public void setNumeroParticipacao(Double numeroParticipacao) {
		this.numeroParticipacao = numeroParticipacao;
	}
	public void setDataimp(Date dataimp) {
		this.dataimp = dataimp;
	}
	public void setChaveLinhaSetorial(Integer chaveLinhaSetorial) {
		this.chaveLinhaSetorial = chaveLinhaSetorial;
	}
	public void setLinkFoto(String linkFoto) {
		this.linkFoto = linkFoto;
	}
	public void setChaveSetor(Integer chaveSetor) {
		this.chaveSetor = chaveSetor;
	}
	public void setNomeUniversidade(String nomeUniversidade) {
		this.nomeUniversidade = nomeUniversidade;
	}
	public Integer getChaveCurriculo() {
		return chaveCurriculo;
	}
	public String getNome() {
		return nome;
	}
	public String getNomeCitacoes() {
		return nomeCitacoes;
	}
	public String getSexo() {
		return sexo;
	}
	public String getNivel() {
		return nivel;
	}
	public String getEnderecoProfissional() {
		return enderecoProfissional;
	}
	public String getMaiorFormacao() {
		return maiorFormacao;
	}
	public String getChaveUniversidade() {
		return chaveUniversidade;
	}
	public String getNomeUniversidade() {
		return nomeUniversidade;
	}
	public String getIdLattes() {
		return idLattes;
	}
	public Double getNumeroProducao() {
		return numeroProducao;
	}
	public Double getNumeroOrientacao() {
		return numeroOrientacao;
	}
	public Double getNumeroParticipacao() {
		return numeroParticipacao;
	}
	public Date getDataimp() {
		return dataimp;
	}
	public Integer getChaveLinhaSetorial() {
		return chaveLinhaSetorial;
	}
	public String getLinkFoto() {
		return linkFoto;
	}
	public Integer getChaveSetor() {
		return chaveSetor;
	}
	
	

	
  
}
