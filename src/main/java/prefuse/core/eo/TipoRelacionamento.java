package prefuse.core.eo;

public enum TipoRelacionamento { 
	PRODUCAO_BIBLIOGRAFICA (new Integer(1)), 
	PRODUCAO_TECNICA       (new Integer(2)),
	PROJETO                (new Integer(3)),
	ORIENTACAO_CONCLUIDA   (new Integer(4)),
	VAZIO   (new Integer(5)); 
	
	private int tipoDeRelacionamento;

	public int getRelacionamento() {

		return this.tipoDeRelacionamento;
	}

	TipoRelacionamento(int tipoDeRelacionamento) {

		this.tipoDeRelacionamento = tipoDeRelacionamento;
	}

}
