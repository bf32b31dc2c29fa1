package prefuse.core.cd.impl;

// Implements DO RELACIONAMENTO ORIENTACAO
public class RelacionamentoOrientacao extends Relacionamento{

}
