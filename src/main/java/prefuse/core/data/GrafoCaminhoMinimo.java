/*
 * Loads a weighted Pajek graph file, with weights stored under the key "peso". It sets up a JUNG
 * viewer with curved edges, centred vertex labels and edge-weight labels. For every ordered pair
 * drawn from the vertex labels "4" and "90", it prints the Dijkstra distance and the edge path
 * between them. The fields arestas and nodos keep the edges and vertices of the last path
 * computed. The inner paint functions read those fields to colour that path green and everything
 * else light grey.
 */
package prefuse.core.data;

import edu.uci.ics.jung.graph.Edge;
import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.Vertex;
import edu.uci.ics.jung.graph.decorators.EdgePaintFunction;
import edu.uci.ics.jung.graph.decorators.EdgeShape;
import edu.uci.ics.jung.graph.decorators.EdgeStringer;
import edu.uci.ics.jung.graph.decorators.NumberEdgeValue;
import edu.uci.ics.jung.graph.decorators.NumberEdgeValueStringer;
import edu.uci.ics.jung.graph.decorators.StringLabeller;
import edu.uci.ics.jung.graph.decorators.UserDatumNumberEdgeValue;
import edu.uci.ics.jung.graph.decorators.VertexPaintFunction;
import edu.uci.ics.jung.io.PajekNetReader;
import edu.uci.ics.jung.visualization.FRLayout;
import edu.uci.ics.jung.visualization.Layout;
import edu.uci.ics.jung.visualization.PluggableRenderer;
import edu.uci.ics.jung.visualization.ShapePickSupport;
import edu.uci.ics.jung.visualization.VisualizationViewer;

import java.awt.Color;
import java.awt.Paint;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class GrafoCaminhoMinimo {

    private List<Edge> arestas;
    private Set<Vertex> nodos;

    public GrafoCaminhoMinimo(String nomeArquivo)
            throws IOException
    {
        NumberEdgeValue nev = 
            new UserDatumNumberEdgeValue("peso");

        PajekNetReader pnr = new PajekNetReader(true);
        Graph g = pnr.load(nomeArquivo, nev);

        Layout l = new FRLayout(g);
        PluggableRenderer pr = new PluggableRenderer();
        VisualizationViewer vv = new VisualizationViewer(l, pr);
        vv.setPickSupport(new ShapePickSupport());

        pr.setEdgeShapeFunction(new EdgeShape.QuadCurve());
        // Vertices are looked up by the labels read from the Pajek file, so "4" and "90" must
        // appear as vertex labels there.
        StringLabeller sl = StringLabeller.getLabeller(g, "jung.io.PajekNetReader.LABEL");
        pr.setVertexStringer(sl);
        pr.setVertexLabelCentering(true);
        EdgeStringer es = new NumberEdgeValueStringer(nev);
        pr.setEdgeStringer(es);

        // The pairs include a label with itself. Those pairs print distance 0 and an empty path.
        String nos[] = {"4", "90"};
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                // A fresh instance per pair means no cached search data is shared between pairs.
                // getPath below reuses the data that getDistance has just cached.
                CaminhoMinimoDijkistra dsp = new CaminhoMinimoDijkistra(g, nev);
                Vertex vf = sl.getVertex(nos[i]);
                Vertex vi = sl.getVertex(nos[j]);
                Number distancia = dsp.getDistance(vf, vi);
                System.out.println("Caminho mínimo entre " + nos[i] + " e " + nos[j] + " tem distância = " + distancia);

                arestas = dsp.getPath(vf, vi);
                Vertex v1, v2;
                // Both fields are reassigned on every pair. After the constructor finishes, they
                // describe the last pair, from 90 to 90, which has no edges.
                nodos = new HashSet<Vertex>();
                System.out.print("Caminho mínimo entre " + nos[i] + " e " + nos[j] + " = ");
                for (Iterator<Edge> it = arestas.iterator(); it.hasNext(); ) {
                    Edge e = it.next();
                    v1 = (Vertex) e.getEndpoints().getFirst();
                    v2 = (Vertex) e.getEndpoints().getSecond();
                    // Endpoints print in the edge's stored order, which need not match the
                    // direction of travel along the path.
                    System.out.print(sl.getLabel(v1) + "-" + sl.getLabel(v2) + " ");
                    nodos.add(v1);
                    nodos.add(v2);
                }
                System.out.println();
            }
        }
    }

    public class DesenhaAresta implements EdgePaintFunction
    {
        public Paint getDrawPaint(Edge e) {
            // Membership is tested against the edge list of the most recently computed path.
            return arestas.contains(e) ? Color.GREEN : Color.LIGHT_GRAY;
        }

        public Paint getFillPaint(Edge e) {
            return null;
        }
    }

    public class DesenhaNodo implements VertexPaintFunction {

        public Paint getDrawPaint(Vertex v) {
            return Color.BLACK;
        }

        public Paint getFillPaint(Vertex v) {
            // Vertices touched by the last computed path are filled green.
            return nodos.contains(v) ? Color.GREEN : Color.LIGHT_GRAY;
        }
    }
    
    
    public List<Edge> getArestas() {
        return arestas;
    }
}
