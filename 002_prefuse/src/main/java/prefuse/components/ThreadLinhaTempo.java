package prefuse.components;

import prefuse.demos.GrafoRadial2;

class ThreadLinhaTempo extends Thread {
	// Steps the timeline slider through the years, one per second.
	public void run() {
		for (int i = 1990; i<=2010; i++) {
			GrafoRadial2.slider.setValue(i);
			try {
				sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
