/*
 * Extends Relacionamento with a start and end year; GrafoRadial2 takes the start year as a
 * project's year.
 */
package prefuse.core.cd.impl;

// Implements DO RELACIONAMENTO PROJETOS
public class RelacionamentoProjetos extends Relacionamento{
	
	private Integer anoInicio;
	private Integer anoFim;
	
	public void setAnoInicio(Integer anoInicio){
		this.anoInicio = anoInicio;
	}
	public void setAnoFim(Integer anoFim){
		this.anoFim = anoFim;
	}
	public Integer getAnoInicio(){
		return this.anoInicio;
	}
	public Integer getAnoFim(){
		return this.anoFim;
	}
}
