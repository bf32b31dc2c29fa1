/*
 * A plain holder of a String id and three numbers: localAbsoluta (int), localRelativa (float) and
 * global (int). Each has a getter and setter, with no checks or derived values.
 */
package prefuse.demos;

public class Propriedade {
	
	private String id;
	private int localAbsoluta;
	private float localRelativa;
	private int global;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public int getGlobal() {
		return global;
	}
	public void setGlobal(int global) {
		this.global = global;
	}
	
	
	public int getLocalAbsoluta() {
		return localAbsoluta;
	}
	public void setLocalAbsoluta(int localAbsoluta) {
		this.localAbsoluta = localAbsoluta;
	}
	
	
	public float getLocalRelativa() {
		return localRelativa;
	}
	public void setLocalRelativa(float localRelativa) {
		this.localRelativa = localRelativa;
	}


}
