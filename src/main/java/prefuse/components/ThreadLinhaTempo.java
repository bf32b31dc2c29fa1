package prefuse.components;

import prefuse.demos.GrafoRadial2;

class ThreadLinhaTempo extends Thread {
	private int anoInicial;

	ThreadLinhaTempo(int anoInicial) {
		this.anoInicial = anoInicial;
	}

	// Steps the timeline slider through the years, one per second, until interrupted.
	public void run() {
		// Counts up to 2010 inclusive; a start year above 2010 sets nothing and the thread simply
		// ends.
		for (int i = anoInicial; i<=2010; i++) {
			GrafoRadial2.slider.setValue(i);
			try {
				sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

}
