/*
 * Base bean for one relationship row: a Long chavePonte plus Integer chaveRelacionamento,
 * chaveCurriculo and ano, all null until set. The DAOs fill them with getInt and getLong, so a SQL
 * NULL arrives as 0. The empty subclasses add no members.
 */
package prefuse.core.cd.impl;

public class Relacionamento {
	
	private Long chavePonte;
	private Integer chaveRelacionamento;
	private Integer chaveCurriculo;
	private Integer ano;
	
	public void setChavePonte(Long chavePonte){
		this.chavePonte = chavePonte;
	}
	public void setChaveRelacionamento(Integer chaveRelacionamento){
		this.chaveRelacionamento = chaveRelacionamento;
	}
	public void setChaveCurriculo(Integer chaveCurriculo){
		this.chaveCurriculo = chaveCurriculo;
	}
	public void setAno(Integer ano){
		this.ano = ano;
	}
	public Integer getChaveCurriculo(){
		return chaveCurriculo;
	}
	public Integer getChaveRelacionamento(){
		return this.chaveRelacionamento;
	}
	public Long getChavePonte(){
		return this.chavePonte;
	}
	public Integer getAno(){
		return this.ano;
	}
}
