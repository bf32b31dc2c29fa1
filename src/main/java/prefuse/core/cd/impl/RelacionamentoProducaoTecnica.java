package prefuse.core.cd.impl;

// Implements DO RELACIONAMENTO PRODUCAO TECNICA
public class RelacionamentoProducaoTecnica extends Relacionamento{

}
