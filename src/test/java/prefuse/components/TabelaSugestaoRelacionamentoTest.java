/*
 * Opens the suggestions window once on the event thread and keeps its first text area, first
 * button, first table and every text field in static fields. consulta types the names and clicks
 * the button, then waits for the button to be disabled and enabled again, because the query runs
 * while the button is disabled. All tests share the window, and JUnit's default order does not
 * follow the declarations, so each test first runs its own query.
 */
package prefuse.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A janela "Sugestões": as sugestoes de 2009 (caminhos de tamanho 5) pela medida de Katz composta.
 */
public class TabelaSugestaoRelacionamentoTest {

	private static JTextArea pesquisadores;
	private static JButton ok;
	private static JTable tabela;
	private static List<JTextField> filtros;

	@BeforeClass
	public static void abre() throws Exception {
		JanelaPrincipalTest.naTela(() -> new TabelaSugestaoRelacionamento());
		JFrame janela = null;
		for (Frame frame : Frame.getFrames()) {
			if ("Sugestões".equals(frame.getTitle())) {
				janela = (JFrame) frame;
			}
		}
		pesquisadores = JanelaPrincipalTest.componentes(janela.getContentPane(), JTextArea.class, new ArrayList<JTextArea>()).get(0);
		ok = JanelaPrincipalTest.componentes(janela.getContentPane(), JButton.class, new ArrayList<JButton>()).get(0);
		tabela = JanelaPrincipalTest.componentes(janela.getContentPane(), JTable.class, new ArrayList<JTable>()).get(0);
		// Every text field is kept in depth-first order; the tests use the first four as filters
		// on columns 3, 4, 6 and 7.
		filtros = JanelaPrincipalTest.componentes(janela.getContentPane(), JTextField.class, new ArrayList<JTextField>());
	}

	private static void consulta(String nomes) throws Exception {
		JanelaPrincipalTest.naTela(() -> {
			pesquisadores.setText(nomes);
			ok.doClick();
		});
		// a consulta desabilita o botao enquanto roda
		for (int i = 0; i < 20 && ok.isEnabled(); i++) {
			Thread.sleep(100);
		}
		// Then waits up to twenty seconds for the button to be enabled again.
		for (int i = 0; i < 200 && !ok.isEnabled(); i++) {
			Thread.sleep(100);
		}
		// An empty task run on the event thread makes sure work queued there before it, such as
		// table updates, has finished.
		JanelaPrincipalTest.naTela(() -> { });
	}

	/**
	 * JTable.getValueAt and getRowCount use view indices, so the values read reflect the active
	 * filters and sort.
	 */
	private static List<String> coluna(int coluna) {
		List<String> valores = new ArrayList<String>();
		for (int linha = 0; linha < tabela.getRowCount(); linha++) {
			valores.add(String.valueOf(tabela.getValueAt(linha, coluna)));
		}
		return valores;
	}

	@Test
	public void umPesquisadorTemSugestoesOrdenadasPeloKatzComposto() throws Exception {
		// a tabela so muda na thread de eventos
		List<Boolean> naThreadDeEventos = new ArrayList<Boolean>();
		// Records, for each model event, whether it arrived on the event thread; exactly one
		// event, on that thread, is expected.
		tabela.getModel().addTableModelListener(e -> naThreadDeEventos.add(SwingUtilities.isEventDispatchThread()));
		consulta("Ana Beatriz");
		assertEquals(Arrays.asList(true), naThreadDeEventos);
		assertEquals(8, tabela.getRowCount());
		assertEquals("Bruno Carvalho Lima", tabela.getValueAt(0, 3));
		List<String> universidades = coluna(4);
		List<String> externos = coluna(7);
		for (int linha = 0; linha < tabela.getRowCount(); linha++) {
			assertEquals("Ana Beatriz Souza", tabela.getValueAt(linha, 1));
			// Column 7 must read "NÃO" exactly when column 4 holds the researcher's own university
			// value, and "SIM" otherwise.
			assertEquals(universidades.get(linha).equals("UFRJ") ? "NÃO" : "SIM", externos.get(linha));
			if (linha > 0) {
				// Column 5 must not increase from one row to the next, so the rows come sorted by
				// that score in descending order.
				assertTrue((Double) tabela.getValueAt(linha - 1, 5) >= (Double) tabela.getValueAt(linha, 5));
			}
		}
	}

	@Test
	public void doisPesquisadoresEOsQuatroFiltros() throws Exception {
		consulta("Souza;Lima");
		assertEquals(16, tabela.getRowCount());
		assertTrue(coluna(1).contains("Bruno Carvalho Lima"));
		String[] valores = { "Heitor", "UFRJ", "SIM", "NÃO" };
		int[] colunas = { 3, 4, 6, 7 };
		for (int i = 0; i < 4; i++) {
			JTextField filtro = filtros.get(i);
			String valor = valores[i];
			JanelaPrincipalTest.naTela(() -> filtro.setText(valor));
			// Each filter alone must drop some rows but not all of them, and every remaining cell
			// in its column must contain the typed value.
			assertTrue(tabela.getRowCount() > 0 && tabela.getRowCount() < 16);
			for (String celula : coluna(colunas[i])) {
				assertTrue(celula.contains(valor));
			}
			JanelaPrincipalTest.naTela(() -> filtro.setText(""));
		}
		assertEquals(16, tabela.getRowCount());
	}

	@Test
	public void pesquisadorSemSugestoesEsvaziaATabela() throws Exception {
		consulta("Carla");
		assertTrue(tabela.getRowCount() > 0);
		// as sugestoes ficam com o primeiro pesquisador do par: Karina nunca eh o primeiro
		consulta("Karina");
		assertEquals(0, tabela.getRowCount());
		// Typing into a filter and clearing it while the table is empty must not stop the next
		// query from filling it.
		JanelaPrincipalTest.naTela(() -> filtros.get(0).setText("a"));
		JanelaPrincipalTest.naTela(() -> filtros.get(0).setText(""));
		consulta("Carla");
		assertTrue(tabela.getRowCount() > 0);
	}

	@Test
	public void nomeDesconhecidoEhAvisado() throws Exception {
		consulta("Zacarias");
		// An unknown name replaces the text area's contents with the warning.
		assertEquals("Pesquisador(es) não encontrado(s): Zacarias", pesquisadores.getText());
	}

	@Test
	public void campoVazioNaoConsulta() throws Exception {
		// An empty field must not start a query, so the table keeps the rows from whatever query
		// ran before.
		List<String> antes = coluna(3);
		consulta("");
		assertEquals("", pesquisadores.getText());
		assertEquals(antes, coluna(3));
	}

}
