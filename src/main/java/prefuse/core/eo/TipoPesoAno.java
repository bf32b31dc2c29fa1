/*
 * Five weighting-function kinds, each tied to a fixed integer code from 1 to 5 that
 * getRelacionamento returns.
 */
package prefuse.core.eo;

public enum TipoPesoAno { 
	FUNCAO_RETA (1), 
	SIGMOID     (2),
	EXPONENCIAL (3),
	POTENCIA    (4),
	VAZIO   (5); 
	
	private int tipoFuncaoPesoAno;

	public int getRelacionamento() {

		return this.tipoFuncaoPesoAno;
	}

	TipoPesoAno(int tipoFuncaoPesoAno) {

		this.tipoFuncaoPesoAno = tipoFuncaoPesoAno;
	}

}
