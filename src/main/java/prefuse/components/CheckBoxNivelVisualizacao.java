/*
 * Radio-button panel that chooses which nesting level is shown: 1 for universities, 2 for groups,
 * 3 for researchers. Each button's event records that level's state in a map, which the search box
 * reads. Marking a level true also updates the static current level, which GrafoRadial2 and the
 * other panels read through getNivelVisualizacaoAtual. Any change resets the configuration panel
 * to spanning-tree mode, and a selection also clears the new level's stored nodes and the
 * displayed relationships.
 */
package prefuse.components;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import prefuse.Visualization;
import prefuse.demos.GrafoRadial2;

/**
 * Um painel com checkbox para permitir modificar a configuração da
 * visualização atual - referente a qual nível de aninhamento será exibido.
 * Podendo ser : universidade / grupo de pesquisa / pesquisador
 * 
 */
public class CheckBoxNivelVisualizacao extends JPanel implements ItemListener {

    JRadioButton visUniversidade, visGrupos, visPesquisadores;
    private static Visualization vis;
    private static final String treeNodes = "tree.nodes";
    /**
     * Static, so it is shared by every instance and reset to 1 by each construction. It changes
     * only when a level is marked true.
     */
    private static Integer nivelVisualizacaoAtual;
    /**
     * Maps each level number to whether its button is selected, so at most one value is true.
     * Entries are seeded explicitly because setSelected runs before the listeners are added.
     */
    private Map<Integer, Boolean> situacaoCheckBox = new HashMap<Integer, Boolean>();
    StringBuffer choices;
    JLabel pictureLabel;

    public CheckBoxNivelVisualizacao(Visualization visualizacao) {
        super(new BorderLayout());

        vis = visualizacao;
        nivelVisualizacaoAtual = 1;

        ButtonGroup group = new ButtonGroup();
        // Create the radio buttons.
        visUniversidade = new JRadioButton("Universidades");
        visUniversidade.setMnemonic(KeyEvent.VK_C);
        visUniversidade.setSelected(true);
        setSituacaoCheckBox(Integer.valueOf(1), true);
        group.add(visUniversidade);
        visGrupos = new JRadioButton("Grupos");
        visGrupos.setMnemonic(KeyEvent.VK_G);
        visGrupos.setSelected(false);
        setSituacaoCheckBox(Integer.valueOf(2), false);
        group.add(visGrupos);
        visPesquisadores = new JRadioButton("Pesquisadores");
        visPesquisadores.setMnemonic(KeyEvent.VK_H);
        visPesquisadores.setSelected(false);
        setSituacaoCheckBox(Integer.valueOf(3), false);
        group.add(visPesquisadores);

        // Register a listener for the radio buttons.
        visUniversidade.addItemListener(this);
        visGrupos.addItemListener(this);
        visPesquisadores.addItemListener(this);

        choices = new StringBuffer("cght");
        pictureLabel = new JLabel();
        pictureLabel.setFont(pictureLabel.getFont().deriveFont(Font.ITALIC));

        JPanel checkPanel = new JPanel(new GridLayout(0, 3));

        checkPanel.add(visUniversidade);
        checkPanel.add(visGrupos);
        checkPanel.add(visPesquisadores);
        add(checkPanel, BorderLayout.LINE_START);
        add(pictureLabel, BorderLayout.CENTER);

        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }

    public void itemStateChanged(ItemEvent e) {
        Object source = e.getItemSelectable();

        // Switching from Universidades to Grupos delivers two events: the deselection of 1 and the
        // selection of 2. Afterwards the map is {1=false, 2=true, 3=false} and the current level
        // is 2.
        boolean marcado = e.getStateChange() != ItemEvent.DESELECTED;
        
        if (source == visUniversidade) {
            setSituacaoCheckBox(Integer.valueOf(1), marcado);
        } else if (source == visGrupos) {
            setSituacaoCheckBox(Integer.valueOf(2), marcado);
        } else if (source == visPesquisadores) {
            setSituacaoCheckBox(Integer.valueOf(3), marcado);
        }
        
        // This runs for both events of a switch, so any level change returns the configuration
        // panel to the AGM option.
        GrafoRadial2.checkBoxConfiguracao.exibirAGM(true);
        // Only the selection event clears, so the emptied entry belongs to the newly chosen level.
        // An empty list is also passed for the relationship redraw.
        if (marcado) {
            GrafoRadial2.setNosPorNivel(GrafoRadial2.checkBoxNivelVisual.getNivelVisualizacaoAtual(), new ArrayList<>());
            GrafoRadial2.exibirRelacionamentos(new ArrayList<>());
        }
    }

    protected void updatePicture() {
        // Nothing in this class changes choices, so the path built here is
        // "images/geek/geek-cght.gif", resolved relative to this class's package.
        ImageIcon icon = createImageIcon("images/geek/geek-" + choices.toString() + ".gif");
        pictureLabel.setIcon(icon);
        pictureLabel.setToolTipText(choices.toString());
        // A missing resource gives a null icon, and the label then shows text instead.
        if (icon == null) {
            pictureLabel.setText("Missing Image");
        } else {
            pictureLabel.setText(null);
        }
    }


    /** Returns an ImageIcon, or null if the path was invalid. */
    protected static ImageIcon createImageIcon(String path) {
        // getResource returns null when nothing exists at the path. That case is reported on
        // stderr and the caller receives null.
        URL imgURL = CheckBoxNivelVisualizacao.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }

    public Map<Integer, Boolean> getSituacaoCheckBox() {
        return situacaoCheckBox;
    }

    /**
     * Unmarking only updates the map, so the current level keeps the last level that was marked.
     */
    private void setSituacaoCheckBox(Integer nivel, Boolean marcado) {
        situacaoCheckBox.put(nivel, marcado);
        if (marcado) {
            nivelVisualizacaoAtual = nivel;
        }
    }

    /**
     * Unboxes the static Integer, which is always set by construction before this can be called on
     * an instance.
     */
    public int getNivelVisualizacaoAtual() {
        return nivelVisualizacaoAtual;
    }

}
