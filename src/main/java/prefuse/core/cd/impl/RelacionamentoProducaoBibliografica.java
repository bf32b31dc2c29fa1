package prefuse.core.cd.impl;

// Implements DO RELACIONAMENTO PRODUCAO BIBLIOGRAFICA
public class RelacionamentoProducaoBibliografica extends Relacionamento{

}
