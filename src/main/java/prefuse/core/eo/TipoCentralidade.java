/*
 * Two centrality kinds, each carrying a fixed integer code that getRelacionamento returns.
 */
package prefuse.core.eo;

public enum TipoCentralidade {
	
	LOCAL   (1), 
	GLOBAL  (2);

	private int tipoDeCentralidade;

	public int getRelacionamento() {
		
		return this.tipoDeCentralidade;
	}

	TipoCentralidade(int tipoDeCentralidade) {

		this.tipoDeCentralidade = tipoDeCentralidade;
	}

}
