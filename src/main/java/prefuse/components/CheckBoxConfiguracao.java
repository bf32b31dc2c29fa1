/*
 * Control panel that switches the relationship display between the minimum spanning tree and all
 * relationships, and can freeze the layout. The two radio buttons share a ButtonGroup, so only the
 * "AGM" button's events are handled. Its selection or deselection updates the "AGM" map entry and
 * the static exibirAGM flag, then asks GrafoRadial2 to redraw the relationships of the nodes
 * stored for the current level. The "Parar Animação" check box fixes or releases every item in the
 * "tree.nodes" and "universidade" groups through setFixed.
 */
package prefuse.components;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import prefuse.Display;
import prefuse.Visualization;
import prefuse.data.Graph;
import prefuse.demos.GrafoRadial2;
import prefuse.visual.AggregateItem;
import prefuse.visual.VisualItem;

/**
 * Um painel com checkbox para permitir modificar a configuração da
 * visualização atual
 * 
 */
public class CheckBoxConfiguracao extends JPanel implements ItemListener {

	JRadioButton visAGM;
	JRadioButton visTodosRelacionamentos;
	JCheckBox visAjusteAutomatico;
	private static Visualization vis;
	private static Graph g;
	private static final String treeEdges = "tree.edges";
	/**
	 * Static and shared by all instances. It starts true in each construction and then follows the
	 * AGM radio button.
	 */
	public static boolean exibirAGM;
	private static final String treeNodes = "tree.nodes";
	private static final String universidade = "universidade";
	/**
	 * Holds only the "AGM" key, which is true while spanning-tree mode is chosen.
	 */
	private Map<String, Boolean> situacaoCheckBox = new HashMap<String, Boolean>();
	StringBuffer choices;
	JLabel pictureLabel;

	public CheckBoxConfiguracao(Visualization visualizacao, Graph grafo) {
		super(new BorderLayout());

		vis = visualizacao;
		g = grafo;
		exibirAGM = true;

		ButtonGroup group = new ButtonGroup();
		// Create the radio buttons.
		visAGM = new JRadioButton("Árvore Geradora Mínima");
		visAGM.setMnemonic(KeyEvent.VK_C);
		// The buttons are selected before any listener is registered, so no handler fires and the
		// map entry has to be seeded explicitly.
		visAGM.setSelected(true);
		setSituacaoCheckBox("AGM", true);
		visTodosRelacionamentos = new JRadioButton("Todos os Relacionamentos");
		visTodosRelacionamentos.setMnemonic(KeyEvent.VK_C);
		visTodosRelacionamentos.setSelected(false);
		
		group.add(visAGM);
		group.add(visTodosRelacionamentos);

		visAjusteAutomatico = new JCheckBox("Parar Animação");
		visAjusteAutomatico.setMnemonic(KeyEvent.VK_G);
		visAjusteAutomatico.setSelected(false);

		// Register a listener for the radio buttons.
		
		visAGM.addItemListener(this);
		visTodosRelacionamentos.addItemListener(this);
		visAjusteAutomatico.addItemListener(this);
		

		choices = new StringBuffer("cght");
		// The label is added to the center empty, and nothing in this class sets its icon or text.
		pictureLabel = new JLabel();
		pictureLabel.setFont(pictureLabel.getFont().deriveFont(Font.ITALIC));

		JPanel checkPanel = new JPanel(new GridLayout(0, 2));

		checkPanel.add(visAGM);
		checkPanel.add(visTodosRelacionamentos);
		checkPanel.add(visAjusteAutomatico);
		add(checkPanel, BorderLayout.LINE_START);
		add(pictureLabel, BorderLayout.CENTER);
		
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
	}

	public void itemStateChanged(ItemEvent e) {
		Object source = e.getItemSelectable();

		if (source == visAjusteAutomatico) {
			// Checked means the animation stops: items are fixed so the layout no longer moves
			// them. Unchecking releases them.
			boolean acao = e.getStateChange() != ItemEvent.DESELECTED;
			// Items are read through the visualization's first display, so at least one display
			// must be registered before the box is toggled.
			final Display d = vis.getDisplay(0);
			
			Iterator it = d.getVisualization().items(treeNodes);
			while(it.hasNext()){
				final VisualItem visualItem = (VisualItem) it.next();
				setFixed(visualItem, acao);
			}
			
			it = d.getVisualization().items(universidade);
			while(it.hasNext()){
				final VisualItem visualItem = (VisualItem) it.next();
				setFixed(visualItem, acao);
			}
		}
		
		if (source == visAGM) {
			boolean exibir = e.getStateChange() != ItemEvent.DESELECTED;
			setSituacaoCheckBox("AGM", exibir);
			exibirAGM = exibir;
			GrafoRadial2.exibirRelacionamentos(GrafoRadial2.getNosPorNivel(GrafoRadial2.checkBoxNivelVisual.getNivelVisualizacaoAtual()));
		}
	}

	/**
	 * On a double-click, every item in both groups is released, the same as unchecking "Parar
	 * Animação", but the check box itself is left as it is. The event's source must be a Display.
	 */
	public void mousePressed(MouseEvent e) {
		if (e.getClickCount() == 2) {
			Display d = (Display) e.getSource();
			Iterator it = d.getVisualization().items(treeNodes);
			while(it.hasNext()){
				VisualItem visualItem = (VisualItem) it.next();
				setFixed(visualItem, false);
			}
			
			it = d.getVisualization().items(universidade);
			while(it.hasNext()){
				VisualItem visualItem = (VisualItem) it.next();
				setFixed(visualItem, false);
			}
		}

	}
	
	public Map<String, Boolean> getSituacaoCheckBox() {
		return situacaoCheckBox;
	}

	private void setSituacaoCheckBox(String checkBox, Boolean marcado) {
		situacaoCheckBox.put(checkBox, marcado);
	}

	/**
	 * Calling setSelected fires itemStateChanged on the AGM button only when its state actually
	 * changes, which repeats the update and triggers a redraw. An unchanged state causes no
	 * redraw. Returns false only if an exception is thrown.
	 */
	public boolean exibirAGM(boolean exibir) {
		try {
			setSituacaoCheckBox("AGM", exibir);
			exibirAGM = exibir;
			visAGM.setSelected(exibir);
			visTodosRelacionamentos.setSelected(!exibir);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Aggregates are not fixed themselves. The method recurses into their members, so nested
	 * aggregates are reduced to plain items.
	 */
	protected static void setFixed(VisualItem item, boolean fixed) {
        if (item instanceof AggregateItem) {
            Iterator items = ((AggregateItem) item).items();
            while (items.hasNext()) {
                setFixed((VisualItem) items.next(), fixed);
            }
        } else {
            item.setFixed(fixed);
        }
    }

}
