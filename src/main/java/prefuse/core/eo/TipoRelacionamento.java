/*
 * Five relationship kinds, each carrying a fixed integer code from 1 to 5 that getRelacionamento
 * returns, with VAZIO mapped to 5.
 */
package prefuse.core.eo;

public enum TipoRelacionamento { 
	PRODUCAO_BIBLIOGRAFICA (1), 
	PRODUCAO_TECNICA       (2),
	PROJETO                (3),
	ORIENTACAO_CONCLUIDA   (4),
	VAZIO   (5); 
	
	private int tipoDeRelacionamento;

	public int getRelacionamento() {

		return this.tipoDeRelacionamento;
	}

	TipoRelacionamento(int tipoDeRelacionamento) {

		this.tipoDeRelacionamento = tipoDeRelacionamento;
	}

}
