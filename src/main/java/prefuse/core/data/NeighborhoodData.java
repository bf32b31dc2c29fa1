/*
 * Builds the relationship graph among the people known to Index. Weights keyed by
 * "sourceKey;targetKey" come from the service, filtered by year, type and year weighting. Each key
 * is mapped to Index positions, and two structures are filled from it: a Neighbors list of targets
 * per source, and an n×n weight matrix. The matrix is directed, since only the [source][target]
 * cell is set. The no-argument constructor loads with no year or type and uses SIGMOID year
 * weighting.
 */
package prefuse.core.data;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import prefuse.core.cs.ServicosHandlerImpl;
import prefuse.core.eo.TipoPesoAno;
import prefuse.core.eo.TipoRelacionamento;

public class NeighborhoodData {

    private Neighbors neighbors;

    private double[][] neighborhoodMatrix;

    private int numElementos;

    private int numRelacionamentos;

    public void loadFromSQLServer(Integer ano, TipoRelacionamento tipoRel, boolean comPesoAno, TipoPesoAno tipoPesoAno)
                                                                throws Exception {
        ServicosHandlerImpl servico = new ServicosHandlerImpl();
        // The TreeMap iterates keys in string order, so "10;3" comes before "2;5". That order
        // decides the order of each neighbor's children.
        TreeMap<String,Double> relacionamentos = servico.consultarRelacionamentosNormalizado(ano, tipoRel, comPesoAno, tipoPesoAno);
        Index indice = null;

        try {
            // Index is built from its own query, and its positions give the row and column numbers
            // used below.
            indice = new Index();
        } catch (SQLException e) {
            e.printStackTrace();
            throw new SQLException("Erro na criacao do objeto Index, na classe NeighborhoodData");
        }

        Neighbor neighbor = null;
        int id = 0;
        ArrayList connectedTo = new ArrayList();
        int size = indice.getNumPessoas();
        neighbors = new Neighbors(size);
        numElementos = size;
        neighborhoodMatrix = new double[size][size];

        // -1 marks pairs without a relationship
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                neighborhoodMatrix[i][j] = -1;
            }
        }

        numRelacionamentos = 0;

        for (Iterator it = relacionamentos.navigableKeySet().iterator(); it.hasNext();) {
            Object chave = it.next();
            // The key before ";" is the source. Both keys must exist in Index, because an unknown
            // key gives -1, which fails as an array index.
            id = indice.getIndice(Integer.valueOf(((String)chave).split(";")[0]));
            // The first relationship of a source creates its Neighbor, and later ones append to
            // it. The matrix cell is written in either case.
            if (neighbors.getNeighborById(id) == null) {
                neighbor = new Neighbor(id);
                neighbor.addChild(indice.getIndice(Integer.valueOf(((String)chave).split(";")[1])));
                neighbors.add(neighbor);
                neighborhoodMatrix[id][indice.getIndice(Integer.valueOf(((String)chave).split(";")[1]))] =
                                                                                        relacionamentos.get(chave).doubleValue();
            } else {
                neighbors.getNeighborById(id).addChild(indice.getIndice(Integer.valueOf(((String)chave).split(";")[1])));
                neighborhoodMatrix[id][indice.getIndice(Integer.valueOf(((String)chave).split(";")[1]))] =
                                                                                        relacionamentos.get(chave).doubleValue();
            }

            // Counts distinct keys, so "a;b" and "b;a" count as two relationships.
            numRelacionamentos++;
        }                    
    }

    public NeighborhoodData() throws Exception {
        try {
            loadFromSQLServer(null, null, true, TipoPesoAno.SIGMOID);
        } catch (IOException e) {
            System.err.println("Load file error.");
            throw e;
        } catch (SQLException e) {
            // The SQLException is replaced by a new one carrying only the message.
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Every argument is passed unchanged to the service query.
     */
    public NeighborhoodData(Integer ano, TipoRelacionamento tipoRel, boolean comPesoAno, TipoPesoAno tipoPesoAno) throws Exception {
        try {
            loadFromSQLServer(ano, tipoRel, comPesoAno, tipoPesoAno);
        } catch (IOException e) {
            System.err.println("Load file error.");
            throw e;
        } catch (SQLException e) {
            throw new SQLException(e.getMessage());
        }
    }


    public Neighbors getNeighbors() {
        return neighbors;
    }

    public double[][] getNeighborhoodMatrix() {
        return neighborhoodMatrix;
    }

    public int getNumElementos() {
        return numElementos;
    }

    public int getNumRelacionamentos() {
        return numRelacionamentos;
    }

}
