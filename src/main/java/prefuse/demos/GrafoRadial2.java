/*
 * Builds a Swing window with a prefuse graph of universities (level 1), research groups (level 2)
 * and researchers (level 3). criaGrafo reads the entities and relationships from the database and
 * services and merges each node pair's relationships of one type into a single edge holding the
 * earliest year and a spanning-tree flag. The constructor sets up labels, colours, a radial layout
 * followed by an endless force-directed one, and a convex hull per university. Static fields hold
 * the visualization and the controls so the static filters setNosPorNivel and
 * exibirRelacionamentos can reach them; main must build the controls before the first filtering
 * pass.
 */
package prefuse.demos;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import prefuse.Constants;
import prefuse.Display;
import prefuse.Visualization;
import prefuse.action.ActionList;
import prefuse.action.RepaintAction;
import prefuse.action.assignment.ColorAction;
import prefuse.action.assignment.DataColorAction;
import prefuse.action.layout.Layout;
import prefuse.action.layout.graph.ForceDirectedLayout;
import prefuse.action.layout.graph.RadialTreeLayout;
import prefuse.activity.Activity;
import prefuse.components.BotaoPlay;
import prefuse.components.BoxSelecionaPesquisador;
import prefuse.components.CheckBoxConfiguracao;
import prefuse.components.CheckBoxNivelVisualizacao;
import prefuse.components.CheckBoxTipoRelacionamento;
import prefuse.components.TabelaSugestaoRelacionamento;
import prefuse.controls.DragControl;
import prefuse.controls.PanControl;
import prefuse.controls.ZoomControl;
import prefuse.core.cd.impl.Pessoa;
import prefuse.core.cd.impl.Relacionamento;
import prefuse.core.cd.impl.RelacionamentoOrientacaoDAOImpl;
import prefuse.core.cd.impl.RelacionamentoProducaoBibliograficaDAOImpl;
import prefuse.core.cd.impl.RelacionamentoProducaoTecnicaDAOImpl;
import prefuse.core.cd.impl.RelacionamentoProjetos;
import prefuse.core.cd.impl.RelacionamentoProjetosDAOImpl;
import prefuse.core.cd.impl.Universidade;
import prefuse.core.cd.target.UniversidadeDAO;
import prefuse.core.common.Constantes;
import prefuse.core.cs.ServicosHandlerImpl;
import prefuse.core.data.Index;
import prefuse.core.data.NeighborhoodData;
import prefuse.core.eo.TipoRelacionamento;
import prefuse.core.vo.AgrupamentosVO;
import prefuse.core.vo.GrupoVO;
import prefuse.core.vo.ParametrosAgrupamentoVO;
import prefuse.data.Edge;
import prefuse.data.Graph;
import prefuse.data.Node;
import prefuse.render.DefaultRendererFactory;
import prefuse.render.LabelRenderer;
import prefuse.render.PolygonRenderer;
import prefuse.util.ColorLib;
import prefuse.util.GraphicsLib;
import prefuse.visual.AggregateItem;
import prefuse.visual.AggregateTable;
import prefuse.visual.EdgeItem;
import prefuse.visual.VisualItem;
import prefuse.visual.expression.InGroupPredicate;
import prefuse.visual.tuple.TableNodeItem;

/**
 * Janela principal: a rede de pesquisadores das universidades em tres niveis (1 universidades,
 * 2 grupos de pesquisa, 3 pesquisadores), com os seus relacionamentos ao longo dos anos.
 */
public class GrafoRadial2 extends Display {

	/**
	 * prefuse registers the graph under "tree" and exposes its node and edge tables as the
	 * "tree.nodes" and "tree.edges" groups.
	 */
	private static final String tree = "tree";
	private static final String treeNodes = "tree.nodes";
	private static final String treeEdges = "tree.edges";
	private static final String universidade = "universidade";

	/**
	 * Passed as both the minimum and maximum group count, so clustering tries exactly this one
	 * count.
	 */
	private static final int NUM_GRUPOS = 3;

	/**
	 * Assigned in main; exibirRelacionamentos and the mouse listener read them, so they must not
	 * run before main sets them.
	 */
	public static JSlider slider;
	public static CheckBoxNivelVisualizacao checkBoxNivelVisual;
	public static CheckBoxConfiguracao checkBoxConfiguracao;
	public static CheckBoxTipoRelacionamento checkBoxTipoRelacionamento;
	public static JTextArea infoPessoal;

	/**
	 * Set by the constructor so the static methods can reach the visualization; the filters lock
	 * on it.
	 */
	private static Visualization vis;
	/**
	 * Selected nodes per level; an empty collection means every node of that level.
	 */
	private static Map<Integer, Collection<TableNodeItem>> nosPorNivel = new HashMap<Integer, Collection<TableNodeItem>>();

	// cores dos relacionamentos, as que os rotulos de CheckBoxTipoRelacionamento dizem
	private static final Map<String, Integer> corRelacionamento = new HashMap<String, Integer>();
	static {
		// Keyed by enum name, the same string criaGrafo writes to an edge's "tipo" column.
		corRelacionamento.put(TipoRelacionamento.PRODUCAO_BIBLIOGRAFICA.name(), ColorLib.rgb(0, 0, 255));
		corRelacionamento.put(TipoRelacionamento.PRODUCAO_TECNICA.name(), ColorLib.rgb(255, 0, 255));
		corRelacionamento.put(TipoRelacionamento.PROJETO.name(), ColorLib.rgb(255, 0, 0));
		corRelacionamento.put(TipoRelacionamento.ORIENTACAO_CONCLUIDA.name(), ColorLib.rgb(255, 200, 0));
	}

	public GrafoRadial2(Graph g) {
		super(new Visualization());
		// Only the most recently built display is reachable through vis.
		vis = m_vis;
		m_vis.add(tree, g);

		// uma agregacao por universidade, sobre os seus nos dos tres niveis
		AggregateTable universidades = m_vis.addAggregates(universidade);
		// The polygon column holds each hull for PolygonRenderer; "sigla" feeds the per-university
		// fill colour.
		universidades.addColumn(VisualItem.POLYGON, float[].class);
		universidades.addColumn("sigla", String.class);
		Map<String, AggregateItem> porSigla = new HashMap<String, AggregateItem>();
		// Every node joins the aggregate for its university acronym, making one aggregate per
		// distinct acronym.
		Iterator nos = m_vis.items(treeNodes);
		while (nos.hasNext()) {
			VisualItem no = (VisualItem) nos.next();
			String sigla = no.getString("universidade");
			if (!porSigla.containsKey(sigla)) {
				AggregateItem agregacao = (AggregateItem) universidades.addItem();
				agregacao.setString("sigla", sigla);
				porSigla.put(sigla, agregacao);
			}
			porSigla.get(sigla).addItem(no);
		}

		LabelRenderer rotulo = new LabelRenderer("nomeCompleto");
		rotulo.setRoundedCorner(8, 8);
		DefaultRendererFactory renderizadores = new DefaultRendererFactory(rotulo);
		// Aggregates draw as curved polygons, everything else as rounded labels showing
		// "nomeCompleto".
		renderizadores.add(new InGroupPredicate(universidade), new PolygonRenderer(Constants.POLY_TYPE_CURVE));
		m_vis.setRendererFactory(renderizadores);

		ColorAction corAresta = new ColorAction(treeEdges, VisualItem.STROKECOLOR) {
			public int getColor(VisualItem item) {
				// Nesting edges have a null "tipo", which the map does not hold, so they are drawn
				// in light gray.
				Integer cor = corRelacionamento.get(item.getString("tipo"));
				return cor == null ? ColorLib.gray(200) : cor;
			}
		};
		// One palette colour per university, with alpha 60 out of 255 so hull fills stay
		// translucent over the nodes.
		int[] paleta = ColorLib.getCategoryPalette(porSigla.size());
		for (int i = 0; i < paleta.length; i++) {
			paleta[i] = ColorLib.setAlpha(paleta[i], 60);
		}
		ActionList cores = new ActionList();
		cores.add(new ColorAction(treeNodes, VisualItem.TEXTCOLOR, ColorLib.gray(0)));
		cores.add(new ColorAction(treeNodes, VisualItem.FILLCOLOR, ColorLib.rgb(255, 255, 220)));
		cores.add(corAresta);
		cores.add(new DataColorAction(universidade, "sigla", Constants.NOMINAL, VisualItem.FILLCOLOR, paleta));

		// Run once: colours, radial placement, hulls around the new positions, then a repaint.
		ActionList layout = new ActionList();
		layout.add(cores);
		layout.add(new RadialTreeLayout(tree));
		layout.add(new LayoutUniversidades());
		layout.add(new RepaintAction());
		m_vis.putAction("layout", layout);

		// a animacao move os nos que nao estao fixos ("Parar Animação" fixa todos)
		ActionList animacao = new ActionList(Activity.INFINITY);
		animacao.add(cores);
		// The true flag keeps nodes inside the display bounds; mass 5 and spring length 200
		// replace the default forces.
		animacao.add(new ForceDirectedLayout(tree, true) {
			protected float getMassValue(VisualItem item) {
				return 5;
			}
			protected float getSpringLength(EdgeItem aresta) {
				return 200;
			}
		});
		animacao.add(new LayoutUniversidades());
		animacao.add(new RepaintAction());
		m_vis.putAction("animacao", animacao);
		// The animation starts only when the layout list ends, so the force simulation begins from
		// the radial positions.
		m_vis.runAfter("layout", "animacao");

		setSize(800, 600);
		setHighQuality(true);
		addControlListener(new DragControl());
		addControlListener(new PanControl());
		addControlListener(new ZoomControl());
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// Forwards presses to checkBoxConfiguracao, which main assigns before the window
				// is shown.
				checkBoxConfiguracao.mousePressed(e);
			}
		});
	}

	/**
	 * O contorno de cada universidade em volta dos seus nos visiveis.
	 */
	private static class LayoutUniversidades extends Layout {

		LayoutUniversidades() {
			super(universidade);
		}

		/**
		 * Takes the four corners of each visible member's bounds and wraps them in a convex hull;
		 * a single node spanning (0,0)-(10,5) gives 8 coordinates and a rectangular hull. An
		 * aggregate with no visible member is hidden.
		 */
		public void run(double frac) {
			Iterator agregacoes = m_vis.items(universidade);
			while (agregacoes.hasNext()) {
				AggregateItem agregacao = (AggregateItem) agregacoes.next();
				List<Double> pontos = new ArrayList<Double>();
				Iterator itens = agregacao.items();
				while (itens.hasNext()) {
					VisualItem item = (VisualItem) itens.next();
					if (item.isVisible()) {
						Rectangle2D b = item.getBounds();
						pontos.add(b.getMinX()); pontos.add(b.getMinY());
						pontos.add(b.getMinX()); pontos.add(b.getMaxY());
						pontos.add(b.getMaxX()); pontos.add(b.getMinY());
						pontos.add(b.getMaxX()); pontos.add(b.getMaxY());
					}
				}
				agregacao.setVisible(!pontos.isEmpty());
				if (!pontos.isEmpty()) {
					double[] coordenadas = new double[pontos.size()];
					for (int i = 0; i < coordenadas.length; i++) {
						coordenadas[i] = pontos.get(i);
					}
					// convexHull takes a flat x,y array and its length and returns the hull as a
					// flat x,y array.
					double[] contorno = GraphicsLib.convexHull(coordenadas, coordenadas.length);
					float[] poligono = new float[contorno.length];
					for (int i = 0; i < contorno.length; i++) {
						poligono[i] = (float) contorno[i];
					}
					agregacao.set(VisualItem.POLYGON, poligono);
				}
			}
		}
	}

	private static Node criaNo(Graph g, String nome, int nivel, String sigla) {
		Node no = g.addNode();
		no.setString("nomeCompleto", nome);
		no.set("nivel", Integer.valueOf(nivel));
		no.setString("universidade", sigla);
		return no;
	}

	/**
	 * Nesting edges get level 0, a null type and a null year, unlike relationship edges, which use
	 * levels 1 to 3.
	 */
	private static Edge criaAresta(Graph g, Node a, Node b, String tipo, Integer ano, int nivel, boolean agm) {
		Edge aresta = g.addEdge(a, b);
		aresta.setString("tipo", tipo);
		aresta.set("ano", ano);
		aresta.set("nivel", Integer.valueOf(nivel));
		aresta.set("agm", Boolean.valueOf(agm));
		return aresta;
	}

	// junta um relacionamento a aresta do par de nos e do tipo: com o menor ano, e na AGM se algum estiver
	private static void relaciona(Graph g, Map<String, Edge> arestas, Node a, Node b, String tipo, Integer ano, int nivel, boolean agm) {
		// Missing or identical endpoints add nothing; two coauthors in the same group share one
		// group node, so they get no group edge.
		if (a == null || b == null || a == b) {
			return;
		}
		// Rows are ordered so a-b and b-a share one edge, and the type keeps types apart: rows 7
		// and 3 of type PROJETO give "3;7;PROJETO".
		String chave = Math.min(a.getRow(), b.getRow()) + ";" + Math.max(a.getRow(), b.getRow()) + ";" + tipo;
		Edge aresta = arestas.get(chave);
		if (aresta == null) {
			arestas.put(chave, criaAresta(g, a, b, tipo, ano, nivel, agm));
		} else {
			// A merged edge keeps the earliest year, and its spanning-tree flag stays true once
			// any merged pair sets it.
			if (ano < (Integer) aresta.get("ano")) {
				aresta.set("ano", ano);
			}
			if (agm) {
				aresta.set("agm", Boolean.TRUE);
			}
		}
	}

	/**
	 * O grafo da rede, lido do banco: as universidades, os grupos de pesquisa e os pesquisadores,
	 * as arestas de aninhamento (universidade, grupo, pesquisador) e as de relacionamento, de
	 * cada tipo, entre pesquisadores e entre as suas universidades e os seus grupos.
	 */
	private static Graph criaGrafo() throws Exception {
		// Columns must exist before nodes and edges receive values.
		Graph g = new Graph();
		g.getNodeTable().addColumn("nomeCompleto", String.class);
		g.getNodeTable().addColumn("nivel", Integer.class);
		g.getNodeTable().addColumn("universidade", String.class);
		g.getEdgeTable().addColumn("tipo", String.class);
		g.getEdgeTable().addColumn("ano", Integer.class);
		g.getEdgeTable().addColumn("nivel", Integer.class);
		g.getEdgeTable().addColumn("agm", Boolean.class);

		Map<String, Node> universidades = new HashMap<String, Node>();
		for (Object o : UniversidadeDAO.getUniversidadeList()) {
			Universidade u = (Universidade) o;
			universidades.put(u.getSigla(), criaNo(g, u.getNome(), 1, u.getSigla()));
		}

		ServicosHandlerImpl servicos = new ServicosHandlerImpl();
		Map<Integer, Node> pesquisadores = new HashMap<Integer, Node>();
		Map<String, Integer> chavePorNome = new HashMap<String, Integer>();
		for (Object o : servicos.consultarPesquisadores()) {
			Pessoa p = (Pessoa) o;
			// The "universidade" value is later looked up in universidades, keyed by acronym, so
			// level-1 edges and hull grouping depend on it matching an acronym.
			pesquisadores.put(p.getChaveCurriculo(), criaNo(g, p.getNome(), 3, p.getNomeUniversidade()));
			// Researchers are later found by name; two with the same name keep the last key.
			chavePorNome.put(p.getNome(), p.getChaveCurriculo());
		}

		// um no para cada grupo e universidade em que o grupo tem pesquisadores
		ParametrosAgrupamentoVO parametros = new ParametrosAgrupamentoVO();
		parametros.setNumGruposMin(NUM_GRUPOS);
		parametros.setNumGruposMax(NUM_GRUPOS);
		parametros.setSementeMin(1);
		parametros.setSementeMax(1);
		parametros.setNumIteracoes(3);
		// Takes the first entry of the result and the first clustering in it, so an empty result
		// fails here.
		AgrupamentosVO agrupamento = servicos.calculaGrupos(parametros).firstEntry().getValue().iterator().next();
		Map<String, Node> grupos = new HashMap<String, Node>();
		Map<Integer, Node> grupoDoPesquisador = new HashMap<Integer, Node>();
		for (Object o : agrupamento.getCollElementos()) {
			GrupoVO grupo = (GrupoVO) o;
			String sigla = grupo.getInstituicaoPesquisador();
			// The name joins group number and institution, e.g. "Grupo 2 - UFRJ", so a group
			// spread across universities gets one node per university.
			String nome = "Grupo " + grupo.getNumDoGrupo() + " - " + sigla;
			if (!grupos.containsKey(nome)) {
				grupos.put(nome, criaNo(g, nome, 2, sigla));
				if (universidades.containsKey(sigla)) {
					// The university-to-group edge is added once, when the group node is first
					// made, and only for a known acronym.
					criaAresta(g, universidades.get(sigla), grupos.get(nome), null, null, 0, false);
				}
			}
			Integer chave = chavePorNome.get(grupo.getNomePesquisador());
			criaAresta(g, grupos.get(nome), pesquisadores.get(chave), null, null, 0, false);
			// A researcher listed in several groups keeps the last one for the level-2 edges.
			grupoDoPesquisador.put(chave, grupos.get(nome));
		}

		// Arvore Geradora Minima sobre os pesos dos relacionamentos
		double[][] agm = ServicosHandlerImpl.prim(new NeighborhoodData().getNeighborhoodMatrix());
		// Maps a curriculum key to its row and column in the spanning-tree matrix.
		Index indice = new Index();

		// LinkedHashMap keeps the four types in a fixed order, so their edges are created in that
		// order.
		Map<TipoRelacionamento, Collection> relacionamentos = new LinkedHashMap<TipoRelacionamento, Collection>();
		relacionamentos.put(TipoRelacionamento.PRODUCAO_BIBLIOGRAFICA, new RelacionamentoProducaoBibliograficaDAOImpl().consultarRelacionamentoProducaoBibliografica(null));
		relacionamentos.put(TipoRelacionamento.PRODUCAO_TECNICA, new RelacionamentoProducaoTecnicaDAOImpl().consultarRelacionamentoProducaoTecnica(null));
		relacionamentos.put(TipoRelacionamento.PROJETO, new RelacionamentoProjetosDAOImpl().consultarRelacionamentoProjetos(null));
		relacionamentos.put(TipoRelacionamento.ORIENTACAO_CONCLUIDA, new RelacionamentoOrientacaoDAOImpl().consultarRelacionamentoOrientacao(null));

		Map<String, Edge> arestas = new HashMap<String, Edge>();
		for (TipoRelacionamento tipo : relacionamentos.keySet()) {
			// os pesquisadores e o ano de cada producao
			Map<Integer, List<Integer>> autores = new TreeMap<Integer, List<Integer>>();
			Map<Integer, Integer> anos = new HashMap<Integer, Integer>();
			for (Object o : relacionamentos.get(tipo)) {
				Relacionamento r = (Relacionamento) o;
				if (!autores.containsKey(r.getChaveRelacionamento())) {
					autores.put(r.getChaveRelacionamento(), new ArrayList<Integer>());
				}
				autores.get(r.getChaveRelacionamento()).add(r.getChaveCurriculo());
				anos.put(r.getChaveRelacionamento(), (r instanceof RelacionamentoProjetos) ? ((RelacionamentoProjetos) r).getAnoInicio() : r.getAno());
			}
			for (Integer producao : autores.keySet()) {
				List<Integer> chaves = autores.get(producao);
				// Every unordered pair of a production's authors; three authors give three pairs.
				for (int i = 0; i < chaves.size(); i++) {
					for (int j = i + 1; j < chaves.size(); j++) {
						Node p1 = pesquisadores.get(chaves.get(i));
						Node p2 = pesquisadores.get(chaves.get(j));
						// Authors not loaded as researchers are skipped.
						if (p1 == null || p2 == null) {
							continue;
						}
						boolean naAgm = agm[indice.getIndice(chaves.get(i))][indice.getIndice(chaves.get(j))] > 0;
						Integer ano = anos.get(producao);
						// The same pair is related at the researcher, group and university levels,
						// with relaciona merging repeats at each level.
						relaciona(g, arestas, p1, p2, tipo.name(), ano, 3, naAgm);
						relaciona(g, arestas, grupoDoPesquisador.get(chaves.get(i)), grupoDoPesquisador.get(chaves.get(j)), tipo.name(), ano, 2, naAgm);
						relaciona(g, arestas, universidades.get(p1.getString("universidade")), universidades.get(p2.getString("universidade")), tipo.name(), ano, 1, naAgm);
					}
				}
			}
		}
		return g;
	}

	/**
	 * Exibe os nos do nivel que estao em nos (todos os do nivel, se nos estiver vazia), e nenhum outro.
	 */
	public static void setNosPorNivel(Integer nivel, Collection<TableNodeItem> nos) {
		nosPorNivel.put(nivel, nos);
		// Locks vis so these visibility changes do not interleave with other work that locks the
		// visualization.
		synchronized (vis) {
			Iterator it = vis.items(treeNodes);
			while (it.hasNext()) {
				VisualItem no = (VisualItem) it.next();
				// Nodes of other levels are hidden, and within the level only selected nodes show
				// unless the selection is empty.
				no.setVisible(nivel.equals(no.get("nivel")) && (nos.isEmpty() || nos.contains(no)));
			}
		}
	}

	public static Collection<TableNodeItem> getNosPorNivel(int nivel) {
		Collection<TableNodeItem> nos = nosPorNivel.get(nivel);
		// A level never set yields a new empty list, which the filters treat as every node.
		return nos == null ? new ArrayList<TableNodeItem>() : nos;
	}

	/**
	 * Exibe os relacionamentos do nivel atual que tocam os nos (todos os do nivel, se nos estiver
	 * vazia), de tipo marcado, da AGM quando ela esta escolhida, e de ano ate o do slider.
	 */
	public static void exibirRelacionamentos(Collection<TableNodeItem> nos) {
		Integer nivel = checkBoxNivelVisual.getNivelVisualizacaoAtual();
		synchronized (vis) {
			Iterator it = vis.items(treeEdges);
			while (it.hasNext()) {
				EdgeItem aresta = (EdgeItem) it.next();
				// All conditions must hold; with the slider at 2005, an edge whose earliest year
				// is 2006 is hidden.
				aresta.setVisible(nivel.equals(aresta.get("nivel"))
					&& (nos.isEmpty() || nos.contains(aresta.getSourceItem()) || nos.contains(aresta.getTargetItem()))
					&& Boolean.TRUE.equals(checkBoxTipoRelacionamento.getSituacaoCheckBox().get(TipoRelacionamento.valueOf(aresta.getString("tipo"))))
					&& (!CheckBoxConfiguracao.exibirAGM || Boolean.TRUE.equals(aresta.get("agm")))
					&& (Integer) aresta.get("ano") <= slider.getValue());
			}
		}
	}

	public static void main(String[] args) throws Exception {
		GrafoRadial2 display = new GrafoRadial2(criaGrafo());
		// The source graph behind the visual items, handed to the components that need the data.
		Graph grafo = (Graph) vis.getSourceData(tree);

		checkBoxNivelVisual = new CheckBoxNivelVisualizacao(vis);
		checkBoxTipoRelacionamento = new CheckBoxTipoRelacionamento(vis);
		checkBoxConfiguracao = new CheckBoxConfiguracao(vis, grafo);
		infoPessoal = new JTextArea(4, 30);
		infoPessoal.setEditable(false);

		// Starts at the latest year so every relationship year passes the filter at first.
		slider = new JSlider(Constantes.MENOR_ANO, Constantes.MAIOR_ANO, Constantes.MAIOR_ANO);
		slider.setMajorTickSpacing(10);
		slider.setPaintTicks(true);
		slider.setPaintLabels(true);
		slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// Each slider move re-filters edges using the current level's stored selection.
				exibirRelacionamentos(getNosPorNivel(checkBoxNivelVisual.getNivelVisualizacaoAtual()));
			}
		});

		JButton sugestoes = new JButton("Sugestões de relacionamentos");
		sugestoes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new TabelaSugestaoRelacionamento();
			}
		});

		JPanel painel = new JPanel();
		painel.setLayout(new BoxLayout(painel, BoxLayout.Y_AXIS));
		painel.add(checkBoxNivelVisual);
		painel.add(checkBoxTipoRelacionamento);
		painel.add(checkBoxConfiguracao);
		painel.add(new BoxSelecionaPesquisador(vis, grafo));
		painel.add(new BotaoPlay());
		painel.add(slider);
		painel.add(new JScrollPane(infoPessoal));
		painel.add(sugestoes);

		// Level 1 with every node shown, then its edges; both need the controls built above.
		setNosPorNivel(1, new ArrayList<TableNodeItem>());
		exibirRelacionamentos(new ArrayList<TableNodeItem>());

		JFrame frame = new JFrame("Rede de pesquisadores");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(display, BorderLayout.CENTER);
		frame.getContentPane().add(painel, BorderLayout.EAST);
		frame.pack();
		frame.setVisible(true);
		// Runs the one-off layout, after which the animation starts on its own.
		vis.run("layout");
	}
}
