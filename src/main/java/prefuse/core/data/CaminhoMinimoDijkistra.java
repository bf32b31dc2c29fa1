/*
 * Finds weighted shortest paths in a JUNG graph with Dijkstra's algorithm. Alongside each
 * distance, it counts how many edges lie on the best route found to every vertex. The class
 * extends JUNG's cached DijkstraShortestPath, so per-source search data in sourceMap survives
 * between calls. singleSourceShortestPath runs or resumes the search and stops early once the
 * first requested target is settled. getPath calls it and then rebuilds the edge list by walking
 * the recorded incoming edges back from the target to the source. The public tamanhoCaminho map is
 * replaced at the start of every search.
 */
package prefuse.core.data;

import edu.uci.ics.jung.algorithms.shortestpath.DijkstraDistance;
import edu.uci.ics.jung.algorithms.shortestpath.DijkstraShortestPath;
import edu.uci.ics.jung.graph.ArchetypeEdge;
import edu.uci.ics.jung.graph.ArchetypeGraph;
import edu.uci.ics.jung.graph.ArchetypeVertex;
import edu.uci.ics.jung.graph.Edge;
import edu.uci.ics.jung.graph.Vertex;
import edu.uci.ics.jung.graph.decorators.NumberEdgeValue;
import edu.uci.ics.jung.utils.Pair;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CaminhoMinimoDijkistra extends DijkstraShortestPath {

    /**
     * Maps each vertex to the number of edges on its best known path from the current source. The
     * source itself is stored as 1, and its direct neighbours are also 1.
     */
    public Map<Vertex, Integer> tamanhoCaminho;

    public CaminhoMinimoDijkistra(ArchetypeGraph g, NumberEdgeValue nev) {
        // The true argument turns on JUNG's per-source caching, which getPath depends on when it
        // reads sourceMap after the search.
        super(g, nev, true);
    }

        // Dijkstra that also tracks the number of edges (tamanhoCaminho) on each path
        protected LinkedHashMap singleSourceShortestPath(ArchetypeVertex source, Set targets,
                                                                int numDests) {
        // tamanhoCaminho vale para uma busca: a da origem recomeca a cada chamada
        reset(source);
        tamanhoCaminho = new HashMap<Vertex, Integer>();
        boolean achou = false;
        DijkstraDistance.SourceData sd = getSourceData(source);

        // to_get holds the requested targets that the cached source data has not settled yet. The
        // search loop runs until it is empty or another limit stops it.
        Set to_get = new HashSet();
        if (targets != null)
            to_get.addAll(targets);

        if (targets != null) {
            Set existing_dists = sd.distances.keySet();
            Iterator iter = targets.iterator();
            while (iter.hasNext()) {
                Object o = iter.next();
                if (existing_dists.contains(o))
                    to_get.remove(o);
            }
        }

        // Only the first target in the set's iteration order is used for the early stop below.
        // With a null target set there is no destination.
        Vertex destino = targets == null ? null : (Vertex)targets.iterator().next();

        // The search is skipped entirely when the cached data already hit a distance or target
        // limit, when every requested target is already settled, or when numDests vertices are
        // already settled.
        if (sd.reached_max == false && !(targets != null && to_get.isEmpty())
                        && sd.distances.size() < numDests) {
            while ((sd.unknownVertices.isEmpty() == false)
                                        && (sd.distances.size() < numDests || !to_get
                                                                    .isEmpty()) && !achou) {
                // Takes the unknown vertex with the smallest tentative distance. The first vertex
                // taken is the source, at distance 0.
                Pair p = sd.getNextVertex();
                ArchetypeVertex v = (ArchetypeVertex) p.getFirst();
                // Only vertices that never got a count while being relaxed reach this branch. In
                // practice that is the source, which is therefore counted as 1.
                if (tamanhoCaminho.get(v) == null)
                    tamanhoCaminho.put((Vertex) v, 1);
                double v_dist = ((Double) p.getSecond()).doubleValue();
                sd.dist_reached = v_dist;
                to_get.remove(v);

                // Hitting max_distance or max_targets sets reached_max, so later calls on the same
                // cached source skip the search.
                if (sd.dist_reached >= max_distance
                                        || sd.distances.size() >= max_targets) {
                    sd.reached_max = true;
                    break;
                } else {
                    // The search stops right after the destination is settled, before its edges
                    // are relaxed. Vertices beyond it keep only tentative distances and counts.
                    if (sd.distances.containsKey(destino))
                        break;

                    Iterator out_iter = getIncidentEdges(v).iterator();
                    while (out_iter.hasNext()) {
                        ArchetypeEdge e = (ArchetypeEdge) out_iter.next();
                        Set vertices = e.getIncidentVertices();
                        // Both endpoints of each edge are visited. The check below skips the
                        // vertex just settled and every other already settled endpoint.
                        Iterator e_iter = e.getIncidentVertices().iterator();
                        while (e_iter.hasNext()) {
                            ArchetypeVertex w = (ArchetypeVertex) e_iter.next();
                            if (!sd.distances.containsKey(w)) {
                                double edge_weight = nev.getNumber(e)
                                                                .doubleValue();
                                // Dijkstra's greedy settling is only correct for non-negative
                                // weights, so a negative weight aborts the whole search.
                                if (edge_weight < 0.0)
                                    throw new IllegalArgumentException(
                                                                    "Edge weights must be non-negative");
                                double new_dist = v_dist + edge_weight;
                                // On first discovery, w gets an estimate and an edge count. The
                                // count is 1 if the edge touches the source, otherwise the count
                                // of the edge's other endpoint plus one. For a path s-a-b, a gets
                                // 1 and b gets 1 + 1 = 2.
                                if (!sd.estimatedDistances.containsKey(w)) {
                                    sd.createRecord(w, e, new_dist);
                                    if (vertices.contains(source))
                                        tamanhoCaminho.put((Vertex) w,
                                                                        1);
                                    else
                                        tamanhoCaminho
                                                                        .put(
                                                                                        (Vertex) w,
                                                                                        tamanhoCaminho
                                                                                                                        .get(
                                                                                                                                        getOutroNoInsidente(
                                                                                                                                                                        e,
                                                                                                                                                                        (Vertex) w))
                                                                                                        .intValue() + 1);
                                } else {
                                    // The count for this alternative route is computed before the
                                    // comparison below. It is stored only if the route is strictly
                                    // shorter, so on a tie the earlier count is kept.
                                    Integer novoTamanho = 1;
                                    if (!vertices.contains(source))
                                        novoTamanho = tamanhoCaminho
                                                                        .get(
                                                                                        getOutroNoInsidente(
                                                                                                                        e,
                                                                                                                        (Vertex) w))
                                                                        .intValue() + 1;

                                    double w_dist = ((Double) sd.estimatedDistances
                                                                    .get(w))
                                                                    .doubleValue();
                                    if (new_dist < w_dist) {
                                        // update lowers w's estimate and makes e its incoming
                                        // edge. That incoming edge is what getPath later walks
                                        // back along.
                                        sd.update(w, e, new_dist);
                                        tamanhoCaminho.put((Vertex) w,
                                                                        novoTamanho);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Both exits return the same settled-distance map from the cached source data, not a
            // copy.
            return sd.distances;
        }
        return sd.distances;
    }

    /**
     * Returns the first endpoint of e that differs from w, or null when every endpoint equals w,
     * as on a self-loop.
     */
    private Vertex getOutroNoInsidente(ArchetypeEdge e, Vertex w) {
        Set<Vertex> vertices = e.getIncidentVertices();
        for (Iterator<Vertex> it = vertices.iterator(); it.hasNext(); ) {
            Vertex vertice = it.next();
            if (!vertice.equals(w))
                return vertice;
        }
        return null;
    }

    /**
     * Both vertices must belong to this graph. numDests is set to the full vertex count, so only
     * the target check or the distance limits end the search.
     */
    public List<Edge> getPath(Vertex source, Vertex target) {
        if (source.getGraph() != g)
            throw new IllegalArgumentException("Specified source vertex "
                        + source + " is not part of graph " + g);
        if (target.getGraph() != g)
            throw new IllegalArgumentException("Specified target vertex "
                        + target + " is not part of graph " + g);
        LinkedList<Edge> path = new LinkedList<Edge>();
        Set<Vertex> targets = new HashSet<Vertex>();
        targets.add(target);
        singleSourceShortestPath(source, targets, g.numVertices());
        // The search data is read back from sourceMap. That works only because the constructor
        // enabled caching.
        Map incomingEdges = ((SourcePathData)sourceMap.get(source)).incomingEdges;
        // An empty list is returned when the target was never reached. It is also returned when
        // source and target are the same vertex, since the source has no incoming edge.
        if (incomingEdges.isEmpty() || incomingEdges.get(target) == null)
            return path;
        else {
            Vertex current = target;
            while (current != source) {
                Edge incoming = (Edge) incomingEdges.get(current);
                path.addFirst(incoming);
                // Each step moves to the far end of the incoming edge and adds that edge at the
                // front, so the list runs from source to target.
                current = incoming.getOpposite(current);
            }
            return path;
        }

    }
}
