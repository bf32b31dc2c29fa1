/*
 * Check-box panel that selects which relationship types are drawn: bibliographic production,
 * technical production, projects and completed supervisions. The boxes are independent, so any
 * combination can be on, including none. Each box starts checked, and its TipoRelacionamento key
 * is seeded true in a map exposed through getSituacaoCheckBox. Every toggle updates that map first
 * and then asks GrafoRadial2 to redraw the relationships of the nodes stored for the current
 * level, so the redraw sees the new state.
 */
package prefuse.components;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import prefuse.Visualization;
import prefuse.core.eo.TipoRelacionamento;
import prefuse.demos.GrafoRadial2;

/**
 * Um painel com checkbox para permitir modificar a configuração da
 * visualização atual - referente a qual tipo de relacionamento será exibido.
 */
public class CheckBoxTipoRelacionamento extends JPanel implements ItemListener {

    JCheckBox checkProdBibliografica, checkProdTecnica, checkProjetos, checkOrientConcluidas;
    private static Visualization vis;
    private static final String treeEdges = "tree.edges";
    /**
     * Holds one entry per type, and all four are present from construction. A value becomes false
     * only when its box is unchecked.
     */
    private Map<TipoRelacionamento, Boolean> situacaoCheckBox = new HashMap<TipoRelacionamento, Boolean>();
    StringBuffer choices;
    JLabel pictureLabel;

    public CheckBoxTipoRelacionamento(Visualization visualizacao) {
        super(new BorderLayout());

        vis = visualizacao;

        checkProdBibliografica = new JCheckBox("<html>Produção Bibliográfica<br><font size=\"2\">(Azul)</font></html>");
        checkProdBibliografica.setMnemonic(KeyEvent.VK_C);
        checkProdBibliografica.setSelected(true);
        // The entry is seeded by hand because the box is selected before its listener exists.
        setSituacaoCheckBox(TipoRelacionamento.PRODUCAO_BIBLIOGRAFICA, true);

        checkProdTecnica = new JCheckBox("<html>Produção Técnica<br><font size=\"2\">(Magenta)</font></html>");
        checkProdTecnica.setMnemonic(KeyEvent.VK_G);
        checkProdTecnica.setSelected(true);
        setSituacaoCheckBox(TipoRelacionamento.PRODUCAO_TECNICA, true);

        checkProjetos = new JCheckBox("<html>Projetos<br><font size=\"2\">(Vermelho)</font></html>");
        checkProjetos.setMnemonic(KeyEvent.VK_H);
        checkProjetos.setSelected(true);
        setSituacaoCheckBox(TipoRelacionamento.PROJETO, true);

        checkOrientConcluidas = new JCheckBox("<html>Orientações Concluídas<br><font size=\"2\">(Amarelo)</font></html>");
        checkOrientConcluidas.setMnemonic(KeyEvent.VK_T);
        checkOrientConcluidas.setSelected(true);
        setSituacaoCheckBox(TipoRelacionamento.ORIENTACAO_CONCLUIDA, true);

        // Register a listener for the check boxes.
        checkProdBibliografica.addItemListener(this);
        checkProdTecnica.addItemListener(this);
        checkProjetos.addItemListener(this);
        checkOrientConcluidas.addItemListener(this);

        choices = new StringBuffer("cght");
        pictureLabel = new JLabel();
        pictureLabel.setFont(pictureLabel.getFont().deriveFont(Font.ITALIC));

        JPanel checkPanel = new JPanel(new GridLayout(0, 2));
        checkPanel.add(checkProdBibliografica);
        checkPanel.add(checkProdTecnica);
        checkPanel.add(checkProjetos);
        checkPanel.add(checkOrientConcluidas);

        add(checkPanel, BorderLayout.LINE_START);
        add(pictureLabel, BorderLayout.CENTER);

        setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
    }

    public void itemStateChanged(ItemEvent e) {
        Object source = e.getItemSelectable();

        // Any state change other than DESELECTED counts as checked.
        boolean marcado = e.getStateChange() != ItemEvent.DESELECTED;
        
        if (source == checkProdBibliografica) {
            setSituacaoCheckBox(TipoRelacionamento.PRODUCAO_BIBLIOGRAFICA, marcado);
        } else if (source == checkProdTecnica) {
            setSituacaoCheckBox(TipoRelacionamento.PRODUCAO_TECNICA, marcado);
        } else if (source == checkProjetos) {
            setSituacaoCheckBox(TipoRelacionamento.PROJETO, marcado);
        } else if (source == checkOrientConcluidas) {
            setSituacaoCheckBox(TipoRelacionamento.ORIENTACAO_CONCLUIDA, marcado);
        }
        
        // Unlike the level panel, toggling a type keeps the stored node list and the AGM mode, and
        // only the shown relationships are recomputed. Example: unchecking Projetos sets PROJETO
        // to false, then the current level's nodes are redrawn without that type.
        GrafoRadial2.exibirRelacionamentos(GrafoRadial2.getNosPorNivel(GrafoRadial2.checkBoxNivelVisual.getNivelVisualizacaoAtual()));
    }

    protected void updatePicture() {
        // Nothing in this class changes choices, so the path is always
        // "images/geek/geek-cght.gif", resolved relative to this class's package.
        ImageIcon icon = createImageIcon("images/geek/geek-" + choices.toString() + ".gif");
        pictureLabel.setIcon(icon);
        pictureLabel.setToolTipText(choices.toString());
        // A missing resource leaves the icon null, and the label shows text in its place.
        if (icon == null) {
            pictureLabel.setText("Missing Image");
        } else {
            pictureLabel.setText(null);
        }
    }


    /** Returns an ImageIcon, or null if the path was invalid. */
    protected static ImageIcon createImageIcon(String path) {
        // A null URL means no resource was found. It is reported on stderr and null is returned to
        // the caller.
        URL imgURL = CheckBoxTipoRelacionamento.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }

    public Map<TipoRelacionamento, Boolean> getSituacaoCheckBox() {
        return situacaoCheckBox;
    }

    /**
     * put replaces the previous value, and the method is called only with the four type constants,
     * so the map keeps exactly four keys.
     */
    private void setSituacaoCheckBox(TipoRelacionamento tipoRel, Boolean marcado) {
        situacaoCheckBox.put(tipoRel, marcado);
    }

}
