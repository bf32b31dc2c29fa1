package prefuse.core.cs;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;

import prefuse.core.cd.impl.CaminhosKatz;
import prefuse.core.cd.impl.CaminhosKatzComPeso;
import prefuse.core.cd.impl.CaminhosKatzDAO;
import prefuse.core.cd.impl.CaminhosKatzDAOImpl;
import prefuse.core.cd.impl.Katz;
import prefuse.core.cd.impl.KatzDAOImpl;
import prefuse.core.cd.impl.Pessoa;
import prefuse.core.cd.impl.PessoaDAOImpl;
import prefuse.core.cd.impl.Relacionamento;
import prefuse.core.cd.impl.RelacionamentoDAOImpl;
import prefuse.core.cd.impl.RelacionamentoOrientacaoDAOImpl;
import prefuse.core.cd.impl.RelacionamentoProducaoBibliograficaDAOImpl;
import prefuse.core.cd.impl.RelacionamentoProducaoTecnicaDAOImpl;
import prefuse.core.cd.impl.RelacionamentoProjetos;
import prefuse.core.cd.impl.RelacionamentoProjetosDAOImpl;
import prefuse.core.cd.impl.Universidade;
import prefuse.core.cd.katz.control.YenTopKShortestPathsAlg;
import prefuse.core.cd.katz.model.Graph;
import prefuse.core.cd.katz.model.Path;
import prefuse.core.cd.katz.model.VariableGraph;
import prefuse.core.cd.katz.model.abstracts.BaseVertex;
import prefuse.core.cd.target.KatzDAO;
import prefuse.core.cd.target.PessoaDAO;
import prefuse.core.cd.target.RelacionamentoDAO;
import prefuse.core.cd.target.RelacionamentoOrientacaoDAO;
import prefuse.core.cd.target.RelacionamentoProducaoBibliograficaDAO;
import prefuse.core.cd.target.RelacionamentoProducaoTecnicaDAO;
import prefuse.core.cd.target.RelacionamentoProjetosDAO;
import prefuse.core.cd.target.UniversidadeDAO;
import prefuse.core.common.Constantes;
import prefuse.core.common.Utilitaria;
import prefuse.core.controleConexao.ConexaoSQL;
import prefuse.core.data.Cluster;
import prefuse.core.data.Index;
import prefuse.core.data.InstanceData;
import prefuse.core.data.NeighborhoodData;
import prefuse.core.data.Pessoas;
import prefuse.core.eo.TipoPesoAno;
import prefuse.core.eo.TipoRelacionamento;
import prefuse.core.vo.AgrupamentosVO;
import prefuse.core.vo.GrupoVO;
import prefuse.core.vo.ParametrosAgrupamentoVO;

public class ServicosHandlerImpl {
	
	public static double MAX_COST = Double.MAX_VALUE;	
	/**
	 * INFINITY_COST marks "no edge" in prim: the tree matrix starts filled with it, and input
	 * cells equal to it are skipped.
	 */
	public static double INFINITY_COST = -1;
	/**
	 * Double.MIN_VALUE is the smallest positive double, not the most negative one; prim uses it as
	 * the starting threshold, so an edge needs a weight above zero to be chosen.
	 */
	public static double MIN_COST = Double.MIN_VALUE;
	public static int[] indice = new int[850];
	
	/**
	 * Running bounds of the last log-ratio scan. carregaDados and
	 * consultarRelacionamentosNormalizadoTodosOsAnos reset them to negative infinity and
	 * Double.MAX_VALUE before each scan, and the caller reads the values carregaDados left to
	 * scale that type's output.
	 */
	public static double max = Double.MIN_VALUE;
	public static double min = Double.MAX_VALUE;
	
	/**
	 * Year given to a relationship whose own year is missing or zero, or, for non-project types,
	 * later than the reference year.
	 */
	public static Integer menorAno = Constantes.MENOR_ANO;
	/**
	 * Counter of BFS dequeues in the latest edmondsKarp call. edmondsKarp zeroes it on entry, and
	 * calculaGrupos copies it into tamanhosCaminhos right after each call and then zeroes it
	 * again; getGrupoMaisProximo also overwrites it.
	 */
	public static int tamanhoCaminho = -2;
	/**
	 * Written by getGrupoMaisProximo with the stored count for the medoid it currently prefers;
	 * the choice itself depends only on maxFlow.
	 */
	public static int tamanhoCaminhoAnterior = 9999;
	/**
	 * Index of the element calculaGrupos is currently placing into a group.
	 */
	public static int elementoMaisProximo = -1;
	/**
	 * Current medoid indices. getVerticesAleatorios clears and fills it, calculaGrupos replaces it
	 * with getCentrosGrupoMaxSum's result after each iteration, and getGrupoMaisProximo and the
	 * cost sums read it.
	 */
	public static Collection<Integer> collCentros = new ArrayList<Integer>();
	/**
	 * Symmetric 0/1 adjacency built by calculaGrupos. It is rebuilt for each weighting and finally
	 * from the main exponential weights; that last version is used for Yen hop distances and by
	 * geraArquivoVisualizacao.
	 */
	public static int vizinhos[][];
	/**
	 * tamanhosCaminhos[i][j] holds the BFS dequeue count edmondsKarp reported for the pair, made
	 * symmetric as the larger of both directions once the second direction is computed.
	 */
	public static int[][] tamanhosCaminhos;
	public static String[][] caminhosFluxoMinimo;
	/**
	 * Max-flow matrix of the exponentially year-weighted network, filled by calculaGrupos for
	 * every ordered pair with i != j, so the diagonal stays 0; it drives both group assignment and
	 * medoid election.
	 */
	public static double[][] maxFlow;
	/**
	 * clusters[i] is element i's group number from 1 to the number of groups, the range sd, pbm
	 * and varianceClusters expect, since they index with clusters[i]-1.
	 */
	public static int[] clusters;
	
	// armazena a frequencia ponderada de cada par de pesquisadores (chave "pesquisador1;pesquisador2")
	public static TreeMap<String, Double> todosRelacionamentos = new TreeMap<String, Double>();
	public static TreeMap<Integer, Integer> totalPublicacoes = new TreeMap<Integer, Integer>(); // armazena o numero de publicacoes e projetos por PESQUISADOR
	
	/**
	 * Delegates to the DAO with a null filter; consultarUsuarios issues the same query with a
	 * person as filter.
	 */
	public Collection consultarPesquisadores() throws SQLException {
		PessoaDAO pConsulta = new PessoaDAOImpl();
		Collection collPessoas = pConsulta.consultarPessoas(null);
		
		return collPessoas;
	}
	
	public Integer getAnoEntradaRede(Integer chaveCurriculo) throws SQLException {
		PessoaDAO pConsulta = new PessoaDAOImpl();

		return pConsulta.getAnoEntradaNaRede(chaveCurriculo);
	}
	
	/**
	 * Only the first researcher is required. The other keys, the year and zeros go to KatzDAOImpl
	 * unchanged, and null values among them are passed through as they are.
	 */
	public Collection getKatz(Integer chaveCurriculo1, Integer chaveCurriculo2, Integer chaveUniversidadeIgual, Integer chaveUniversidadeDiferente, Integer ano, boolean zeros) throws Exception {
		if (chaveCurriculo1 == null)
			throw new Exception("Pesquisador 1 é obrigatório!");
			
		KatzDAO katzConsulta = new KatzDAOImpl();
		Collection collKatz = katzConsulta.getKatz(chaveCurriculo1, chaveCurriculo2, chaveUniversidadeIgual, chaveUniversidadeDiferente, ano, zeros);
		
		return collKatz;		
	}
	
	/**
	 * With a null second collection, one query runs with a null second researcher. Otherwise one
	 * query runs per key and the results are concatenated in iteration order, so an empty
	 * collection yields an empty list without querying.
	 */
	public Collection getKatz(Integer chaveCurriculo1, Collection collChaveCurriculo2, Integer chaveUniversidadeIgual, Integer chaveUniversidadeDiferente, Integer ano, boolean zeros) throws Exception {
		if (chaveCurriculo1 == null)
			throw new Exception("Pesquisador 1 é obrigatório!");
		
		KatzDAO katzConsulta = new KatzDAOImpl();
		Collection collKatz = new ArrayList();

		if (collChaveCurriculo2 != null) {
			Iterator it = collChaveCurriculo2.iterator();
			while(it.hasNext()){
				Integer chaveCurriculo2 = (Integer)it.next();
				collKatz.addAll(katzConsulta.getKatz(chaveCurriculo1, chaveCurriculo2, chaveUniversidadeIgual, chaveUniversidadeDiferente, ano, zeros));
			}
		
			return collKatz;		
		} else {
			collKatz.addAll(katzConsulta.getKatz(chaveCurriculo1, null, chaveUniversidadeIgual, chaveUniversidadeDiferente, ano, zeros));
			
			return collKatz;
		}

	}
	
	/**
	 * Crosses each origin person with each destination person, or with null when there are no
	 * destinations. It picks getKatzComPeso when comPeso is set and getKatz otherwise, and
	 * concatenates the results in origin-then-destination order. tipoRel, calcDesvio and
	 * tamanhoCaminho reach only the weighted query.
	 */
	public Collection getSugestaoRelacionamentos(Collection collPessoas, Collection collPessoasDest, String universidadeIgual, String universidadeDiferente, 
												 Integer ano, boolean zeros, boolean comPeso, TipoRelacionamento tipoRel, boolean calcDesvio, Integer tamanhoCaminho) throws Exception {
		if (collPessoas == null || collPessoas.isEmpty())
			throw new Exception("A coleção de pesquisadores não pode estar vazia!");
		
		// A null sigla keeps a default-constructed Universidade, so its key getter is still called
		// and that default key is what the DAO receives.
		Universidade uIgual = new Universidade();
		if (universidadeIgual != null) {
			uIgual = UniversidadeDAO.getUniversidadeBySigla(universidadeIgual);		
		}
		
		Universidade uDiferente = new Universidade();
		if (universidadeDiferente != null) {
			uDiferente = UniversidadeDAO.getUniversidadeBySigla(universidadeDiferente);
		}
			
		Collection collKatz = new ArrayList(); 
		Iterator it = collPessoas.iterator();
		while(it.hasNext()){
			Pessoa p = (Pessoa)it.next();
			
			KatzDAO katzConsulta = new KatzDAOImpl();
			
			System.out.println("Nome da Pessoa que o Katz serah recuperado: " + p.getNome());
			
			if (collPessoasDest != null && !collPessoasDest.isEmpty()) {
				Iterator itDest = collPessoasDest.iterator();
				while(itDest.hasNext()){
					Pessoa p2 = (Pessoa)itDest.next();
					if (comPeso) {
						collKatz.addAll(katzConsulta.getKatzComPeso(p.getChaveCurriculo(), p2.getChaveCurriculo(), uIgual.getChaveUniversidade(), uDiferente.getChaveUniversidade(), 
									  					 	ano, zeros, tipoRel, calcDesvio, tamanhoCaminho));
					} else
						collKatz.addAll(katzConsulta.getKatz(p.getChaveCurriculo(), p2.getChaveCurriculo(), uIgual.getChaveUniversidade(), uDiferente.getChaveUniversidade(), 
															 ano, zeros));
				}
			} else {
				if (comPeso) {
					collKatz.addAll(katzConsulta.getKatzComPeso(p.getChaveCurriculo(), null, uIgual.getChaveUniversidade(), uDiferente.getChaveUniversidade(), 
								  					 	 		ano, zeros, tipoRel, calcDesvio, tamanhoCaminho));					
				}
				else
					collKatz.addAll(katzConsulta.getKatz(p.getChaveCurriculo(), null, uIgual.getChaveUniversidade(), uDiferente.getChaveUniversidade(), 
														 ano, zeros));
			}
		}
		
		return collKatz;
	}
	
	/**
	 * Sums getMedidaKatz over the collection; an empty collection gives 0.
	 */
	private Double getValorMedidaKatz(Collection collKatz) {
		Double valor = 0d;
		
		Iterator it = collKatz.iterator();
		while (it.hasNext()) {
			Katz k = (Katz)it.next();
			
			valor = valor + k.getMedidaKatz(); 
		}
		
		return valor;
	}

	/**
	 * Same summation as getValorMedidaKatz, applied to getDesvioAnual.
	 */
	private Double getValorDesviosAnuais(Collection collKatz) {
		Double valor = 0d;
		
		Iterator it = collKatz.iterator();
		while (it.hasNext()) {
			Katz k = (Katz)it.next();
			
			valor = valor + k.getDesvioAnual(); 
		}
		
		return valor;
	}
	
	/**
	 * Keeps the entries whose year and second researcher both equal those of katz; the first
	 * researcher is not compared.
	 */
	private Collection getCollKatzComuns(Katz katz, Collection<Katz> collKatz) {
		Collection collComuns = new ArrayList();
		
		Iterator it = collKatz.iterator();
		while (it.hasNext()) {
			Katz k = (Katz)it.next();			
			
			if (k.getAno().equals(katz.getAno()) && (k.getPesquisador2().equals(katz.getPesquisador2()))) 
				collComuns.add(k);
		}
		
		return collComuns;
	}
	
	/**
	 * Runs the suggestion query with tipoRel null and calcDesvio false. It keeps the suggestions
	 * whose second researcher is in the set built by getPessoasNaoDiretamenteRelacionadas, which
	 * holds the people not directly related to any of the origin people in that year.
	 */
	public Collection<Katz> getSugestaoRelacionamentosNaoDiretamenteRelacionados(Collection collPessoas, Collection collPessoasDest, String universidadeIgual, String universidadeDiferente, 
			 Integer ano, boolean zeros, boolean comPeso, Integer tamanhoCaminho) throws Exception {
		Collection<Katz> collResultKatz = new ArrayList<Katz>();
		
		Collection collKatz = getSugestaoRelacionamentos(collPessoas, collPessoasDest, universidadeIgual, universidadeDiferente, ano, zeros, comPeso, null, false, tamanhoCaminho);
		Collection collPessoasNaoRelacionadas =  getPessoasNaoDiretamenteRelacionadas(collPessoas, ano);
		
		Iterator it = collKatz.iterator();
		while (it.hasNext()) {
			Katz katz = (Katz)it.next();
			if (colecaoContemPessoa(katz, collPessoasNaoRelacionadas)) {
				collResultKatz.add(katz);
			}
		}
		
		return collResultKatz;
	}

	
	/**
	 * Complement of the non-related variant over the same query: a suggestion is kept when its
	 * second researcher is absent from the non-related set. Entries whose second researcher is
	 * null are also kept.
	 */
	public Collection<Katz> getSugestaoRelacionamentosDiretamenteRelacionados(Collection collPessoas, Collection collPessoasDest, String universidadeIgual, String universidadeDiferente, 
			 Integer ano, boolean zeros, boolean comPeso, Integer tamanhoCaminho) throws Exception {
		Collection<Katz> collResultKatz = new ArrayList<Katz>();
		
		Collection collKatz = getSugestaoRelacionamentos(collPessoas, collPessoasDest, universidadeIgual, universidadeDiferente, ano, zeros, comPeso, null, false, 
														 tamanhoCaminho);
		
		Collection collPessoasNaoRelacionadas =  getPessoasNaoDiretamenteRelacionadas(collPessoas, ano);
		
		Iterator it = collKatz.iterator();
		while (it.hasNext()) {
			Katz katz = (Katz)it.next();
			if (!colecaoContemPessoa(katz, collPessoasNaoRelacionadas)) {
				collResultKatz.add(katz);
			}
		}
		
		return collResultKatz;
	}
	
	/**
	 * Compares chaveCurriculo against the Katz entry's second researcher; a null second researcher
	 * matches nothing.
	 */
	private boolean colecaoContemPessoa(Katz katz, Collection collPessoas) {
		Iterator it = collPessoas.iterator();
		while (it.hasNext()) {
			Pessoa p = (Pessoa)it.next();
			if ((katz.getPesquisador2() != null) && (katz.getPesquisador2().equals(p.getChaveCurriculo())))
				return true;
		}
		
		return false;
	}

	/**
	 * Builds the intersection of each person's non-directly-related list for the year. For
	 * example, lists {A,B,C}, then {B,C,D}, then {C} leave {C}. An empty input collection returns
	 * an empty list.
	 */
	public Collection getPessoasNaoDiretamenteRelacionadas (Collection collPessoas, Integer ano) throws SQLException {
		PessoaDAO pDAO = new PessoaDAOImpl();
		Collection<Pessoa> collNaoRelacionados = new ArrayList<Pessoa>();
		boolean primeira = true;
		
		Iterator<Pessoa> it = collPessoas.iterator();
		while (it.hasNext()) {
			Pessoa p = it.next();
			Collection<Pessoa> collAux = pDAO.consultarPessoasNaoDiretamenteRelacionadas(p.getChaveCurriculo(), ano);
			
			// a intersecao comeca pelos da primeira pessoa; vazia, segue vazia
			if (primeira) {
				primeira = false;
				collNaoRelacionados.addAll(collAux);
			} else {
				// The removals go to a copy while the original is iterated, so the list being
				// iterated is never modified. The copy holds the same references, so remove finds
				// each element even if Pessoa compares by identity.
				Collection<Pessoa> collAuxNaoRelacionados = new ArrayList<Pessoa>();
				collAuxNaoRelacionados.addAll(collNaoRelacionados);
				
				Iterator<Pessoa> itAux = collNaoRelacionados.iterator();
				while (itAux.hasNext()) {
					Pessoa pNaoRelac = itAux.next();
					
					// Membership is tested by chaveCurriculo rather than object equality, because
					// each DAO query returns its own Pessoa objects.
					if (!colecaoContemPessoa(collAux, pNaoRelac)) {
						collAuxNaoRelacionados.remove(pNaoRelac);
					}
				}
				
				collNaoRelacionados.clear();
				collNaoRelacionados.addAll(collAuxNaoRelacionados);
			}
		}
		
		return collNaoRelacionados;
	}
	
	/**
	 * Linear scan comparing chaveCurriculo with equals, so two distinct Pessoa objects for the
	 * same researcher match.
	 */
	private boolean colecaoContemPessoa(Collection collPessoas, Pessoa p) {
		Iterator it = collPessoas.iterator();
		while (it.hasNext()) {
			Pessoa pColl = (Pessoa) it.next();
			
			if (pColl.getChaveCurriculo().equals(p.getChaveCurriculo())) {
				return true;
			} 
		}
		
		return false;
	}
	
	public Collection consultarPesquisadoresNormalizado() throws SQLException {
		PessoaDAO pConsulta = new PessoaDAOImpl();
		Collection collPessoas = pConsulta.consultarPerfilPessoas();
		
		return collPessoas;
	}

	/**
	 * Covers all types with a null year, which carregaDados turns into the current calendar year.
	 * comPesoAno is true, but getPesoAno returns 1 for TipoPesoAno.VAZIO, so every production
	 * counts with year weight 1.
	 */
	public TreeMap<String, Double> consultarRelacionamentosNormalizado() throws Exception {
		return consultarRelacionamentosNormalizadoTodosOsAnos(null, null, true, TipoPesoAno.VAZIO);
	}
	
	public TreeMap<String, Double> consultarRelacionamentosNormalizado(Integer ano, TipoRelacionamento tipoRel, boolean comPesoAno, TipoPesoAno tipoPesoAno) throws Exception {
		return consultarRelacionamentosNormalizadoTodosOsAnos(ano, tipoRel, comPesoAno, tipoPesoAno);
	}
	
	private TreeMap<String, Double> consultarRelacionamentosNormalizadoTodosOsAnos(Integer ano, TipoRelacionamento tipoRel, boolean comPesoAno, TipoPesoAno tipoPesoAno) throws Exception {
		
		// Fresh maps make each call independent; otherwise totals from an earlier call would be
		// added again.
		todosRelacionamentos = new TreeMap<String, Double>();
		totalPublicacoes = new TreeMap<Integer, Integer>();
		
		if (tipoRel == null || tipoRel.equals(TipoRelacionamento.PRODUCAO_BIBLIOGRAFICA)) {			
			
			// produção bibliográfica
			RelacionamentoProducaoBibliograficaDAO relProdBibliogDAO = new RelacionamentoProducaoBibliograficaDAOImpl();			
			Collection collProdBibliog = relProdBibliogDAO.consultarRelacionamentoProducaoBibliografica(ano);
			
			// The scaling loop below must follow this call directly. It reads the static min and
			// max that carregaDados just set for this type, and the next carregaDados call resets
			// them.
			TreeMap<String, Double> numPublicacoes = carregaDados(ano, collProdBibliog, 1, TipoRelacionamento.PRODUCAO_BIBLIOGRAFICA, comPesoAno, tipoPesoAno);
			PrintWriter saidaProdBibliografica = new PrintWriter(new FileOutputStream("saidaProducaoBibliografica.txt"));
			
			Iterator it = numPublicacoes.navigableKeySet().iterator();
			while(it.hasNext()){							
				Object chave = it.next();
				Double frequencia = numPublicacoes.get(chave);
				
				double normalizacao = (frequencia.doubleValue() - min)/(max-min);
				saidaProdBibliografica.println(chave + ";" + normalizacao);
			}
			
			saidaProdBibliografica.close();
		}
		
		// orientações concluídas
		if (tipoRel == null || tipoRel.equals(TipoRelacionamento.ORIENTACAO_CONCLUIDA)) {
			RelacionamentoOrientacaoDAO relOrientDAO = new RelacionamentoOrientacaoDAOImpl();
			Collection collProdOrient = relOrientDAO.consultarRelacionamentoOrientacao(ano); 
			
			TreeMap<String, Double> numOrientacoesConcluidas = carregaDados(ano, collProdOrient, 1, TipoRelacionamento.ORIENTACAO_CONCLUIDA, comPesoAno, tipoPesoAno);
			PrintWriter saidaOrientConcluida = new PrintWriter(new FileOutputStream("saidaOrientacaoConcluida.txt"));
			
			Iterator it = numOrientacoesConcluidas.navigableKeySet().iterator();
			while(it.hasNext()){							
				Object chave = it.next();
				Double frequencia = numOrientacoesConcluidas.get(chave);
				
				double normalizacao = (frequencia.doubleValue() - min) / (max - min);
				saidaOrientConcluida.println(chave + ";" + normalizacao);
			}
			
			saidaOrientConcluida.close();
		}
		
		if (tipoRel == null || tipoRel.equals(TipoRelacionamento.PROJETO)) {
			
			// projetos
			RelacionamentoProjetosDAO relProjetos = new RelacionamentoProjetosDAOImpl();
			Collection collProjetos = relProjetos.consultarRelacionamentoProjetos(ano);
			
			// Projects use weight 2 while the other three types use 1, so a shared project year
			// counts twice as much in both the pair sum and the personal totals.
			TreeMap<String, Double> numProjetos = carregaDados(ano, collProjetos, 2, TipoRelacionamento.PROJETO, comPesoAno, tipoPesoAno);
			PrintWriter saidaProjetos = new PrintWriter(new FileOutputStream("saidaProjetos.txt"));
	
			Iterator it = numProjetos.navigableKeySet().iterator();
			while(it.hasNext()){							
				Object chave = it.next();
				Double frequencia = numProjetos.get(chave);
				
				double normalizacao = (frequencia.doubleValue() - min) / (max-min);
				saidaProjetos.println(chave + ";" + normalizacao);
			}
			
			saidaProjetos.close();			
		}
		
		if (tipoRel == null || tipoRel.equals(TipoRelacionamento.PRODUCAO_TECNICA)) {

			// producao tecnica
			RelacionamentoProducaoTecnicaDAO relProdTecnica = new RelacionamentoProducaoTecnicaDAOImpl();
			Collection collProdTecnica = relProdTecnica.consultarRelacionamentoProducaoTecnica(ano); 			
						
			TreeMap<String, Double> numProdTecnica = carregaDados(ano, collProdTecnica, 1, TipoRelacionamento.PRODUCAO_TECNICA, comPesoAno, tipoPesoAno);			
			PrintWriter saidaProdTecnica = new PrintWriter(new FileOutputStream("saidaProdTecnica.txt"));

			Iterator it = numProdTecnica.navigableKeySet().iterator();
			while(it.hasNext()){							
				Object chave = it.next();
				Double frequencia = numProdTecnica.get(chave);
				
				double normalizacao = (frequencia.doubleValue() - min) / (max - min);
				saidaProdTecnica.println(chave + ";" + normalizacao);
			}
			
			saidaProdTecnica.close();
		}
				
		// The bounds are reset so the final scaling uses only the combined log values.
		max = Double.NEGATIVE_INFINITY;
		min = Double.MAX_VALUE;
		PrintWriter saidaTotalRelac = new PrintWriter(new FileOutputStream("saidaTotalRelacionamentos.txt"));
		Iterator it = todosRelacionamentos.navigableKeySet().iterator();
		while(it.hasNext()){							
			Object chave = it.next();
			StringTokenizer pessoas = new StringTokenizer((String) chave, ";");
			
			int pessoa1 = Integer.valueOf(pessoas.nextToken());
			int pessoa2 = Integer.valueOf(pessoas.nextToken());

			double frequencia = todosRelacionamentos.get(chave);
			
			// divide pelo numero de publicacoes dos dois pesquisadores que escreveram juntos
			int total = totalPublicacoes.get(pessoa1) + totalPublicacoes.get(pessoa2);
			// For example, a weighted pair sum of 2 (two shared productions with year weight 1)
			// and totals of 4 and 2 give 2/6 ≈ 0.333 and a log2 of about -1.585. Unlike
			// carregaDados, the shared amount is not subtracted from the total here. Every author
			// in a key got a total in carregaDados, so both lookups above find entries.
			double percentual = frequencia / (double)total;			

			double log = Math.log(percentual)/Math.log(2);
			
			// A NaN logarithm, for instance from a negative or 0/0 ratio, is only printed with its
			// key. The value is still stored, and because comparisons with NaN are false it does
			// not move min or max.
			if (Double.isNaN(log)) {
				System.out.println(chave);
			}
			
			// Overwrites the raw weighted sum with its log so the next pass can scale it.
			todosRelacionamentos.put((String)chave, log);			
			if (log < min)
				min = log;
			if (log > max)
				max = log;
		}
		
		TreeMap<String, Double> resultRelacionamentos = new TreeMap<String, Double>();
		it = todosRelacionamentos.navigableKeySet().iterator();
		while(it.hasNext()){							
			Object chave = it.next();
			Double frequencia = todosRelacionamentos.get(chave);
	
			double normalizacao;
			// When all logs are equal, including the single-pair case, every pair scales to 1.0
			// instead of dividing by zero.
			if (max == min)
				normalizacao = 1.0;
			else
				normalizacao = (frequencia.doubleValue() - min)/(max-min);
			saidaTotalRelac.println(chave + ";" + normalizacao);
			
			resultRelacionamentos.put((String)chave, normalizacao);
		}
		saidaTotalRelac.close();
						
		if (tipoRel != null)
			System.out.println("Ano: " + ano + "; Tipo Relacionamento: " + tipoRel.name() + "   -   " + tipoRel.getRelacionamento());
		else 
			System.out.println("Ano: " + ano + ". Calculado para todos os relacionamentos.");
				
		return resultRelacionamentos;
	}
	
	private static TreeMap<String, Double> carregaDados(Integer anoCorrente, Collection collRelacionamentos, int peso, TipoRelacionamento tipoRelacionamento, boolean comPesoAno, 
														TipoPesoAno tipoPesoAno) throws Exception {
		// A null reference year becomes the current calendar year; it bounds valid production
		// years and serves as "now" for year weights.
		Calendar c = Calendar.getInstance();
		if (anoCorrente == null)
			anoCorrente = c.get(Calendar.YEAR);
		
		max = Double.NEGATIVE_INFINITY;
		min = Double.MAX_VALUE;

		TreeMap<String, Double> publicacoes = new TreeMap<String, Double>();
		
		TreeMap<String, Double[]> numPublicacoes = new TreeMap<String, Double[]>();
		
		TreeMap<Integer, TreeSet<Integer>> filaProducao = new TreeMap<Integer, TreeSet<Integer>>();
		TreeMap<Integer, Integer> anoProducao = new TreeMap<Integer, Integer>();
		TreeMap<Integer, Integer> duracaoProducao = new TreeMap<Integer, Integer>();
		
		Iterator it = collRelacionamentos.iterator();
		while(it.hasNext()){				
			Relacionamento relacionamento = (Relacionamento) it.next();
			
			int chavePessoa = relacionamento.getChaveCurriculo();
			int chaveProducao = relacionamento.getChaveRelacionamento();

			int duracaoDoRelacionamento = 1;
			int ano = -1;
			// Projects use their start and end years. With both present and nonzero, the duration
			// is end - start + 1 and the year is the start, so 2005-2007 gives 3 years from 2005.
			// Otherwise the duration is 1 and the year is the start, else the end, else menorAno.
			if (tipoRelacionamento.equals(TipoRelacionamento.PROJETO)) {
				Integer anoInicio = ((RelacionamentoProjetos)relacionamento).getAnoInicio();
				Integer anoFim = ((RelacionamentoProjetos)relacionamento).getAnoFim();
				
				if ((anoInicio == null) || (anoInicio == 0) || (anoFim == null) || (anoFim == 0)) {
					duracaoDoRelacionamento = 1;
					if ((anoInicio != null) && (anoInicio != 0)) {
						ano = anoInicio;
					} else if ((anoFim != null) && (anoFim != 0)) {
						ano = anoFim;		
					} else
						ano = menorAno;
				} else {
					duracaoDoRelacionamento = anoFim - anoInicio + 1;
					ano = anoInicio;
				}
			} else { 
				// Other types take their own year only when it is set, nonzero and not after the
				// reference year; otherwise they take menorAno.
				if ((relacionamento.getAno() != null) && (relacionamento.getAno() != 0) && (relacionamento.getAno() <= anoCorrente))
					ano = relacionamento.getAno();
				else 
					ano = menorAno;
			}
				
			// A TreeSet per production drops a researcher listed twice for the same production and
			// orders co-authors by key. Year and duration come from the first row seen for each
			// production.
			if (!filaProducao.containsKey(chaveProducao)) {
				filaProducao.put(chaveProducao, new TreeSet<Integer>());			
			}
			filaProducao.get(chaveProducao).add(chavePessoa);
			
			// armazena o ano da producao (projeto, publicacoes, etc)
			if (!anoProducao.containsKey(chaveProducao))
				anoProducao.put(chaveProducao, ano);
			
			// armazena a duracao da producao (projeto, publicacoes, etc)
			if (!duracaoProducao.containsKey(chaveProducao))
				duracaoProducao.put(chaveProducao, duracaoDoRelacionamento);
		}
				
		Iterator iterator = filaProducao.navigableKeySet().iterator();
		while (iterator.hasNext()) {
			Integer chaveProducao = (Integer)iterator.next();

			TreeSet<Integer> tsCoAutores = filaProducao.get(chaveProducao);
			// Year weight of the production relative to the reference year; it is 1 when
			// comPesoAno is false.
			Double pesoAno;
			if (comPesoAno)
				pesoAno = getPesoAno(anoCorrente, anoProducao.get(chaveProducao), tipoPesoAno);
			else
				pesoAno = 1d;
				
			Integer duracaoDoRelacionamento = duracaoProducao.get(chaveProducao);
			
			// Single-author productions are skipped entirely, so they count neither toward pairs
			// nor toward personal totals.
			if (tsCoAutores.size() > 1) {
				String chavePar = "";
								
				Iterator itAutores = tsCoAutores.iterator();
				while (itAutores.hasNext()) {
					int autor1 = (Integer)itAutores.next();
					
					// o total do pesquisador conta a producao uma vez, qualquer que seja o numero de coautores
					if (!totalPublicacoes.containsKey(autor1)) {
						totalPublicacoes.put(autor1, 0);
					}
					
					// For example, a 3-year project with weight 2 adds 6 to each co-author's
					// total.
					totalPublicacoes.put(autor1, totalPublicacoes.get(autor1) + peso * duracaoDoRelacionamento); 
					
					// Both loops run over all co-authors, so each unordered pair is recorded under
					// two keys, "a;b" and "b;a", with the same counts.
					Iterator itAutores2 = tsCoAutores.iterator();
					while (itAutores2.hasNext()) {
						int autor2 = (Integer)itAutores2.next();
						if (autor1 != autor2) {
							chavePar = autor1 + ";" + autor2;
							// A multi-year project adds its weight and year weight once per year
							// of duration; other types have duration 1.
							for (int duracao=0; duracao<duracaoDoRelacionamento; duracao++) {
								Double[] pesos = new Double[2];
								pesos[0] = (double)peso;
								pesos[1] = pesoAno; 
								if (!numPublicacoes.containsKey(chavePar)) 
									numPublicacoes.put(chavePar, pesos);
								else {
									// The stored array is updated in place, so the following put
									// only stores the same array again.
									pesos = numPublicacoes.get(chavePar);
									pesos[0] += peso;
									// soma o peso do ano de cada producao do par
									pesos[1] += pesoAno;
									numPublicacoes.put(chavePar, pesos);
								}
							}
						}
					}
				}
			}
		}
		
		iterator = numPublicacoes.navigableKeySet().iterator();
		while (iterator.hasNext()) {
			String chave = (String)iterator.next();
			
			StringTokenizer pessoas = new StringTokenizer(chave, ";");
			
			Integer pessoa1 = Integer.valueOf(pessoas.nextToken());
			Integer pessoa2 = Integer.valueOf(pessoas.nextToken());
			
			// The weighted count is a whole number, because only the integer peso is ever added to
			// it.
			int frequencia = (int)numPublicacoes.get(chave)[0].doubleValue(); 
			
			// a soma dos pesos dos anos das producoes do par; a frequencia ja traz o peso do tipo
			double pesoAno = numPublicacoes.get(chave)[1]; 
			
			if (peso != 0) {
				if (!todosRelacionamentos.containsKey(chave))
					todosRelacionamentos.put(chave, peso * pesoAno);  
				else
					todosRelacionamentos.put(chave, todosRelacionamentos.get(chave) + peso * pesoAno);
			}
			
			double log;
			
			// divide pelo numero de publicacoes dos dois pesquisadores que escreveram juntos
			int total = totalPublicacoes.get(pessoa1) + totalPublicacoes.get(pessoa2) - frequencia;
			// For example, a shared count of 2 with totals of 4 and 2 gives 2 / (4 + 2 - 2) = 0.5,
			// which is -1 after log2. A pair whose productions are all shared gets ratio 1 and log
			// 0.
			double percentual = frequencia / (double)total;			
			
			log = Math.log(percentual)/Math.log(2);
			
			publicacoes.put(chave, log);			
			if (log < min)
				min = log;
			if (log > max)
				max = log;
		}
		
		return publicacoes; 
	}
	
	/**
	 * Calcula o peso final do relacionamento de acordo com a diferenca entre o ano corrente e o ano da producao.
	 */
	private static double getPesoAno(Integer anoCorrente, Integer anoProducao, TipoPesoAno tipoPeso) {
		// Straight-line weights on the age d = reference year - production year. d >= 10 gives
		// 0.1; 5 <= d <= 9 gives 0.9 - 0.08d (0.5 at 5, 0.18 at 9); smaller d gives 3 - 0.5d (3 at
		// 0, 1 at 4).
		if (tipoPeso.equals(TipoPesoAno.FUNCAO_RETA)) {
			if (anoCorrente - anoProducao >= 10) 
				return 0.1;
			else if( (anoCorrente - anoProducao >= 5) && (anoCorrente - anoProducao <= 10) )
				return 0.9 - 0.08 * (anoCorrente - anoProducao);
			else return 3 - 0.5 * (anoCorrente - anoProducao);
		} else if (tipoPeso.equals(TipoPesoAno.SIGMOID)) {
			// Logistic curve in the production year, centred ten years before the reference year.
			// A ten-year-old production gets 0.5 + 0.01 = 0.51, and a current one about 1.0075.
			return (1) / (1 + Math.exp(-0.6*( anoProducao - (anoCorrente - 10) ))) + .01;
		} else if (tipoPeso.equals(TipoPesoAno.EXPONENCIAL)) {
			// Weight e^(1/(d+1)) - 1: about 1.718 for d = 0, 0.649 for d = 1 and 0.105 for d = 9.
			return Math.exp( ( 1.0)/(anoCorrente - anoProducao + 1) ) - 1.0; 
		} else if (tipoPeso.equals(TipoPesoAno.POTENCIA)) {
			// Decays by a factor of 0.7 per year of age: 1 at d = 0, 0.49 at d = 2.
			return Math.pow(0.7, anoCorrente - anoProducao);
		}

		
		// Any other type, including VAZIO, leaves the weight at 1.
		return 1;
	}
	
	/**
	 * Builds a graph from the adjacency matrix and collects the paths Yen's algorithm yields from
	 * source to target, passing tamanho_caminho to each next call. It stops when the algorithm
	 * reports no next path or returns null. source and target are row indices of vizinhos, not
	 * researcher keys.
	 */
	public Collection<Path> yenShortestPathsAlg4MultipleGraphs(int source, int target, int[][] vizinhos, Integer tamanho_caminho) throws FileNotFoundException {

		Collection<Path> collPaths = new ArrayList();
		
		// graph
		Graph graph = new VariableGraph(vizinhos);
			
		YenTopKShortestPathsAlg yenAlg = new YenTopKShortestPathsAlg(graph, graph.get_vertex(source), graph.get_vertex(target));	
	
		boolean acabou = false;
		while (yenAlg.has_next() && !acabou) {
			Path path = yenAlg.next(tamanho_caminho);
		
			if (path == null)  // caminho nulo significa que nao existem mais caminhos
				acabou = true;
			else {
				collPaths.add(path);
			}
		}

		return collPaths;
	}
	
	/**
	 * Weighted Katz score: each path contributes 0.5 raised to its edge count, times its weakest
	 * edge weight. For example, a 3-vertex path with weights 0.8 and 0.4 adds 0.25 * 0.4 = 0.1.
	 * Weights are read in the direction the path is walked, which is why callers mirror the upper
	 * triangle into the lower one.
	 */
	public Double metricaKatzComPesoCaminho(int source, int target, int[][] vizinhos, double[][] matrizPesos, Integer tamanho_caminho, Double[] beta) throws FileNotFoundException {
		Collection<Path> collPaths = yenShortestPathsAlg4MultipleGraphs(source, target, vizinhos, tamanho_caminho);
		
		Double valorKatz = 0d;
		
		Iterator it = collPaths.iterator();
		while (it.hasNext()) {
			Path path = (Path)it.next();
			
			int tamanho = path.get_vertices().size();
			
			valorKatz += Math.pow(0.5, (tamanho - 1)) * getCustoCaminho(path, matrizPesos);
		}
		
		return valorKatz;		
	}
	
	/**
	 * Unweighted variant: each path adds beta at its edge count, or 1 when beta is null, so with a
	 * null beta the result is the number of paths found.
	 */
	public Double metricaKatz(int source, int target, int[][] vizinhos, double[][] matrizPesos, Integer tamanho_caminho, Double[] beta) throws FileNotFoundException {
		Collection<Path> collPaths = yenShortestPathsAlg4MultipleGraphs(source, target, vizinhos, tamanho_caminho);
		
		Double valorKatz = 0d;
		
		Iterator it = collPaths.iterator();
		while (it.hasNext()) {
			Path path = (Path)it.next();
			
			// tamanho counts vertices, so beta[tamanho - 1] is indexed by edge count; beta needs
			// an entry for the longest path returned.
			int tamanho = path.get_vertices().size();
			
			// usa o beta do tamanho do caminho, caso exista. Caso contrario, sera sempre 1 para todos os caminhos
			double peso = (beta == null) ? 1.0 : beta[tamanho - 1];
			
			valorKatz += peso;
		}
		
		return valorKatz;		
	}
	
	/**
	 * Bottleneck of the path: the smallest weight over consecutive vertex pairs, read as
	 * matrizPesos[from][to]. A one-vertex path keeps Double.MAX_VALUE.
	 */
	private Double getCustoCaminho(Path path, double[][] matrizPesos) {
		Double custo = Double.MAX_VALUE;
		
		Collection collVertices = path.get_vertices();
		for (int i=0; i<collVertices.size()-1; i++) {
			BaseVertex origem = (BaseVertex)collVertices.toArray()[i];
			BaseVertex destino = (BaseVertex)collVertices.toArray()[i+1];
			
			custo = Math.min(custo, matrizPesos[origem.get_id()][destino.get_id()]);
		}
		
		return custo;
	}
	
	/**
	 * Recomputes and stores weighted Katz scores for every unordered pair of network indices,
	 * using the all-type network with exponential year weights. It runs for path limits 3 to 6 and
	 * for each relationship year from 2008 on except 2010. Pairs with a positive score also get a
	 * common-neighbour count, degrees, a composite score and a direct-neighbour flag; zero scores
	 * are stored with those fields zeroed. Any exception is printed and rethrown as a plain
	 * Exception carrying only its message.
	 */
	public boolean cargaKatz(Index indice) throws Exception {
		try {
			Double[] beta = {100.0, 50.0, 20.0, 5.0, 1.0, 0.7, 0.3};
			
			Collection<Integer> collAnos = consultaAnosDosRelacionamentos();
			// The path limit is the outer loop, so each year's network is rebuilt once per limit
			// and each pair is inserted once per limit and year.
			for (int tamanhoCaminho=3; tamanhoCaminho<7; tamanhoCaminho++) {
				
				Iterator<Integer> it = collAnos.iterator();
				while (it.hasNext()) {
					Integer ano = it.next();
					
					if ((ano >= 2008) && (!ano.equals(2010))) {
					
						for (int intTipoRel=0; intTipoRel<TipoRelacionamento.values().length; intTipoRel++) {
							boolean existeRelacionamento = false;
							
							TipoRelacionamento tipoRel = TipoRelacionamento.values()[intTipoRel];
							
							// Only the VAZIO constant enters this body, and it is turned into null
							// before use, so each year produces one set of rows under a null
							// relationship type.
							if (tipoRel.equals(TipoRelacionamento.VAZIO)) {
								tipoRel = null;
							
								// obtem os vizinhos
								NeighborhoodData neighbors = new NeighborhoodData(ano, tipoRel, true, TipoPesoAno.EXPONENCIAL);
								
								// obtem a matriz de pesos
								double[][] matrizPesos = neighbors.getNeighborhoodMatrix();        
		
								int numPessoas = matrizPesos.length;
								int[][] vizinhos = new int[numPessoas][numPessoas]; 
								
								PrintWriter matPesos = new PrintWriter(new FileOutputStream("matrizPesos" + ano + ".txt"));
								for (int i=0; i<numPessoas; i++) {
									String linha = "";
									
									// Only the upper triangle is scanned. Each positive weight
									// marks both adjacency cells and is copied into the lower
									// triangle, so bottleneck weights read the same in both
									// directions. Row i of the dump file has n - i values, with -1
									// where there is no link.
									for (int j=i; j<numPessoas; j++) {
										if (matrizPesos[i][j] > 0) {
											vizinhos[i][j] = 1;
											vizinhos[j][i] = 1;
											matrizPesos[j][i] = matrizPesos[i][j];
											linha = linha + matrizPesos[i][j] + "\t";
											existeRelacionamento = true;
										} else 
											linha = linha + "-1" + "\t";
									}
									matPesos.println(linha);
								}
								matPesos.close();
								
								// inicia uma conexao com o banco de dados
								ConexaoSQL opCon = new ConexaoSQL();
								Connection con = opCon.getConnection();
							
								try {
								// When no weight is positive, nothing is inserted for the year,
								// but the connection is still opened and closed.
								if (existeRelacionamento) {
									// Degree cache keyed by researcher key. It lives for one year
									// and limit, so each degree is queried once per pass.
									TreeMap<Integer, Integer> grauNo = new TreeMap<Integer, Integer>();
									
									for (int i=0; i<numPessoas; i++) {
										for (int j=i+1; j<numPessoas; j++) {
											
											Katz katzComPeso = new Katz();
											katzComPeso.setPesquisador1(indice.getPessoa(i));
											// Aqui realiza o cálculo do Katz utilizando o algoritmo do Yen
											katzComPeso.setPesquisador2(indice.getPessoa(j));
											katzComPeso.setMedidaKatz( metricaKatzComPesoCaminho(i, j, vizinhos, matrizPesos, tamanhoCaminho, beta) );
											katzComPeso.setAno(ano);
											katzComPeso.setTamanhoCaminho(tamanhoCaminho);
											
											if (katzComPeso.getMedidaKatz() > 0) {      				
												
												Collection collVizinhosComuns = new ArrayList<Pessoa>();
												// Common neighbours are looked up by trimmed name
												// and resolved back to people inside
												// getVizinhosComuns.
												collVizinhosComuns.addAll(getVizinhosComuns(PessoaDAOImpl.getPessoaByChave(katzComPeso.getPesquisador1()).getNome().trim(), 
																							PessoaDAOImpl.getPessoaByChave(katzComPeso.getPesquisador2()).getNome().trim(), 
																							ano));
												katzComPeso.setVizinhosComuns(collVizinhosComuns.size());
												
												if (grauNo.get(katzComPeso.getPesquisador1()) == null) {
													Collection vizinhos1 = new ArrayList<Pessoa>();
													vizinhos1.addAll(getVizinhos(katzComPeso.getPesquisador1(), katzComPeso.getAno()));
													grauNo.put(katzComPeso.getPesquisador1(), vizinhos1.size());
												}
												katzComPeso.setGrauPesq1(grauNo.get(katzComPeso.getPesquisador1()));
												
												if (grauNo.get(katzComPeso.getPesquisador2()) == null) {
													Collection vizinhos2 = new ArrayList<Pessoa>();
													vizinhos2.addAll(getVizinhos(katzComPeso.getPesquisador2(), katzComPeso.getAno()));
													grauNo.put(katzComPeso.getPesquisador2(), vizinhos2.size());
												}
												katzComPeso.setGrauPesq2(grauNo.get(katzComPeso.getPesquisador2()));
												
												// The composite score divides by the size of the
												// union of both neighbourhoods plus 1. For example,
												// Katz 0.3 with degrees 4 and 2 and one common
												// neighbour gives 0.3 / (4 + 2 - 1 + 1) = 0.05.
												katzComPeso.setMedidaKatzComposta(katzComPeso.getMedidaKatz() / (katzComPeso.getGrauPesq1() + katzComPeso.getGrauPesq2() - katzComPeso.getVizinhosComuns() + 1));
												
												if (saoVizinhos(katzComPeso.getPesquisador1(), katzComPeso.getPesquisador2(), katzComPeso.getAno())) {
													katzComPeso.setSaoVizinhos("SIM");
												} else
													katzComPeso.setSaoVizinhos("NÃO");
											} else {
												katzComPeso.setVizinhosComuns(0);
												
												katzComPeso.setGrauPesq1(0);
												
												katzComPeso.setGrauPesq2(0);
												
												katzComPeso.setMedidaKatzComposta(0d);
												
												katzComPeso.setSaoVizinhos("NÃO");
											}
											
											// Every pair is inserted, including those with zero
											// scores, through the one connection opened for this
											// year.
											KatzDAO.insertKatzComPeso(katzComPeso, tipoRel, con);
										}
									}
								}
								} finally {
								con.close();
								}
							}
						}
	
					}
					
				}
				
			}
			return true;
		} catch (Exception e) {
			System.out.println(e.getMessage());
			
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * Joins the researcher keys of the path vertices in order, each followed by ";". For example,
	 * vertices 0, 5, 2 mapping to keys 12, 40, 7 give "12;40;7;".
	 */
	private String getCaminhoToString(List vertices, Index indice) {
		String caminho = "";
		
		Iterator it = vertices.iterator();
		while (it.hasNext()) {
			caminho = caminho + indice.getPessoa(((BaseVertex)it.next()).get_id()) + ";";
		}
		
		return caminho;			
	}
	
	/**
	 * Takes every stored Katz row for 2003. For each row and each relationship type, it finds the
	 * Yen paths (limit 7) between the pair on that year's and type's sigmoid-weighted network.
	 * Each path is stored twice: once linked to the Katz row and once linked to the matching
	 * weighted Katz row. Adjacency matrices are cached per year and type, so each network is built
	 * once.
	 */
	public boolean cargaCaminhosKatz(Index indice) throws Exception {
		try {
			// instancia o objeto KatzDAO para carregar os dados do(s) Katz
			KatzDAO katzDAO = new KatzDAOImpl();
			Collection collKatz = katzDAO.getKatz(null, null, null, null, 2003, false);
			TreeMap<String, int[][]> guardaVizinhos = new TreeMap<String, int[][]>();
			
			// inicia uma conexao com o banco de dados
			ConexaoSQL opCon = new ConexaoSQL();
			Connection con = opCon.getConnection();
			
			try {
			Iterator it = collKatz.iterator();
			while (it.hasNext()) {
				Katz katz = (Katz)it.next();
				
				for (int intTipoRel=0; intTipoRel<TipoRelacionamento.values().length; intTipoRel++) {
					TipoRelacionamento tipoRel = TipoRelacionamento.values()[intTipoRel];
					// obtem os vizinhos
					int[][] vizinhos = null;
					// Cache key such as "2003;PROJETO"; every enum constant, VAZIO included, is
					// passed on by name.
					String chaveVizinhos = katz.getAno() + ";" + tipoRel.name();
					if (guardaVizinhos.get(chaveVizinhos) == null) {
						NeighborhoodData neighbors = new NeighborhoodData(katz.getAno(), tipoRel, true, TipoPesoAno.SIGMOID);
					
						// obtem a matriz de pesos
						double[][] matrizPesos = neighbors.getNeighborhoodMatrix();        
	
						// cria os vizinhos a partir da matriz de pesos
						int numPessoas = matrizPesos.length;						
						vizinhos = new int[numPessoas][numPessoas]; 
						for (int i=0; i<numPessoas; i++)
							for (int j=i; j<numPessoas; j++) 
								if (matrizPesos[i][j] > 0) {
									vizinhos[i][j] = 1;
									vizinhos[j][i] = 1;
									matrizPesos[j][i] = matrizPesos[i][j];
								}
						
						// guarda os vizinhos do ano e do tipo num treemap para evitar requisitar novamente ao objeto NeighborhoodData
						guardaVizinhos.put(chaveVizinhos, vizinhos);
					} else {
						vizinhos = guardaVizinhos.get(chaveVizinhos);
					}
					
					// Researcher keys are mapped to matrix indices through Index before the path
					// search.
					Collection<Path> collPaths = yenShortestPathsAlg4MultipleGraphs(indice.getIndice(katz.getPesquisador1()), indice.getIndice(katz.getPesquisador2()), vizinhos, 7);
					
					Iterator itCaminhos = collPaths.iterator();
					while (itCaminhos.hasNext()) {
						Path path = (Path)itCaminhos.next();
						
						// Path length is stored as the number of edges, one less than the vertex
						// count.
						int tamanho = path.get_vertices().size() - 1;
						
						// guarda as informacoes em CaminhosKatz
						CaminhosKatz caminhosKatz = new CaminhosKatz();					
						String caminhoStr = getCaminhoToString(path.get_vertices(), indice);
						caminhosKatz.setCaminho(caminhoStr);
						caminhosKatz.setTamanho(tamanho);
						caminhosKatz.setIdKatzFK(katz.getId());
						
						// grava no banco
						CaminhosKatzDAO.insertCaminhoKatz(caminhosKatz, con);

						// pega o Katz com peso correspondente
						Katz katzComPeso = (Katz)katzDAO.getKatzComPeso(katz.getPesquisador1(), katz.getPesquisador2(), null, null, katz.getAno(), false, null, false, null).iterator().next();
						
						// guarda as informacoes em CaminhosKatzComPeso
						CaminhosKatzComPeso caminhosKatzComPeso = new CaminhosKatzComPeso();					
						caminhosKatzComPeso.setCaminho(caminhoStr);
						caminhosKatzComPeso.setTamanho(tamanho);
						caminhosKatzComPeso.setIdKatzComPesoFK(katzComPeso.getId());
						
						// grava no banco de dados
						CaminhosKatzDAO.insertCaminhoKatzComPeso(caminhosKatzComPeso, con);
					}					
				}
			}
			} finally {
			con.close();
			}
						
			return true;
		} catch (Exception e) {
			System.out.println(e.getMessage());
			
			throw new Exception(e.getMessage());
		}		
	}
	
	public Collection getCaminhosKatzComPeso(Integer idKatz, Integer chaveCurriculo1, Integer chaveCurriculo2, Integer ano) throws SQLException {
		CaminhosKatzDAO caminhoDAO = new CaminhosKatzDAOImpl();
		
		return caminhoDAO.getCaminhosKatzComPeso(idKatz, chaveCurriculo1, chaveCurriculo2, ano);
	}
	
	public Collection getCaminhosKatz(Integer idKatz, Integer chaveCurriculo1, Integer chaveCurriculo2, Integer ano) throws SQLException {
		CaminhosKatzDAO caminhoDAO = new CaminhosKatzDAOImpl();
		
		return caminhoDAO.getCaminhosKatz(idKatz, chaveCurriculo1, chaveCurriculo2, ano);
	}
	
	/**
	 * For one year and pair, computes the weighted Katz score on each relationship type's
	 * sigmoid-weighted network with path limit 7, passing every constant as is, including VAZIO.
	 * It returns one unsaved Katz per type with both names filled in. The weight dump file is
	 * named only by year, so each type overwrites it and the last type's matrix remains.
	 */
	public Collection validaKatz(Index indice, Integer ano, Integer pesquisador1, Integer pesquisador2) throws Exception {		
		try {
			Double[] beta = {100.0, 100.0, 50.0, 20.0, 5.0, 1.0, 0.5};
			
			Collection<Katz> collKatz = new ArrayList();
			
				for (int intTipoRel=0; intTipoRel<TipoRelacionamento.values().length; intTipoRel++) {
					TipoRelacionamento tipoRel = TipoRelacionamento.values()[intTipoRel];
				
						// obtem os vizinhos
						NeighborhoodData neighbors = new NeighborhoodData(ano, tipoRel, true, TipoPesoAno.SIGMOID);
						
						// obtem a matriz de pesos
						double[][] matrizPesos = neighbors.getNeighborhoodMatrix();        

						int numPessoas = matrizPesos.length;
						int[][] vizinhos = new int[numPessoas][numPessoas]; 
						
						PrintWriter matPesos = new PrintWriter(new FileOutputStream("matrizPesos" + ano + ".txt"));
						for (int i=0; i<numPessoas; i++) {
							String linha = "";
							
							// Same upper-triangle symmetrisation as in cargaKatz, so the
							// bottleneck lookups work in either direction.
							for (int j=i; j<numPessoas; j++) {
								if (matrizPesos[i][j] > 0) {
									vizinhos[i][j] = 1;
									vizinhos[j][i] = 1;
									matrizPesos[j][i] = matrizPesos[i][j];
									linha = linha + matrizPesos[i][j] + "\t";
								} else 
									linha = linha + "-1" + "\t";
							}
							matPesos.println(linha);
						}
						matPesos.close();
						double[] pesosPesq1 = matrizPesos[indice.getIndice(pesquisador1)];
						
						Katz katz = new Katz();
						katz.setPesquisador1(pesquisador1);
						katz.setNomePesquisador1(PessoaDAO.getPessoaByChave(pesquisador1).getNome());
						katz.setPesquisador2(pesquisador2);
						katz.setNomePesquisador2(PessoaDAO.getPessoaByChave(pesquisador2).getNome());
						// Keys are mapped to matrix indices through Index; the limit 7 is passed
						// to every Yen next call.
						katz.setMedidaKatz(metricaKatzComPesoCaminho(indice.getIndice(pesquisador1), indice.getIndice(pesquisador2), vizinhos, matrizPesos, 7, 
																	 beta));
						katz.setAno(ano);
																
						collKatz.add(katz);
					}						
		
			return collKatz;
		} catch (Exception e) {
			System.out.println(e.getMessage());
		
			throw new Exception(e.getMessage());
		}
	}
	
	public Collection<Integer> consultaAnosDosRelacionamentos() throws SQLException {
		RelacionamentoDAO dao = new RelacionamentoDAOImpl();
		
		return dao.consultarAnosRelacionamento();
	}
	
	/**
	 * Direct relations for the year as the DAO defines them; cargaKatz takes the size of this list
	 * as the researcher's degree.
	 */
	public Collection<Pessoa> getVizinhos(Integer chaveCurriculo, Integer ano) throws SQLException {
		PessoaDAO dao = new PessoaDAOImpl();
		
		return dao.consultarPessoasDiretamenteRelacionadas(chaveCurriculo, ano);
	}
	
	public Collection<Pessoa> getPessoasRelacionadasNoAno(Integer chaveCurriculo, Integer ano) throws SQLException {
		PessoaDAO dao = new PessoaDAOImpl();
		
		return dao.consultarPessoasDiretamenteRelacionadasNoAno(chaveCurriculo, ano);
	}
	
	/**
	 * Issues the same DAO query as getPessoasRelacionadasNoAno.
	 */
	public Collection<Pessoa> getPessoasRelacionadasNoAnoPesquisadoresAntigos(Integer chaveCurriculo, Integer ano) throws SQLException {
		PessoaDAO dao = new PessoaDAOImpl();
		
		return dao.consultarPessoasDiretamenteRelacionadasNoAno(chaveCurriculo, ano);
	}
	
	/**
	 * Linear search of the first researcher's direct relations for the second key; the relation is
	 * checked from the first researcher's side only.
	 */
	public boolean saoVizinhos(Integer chaveCurriculo1, Integer chaveCurriculo2, Integer ano) throws SQLException {
		PessoaDAO dao = new PessoaDAOImpl();
		
		Collection collPessoasRelacionadas = new ArrayList<Pessoa>();
		collPessoasRelacionadas.addAll(dao.consultarPessoasDiretamenteRelacionadas(chaveCurriculo1, ano));
		
		Iterator it = collPessoasRelacionadas.iterator();
		while (it.hasNext()) {
			Pessoa p = (Pessoa)it.next();
			
			if (p.getChaveCurriculo().equals(chaveCurriculo2))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Resolves both names to people, then keeps each direct relation of the first whose key also
	 * appears among the second's, in the order of the first list.
	 */
	public Collection<Pessoa> getVizinhosComuns(String pesquisador1, String pesquisador2, Integer ano) throws SQLException {
	
			Pessoa pesq1 = PessoaDAO.getPessoaByNome(pesquisador1);
			Pessoa pesq2 = PessoaDAO.getPessoaByNome(pesquisador2);
	
			Collection<Pessoa> collVizinhosComuns = new ArrayList<Pessoa>();
			
			PessoaDAO dao = new PessoaDAOImpl();
		   
			Collection<Pessoa> vizinhosPesq1 = dao.consultarPessoasDiretamenteRelacionadas(pesq1.getChaveCurriculo(), ano);
			Collection<Pessoa> vizinhosPesq2 = dao.consultarPessoasDiretamenteRelacionadas(pesq2.getChaveCurriculo(), ano);
			
		   Iterator it1 = vizinhosPesq1.iterator();
		   while (it1.hasNext()) {
		   	   Pessoa p = (Pessoa)it1.next();
		   	   if (colecaoContemPessoa(vizinhosPesq2, p))
		   	   	collVizinhosComuns.add(p);
		   }
	
	   
	   	return collVizinhosComuns;
	}
	
	/**
	 * Fills the result for every ordered pair of distinct indices with edmondsKarp and leaves the
	 * diagonal at 0, so n people cost n(n-1) flow runs. Each run also resets and counts the static
	 * tamanhoCaminho.
	 */
	public double[][] geraMatrizFluxoMaximoAno(double[][] matrizPesos, int[][] vizinhos) throws SQLException {
		
		int numPessoas = vizinhos.length;
		
		double[][] maxFlow = new double[numPessoas][numPessoas];
		
		for (int i=0; i<numPessoas; i++) {
			for (int j=0; j<numPessoas; j++) {
				if (i != j) {
					maxFlow[i][j] = edmondsKarp(vizinhos, matrizPesos, i, j);
				}
			}
		}
		
		return maxFlow;		 
	}
	
	/**
	 * Calcula o fluxo maximo entre s e t com o algoritmo de Edmonds-Karp (caminhos aumentantes por busca em largura).
	 * A capacidade de cada aresta eh reduzida conforme o tamanho do menor caminho entre a origem e o vertice atual.
	 * 
	 * E -> matriz de vizinhos; 
	 * C -> matriz de capacidades e custo; 
	 * s -> no origem; 
	 * t -> no destino.
	 */
	public static double edmondsKarp(int[][] E, double[][] C, int s, int t) {
		// The capacity matrix sets the vertex count; E must be the same size.
		int n = C.length;
		// Zeroed here and incremented for every vertex taken from the BFS queue across all
		// augmenting rounds; calculaGrupos reads it after the call.
		tamanhoCaminho = 0;
		
		double[][] F = new double[n][n];	// corresponde a matriz de fluxos atual		
		
		int[] P;
		// The graph is built once per call and reused for every shortest-path query below.
		Graph graph = new VariableGraph(E);
		
		// Each round runs a fresh BFS with new parent and bottleneck arrays; rounds stop when a
		// BFS ends with t's parent still -1.
		do {
			P = new int[n];  								// a cada iteracao devemos reiniciar o vetor pai
			double resistenciaFluxo = 0;
			Arrays.fill(P, -1);
			P[s] = s;                   				 	// vertice origem eh o "pai" de si mesmo
			double[] M = new double[n];     			 	// a cada iteracao devemos reiniciar o vetor capacidade
			// Integer.MAX_VALUE acts as an unlimited bottleneck at the source, so the first edge's
			// residual capacity sets the minimum.
			M[s] = Integer.MAX_VALUE;
			Queue<Integer> Q = new LinkedList<Integer>(); 	// fila que controla a BFS basica
			Q.offer(s);
						
			LOOP:
			while (!Q.isEmpty()) {
				int u = Q.poll();
				// This increments the static field, because the local tamanhoCaminho declared two
				// lines below is not yet in scope.
				tamanhoCaminho++;
				resistenciaFluxo = 0;
				YenTopKShortestPathsAlg yenAlg = new YenTopKShortestPathsAlg(graph, graph.get_vertex(s), graph.get_vertex(u));
				int tamanhoCaminho = yenAlg.get_shortest_path(graph.get_vertex(s), graph.get_vertex(u)).get_vertices().size();
				// The damping grows with the vertex count of the shortest path from s to u: 2
				// vertices give 0.04, 3 give 0.06, and 50 or more give 1, leaving zero capacity.
				resistenciaFluxo = (2 * tamanhoCaminho) / 100.0;
				if (resistenciaFluxo > 1) 
					resistenciaFluxo = 1.0;
				if (resistenciaFluxo < 0)
					resistenciaFluxo = 0.0;
				
				for (int i=0; i<E[u].length; i++) {
					/**
					 * Na matriz de vizinhos, o vertice com valor 1 indica que ele eh vizinho. Assim, a matriz de vizinhos eh percorrida
					 * e, a partir do indice, seleciona o peso correspondente na matriz de capacidades.
					 */
					
					int v = 0;
					if (E[u][i] > 0) {
						v = i;
					}
					
					// Capacity out of u is cut by the damping; for example, weight 10 with damping
					// 0.06 leaves 9.4.
					double custo = C[u][v] - (C[u][v] * resistenciaFluxo);
					
					// v joins the BFS tree only if the residual capacity is positive and v is
					// still unvisited (parent -1).
					if (custo - F[u][v] > 0) {
						if (P[v] == -1) {
							P[v] = u;
							// Bottleneck capacity from the source up to v.
							M[v] = Math.min(M[u], custo - F[u][v]);

							// On reaching t, the loop walks parents back to s, adding the
							// bottleneck forward and subtracting it backward so that later rounds
							// can cancel flow, then restarts the BFS from scratch.
							if (v == t) {
								while (P[v] != v) {
									u = P[v];
									F[u][v] += M[t];
									F[v][u] -= M[t];
									v = u;
								}
								break LOOP;
							} else {
								Q.offer(v);
							}
						}
					}
				}
			}
		}
		while (P[t] != -1);	// Haverah um caminho aumentado
		
		// soma o fluxo que sai da origem
		double sum = 0;
		// The net flow out of s, with reverse entries counted as negative, is the total flow
		// value.
		for (double x : F[s])
			sum += x;
		
		return sum;
	}
	
	/**
	 * Writes a text graph description to visualizacao3D.graph under Utilitaria.pathfile. It
	 * contains header counts from the neighbourhood data, then one link per edge of the maximum
	 * spanning tree that prim builds from the weights, then fixed attribute, qualifier and hint
	 * sections.
	 */
	public void escreveGrafoWalrus(NeighborhoodData neighbors) throws FileNotFoundException {
		PrintWriter visualizacao = new PrintWriter(Utilitaria.pathfile + "visualizacao3D.graph");
		
		int[] nos = { 0, 1, 2, 3, 4, 5, 6, 7, 8};			
		Collection collNos = new ArrayList();
		for (int i=0; i<nos.length; i++)
			collNos.add(nos[i]);
		
		TreeMap<Integer, Integer> mapNo = new TreeMap<Integer, Integer>();
		
		visualizacao.println("Graph");
		visualizacao.println("{");
		visualizacao.println("   ### metadata ###");
		visualizacao.println("   @name=\"Binary Tree\";");
		visualizacao.println("   @description=\"A complete binary tree of height 3 with some cross links.\";");
		visualizacao.println("   @numNodes=" + neighbors.getNumElementos() + ";");
		visualizacao.println("   @numLinks=" + neighbors.getNumRelacionamentos() + ";");
		visualizacao.println("   @numPaths=0;");
		visualizacao.println("   @numPathLinks=0;");
		visualizacao.println("   ### structural data ###");
		visualizacao.println("   @links=[");
		
		String virgula = ",";    
		            
		double[][] matrizPesos = neighbors.getNeighborhoodMatrix();
		
		// prim marks non-tree cells with -1, so the positive test below picks only tree edges,
		// each once because j > i.
		double[][] agmPesos = prim(matrizPesos);		
		TreeSet<Integer> collNodes = new TreeSet<Integer>();
		
		// Nodes are renumbered from 0 in order of first appearance in a tree edge; if the first
		// edge is (3, 7), 3 becomes 0 and 7 becomes 1.
		Integer numDoNO = 0;
		for (int i=0; i<agmPesos.length; i++) {			
			for (int j=i+1; j<agmPesos.length; j++) {
				if (agmPesos[i][j] > 0) {
					if (mapNo.get(i) == null) {
						mapNo.put(i, numDoNO);
						numDoNO++;
					}
					
					if (mapNo.get(j) == null) {
						mapNo.put(j, numDoNO);
						numDoNO++;
					}					
					visualizacao.println("{ " + mapNo.get(i) + "; " + mapNo.get(j) + "; },");
					collNodes.add(mapNo.get(i));
					collNodes.add(mapNo.get(j));
				}
			}	
		}  
		
		visualizacao.println("];");

		visualizacao.println("@paths=;");
		visualizacao.println("   ### attribute data ###");
		visualizacao.println("   @enumerations=;");
		visualizacao.println("   @attributeDefinitions=[");
		visualizacao.println("      {");
		visualizacao.println("         @name=$root;");
		visualizacao.println("         @type=bool;");
		visualizacao.println("         @default=|| false ||;");
		visualizacao.println("         @nodeValues=[ { @id=0; @value=T; } ];");
		visualizacao.println("         @linkValues=;");
		visualizacao.println("         @pathValues=;");
		visualizacao.println("      },");
		visualizacao.println("      {");
		visualizacao.println("         @name=$tree_link;");
		visualizacao.println("         @type=bool;");
		visualizacao.println("         @default=|| false ||;");
		visualizacao.println("         @nodeValues=;");
		visualizacao.println("         @linkValues=;");
		visualizacao.println("];");
		visualizacao.println(" @pathValues=;");
		visualizacao.println("}");
		visualizacao.println("  ];");
		
		visualizacao.println("@qualifiers=[");
		visualizacao.println("{");
		visualizacao.println("@type=$spanning_tree;");
		visualizacao.println("@name=$sample_spanning_tree;");
		visualizacao.println("@description=;");
		visualizacao.println("@attributes=[");
		visualizacao.println("{ @attribute=0; @alias=$root; },");
		visualizacao.println("{ @attribute=1; @alias=$tree_link; }");
		visualizacao.println("];");
		visualizacao.println("}");
		visualizacao.println("];");

		visualizacao.println("### visualization hints ###");
		visualizacao.println("@filters=;");
		visualizacao.println("@selectors=;");
		visualizacao.println("@displays=;");
		visualizacao.println("@presentations=;");
		visualizacao.println("### interface hints ###");
		visualizacao.println("@presentationMenus=;");
		visualizacao.println("@displayMenus=;");
		visualizacao.println("@selectorMenus=;");
		visualizacao.println("@filterMenus=;");
		visualizacao.println("@attributeMenus=;");
		visualizacao.println("}");
		
		visualizacao.close();			
	}
	
	/**
	 * Clusters researchers around medoids by maximum flow. It builds the exponentially
	 * year-weighted network and computes max flow and BFS counts for every ordered pair, plus five
	 * more flow matrices under other weightings that feed only the final cost columns. Then, for
	 * each seed and group count, it picks random medoids and repeatedly assigns each element to
	 * the medoid with the largest flow to it, re-electing medoids by max-sum. Costs, index values
	 * and per-element details go to files and value objects, and the results are keyed by seed.
	 */
	public TreeMap<Integer, Collection<AgrupamentosVO>> calculaGrupos(ParametrosAgrupamentoVO parametros) throws Exception {

		ServicosHandlerImpl servicos = new ServicosHandlerImpl();		
		Collection collPessoas = servicos.consultarPesquisadores();
		Index indice = new Index();
		Pessoas pessoas = new Pessoas(collPessoas);
		InstanceData data = new InstanceData();
		
		// obtem os vizinhos
		NeighborhoodData neighbors = new NeighborhoodData(null, null, true, TipoPesoAno.EXPONENCIAL);
		
		// obtem a matriz de pesos
		double[][] matrizPesos = neighbors.getNeighborhoodMatrix();        

		// numPessoas is the matrix size; the element loops further down use
		// neighbors.getNumElementos instead.
		int numPessoas = matrizPesos.length;
		clusters = new int[numPessoas];
		vizinhos = new int[numPessoas][numPessoas]; 
		
		PrintWriter matPesos = new PrintWriter(new FileOutputStream("matrizPesos.txt"));
		for (int i=0; i<numPessoas; i++) {
			String linha = "";
			
			// Only vizinhos is made symmetric here; matrizPesos keeps in both triangles the values
			// the neighbourhood data produced.
			for (int j=i; j<numPessoas; j++) {
				if (matrizPesos[i][j] > 0) {
					vizinhos[i][j] = 1;
					vizinhos[j][i] = 1;
					linha = linha + matrizPesos[i][j] + "\t";
				} else 
					linha = linha + "-1" + "\t";
			}
			matPesos.println(linha);
		}
		matPesos.close();
		maxFlow = new double[numPessoas][numPessoas];
		tamanhosCaminhos = new int[numPessoas][numPessoas];
				
		for (int i=0; i<numPessoas; i++) {
			for (int j=0; j<numPessoas; j++) {
				if (i != j) {
					maxFlow[i][j] = edmondsKarp(vizinhos, matrizPesos, i, j);
					
					// Once both directions of a pair are done, both cells hold the larger count.
					// For example, (2,5) first stores its own count, and (5,2) then writes the
					// larger of the two into both cells.
					if (tamanhosCaminhos[j][i] != 0) {
						int maximo = max(tamanhosCaminhos[j][i], tamanhoCaminho);						
						
						tamanhosCaminhos[i][j] = maximo;
						tamanhosCaminhos[j][i] = maximo;
					} else {
						tamanhosCaminhos[i][j] = tamanhoCaminho;
					}
					// Reset so the next pair starts counting from zero, although edmondsKarp also
					// zeroes it on entry.
					tamanhoCaminho = 0;
				}
			}
		}
		
		// pensado para calcular o fluxo maximo de acordo com pesos, mas sem a noção do ano, ou seja, soh se leva em consideração a quantidade de publicações e não a sazonalidade dessas publicações
		NeighborhoodData neighborsSemPesoAno = new NeighborhoodData(null, null, false, TipoPesoAno.VAZIO);
		double[][] matrizPesosSemPesoAno = neighborsSemPesoAno.getNeighborhoodMatrix();
		double[][] maxFlowSemPeso = new double[numPessoas][numPessoas];
		vizinhos = new int[numPessoas][numPessoas]; 
		for (int i=0; i<numPessoas; i++) {			
			for (int j=i; j<numPessoas; j++) {
				if (matrizPesosSemPesoAno[i][j] > 0) {
					vizinhos[i][j] = 1;
					vizinhos[j][i] = 1;
				}
			}
		}
		for (int i=0; i<numPessoas; i++) {			
			for (int j=0; j<numPessoas; j++) {
				if (i != j) {
					maxFlowSemPeso[i][j] = edmondsKarp(vizinhos, matrizPesosSemPesoAno, i, j);
				}
			}
		}
			
		// calcula o fluxo maximo para cada funcao
		NeighborhoodData neighborsSig = new NeighborhoodData(null, null, true, TipoPesoAno.SIGMOID);
		double[][] matrizPesosSig = neighborsSig.getNeighborhoodMatrix();
		double[][] maxFlowSig = new double[numPessoas][numPessoas];
		vizinhos = new int[numPessoas][numPessoas]; 
		for (int i=0; i<numPessoas; i++) {			
			for (int j=i; j<numPessoas; j++) {
				if (matrizPesosSig[i][j] > 0) {
					vizinhos[i][j] = 1;
					vizinhos[j][i] = 1;
				}
			}
		}
		for (int i=0; i<numPessoas; i++) {			
			for (int j=0; j<numPessoas; j++) {
				if (i != j) {
					maxFlowSig[i][j] = edmondsKarp(vizinhos, matrizPesosSig, i, j);
				}
			}
		}
		
		// Same parameters as the main network, computed into a separate matrix for the exponential
		// cost column.
		NeighborhoodData neighborsExp = new NeighborhoodData(null, null, true, TipoPesoAno.EXPONENCIAL);
		double[][] matrizPesosExp = neighborsExp.getNeighborhoodMatrix();
		double[][] maxFlowExp = new double[numPessoas][numPessoas];
		vizinhos = new int[numPessoas][numPessoas]; 
		for (int i=0; i<numPessoas; i++) {			
			for (int j=i; j<numPessoas; j++) {
				if (matrizPesosExp[i][j] > 0) {
					vizinhos[i][j] = 1;
					vizinhos[j][i] = 1;
				}
			}
		}
		for (int i=0; i<numPessoas; i++) {			
			for (int j=0; j<numPessoas; j++) {
				if (i != j) {
					maxFlowExp[i][j] = edmondsKarp(vizinhos, matrizPesosExp, i, j);
				}
			}
		}
		
		
		NeighborhoodData neighborsReta = new NeighborhoodData(null, null, true, TipoPesoAno.FUNCAO_RETA);
		double[][] matrizPesosReta = neighborsReta.getNeighborhoodMatrix();
		double[][] maxFlowReta = new double[numPessoas][numPessoas];
		vizinhos = new int[numPessoas][numPessoas]; 
		for (int i=0; i<numPessoas; i++) {			
			for (int j=i; j<numPessoas; j++) {
				if (matrizPesosReta[i][j] > 0) {
					vizinhos[i][j] = 1;
					vizinhos[j][i] = 1;
				}
			}
		}
		for (int i=0; i<numPessoas; i++) {			
			for (int j=0; j<numPessoas; j++) {
				if (i != j) {
					maxFlowReta[i][j] = edmondsKarp(vizinhos, matrizPesosReta, i, j);
				}
			}
		}
		
		NeighborhoodData neighborsPotencia = new NeighborhoodData(null, null, true, TipoPesoAno.POTENCIA);
		double[][] matrizPesosPotencia = neighborsPotencia.getNeighborhoodMatrix();
		double[][] maxFlowPotencia = new double[numPessoas][numPessoas];
		vizinhos = new int[numPessoas][numPessoas]; 
		for (int i=0; i<numPessoas; i++) {			
			for (int j=i; j<numPessoas; j++) {
				if (matrizPesosPotencia[i][j] > 0) {
					vizinhos[i][j] = 1;
					vizinhos[j][i] = 1;
				}
			}
		}
		for (int i=0; i<numPessoas; i++) {			
			for (int j=0; j<numPessoas; j++) {
				if (i != j) {
					maxFlowPotencia[i][j] = edmondsKarp(vizinhos, matrizPesosPotencia, i, j);
				}
			}
		}
		
		// vizinhos is rebuilt from the main weights so that the Yen hop distances reported per
		// element refer to the network that produced maxFlow.
		vizinhos = new int[numPessoas][numPessoas]; 
		for (int i=0; i<numPessoas; i++) {			
			for (int j=i; j<numPessoas; j++) {
				if (matrizPesos[i][j] > 0) {
					vizinhos[i][j] = 1;
					vizinhos[j][i] = 1;
				}
			}
		}
		
		// fluxo maximo 
		prim(maxFlow);		
				
		// peso das ligacoes
		prim(matrizPesos);
		
		System.out.println("Antes de comecar!!");
		
		PrintWriter medidasAvaliacao =  new PrintWriter(new FileOutputStream("MedidasAvaliacaoGrupos.txt"));
		medidasAvaliacao.println("Num Grupos \t Variancia \t pbm \t sd \t Fluxo Interno \t Sem Peso Ano \t Exponencial \t Reta \t Sigmoid \t Potencia \t Fluxo Externo \t Semente \t Diferenca");
		TreeMap<Integer, Collection<AgrupamentosVO>> resultados = new TreeMap<Integer, Collection<AgrupamentosVO>>();
		
		// Seeds run from getSementeMin to getSementeMax inclusive, and group counts from
		// getNumGruposMin to getNumGruposMax inclusive; each seed writes its own GruposTMeans
		// file.
		for (int t=parametros.getSementeMin(); t<=parametros.getSementeMax(); t++) {
			PrintWriter arqGrupos = new PrintWriter(new FileOutputStream("GruposTMeans" + String.valueOf(t) + ".txt"));
			
			Collection<AgrupamentosVO> collAgrupamentosPorSemente = new ArrayList<AgrupamentosVO>();
			for (int numGrupos=parametros.getNumGruposMin(); numGrupos<=parametros.getNumGruposMax(); numGrupos++) {
				AgrupamentosVO agrupamentosVO = new AgrupamentosVO();
				agrupamentosVO.setSemente(t);
				agrupamentosVO.setNumGrupos(numGrupos);
				
				arqGrupos.println();
				arqGrupos.println();
				arqGrupos.println("========== NOVO GRUPO ==========");
				System.out.println("Numero de Grupos = " + numGrupos);
				
				Cluster cluster = new Cluster(numGrupos, 3);
				// Starts one group per random medoid, each holding only that medoid, and fills
				// collCentros.
				TreeMap<Integer, TreeSet<Integer>> grupos = getVerticesAleatorios(cluster, numGrupos, numPessoas, t);
				
				int numElementos = neighbors.getNumElementos();
					
				// registra os centros dos grupos a cada iteracao
				PrintWriter validacao = new PrintWriter(new FileOutputStream("validacaoTMeans.txt"));
				
				// Each iteration logs the current medoids, assigns every element, then re-elects
				// medoids with max-sum. The centre log reads collCentros by position for i below
				// numGrupos. validacaoTMeans.txt is reopened for each group count, so it keeps
				// only the last run.
				for (int k=0; k<parametros.getNumIteracoes(); k++) {
					validacao.println("Iteracao: " + k);
					System.out.println("PROXIMA ITERACAO K = " + k);
					for (int i=0; i<numGrupos; i++) {
						validacao.print(collCentros.toArray()[i] + ", ");
					}
					
					validacao.println();
					
					for (int i=0; i<numElementos; i++) {
							// A medoid is assigned to its own group, since getGrupoMaisProximo
							// returns a medoid's own index for it.
							Integer clusterMaisProximo = getGrupoMaisProximo(i, grupos, neighbors);
							
					    	elementoMaisProximo = i;
							// o grupo do elemento, de 1 ao numero de grupos: a ordem do seu centro entre os centros
							clusters[i] = grupos.headMap(clusterMaisProximo).size() + 1;
							
							// An element changes group only when its chosen group lacks it. On the
							// first placement no group holds it yet, so getGrupoAtual returns null
							// and nothing is removed.
							if (!grupos.get(clusterMaisProximo).contains(elementoMaisProximo)) {
								Integer grupoAtual = getGrupoAtual(elementoMaisProximo, grupos);
								
								if (grupoAtual != null)
									grupos.get(grupoAtual).remove(elementoMaisProximo);
				    		
								grupos.get(clusterMaisProximo).add(elementoMaisProximo);
							}
							if (i % 20 == 0)
								System.out.println(i);
					}
					
					// From the second iteration on, the current groups and their variance, PBM and
					// SD values are logged.
					if (k >= 1) {
						int i = 1;
						arqGrupos.println("GRUPOS NA ITERACAO: " + k);
						Iterator it = grupos.navigableKeySet().iterator();
						while (it.hasNext()) {
							Integer numGrupo = (Integer)it.next();
							
							TreeSet<Integer> elementosGrupo = grupos.get(numGrupo);
							
							Iterator it1 = elementosGrupo.iterator();
							while (it1.hasNext()) {
								Integer elemento = (Integer)it1.next();
								
								arqGrupos.println(i + "\t" + indice.getPessoa(elemento) + "\t" + pessoas.getPerfilPessoa(indice.getPessoa(elemento)).getNomePessoa() + "\t" + pessoas.getPerfilPessoa(indice.getPessoa(elemento)).getInstituicao());
							}
							
							i++;					
						}
						arqGrupos.println();
						
						
						arqGrupos.println("Medidas de avaliacao dos grupos");
						
						arqGrupos.println(numGrupos + "\t" + String.valueOf(varianceClusters(clusters, numGrupos, data)).replace(".", ",") + "\t" + String.valueOf(pbm(clusters, numGrupos, data)).replace(".", ",") + "\t" + String.valueOf(sd(clusters, numGrupos, data)).replace(".", ","));
						System.out.println(numGrupos + "\t" + String.valueOf(varianceClusters(clusters, numGrupos, data)).replace(".", ",") + "\t" + String.valueOf(pbm(clusters, numGrupos, data)).replace(".", ",") + "\t" + String.valueOf(sd(clusters, numGrupos, data)).replace(".", ","));
					}
								
					
					// obtem os centros dos grupos utilizando o Algoritmo Maxsum
					collCentros.clear();
					// getCentrosGrupoMaxSum also rekeys grupos by the new medoids, so the next
					// assignment pass works against the re-elected centres.
					collCentros.addAll(getCentrosGrupoMaxSum(grupos, maxFlow));
				} 
				
				validacao.close();
				
				// The internal cost sums, per group, the squared flows from its medoid to its
				// members, once for each weighting. The external cost does the same with
				// non-members on the main flows.
				double custoTot = custoTotal(numElementos, collCentros, grupos, maxFlow);
				double custoTotSemPesoAno = custoTotal(numElementos, collCentros, grupos, maxFlowSemPeso);
				double custoTotExp = custoTotal(numElementos, collCentros, grupos, maxFlowExp);
				double custoTotReta = custoTotal(numElementos, collCentros, grupos, maxFlowReta);
				double custoTotSig = custoTotal(numElementos, collCentros, grupos, maxFlowSig);
				double custoTotPotencia = custoTotal(numElementos, collCentros, grupos, maxFlowPotencia);
				double distEntreGrupo = custoEntreGrupos(numElementos, collCentros, maxFlow, grupos);
				double pbm = pbm(clusters, numGrupos, data);
				double sd = sd(clusters, numGrupos, data);
				// Only the absolute value of external minus internal cost is written.
				double diferenca = distEntreGrupo - custoTot;
					
				medidasAvaliacao.println(numGrupos + "\t" + String.valueOf(varianceClusters(clusters, numGrupos, data)).replace(".", ",") + "\t" + String.valueOf(pbm(clusters, numGrupos, data)).replace(".", ",") + "\t" + String.valueOf(sd(clusters, numGrupos, data)).replace(".", ",")+ "\t" + 
												 String.valueOf(custoTot).replace(".", ",") + "\t" + String.valueOf(custoTotSemPesoAno).replace(".", ",") + "\t" + String.valueOf(custoTotExp).replace(".", ",") + "\t" + String.valueOf(custoTotReta).replace(".", ",") + "\t" + String.valueOf(custoTotSig).replace(".", ",") + "\t" + String.valueOf(custoTotPotencia).replace(".", ",") + "\t" + String.valueOf(distEntreGrupo).replace(".", ",") + "\t" + t + "\t" + String.valueOf(Math.abs(diferenca)).replace(".", ","));
				arqGrupos.println(numGrupos + "\t" + String.valueOf(varianceClusters(clusters, numGrupos, data)).replace(".", ",") + "\t" + String.valueOf(pbm).replace(".", ",") + "\t" + String.valueOf(sd).replace(".", ",")+ "\t" + String.valueOf(custoTot).replace(".", ",") + "\t" +  String.valueOf(distEntreGrupo).replace(".", ",") + "\t" + t);
												
				agrupamentosVO.setNumElementos(numElementos);
				
				agrupamentosVO.setTotalFluxoExterno(distEntreGrupo);
				agrupamentosVO.setTotalFluxoInterno(custoTot);				
				agrupamentosVO.setSD(sd);
				agrupamentosVO.setIndicePBM(pbm);
				
				arqGrupos.println("========== CENTROS DOS GRUPOS ==========");
				int i = 1;
				Collection<GrupoVO> elementosAgrupamento = new ArrayList<GrupoVO>();
				Iterator it = grupos.navigableKeySet().iterator();
				while (it.hasNext()) {
					Integer numGrupo = (Integer)it.next();							
					TreeSet<Integer> elementosGrupo = grupos.get(numGrupo);
					
					// The medoid's own cost is the baseline that each member's cost is compared
					// with below.
					Double c = custo(numElementos, elementosGrupo, maxFlow, numGrupo);
					arqGrupos.println("Centro: " + indice.getPessoa(numGrupo) + "\t" + pessoas.getPerfilPessoa(indice.getPessoa(numGrupo)).getNomePessoa() + "\t" + numGrupo + "\t Custo: " + c);
							
					Iterator it1 = elementosGrupo.iterator();
					while (it1.hasNext()) {
						GrupoVO grupoVO = new GrupoVO();
						
						Integer elemento = (Integer)it1.next();
						Double c1 = custo(numElementos, elementosGrupo, maxFlow, elemento);
						
						Graph graph = new VariableGraph(vizinhos);			
						YenTopKShortestPathsAlg yenAlg = new YenTopKShortestPathsAlg(graph, graph.get_vertex(numGrupo), graph.get_vertex(elemento));
						// The hop distance from the medoid over the current adjacency is the
						// vertex count of Yen's shortest path minus 1.
						int tamanhoCaminho = yenAlg.get_shortest_path(graph.get_vertex(numGrupo), graph.get_vertex(elemento)).get_vertices().size();
							
						arqGrupos.println(i + "\t" + elemento + "\t" + indice.getPessoa(elemento) + "\t" + pessoas.getPerfilPessoa(indice.getPessoa(elemento)).getNomePessoa() +  "\t" + pessoas.getPerfilPessoa(indice.getPessoa(elemento)).getInstituicao() + "\t" + elemento + "\t Custo: " + c1 + "\t Diferenca: " + (c1.doubleValue() - c.doubleValue()) + "   Tamanho Caminho: " + (tamanhoCaminho - 1) + "    Fluxo Maximo: " + maxFlow[numGrupo][elemento]);				
						
						grupoVO.setNumDoGrupo(i);
						grupoVO.setIsMedoidGrupo(false);
						grupoVO.setNomePesquisador(pessoas.getPerfilPessoa(indice.getPessoa(elemento)).getNomePessoa());
						grupoVO.setInstituicaoPesquisador(pessoas.getPerfilPessoa(indice.getPessoa(elemento)).getInstituicao());
						grupoVO.setFluxoInternoElemento(c1);
						grupoVO.setDistAoMedoid(tamanhoCaminho - 1);
						grupoVO.setFluxoMaximoAoMedoid(maxFlow[numGrupo][elemento]);
						
						// Only the medoid gets the medoid and alert flags.
						if (elemento.equals(numGrupo)){
							grupoVO.setIsMedoidGrupo(true);
							grupoVO.setUtilizaAlerta(true);									
						}
						
						elementosAgrupamento.add(grupoVO);
					}
					i++;
				}
				
				Utilitaria.ordena((List) elementosAgrupamento, "numDoGrupo", "isMedoidGrupo");
				agrupamentosVO.setCollElementos(elementosAgrupamento);
					 	
				collAgrupamentosPorSemente.add(agrupamentosVO);
					
				i = 1;
				it = grupos.navigableKeySet().iterator();
				while (it.hasNext()) {
					Integer numGrupo = (Integer)it.next();
					
					TreeSet<Integer> elementosGrupo = grupos.get(numGrupo);
					
					Iterator it1 = elementosGrupo.iterator();
					while (it1.hasNext()) {
						Integer elemento = (Integer)it1.next();
																		
						arqGrupos.println(i + "\t" + indice.getPessoa(elemento) + "\t" + pessoas.getPerfilPessoa(indice.getPessoa(elemento)).getNomePessoa() +  "\t" + pessoas.getPerfilPessoa(indice.getPessoa(elemento)).getInstituicao());
					}
					
					i++;
				}
			}
			
			arqGrupos.close();
			resultados.put(t, collAgrupamentosPorSemente);
		}			
		
		medidasAvaliacao.close();
		
		System.out.println("TEMP!!");
		
		return resultados;
	}
	
	/**
	 * Sums custo over all medoids, reading each medoid's group through grupos.get(medoid).
	 */
	public static double custoTotal(int numElementos, Collection medoids, TreeMap<Integer, TreeSet<Integer>> grupos, double[][] matrizPesos) {
		double sum = 0;
		
		for (int i=0; i<medoids.size(); i++)
			sum = sum + custo(numElementos, grupos.get(medoids.toArray()[i]), matrizPesos, (Integer)medoids.toArray()[i]);
	
		return sum;
	}
	
	/**
	 * Same as custoTotal but with custoExterno, which sums squared values from each medoid to the
	 * elements outside its group.
	 */
	public static double custoEntreGrupos(int numElementos, Collection medoids, double[][] matrizPesos, TreeMap<Integer, TreeSet<Integer>> grupos) {		
		double sum = 0;
	
		for (int i=0; i<medoids.size(); i++)
			sum = sum + custoExterno(numElementos, grupos.get(medoids.toArray()[i]), matrizPesos, (Integer)medoids.toArray()[i]);
	
		return sum;
	}
	
	/**
	 * Sum of squared matrizPesos[elementoDoGrupo][k] over members k below numElementos. The
	 * element itself is included, which adds 0 on a zero diagonal. For example, flows 3 and 4 to
	 * two members give 25.
	 */
	private static double custo(int numElementos, Collection elementosGrupo, double[][] matrizPesos, int elementoDoGrupo) {
		double custo = 0.0;
		double valor = 0.0;
		
		for (int k=0; k<numElementos; k++) {
			if (elementosGrupo.contains(k)) {
				valor = matrizPesos[elementoDoGrupo][k];
				custo = custo + (valor * valor); 
			}
		}
		
		return custo;
	} 	
	
	/**
	 * Complement of custo: the squares are summed over the elements not in the group.
	 */
	private static double custoExterno(int numElementos, Collection elementosGrupo, double[][] matrizPesos, int elementoDoGrupo) {
		double custo = 0.0;
		double valor = 0.0;
		
		for (int k=0; k<numElementos; k++) {
			if (!elementosGrupo.contains(k)) {
				valor = matrizPesos[elementoDoGrupo][k];
				custo = custo + (valor * valor); 
			}
		}
		
		return custo;
	} 
	
	
	// Metodo que obtem o centro de cada grupo, elegendo o vertice com a maior soma dos quadrados dos pesos com os demais elementos do grupo
	private static Collection<Integer> getCentrosGrupoMaxSum(TreeMap<Integer, TreeSet<Integer>> grupos, double[][] matrizPesos) throws SQLException {
		int numElementos = matrizPesos.length;

		double[] maxPeso = new double[numElementos];
		
		TreeMap<Integer, TreeSet<Integer>> gruposNovos = new TreeMap<Integer, TreeSet<Integer>>();
		Collection<Integer> centros = new ArrayList<Integer>();
		Integer novoGrupo;
		TreeSet<Integer> grupo;
		Integer grupoAtual;
		
		Iterator it = grupos.navigableKeySet().iterator();
		while (it.hasNext()) {
			grupoAtual = (Integer)it.next();
			
			grupo = grupos.get(grupoAtual);

			// reinicia os valores do array para calcular novamente
			Arrays.fill(maxPeso, 0.0);
			
			// Groups of two or more score every member; a one-member group keeps its only element
			// as medoid.
			if (grupo.size() > 1) {
				// soma os quadrados dos pesos entre os elementos do grupo
				for (int j=0; j<numElementos; j++) {
					if (grupo.contains(j)) {
						
						for (int k=0; k<numElementos; k++) {
							if (grupo.contains(k)) {
								// The 0.0001 offset gives every member a positive score even with
								// zero flow to all the others, while non-members stay at 0. For
								// example, a member with a zero diagonal and flows 3 and 4 to two
								// others scores about 0.0001² + 3.0001² + 4.0001² ≈ 25.0014.
								double valor = matrizPesos[j][k] + 0.0001;
								maxPeso[j] = maxPeso[j] + (valor*valor);
							}
						}						
					}
				}
				
				// Dentre os valores maximizados, escolhe aquele que possui o maior valor
				novoGrupo = getMaximo(maxPeso);
				
				centros.add(novoGrupo);
				gruposNovos.put(novoGrupo, grupo);
			} else {
				novoGrupo = grupo.iterator().next();
				centros.add(novoGrupo);
				gruposNovos.put(novoGrupo, grupo);
			}
		}
		
		// The caller's map is rebuilt in place, keyed by the new medoids; group members are
		// unchanged.
		grupos.clear();
		grupos.putAll(gruposNovos);

		return centros;
	}
	
	/**
	 * Returns the first index holding the largest value above -1 and below 9999, so ties go to the
	 * lowest index; -1 comes back only if no value lies in that range.
	 */
	private static int getMaximo(double[] minPeso) {
		double maximo = -1;
		int centro = -1;
		
		for (int i=0; i < minPeso.length; i++) {
			if ((minPeso[i] > maximo) && (minPeso[i] < 9999)) {
				maximo = minPeso[i];
				centro = i;
			}			
		}
		
		return centro;
	}
	
	/**
	 * Sums, over all elements, the Euclidean distance from the element's data row to its group's
	 * mean row. InstanceData rows are taken as the elements in index order, and clusters values
	 * must lie in 1..numberGroups. For example, one group with rows (0,0) and (2,0) has mean
	 * (1,0), which gives 1 + 1 = 2.
	 */
	public static double sd(int[] clusters, int numberGroups, InstanceData data) {
			double[][] meansGroups = new double[numberGroups][data.getNumCol()];
			int[] countGroups = new int[numberGroups];
								
			for(int i=0; i<clusters.length; i++) {
				double[] var = (double[])data.getData().get(i);
				
				countGroups[clusters[i]-1]++;
				
				for(int j=0; j<data.getNumCol(); j++) {
					meansGroups[clusters[i]-1][j] += var[j];
				}
			}
			
			for(int i=0; i<numberGroups; i++) {
				for(int j=0; j<data.getNumCol(); j++) {
					// Empty groups keep a zero mean instead of dividing by zero.
					if (countGroups[i] != 0)
						meansGroups[i][j] = meansGroups[i][j] / countGroups[i];
				}
			}
			
			/**
				 Componente Intra grupo - Ei
			*/
			double ei;
			double[] distance = new double[clusters.length]; 
			
			for(int i=0; i<clusters.length; i++) {
				double[] var = (double[])data.getData().get(i);
				
				double temp = 0;
				
				for(int j=0; j<data.getNumCol(); j++) {
					temp = temp + Math.pow(var[j] - meansGroups[clusters[i]-1][j], 2);				
				}
								
				// distance is sized by element count but indexed by group, so only its first
				// numberGroups cells are used.
				distance[clusters[i]-1] = distance[clusters[i]-1] + Math.sqrt(temp);
			}
			
			ei = 0;
			for(int j=0; j<numberGroups; j++) {
				ei = ei + distance[j];
			}
			
			return ei;
	} 
						
	/**
	 * PBM index. Ei is the summed distance to group means (as in sd), Dk the largest distance
	 * between two group means, and E1 the summed distance to the overall mean; the result is
	 * ((1/K) * (E1/Ei) * Dk)². For example, K = 2, E1 = 6, Ei = 2 and Dk = 4 give (0.5 * 3 * 4)² =
	 * 36. If every row sits on its group mean, Ei is 0 and the double division yields infinity or
	 * NaN.
	 */
	public static double pbm(int[] clusters, int numberGroups, InstanceData data) {
			double[][] meansGroups = new double[numberGroups][data.getNumCol()];
			int[] countGroups = new int[numberGroups];
								
			for(int i=0; i<clusters.length; i++) {
				double[] var = (double[])data.getData().get(i);
				
				countGroups[clusters[i]-1]++;
				
				for(int j=0; j<data.getNumCol(); j++) {
					meansGroups[clusters[i]-1][j] += var[j];
				}
			}
			
			for(int i=0; i<numberGroups; i++) {
				for(int j=0; j<data.getNumCol(); j++) {
					if (countGroups[i] != 0)
						meansGroups[i][j] = meansGroups[i][j] / countGroups[i];
				}
			}
			
			/**
			 Componente Intra grupo - Ei
			*/
			double ei;
			double[] distance = new double[clusters.length]; 
			
			for(int i=0; i<clusters.length; i++) {
				double[] var = (double[])data.getData().get(i);
				
				double temp = 0;
				
				for(int j=0; j<data.getNumCol(); j++) {
					temp = temp + Math.pow(var[j] - meansGroups[clusters[i]-1][j], 2);				
				}
								
				distance[clusters[i]-1] = distance[clusters[i]-1] + Math.sqrt(temp);
			}
			
			ei = 0;
			for(int j=0; j<numberGroups; j++) {
				ei = ei + distance[j];
			}
			
			// Componente Inter grupo - Dk
			double dk = 0;
			
			// Dk stays 0 with a single group, which makes the index 0.
			for(int i=0; i<numberGroups-1; i++) {
				for(int j=i+1; j<numberGroups; j++) {

					double dktemp = 0;
					for(int k=0; k<data.getNumCol(); k++) {
						dktemp = dktemp + Math.pow(meansGroups[i][k] - meansGroups[j][k], 2);
					}
					
					dktemp = Math.sqrt(dktemp);					
													
					if (dktemp > dk) {
						dk = dktemp;
					}
				}
			}
						
			// The arrays are reused to treat the whole data set as one group for E1;
			// countGroups[0] ends as the element count.
			meansGroups = new double[1][data.getNumCol()];
			double[][] varianceGroups = new double[1][data.getNumCol()];
			countGroups = new int[1];
			
			double e1 = 0;
			for(int i=0; i<clusters.length; i++) {
				double[] var = (double[])data.getData().get(i);
				
				countGroups[0]++;
				
				for(int j=0; j<data.getNumCol(); j++) {
					meansGroups[0][j] += var[j];
				}
			}
			
			for(int j=0; j<data.getNumCol(); j++) {
				meansGroups[0][j] = meansGroups[0][j] / countGroups[0];
			}
			
			double dist = 0;
			for(int i=0; i<clusters.length; i++) {
				double[] var = (double[])data.getData().get(i);
				
				double temp = 0;
				
				for(int j=0; j<data.getNumCol(); j++) {
					temp = temp + Math.pow(var[j] - meansGroups[0][j], 2);				
				}
				
				dist = dist + Math.sqrt(temp);
			}	
			e1 = dist;
						
			return Math.pow((1/(double)numberGroups) * (e1/ei) * dk, 2);
	} 
					
			
	/**
	 * For each group, sums the squared deviations from the group mean over all columns and divides
	 * by count - 1; groups with 0 or 1 member give 0. The group values are then added together.
	 * For example, one column with values 1 and 3 has mean 2 and sum 2, so the variance is 2 / 1 =
	 * 2.
	 */
	public static double varianceClusters(int[] clusters, int numberGroups, InstanceData data) {
		double[][] meansGroups = new double[numberGroups][data.getNumCol()];
		
			double[] varianceGroups = new double[numberGroups];
			int[] countGroups = new int[numberGroups];
			
			for(int i=0; i<clusters.length; i++) {
				double[] var = (double[])data.getData().get(i);
				
				countGroups[clusters[i]-1]++;
				
				for(int j=0; j<data.getNumCol(); j++) {
					meansGroups[clusters[i]-1][j] += var[j];
				}
			}
			
			//Media Aritmetica
			for(int i=0; i<numberGroups; i++) {
				for(int j=0; j<data.getNumCol(); j++) {
					if (countGroups[i] != 0)
						meansGroups[i][j] = meansGroups[i][j] / countGroups[i];
				}
			}
			
			//variancia
			for(int i=0; i<clusters.length; i++) {
				double[] var = (double[])data.getData().get(i);
				
				for(int j=0; j<data.getNumCol(); j++) {
					varianceGroups[clusters[i]-1] = varianceGroups[clusters[i]-1] + Math.pow((var[j]-meansGroups[clusters[i]-1][j]), 2);
				}
			}
			
			for(int j=0; j<numberGroups; j++) {
				if (countGroups[j] > 1)
					varianceGroups[j] =  varianceGroups[j] / (countGroups[j] - 1);
				else
					varianceGroups[j] = 0;
			}

			// The total is accumulated into slot 0, which is the value returned.
			for(int j=1; j<numberGroups; j++) {
				varianceGroups[0] = varianceGroups[0] + 
					varianceGroups[j];
			}
			
			return varianceGroups[0];
	}
	
	/**
	 * Linear search in key order; null means no group holds the element.
	 */
	private static Integer getGrupoAtual(int elemento, TreeMap<Integer, TreeSet<Integer>> grupos) {
		
		Iterator it = grupos.navigableKeySet().iterator();
		while (it.hasNext()) {
			Integer grupoAtual = (Integer)it.next();
			
			if (grupos.get(grupoAtual).contains(elemento))
				return grupoAtual;
		}
		
		return null;
	}
	
	/**
	 * Returns the key of the group that should hold the element: the element itself if it is a
	 * medoid, otherwise the medoid with the largest maxFlow[medoid][element]. On ties the earlier
	 * medoid in collCentros wins, because the test is strictly greater. With no medoids, 0 is
	 * returned.
	 */
	private static int getGrupoMaisProximo(int elemento, TreeMap<Integer, TreeSet<Integer>> grupos, NeighborhoodData neighbors) {	
		if (collCentros.contains(elemento)) {
			return elemento;
		} else {
			/**
			 * Verifica o indice do grupo medoid (+) mais proximo ao no em questao
		 	*/
	  	
			double fluxoMaximo = Integer.MIN_VALUE;
			tamanhoCaminhoAnterior = 99999;
			int grupoMaisProximo = 0;
			
			Iterator it = collCentros.iterator();
			while (it.hasNext()) {
				int centroGrupo = (Integer)it.next(); 
				
				if (elemento == centroGrupo) {  // elemento "eh" o centro do grupo. Assim este elemento deve ser devolvido
					grupoMaisProximo = centroGrupo;
					break;
				}
				
				Integer possivelCentro = centroGrupo;
				
				// The path-length fields written in this loop do not influence which medoid is
				// returned.
				tamanhoCaminho = tamanhosCaminhos[possivelCentro][elemento];
				
				if (maxFlow[possivelCentro][elemento] > fluxoMaximo) {
					fluxoMaximo = maxFlow[possivelCentro][elemento];
					grupoMaisProximo = centroGrupo;
					tamanhoCaminhoAnterior = tamanhosCaminhos[possivelCentro][elemento];
				}
				tamanhoCaminho = 0;
			}			
			
			return grupoMaisProximo;
		}
	}
	
	// Metodo que seleciona aleatoriamente n elementos (nGrupos) para serem utilizados como centroides, desde que estes nao foram selecionados
	private static TreeMap<Integer, TreeSet<Integer>> getVerticesAleatorios(Cluster cluster, int numGrupos, int numPessoas, int seed) {
		// The groups go into the Cluster's own map, which is returned and then changed in place by
		// the caller.
		TreeMap<Integer, TreeSet<Integer>> grupos = cluster.getGrupos();		// grupo dos elementos
		Collection<Integer> centros = new ArrayList<Integer>();
		collCentros.clear();
		
		Integer centroide;
		
		// A fixed seed reproduces the same medoids, so each seed in calculaGrupos is a repeatable
		// run.
		Random rand = new Random(seed);
		TreeSet<Integer> grupo;
		
		// Draws until numGrupos distinct indices are found, so numGrupos must not exceed
		// numPessoas or the loop does not end.
		while (centros.size() < numGrupos) {
			// o nextInt alcanca o valor maximo menos 1, ou seja, se o numPessoas = 1000 entao seleciona de 0 ate 999
			centroide = rand.nextInt(numPessoas);
			
			if (!centros.contains(centroide)) {
				centros.add(centroide);
				
				grupo = new TreeSet<Integer>();
					
				grupo.add(centroide);
				grupos.put(centroide, grupo);
				
				collCentros.add(centroide);
			}
		}
        
		return grupos;
	}
	
	
 	/**
	 * Prim's Algorithm that generates a spanning tree from the given matrix, choosing at each step the
	 * edge with the largest cost that links the tree to a vertex not yet added
	 *
	 * @param matrixPrim - Represents the given matrix on which it will be applied the Prim's Algorithm
	 * @return An non-directional spanning tree on the matrix form
	*/
	public static double[][] prim(double[][] matrixPrim){
		
        int length = matrixPrim.length;		// Number of Vertices

        double[][] minTree = new double[length][length]; // Matrix that will be returned
        
        int[] addedNode = new int[length];   	// 1 an already added node {1..n}
        
    	int contAddedNode = 0; 					// Number of added node's 
        
        double minCost = MIN_COST;	// Cost of the chosen edge
        
        int posIminCost = 0,	// Position in matrix of the chosen edge
        	posJminCost = 0;

        // Marking all edges as not present
        for(int i=0; i<length; i++) {
        	for(int j=0; j<length; j++) {
        		minTree[i][j] = INFINITY_COST;
        	}
        }
        
        //Adicionando o elemento zero (no origem)
        addedNode[0] = 1;		
        
        
        // Generating the tree
        while(contAddedNode < length){
        	
        	// Each round scans the rows of every vertex already in the tree for the heaviest edge
        	// to a vertex outside it, so the tree keeps the strongest links. The >= test lets a
        	// later edge of equal weight replace an earlier one.
        	for (int i=0; i<length; i++){	
                //Verifica se o vertice ja foi adicionado a arvore geradora
        		if (addedNode[i] == 1){	
        			// Percorre todas as colunas em busca do maior custo
                    for (int j=0; j<length; j++){
                    	// Verificando se ja eh numero que nao existe aresta
                    
                    	if ((matrixPrim[i][j] != INFINITY_COST) && (matrixPrim[i][j] >= minCost) && (addedNode[j] == 0)) {		
                        	posIminCost = i;
                            posJminCost = j;
                            minCost = matrixPrim[i][j];
                        }		// end if
                    }		// end for j
                }		// end if addedNode
        	}		// end for i
        	// The chosen edge is stored in both directions, keeping the result symmetric.
        	minTree[posIminCost][posJminCost] = minCost;
        	minTree[posJminCost][posIminCost] = minCost;
            addedNode[posJminCost] = 1;
            contAddedNode++;
            // The threshold is reset so the next round again accepts any weight above zero.
            minCost = MIN_COST;
        }		// end while

		return minTree;
    }
	
	/**
	 * Writes three files named by seed and group count under Utilitaria.pathfile. The first is a
	 * GraphML network with one node per index, using the researcher key as id and label, and one
	 * edge element per nonzero cell of the static vizinhos, so a symmetric adjacency yields both
	 * directions of each pair. The other two are a group list with colour and shape chosen by
	 * position, and a group-to-researcher list.
	 */
	private static void geraArquivoVisualizacao(TreeMap<Integer, TreeSet<Integer>> grupos, int seed, int numGrupos, Index indice, Pessoas pessoas, double[][] agmMatrizFluxo, double[][] agmMatrizPesos) throws FileNotFoundException {
		PrintWriter visualizacao = new PrintWriter(Utilitaria.pathfile + "visualizacao" + String.valueOf(seed) + "_NumGrupo_" + numGrupos + ".graphml");
					
		String[] nodes = new String[vizinhos.length];
		String[][] edges = new String[vizinhos.length][vizinhos.length];
			            
		String cabecalho = getCabecalho();
		visualizacao.println(cabecalho);
				
		int idRel = 1;
		for (int i=0; i<vizinhos.length; i++) {
			String node = "<node id=\"" + indice.getPessoa(i) + "\">\n";
			node += "	<data key=\"V-Size\">3</data>\n";
			node += "	<data key=\"V-Opacity\">100</data>\n";
			node += "	<data key=\"V-Label\">" + indice.getPessoa(i) + "</data>\n";
			node += "	<data key=\"V-Label Fill Color\">Black</data>\n";
			node += "	<data key=\"V-ID\">" + String.valueOf(i + 3) + "</data>\n";
			node += "</node>\n";

			nodes[i] = node;
			
			for (int j=0; j<vizinhos.length; j++) {
				if (vizinhos[i][j] > 0) {
					String relacionamento = "<edge source=\"" + indice.getPessoa(i) + "\" target=\"" + indice.getPessoa(j) + "\">\n";
					relacionamento += "	<data key=\"E-ID\">" + idRel + "</data>\n";
					relacionamento += "	<data key=\"E-Edge Weight\">" + 1 + "</data>\n";
					relacionamento += "	<data key=\"E-Universidade\">" + pessoas.getPerfilPessoa(indice.getPessoa(i)).getInstituicao() + "</data>\n";
					relacionamento += "	<data key=\"E-Pesquisador\">" + Utilitaria.removeAcento(pessoas.getPerfilPessoa(indice.getPessoa(i)).getNomePessoa()) + "</data>\n";
					
					// prim fills non-tree cells with -1 and tree cells with positive weights, so a
					// positive value in either direction marks the edge as a tree edge.
					if ((agmMatrizFluxo[i][j] > 0) || (agmMatrizFluxo[j][i] > 0))
						relacionamento += "	<data key=\"E-AGM_FLUXO\">MAX</data>\n";
					else
						relacionamento += "	<data key=\"E-AGM_FLUXO\">MIN</data>\n";

					if ((agmMatrizPesos[i][j] > 0) || (agmMatrizPesos[j][i] > 0))
						relacionamento += "	<data key=\"E-AGM_PESO\">MAX</data>\n";
					else
						relacionamento += "	<data key=\"E-AGM_PESO\">MIN</data>\n";
					
					relacionamento += "</edge>\n";
					
					edges[i][j] = relacionamento;
					idRel++;
				}
			}			
		}
		
		// All node elements are printed before any edge element.
		for (int i=0; i<vizinhos.length; i++)
			visualizacao.println(nodes[i]);
		
		for (int i=0; i<vizinhos.length; i++)
			for (int j=0; j<vizinhos.length; j++)
				if (vizinhos[i][j] > 0)
					visualizacao.println(edges[i][j]);
			
		visualizacao.println("</graph> \n </graphml>");
		
		visualizacao.close();
		
		PrintWriter grupo = new PrintWriter(Utilitaria.pathfile + "grupos" + String.valueOf(seed) + "_NumGrupo_" + numGrupos + ".graphml");		
		PrintWriter grupoVertice = new PrintWriter(Utilitaria.pathfile + "grupoVertice" + String.valueOf(seed) + "_NumGrupo_" + numGrupos + ".graphml");

		int i = 1;
		Iterator it = grupos.navigableKeySet().iterator();
		while (it.hasNext()) {
			Integer numGrupo = (Integer)it.next();
			TreeSet<Integer> elementosGrupo = grupos.get(numGrupo);
			
			grupo.println(numGrupo + "	" + Utilitaria.getColor(i) + "	" + Utilitaria.getShape(i));
			
			Iterator it1 = elementosGrupo.iterator();
			while (it1.hasNext()) {
				Integer elemento = (Integer)it1.next();
				
				grupoVertice.println(numGrupo + "	" + String.valueOf(indice.getPessoa(elemento)));
			}
			i++;
		}
						
		grupo.close();
		grupoVertice.close();
	}
	
	/**
	 * Fixed GraphML prologue that declares the node, edge and group attribute keys and opens an
	 * undirected graph element; the caller must close it with </graph></graphml>.
	 */
	private static String getCabecalho() {
		String cab = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<graphml xmlns=\"http://graphml.graphdrawing.org/xmlns\">\n";
			
		cab += "<key id=\"V-Degree\" for=\"node\" attr.name=\"Degree\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-In-Degree\" for=\"node\" attr.name=\"In-Degree\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Out-Degree\" for=\"node\" attr.name=\"Out-Degree\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Betweenness Centrality\" for=\"node\" attr.name=\"Betweenness Centrality\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Closeness Centrality\" for=\"node\" attr.name=\"Closeness Centrality\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Eigenvector Centrality\" for=\"node\" attr.name=\"Eigenvector Centrality\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-PageRank\" for=\"node\" attr.name=\"PageRank\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Clustering Coefficient\" for=\"node\" attr.name=\"Clustering Coefficient\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Color\" for=\"node\" attr.name=\"Color\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Shape\" for=\"node\" attr.name=\"Shape\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Size\" for=\"node\" attr.name=\"Size\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Opacity\" for=\"node\" attr.name=\"Opacity\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Image File\" for=\"node\" attr.name=\"Image File\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Visibility\" for=\"node\" attr.name=\"Visibility\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Label\" for=\"node\" attr.name=\"Label\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Label Fill Color\" for=\"node\" attr.name=\"Label Fill Color\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Label Position\" for=\"node\" attr.name=\"Label Position\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Tooltip\" for=\"node\" attr.name=\"Tooltip\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Layout Order\" for=\"node\" attr.name=\"Layout Order\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-X\" for=\"node\" attr.name=\"X\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Y\" for=\"node\" attr.name=\"Y\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Locked?\" for=\"node\" attr.name=\"Locked?\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Polar R\" for=\"node\" attr.name=\"Polar R\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Polar Angle\" for=\"node\" attr.name=\"Polar Angle\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-ID\" for=\"node\" attr.name=\"ID\" attr.type=\"string\" />\n";
		cab += "<key id=\"V-Dynamic Filter\" for=\"node\" attr.name=\"Dynamic Filter\" attr.type=\"string\" />\n";			
		cab += "<key id=\"V-Add Your Own Columns Here\" for=\"node\" attr.name=\"Add Your Own Columns Here\" attr.type=\"string\" />\n";
			 
		cab += "<key id=\"E-Color\" for=\"edge\" attr.name=\"Color\" attr.type=\"string\" />\n";
		cab += "<key id=\"E-Width\" for=\"edge\" attr.name=\"Width\" attr.type=\"string\" />\n";
		cab += "<key id=\"E-Style\" for=\"edge\" attr.name=\"Style\" attr.type=\"string\" />\n";
		cab += "<key id=\"E-Opacity\" for=\"edge\" attr.name=\"Opacity\" attr.type=\"string\" />\n";			
		cab += "<key id=\"E-Visibility\" for=\"edge\" attr.name=\"Visibility\" attr.type=\"string\" />\n";
		cab += "<key id=\"E-Label\" for=\"edge\" attr.name=\"Label\" attr.type=\"string\" />\n";
		cab += "<key id=\"E-Label Text Color\" for=\"edge\" attr.name=\"Label Text Color\" attr.type=\"string\" />\n";
		cab += "<key id=\"E-Label Font Size\" for=\"edge\" attr.name=\"Label Font Size\" attr.type=\"string\" />\n";
		cab += "<key id=\"E-ID\" for=\"edge\" attr.name=\"ID\" attr.type=\"string\" />\n";
		cab += "<key id=\"E-Dynamic Filter\" for=\"edge\" attr.name=\"Dynamic Filter\" attr.type=\"string\" />\n";
		cab += "<key id=\"E-Add Your Own Columns Here\" for=\"edge\" attr.name=\"Add Your Own Columns Here\" attr.type=\"string\" />\n";
		cab += "<key id=\"E-Edge Weight\" for=\"edge\" attr.name=\"Edge Weight\" attr.type=\"string\" />\n";	
		cab += "<key id=\"E-Universidade\" for=\"edge\" attr.name=\"Universidade\" attr.type=\"string\" />\n";
		cab += "<key id=\"E-Pesquisador\" for=\"edge\" attr.name=\"Pesquisador\" attr.type=\"string\" />\n";
		cab += "<key id=\"E-AGM_FLUXO\" for=\"edge\" attr.name=\"AGM Fluxo\" attr.type=\"string\" />\n";
		cab += "<key id=\"E-AGM_PESO\" for=\"edge\" attr.name=\"AGM Peso\" attr.type=\"string\" />\n";
			  
		cab += "<key id=\"G-Shape\" for=\"group\" attr.name=\"Vertex Shape\" attr.type=\"string\" />\n";
		cab += "<key id=\"G-VColor\" for=\"group\" attr.name=\"Vertex Color\" attr.type=\"string\" />\n";
		cab += "<key id=\"G-Label\" for=\"group\" attr.name=\"Group\" attr.type=\"string\" />\n";			
		cab += "<key id=\"G-ID\" for=\"group\" attr.name=\"ID\" attr.type=\"string\" />\n";
			  	
		cab += "<graph edgedefault=\"undirected\">";
			
		return cab;
	}
	
	private static int max(int i, int j) {
		if (i > j)
			return i;
		else
			return j;	
	}

	/**
	 * Same DAO query as consultarPesquisadores, with p as the filter.
	 */
	public Collection consultarUsuarios(Pessoa p) throws Exception {
		PessoaDAO userDAO = new PessoaDAOImpl();
		return userDAO.consultarPessoas(p);
	}
}
