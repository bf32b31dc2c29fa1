/*
 * Mutable bean holding the figures of one grouping result and its element collection, read and
 * written only through plain getters and setters with no checks or derived values. Every field
 * starts as null, so an unset value reads as null rather than zero, and unboxing it throws
 * NullPointerException.
 */
package prefuse.core.vo;

import java.util.Collection;

public class AgrupamentosVO {

	Integer semente = null;
	Integer numElementos = null;
	
	Double totalFluxoInterno = null;
	Double totalFluxoExterno = null;
	
	/**
	 * Raw, untyped collection: the stored reference is handed back as is, and no element type is
	 * enforced.
	 */
	Collection collElementos = null;
	
	Integer numGrupos = null;
	
	/**
	 * The PBM index and SD are only stored here; nothing in this class computes them.
	 */
	Double indicePBM = null;
	Double SD = null;

	public Integer getNumElementos() {
		return numElementos;
	}

	public void setNumElementos(Integer numElementos) {
		this.numElementos = numElementos;
	}

	public Integer getSemente() {
		return semente;
	}

	public void setSemente(Integer semente) {
		this.semente = semente;
	}

	public Double getTotalFluxoExterno() {
		return totalFluxoExterno;
	}

	public void setTotalFluxoExterno(Double totalFluxoExterno) {
		this.totalFluxoExterno = totalFluxoExterno;
	}

	public Double getTotalFluxoInterno() {
		return totalFluxoInterno;
	}

	public void setTotalFluxoInterno(Double totalFluxoInterno) {
		this.totalFluxoInterno = totalFluxoInterno;
	}

	public Collection getCollElementos() {
		return collElementos;
	}

	public void setCollElementos(Collection collElementos) {
		this.collElementos = collElementos;
	}

	public Integer getNumGrupos() {
		return numGrupos;
	}

	public void setNumGrupos(Integer numGrupos) {
		this.numGrupos = numGrupos;
	}

	public Double getIndicePBM() {
		return indicePBM;
	}

	public void setIndicePBM(Double indicePBM) {
		this.indicePBM = indicePBM;
	}

	public Double getSD() {
		return SD;
	}

	/**
	 * The parameter is named sd but is written to the SD field.
	 */
	public void setSD(Double sd) {
		SD = sd;
	}

}
