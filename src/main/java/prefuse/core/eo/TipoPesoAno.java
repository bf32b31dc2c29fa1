package prefuse.core.eo;

public enum TipoPesoAno { 
	FUNCAO_RETA (new Integer(1)), 
	SIGMOID     (new Integer(2)),
	EXPONENCIAL (new Integer(3)),
	POTENCIA    (new Integer(4)),
	VAZIO   (new Integer(5)); 
	
	private int tipoFuncaoPesoAno;

	public int getRelacionamento() {

		return this.tipoFuncaoPesoAno;
	}

	TipoPesoAno(int tipoFuncaoPesoAno) {

		this.tipoFuncaoPesoAno = tipoFuncaoPesoAno;
	}

}
