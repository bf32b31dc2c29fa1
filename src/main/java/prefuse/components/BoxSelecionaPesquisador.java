/*
 * Search box that finds nodes of the "tree.nodes" group whose full name contains any of the
 * ';'-separated keywords, ignoring case. It only considers nodes whose level is enabled in the
 * level panel. Matching names are listed in GrafoRadial2's info area, and the matched visual items
 * are stored as the current level's nodes and passed on so their relationships are shown. An empty
 * query clears the info area and passes an empty collection, which resets the selection.
 */
package prefuse.components;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import prefuse.Visualization;
import prefuse.data.Graph;
import prefuse.data.Node;
import prefuse.demos.GrafoRadial2;
import prefuse.visual.VisualTable;
import prefuse.visual.tuple.TableNodeItem;

public class BoxSelecionaPesquisador extends JPanel implements ActionListener {
      JTextArea textArea;
      JButton botao;
  /**
   * Static, so the most recently built panel sets the visualization and graph for every instance.
   */
  private static Visualization vis;
  private static Graph g;
  private static final String treeNodes = "tree.nodes";
      public BoxSelecionaPesquisador(Visualization visualizacao, Graph grafo) {
  super(new BorderLayout());

  vis = visualizacao;
  g = grafo;

        addComponents();

        JScrollPane scrollPane = new JScrollPane(textArea);



        JPanel checkPanel = new JPanel();
        checkPanel.add(botao);
        checkPanel.add(scrollPane);
        add(checkPanel, BorderLayout.LINE_START);
    }

      private void addComponents() {
        textArea = new JTextArea(2, 30);
        textArea.setLineWrap(true);

        botao = new JButton("ok");
        botao.addActionListener(this);



    }
      @SuppressWarnings("unchecked")
      public void actionPerformed(ActionEvent event) {
		String query = textArea.getText();
		// Palavras-chave separadas por ";"
		String[] palavrasChave = query.split(";");
		String text = "";
		// Read before the search so the results are stored under the level that was active when
		// "ok" was pressed.
		Integer nivelAtual = GrafoRadial2.checkBoxNivelVisual.getNivelVisualizacaoAtual();
        Collection<TableNodeItem> collPesq = new ArrayList<TableNodeItem>();

        if (query != null && !query.equals("")){
            Iterator it = vis.getGroup(treeNodes).tuples();
			while(it.hasNext()){
				Object obj = it.next();
	           	// The Boolean comes from CheckBoxNivelVisualizacao's map, keyed by the node's
	           	// "nivel" value, where only the selected level is true.
	           	if (obj instanceof Node && GrafoRadial2.checkBoxNivelVisual.getSituacaoCheckBox().get(((Node)obj).get("nivel"))){
	           		for (int i = 0; i < palavrasChave.length; i++) {
	           			// Empty pieces, produced by ";;" or a trailing ';', are skipped, because
	           			// an empty string is contained in every name. Example: "silva;SOUZA"
	           			// matches "Ana Souza" through its second keyword.
	           			if (!palavrasChave[i].isEmpty() && ((String)((Node)obj).get("nomeCompleto")).toUpperCase().contains(palavrasChave[i].toUpperCase())){
	                   		// The tuple's row index selects the matching visual item when the
	                   		// group is viewed as a VisualTable.
	                   		TableNodeItem nodeItem = (TableNodeItem) ((VisualTable) vis.getGroup(treeNodes)).getItem(((Node)obj).getRow());
	                   		text += (String)((Node)obj).get("nomeCompleto") + "\n";
	                   		collPesq.add(nodeItem);
	                   		// uma vez cada no, qualquer que seja o numero de palavras que ele tenha
	                   		break;
	                   	}
					}
	       		}
			}
            // With a non-empty query and no match, a fixed message replaces the list, and an empty
            // collection is still passed on below.
            if (!text.equals(""))
				GrafoRadial2.infoPessoal.setText(text);
            else
            	GrafoRadial2.infoPessoal.setText("Nenhum objeto encontrado no nivel atual!");
       	}
		else
			GrafoRadial2.infoPessoal.setText(text);
		
	   	// Runs on every search, including the empty-query branch, so the stored nodes and the
	   	// drawn relationships always match the latest query.
	   	GrafoRadial2.setNosPorNivel(nivelAtual, collPesq);
		GrafoRadial2.exibirRelacionamentos(collPesq);
	}
}
