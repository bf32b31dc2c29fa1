/*
 * Panel of three icon buttons (play, stop and pause) that drive a timeline run by a
 * ThreadLinhaTempo. Every click first interrupts the current thread, and only Play starts a new
 * one. The pausado flag is true only when the last click was Pause, and it decides where Play
 * starts: from the slider's current value after a pause, otherwise from 1990.
 */
package prefuse.components;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import prefuse.demos.GrafoRadial2;

public class BotaoPlay extends JPanel implements ActionListener {

	JButton bntPlay, bntStop, bntPause;

	// a linha do tempo em curso; pausada, o Play segue do ano do slider
	Thread thread;
	boolean pausado;

	public BotaoPlay() {
		//TODO o path aqui deve ser relativo ao workspace ou a aplicação? - Possível problema
		URL filePlay = BotaoPlay.class.getResource("imagens/botaoPlay.png");
		URL fileStop = BotaoPlay.class.getResource("imagens/botaoStop.png");
		URL filePause = BotaoPlay.class.getResource("imagens/botaoPause.png");
		
		ImageIcon iconPlay = new ImageIcon(filePlay);
		ImageIcon iconStop = new ImageIcon(fileStop);
		ImageIcon iconPause = new ImageIcon(filePause);
		
		Image imgPlay = iconPlay.getImage();
		Image imgStop = iconStop.getImage();
		Image imgPause = iconPause.getImage();
		
		Image imgPlaySize = imgPlay.getScaledInstance(25, 20,  java.awt.Image.SCALE_SMOOTH);
		Image imgStopSize = imgStop.getScaledInstance(25, 20,  java.awt.Image.SCALE_SMOOTH);
		Image imgPauseSize = imgPause.getScaledInstance(25, 20,  java.awt.Image.SCALE_SMOOTH);
		
		iconPlay = new ImageIcon(imgPlaySize);
		iconStop = new ImageIcon(imgStopSize);
		iconPause = new ImageIcon(imgPauseSize);

		/* Botão Play */
		bntPlay = new JButton(iconPlay);
		bntPlay.addActionListener(this);
		bntPlay.setBackground(Color.WHITE);
		// With the border and content area turned off, only the icon is painted.
		bntPlay.setBorderPainted(false);
		bntPlay.setContentAreaFilled(false);

		/* Botão Stop */
		bntStop = new JButton(iconStop);
		bntStop.addActionListener(this);
		bntStop.setBackground(Color.WHITE);
		bntStop.setBorderPainted(false);
		bntStop.setContentAreaFilled(false);

		/* Botão Pause */
		bntPause = new JButton(iconPause);
		bntPause.addActionListener(this);
		bntPause.setBackground(Color.WHITE);
		bntPause.setBorderPainted(false);
		bntPause.setContentAreaFilled(false);

		add(bntPlay);
		add(bntStop);
		add(bntPause);

	}

	public void actionPerformed(ActionEvent arg0) {

		// Interrupting before anything else means Stop and Pause both end the current run, and
		// Play replaces it instead of adding a second one.
		if (thread != null)
			thread.interrupt();
		if (arg0.getSource() == bntPlay) {
			// Example: Pause then Play resumes from the slider's year, while Stop then Play, or a
			// first Play, starts at 1990.
			thread = new ThreadLinhaTempo(pausado ? GrafoRadial2.slider.getValue() : 1990);
			thread.start();
		}
		// Recomputed on every click, so Play or Stop clears the paused state.
		pausado = arg0.getSource() == bntPause;

	}
}
