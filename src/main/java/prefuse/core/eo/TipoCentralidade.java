package prefuse.core.eo;

public enum TipoCentralidade {
	
	LOCAL   (new Integer(1)), 
	GLOBAL  (new Integer(2));

	private int tipoDeCentralidade;

	public int getRelacionamento() {
		
		return this.tipoDeCentralidade;
	}

	TipoCentralidade(int tipoDeCentralidade) {

		this.tipoDeCentralidade = tipoDeCentralidade;
	}

}
