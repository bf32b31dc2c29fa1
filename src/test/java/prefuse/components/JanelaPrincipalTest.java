/*
 * Drives the main window of the radial graph demo through its static Swing components, with no
 * real mouse clicks, and checks which visual items stay visible. abre opens the window once and
 * stores it, its first Display and that display's Visualization in static fields shared by all
 * tests. State therefore carries from one test to the next, and NAME_ASCENDING runs them in the
 * order of their letter prefixes. Every change goes through naTela, which blocks until the event
 * thread has run it, so the assertions that follow read the updated visualization. componentes and
 * naTela are package-visible because the suggestions table test reuses them.
 */
package prefuse.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import prefuse.Display;
import prefuse.Visualization;
import prefuse.demos.GrafoRadial2;
import prefuse.visual.VisualItem;

/**
 * A janela principal, aberta por GrafoRadial2.main e usada pelos seus paineis, sem cliques.
 * O teste do play vem por ultimo: a linha do tempo segue mudando o slider depois dele.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JanelaPrincipalTest {

	private static JFrame janela;
	private static Display display;
	private static Visualization vis;

	/**
	 * Depth-first and parent before children: matches are appended to the caller's list in that
	 * order, and that same list is returned. A container that matches is still searched, so nested
	 * matches are found too.
	 */
	static <T> List<T> componentes(Container c, Class<T> tipo, List<T> achados) {
		for (Component filho : c.getComponents()) {
			if (tipo.isInstance(filho)) {
				achados.add(tipo.cast(filho));
			}
			// Every component that is a Container is searched, including the matches themselves,
			// so nested components of the same type are also found.
			if (filho instanceof Container) {
				componentes((Container) filho, tipo, achados);
			}
		}
		return achados;
	}

	/**
	 * invokeAndWait throws an Error if called on the event thread, so this helper is only for test
	 * threads; exceptions thrown by the action come back wrapped in InvocationTargetException.
	 */
	static void naTela(Runnable acao) throws Exception {
		SwingUtilities.invokeAndWait(acao);
	}

	@BeforeClass
	public static void abre() throws Exception {
		// If several frames share the title, the last one found wins; if none does, janela stays
		// null and the next statement throws NullPointerException.
		GrafoRadial2.main(new String[0]);
		for (Frame frame : Frame.getFrames()) {
			if ("Rede de pesquisadores".equals(frame.getTitle())) {
				janela = (JFrame) frame;
			}
		}
		display = componentes(janela.getContentPane(), Display.class, new ArrayList<Display>()).get(0);
		vis = display.getVisualization();
	}

	/**
	 * Copies the iterator into a list so results can be counted and compared more than once.
	 */
	private static List<VisualItem> visiveis(String grupo) {
		List<VisualItem> itens = new ArrayList<VisualItem>();
		Iterator it = vis.visibleItems(grupo);
		while (it.hasNext()) {
			itens.add((VisualItem) it.next());
		}
		return itens;
	}

	private static List<Object> valores(List<VisualItem> itens, String campo) {
		List<Object> valores = new ArrayList<Object>();
		for (VisualItem item : itens) {
			valores.add(item.get(campo));
		}
		return valores;
	}

	/**
	 * Level 1 selects visUniversidade, level 2 selects visGrupos, and any other value selects
	 * visPesquisadores. Every visible node and edge must then hold the boxed int in "nivel", and
	 * the count of visible nodes is returned.
	 */
	private static int nivel(int nivel) throws Exception {
		naTela(() -> (nivel == 1 ? GrafoRadial2.checkBoxNivelVisual.visUniversidade : nivel == 2 ? GrafoRadial2.checkBoxNivelVisual.visGrupos
				: GrafoRadial2.checkBoxNivelVisual.visPesquisadores).setSelected(true));
		List<VisualItem> nos = visiveis("tree.nodes");
		for (Object n : valores(nos, "nivel")) {
			assertEquals(nivel, n);
		}
		for (Object n : valores(visiveis("tree.edges"), "nivel")) {
			assertEquals(nivel, n);
		}
		return nos.size();
	}

	@Test
	public void a_exibeUmNivelPorVez() throws Exception {
		// Level 1 shows five nodes and level 3 shows twelve; selecting level 1 again gives five
		// once more, so switching back restores the earlier view.
		assertEquals(5, nivel(1));
		assertTrue(nivel(2) >= 3);
		assertEquals(12, nivel(3));
		assertEquals(5, nivel(1));
	}

	@Test
	public void b_tiposDeRelacionamentoLigamEDesligam() throws Exception {
		nivel(3);
		// All relationship types are switched on first, so hiding one type can be observed.
		naTela(() -> GrafoRadial2.checkBoxConfiguracao.visTodosRelacionamentos.setSelected(true));
		assertTrue(valores(visiveis("tree.edges"), "tipo").contains("PRODUCAO_BIBLIOGRAFICA"));
		naTela(() -> GrafoRadial2.checkBoxTipoRelacionamento.checkProdBibliografica.setSelected(false));
		List<Object> tipos = valores(visiveis("tree.edges"), "tipo");
		assertFalse(tipos.contains("PRODUCAO_BIBLIOGRAFICA"));
		assertTrue(tipos.contains("PROJETO"));
		naTela(() -> GrafoRadial2.checkBoxTipoRelacionamento.checkProdBibliografica.setSelected(true));
		assertTrue(valores(visiveis("tree.edges"), "tipo").contains("PRODUCAO_BIBLIOGRAFICA"));
	}

	@Test
	public void c_arvoreGeradoraEhParteDeTodosOsRelacionamentos() throws Exception {
		nivel(3);
		naTela(() -> GrafoRadial2.checkBoxConfiguracao.visTodosRelacionamentos.setSelected(true));
		int todos = visiveis("tree.edges").size();
		naTela(() -> GrafoRadial2.checkBoxConfiguracao.visAGM.setSelected(true));
		List<Object> agm = valores(visiveis("tree.edges"), "agm");
		// The spanning-tree view must show a nonempty, strict subset of all edges, and none of
		// them may have agm false.
		assertTrue(agm.size() > 0 && agm.size() < todos);
		assertFalse(agm.contains(Boolean.FALSE));
	}

	@Test
	public void d_sliderEscondeOsRelacionamentosPosteriores() throws Exception {
		nivel(3);
		naTela(() -> GrafoRadial2.checkBoxConfiguracao.visTodosRelacionamentos.setSelected(true));
		int todos = visiveis("tree.edges").size();
		// The slider value acts as a year cutoff: edges with a later "ano" are hidden, and at 2011
		// the full edge count returns.
		naTela(() -> GrafoRadial2.slider.setValue(2003));
		List<Object> anos = valores(visiveis("tree.edges"), "ano");
		assertTrue(anos.size() > 0 && anos.size() < todos);
		for (Object ano : anos) {
			assertTrue((Integer) ano <= 2003);
		}
		naTela(() -> GrafoRadial2.slider.setValue(2011));
		assertEquals(todos, visiveis("tree.edges").size());
	}

	@Test
	public void e_buscaPorNomesSeparadosPorPontoEVirgula() throws Exception {
		nivel(3);
		BoxSelecionaPesquisador busca = componentes(janela.getContentPane(), BoxSelecionaPesquisador.class, new ArrayList<BoxSelecionaPesquisador>()).get(0);
		naTela(() -> {
			// The text holds semicolon-separated name fragments; the info area then lists each
			// match followed by a newline.
			busca.textArea.setText("Souza;Bruno");
			busca.botao.doClick();
		});
		assertEquals("Ana Beatriz Souza\nBruno Carvalho Lima\n", GrafoRadial2.infoPessoal.getText());
		List<VisualItem> achados = visiveis("tree.nodes");
		assertEquals(2, achados.size());
		// The visible nodes must equal getNosPorNivel(3), in the same order.
		assertEquals(achados, new ArrayList<Object>(GrafoRadial2.getNosPorNivel(3)));
		Iterator arestas = vis.visibleItems("tree.edges");
		while (arestas.hasNext()) {
			prefuse.visual.EdgeItem aresta = (prefuse.visual.EdgeItem) arestas.next();
			// Each visible edge must touch at least one node that was found.
			assertTrue(achados.contains(aresta.getSourceItem()) || achados.contains(aresta.getTargetItem()));
		}

		naTela(() -> {
			busca.textArea.setText("Zacarias");
			busca.botao.doClick();
		});
		// An unmatched name shows a message and leaves all twelve level-3 nodes visible.
		assertEquals("Nenhum objeto encontrado no nivel atual!", GrafoRadial2.infoPessoal.getText());
		assertEquals(12, visiveis("tree.nodes").size());
	}

	@Test
	public void f_pararAnimacaoFixaOsNosEDuploCliqueSolta() throws Exception {
		// Turning on automatic adjustment is expected to pin every node, visible or not.
		naTela(() -> GrafoRadial2.checkBoxConfiguracao.visAjusteAutomatico.setSelected(true));
		Iterator nos = vis.items("tree.nodes");
		while (nos.hasNext()) {
			assertTrue(((VisualItem) nos.next()).isFixed());
		}
		naTela(() -> {
			// A press with click count 2 at (10, 10) is handed straight to every listener rather
			// than posted to the event queue; afterwards no node may stay pinned.
			MouseEvent duploClique = new MouseEvent(display, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 10, 10, 2, false, MouseEvent.BUTTON1);
			for (MouseListener ouvinte : display.getMouseListeners()) {
				ouvinte.mousePressed(duploClique);
			}
		});
		nos = vis.items("tree.nodes");
		while (nos.hasNext()) {
			assertFalse(((VisualItem) nos.next()).isFixed());
		}
	}

	@Test
	public void g_botaoAbreAsSugestoes() throws Exception {
		for (JButton botao : componentes(janela.getContentPane(), JButton.class, new ArrayList<JButton>())) {
			if (botao.getText().startsWith("Sugestões")) {
				naTela(() -> botao.doClick());
			}
		}
		boolean aberta = false;
		for (Frame frame : Frame.getFrames()) {
			// Passes if any visible frame has the title, not only one opened by this click.
			aberta |= "Sugestões".equals(frame.getTitle()) && frame.isVisible();
		}
		assertTrue(aberta);
	}

	@Test
	public void z_playPercorreALinhaDoTempo() throws Exception {
		BotaoPlay play = componentes(janela.getContentPane(), BotaoPlay.class, new ArrayList<BotaoPlay>()).get(0);
		// A positive width shows the button has been laid out, so the panel is really on screen.
		assertTrue(play.bntPlay.getWidth() > 0);
		naTela(() -> play.bntPlay.doClick());
		// a linha do tempo muda o slider e depois esconde as arestas: espera, com limite, que elas o sigam
		boolean seguem = false;
		// Polls up to 100 times with 100 ms sleeps, about ten seconds, until the slider is within
		// 1990 to 2010 and every visible edge year is at or below it. With no visible edges the
		// inner loop checks nothing.
		for (int i = 0; i < 100 && !seguem; i++) {
			Thread.sleep(100);
			List<Object> anos = valores(visiveis("tree.edges"), "ano");
			int ano = GrafoRadial2.slider.getValue();
			seguem = ano >= 1990 && ano <= 2010;
			for (Object anoAresta : anos) {
				seguem &= (Integer) anoAresta <= ano;
			}
		}
		assertTrue(seguem);

		// pausada, fica no ano, e o play segue dele; parada, nao muda mais
		naTela(() -> play.bntPause.doClick());
		Thread.sleep(200);
		int pausado = GrafoRadial2.slider.getValue();
		// After pausing, the slider must not move for 1.5 seconds.
		Thread.sleep(1500);
		assertEquals(pausado, GrafoRadial2.slider.getValue());
		naTela(() -> play.bntPlay.doClick());
		for (int i = 0; i < 30 && GrafoRadial2.slider.getValue() == pausado; i++) {
			Thread.sleep(100);
		}
		// Waits up to three seconds for a change; exactly one more step shows play resumes from
		// the paused year instead of starting over.
		assertEquals(pausado + 1, GrafoRadial2.slider.getValue());
		naTela(() -> play.bntStop.doClick());
		Thread.sleep(200);
		int parado = GrafoRadial2.slider.getValue();
		Thread.sleep(1500);
		assertEquals(parado, GrafoRadial2.slider.getValue());
	}
}
