/*
 * Opens a window where the user types researcher names separated by semicolons, runs a
 * relationship-suggestion query in a background SwingWorker, and shows the ranked suggestions in a
 * sortable, filterable table. Pressing the button creates a Task. Its doInBackground looks up each
 * name, turns every Katz result into a SugestaoRelacionamentoVO, sorts them by composite score and
 * hands them to the table model on the event thread. Progress goes back through setProgress into
 * propertyChange, which moves the progress bar, and done re-enables the button. Four text fields
 * below the table each set a regex row filter on one column through the shared sorter.
 */
package prefuse.components;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.PatternSyntaxException;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

import org.apache.commons.beanutils.PropertyUtils;

import prefuse.core.cd.impl.Katz;
import prefuse.core.cd.impl.Pessoa;
import prefuse.core.cd.target.PessoaDAO;
import prefuse.core.cs.ServicosHandlerImpl;
import prefuse.core.eo.TipoRelacionamento;
import prefuse.core.vo.SugestaoRelacionamentoVO;

public class TabelaSugestaoRelacionamento extends JPanel implements ActionListener, PropertyChangeListener {

	
    private JTable table;
    private JTextField filterPesq,filterUni, filterExterno, filterRel;
    private JTextArea textArea;
    private JProgressBar progressBar;
    /**
     * Holds the most recently started worker; actionPerformed replaces it on every click.
     */
    private Task task;
    /**
     * Shared by the constructor, the Task (which fills it) and the sorter that the filters act on.
     */
    MyTableModelSugestao model;
    JButton botao ;
    
    public static final int ONE_SECOND = 1000;

    
    /**
     * Wraps model for sorting and filtering; newFilter swaps its row filter as the user types.
     */
    private TableRowSorter<MyTableModelSugestao> sorter;

    /**
     * Invoked when task's progress property changes.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // SwingWorker delivers property changes on the event thread, so the bar can be updated
        // here directly; events other than "progress", such as state changes, are ignored.
        if ("progress" == evt.getPropertyName()) {
            // Carries the 0 to 100 value passed to setProgress in the Task.
            int progress = (Integer) evt.getNewValue();
            progressBar.setValue(progress);
        } 
    }
    /**
     * Task class.
     */
    class Task extends SwingWorker<Void, Void> {
        /*
         * Main task. Executed in background thread.
         */
        @Override
        public Void doInBackground() {
            //Initialize progress property.
            setProgress(0);
            // The button stays disabled for the whole run, so a second click cannot start an
            // overlapping Task; done turns it back on.
            botao.setEnabled(false);
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            
	        ServicosHandlerImpl servico = new ServicosHandlerImpl();
            String query = textArea.getText();

	        if (query != null && !query.equals("")) {
	        	// Each piece is looked up exactly as typed, spaces included; for example
	        	// "Ana;Bruno" gives two lookups, "Ana" and "Bruno".
	        	String[] palavrasChave = query.split(";");
		        int progresso = 0;
		        
		        // Only persons actually found are added; names with no match are skipped silently.
		        Collection collPessoas = new ArrayList();
		            try {
		            	Collection collUni = new ArrayList();
		            	for (int i = 0; i < palavrasChave.length; i++) {
		            		Pessoa pessoa = PessoaDAO.getPessoaByNome(palavrasChave[i]);
		            		if (pessoa != null)
		            			collPessoas.add(pessoa);
		            		// Rescans every person found so far on each pass, so collUni ends up
		            		// holding each distinct university once; it later decides the Externo
		            		// column.
		            		Iterator itPes = collPessoas.iterator();
		            		while (itPes.hasNext()) {
		                    	Pessoa p = (Pessoa) itPes.next();
		                    	if (!collUni.contains(p.getNomeUniversidade()))
		                    		collUni.add(p.getNomeUniversidade());
		                    }
		            	}
		            	
	            		// When no name matched, no suggestion query is made and the user gets the
	            		// not-found message instead.
	            		if (!collPessoas.isEmpty()) {
		            		
					        TreeMap<Integer, Integer> grauNo = new TreeMap();
					        TreeMap<String, String> camCompleto = new TreeMap();
					        
		            		Collection<SugestaoRelacionamentoVO> collSugestao = new ArrayList<SugestaoRelacionamentoVO>();
	            			Collection collKatz = servico.getSugestaoRelacionamentos(collPessoas, null, null, null, 2009, 
	            					   false, true, TipoRelacionamento.VAZIO, false, 5);
	            			
	            			int controle = 0;
    			            Iterator it = collKatz.iterator();
    			            while (it.hasNext()) {
    			            	Katz katz = (Katz) it.next();
    			            	SugestaoRelacionamentoVO sugRelVO = new SugestaoRelacionamentoVO();
    			            	// copyProperties fills the same-named properties; the explicit
    			            	// setters that follow also map properties whose names differ
    			            	// between the classes, such as saoVizinhos to
    			            	// diretamenteRelacionado.
    			            	PropertyUtils.copyProperties(sugRelVO, katz);
    			            	
    			            	sugRelVO.setAno(katz.getAno());
    			            	sugRelVO.setDesvioAnual(katz.getDesvioAnual());
    			            	sugRelVO.setMedidaKatz(katz.getMedidaKatz());
    			            	sugRelVO.setNomePesquisador1(katz.getNomePesquisador1());
    			            	sugRelVO.setNomePesquisador2(katz.getNomePesquisador2());
    			            	sugRelVO.setNomeUniversidade1(katz.getNomeUniversidade1());
    			            	sugRelVO.setNomeUniversidade2(katz.getNomeUniversidade2());
    			            	sugRelVO.setPesquisador1(katz.getPesquisador1());
    			            	sugRelVO.setPesquisador2(katz.getPesquisador2());
    			            	sugRelVO.setTipoRelacionamento(katz.getTipoRelacionamento());
    			            	
    			            	sugRelVO.setDiretamenteRelacionado(katz.getSaoVizinhos());
    			            	sugRelVO.setVizinhosComunsNivelUm(katz.getVizinhosComuns());

    			            	// grauNo keeps only the first degree seen for each researcher;
    			            	// later results for the same researcher do not overwrite it.
    			            	if (grauNo.get(katz.getPesquisador1()) == null)
    			            		grauNo.put(katz.getPesquisador1(), katz.getGrauPesq1());
    			            	sugRelVO.setGrauDoPesq1(katz.getGrauPesq1());
    			            	if (grauNo.get(katz.getPesquisador2()) == null)
    			                	grauNo.put(katz.getPesquisador2(), katz.getGrauPesq2());
    			            	sugRelVO.setGrauDoPesq2(katz.getGrauPesq2());
    			            	sugRelVO.setMedidaKatzGrauNo(katz.getMedidaKatzComposta());
    			            	sugRelVO.setTamanhoCaminho(katz.getTamanhoCaminho());
    			            	
	    			            collSugestao.add(sugRelVO);
	    			            controle++;
    	
	    			            // Integer percentage of results converted so far; with 3 results
	    			            // this gives 33, 66, then 100. The size is at least 1 inside the
	    			            // loop, so the division never sees zero.
	    			            progresso = (controle * 100)/collKatz.size();
    				            setProgress(progresso);
    			            }
                            
    			            // Orders suggestions by composite score, highest first, and breaks
    			            // ties alphabetically by nomePesquisador2, read reflectively.
    			            Collections.sort((List) collSugestao, new Comparator<SugestaoRelacionamentoVO>() {
    			            	public int compare(SugestaoRelacionamentoVO o1, SugestaoRelacionamentoVO o2) {
    	                            try {
    	                            	// For example, a score of 0.8 returns -1 against 0.5,
    	                            	// placing it first.
    	                            	if(o1.getMedidaKatzGrauNo() < o2.getMedidaKatzGrauNo())
    	                            		return 1;
    	                            	else if(o1.getMedidaKatzGrauNo() > o2.getMedidaKatzGrauNo())
    	                            		return -1;
    	                            	else
    	                            		return ((Comparable)PropertyUtils.getNestedProperty(o1,"nomePesquisador2"))
    		                            		  .compareTo(PropertyUtils.getNestedProperty(o2,"nomePesquisador2"));
    	                            	
    	                            } catch (IllegalAccessException e) {
    	                            	e.printStackTrace();
    	                            } catch (InvocationTargetException e) {
    	                            	e.printStackTrace();
    	                            } catch (NoSuchMethodException e) {
    	                            	e.printStackTrace();
    	                            }
    	                            // Reached only when a reflective read throws; the pair is then
    	                            // treated as equal.
    	                            return 0;
                            	}
				            });
    				            	
    			            // a tabela so muda na thread de eventos
    			            SwingUtilities.invokeLater(() -> model.addRow(collSugestao, collUni));
    			            
	            		} else if (query != null && !query.equals("")) {
		    				// Replaces the typed query in the text area, so the message shows the
		    				// whole input that produced no match.
		    				SwingUtilities.invokeLater(() -> textArea.setText("Pesquisador(es) não encontrado(s): "+query));
		    			}
		            } catch (Exception e) {
		            	System.out.println("Erro na consulta de sugestoes de relacionamentos");
		            	// Any failure in lookup, query or copying ends here; the message goes to
		            	// the text area on the event thread and the table keeps its previous rows.
		            	SwingUtilities.invokeLater(() -> textArea.setText("Erro na consulta de sugestoes de relacionamentos: " + e.getMessage()));
		            }
	        }
			// Runs even for an empty query, restoring the cursor before done clears it again.
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return null;
        }

        /*
         * Executed in event dispatching thread
         */
        @Override
        public void done() {
            // done runs on the event thread after doInBackground returns, including the
            // empty-query and error paths.
            Toolkit.getDefaultToolkit().beep();
		    botao.setEnabled(true);
		    setCursor(null); //turn off the wait cursor
        }
    }

 
    /**
     * Building the panel is enough to open it: the constructor creates, fills and shows its own
     * frame, which is disposed on close.
     */
    public TabelaSugestaoRelacionamento() {
        super();
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        
        JFrame frame = new JFrame("Sugestões");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        JPanel checkPanel = new JPanel(); 

        // The fixed 700x70 size keeps the vertical BoxLayout from stretching the button strip.
        checkPanel.setMaximumSize(new Dimension(700,70));
        checkPanel.setMinimumSize(new Dimension(700,70));
        checkPanel.setPreferredSize(new Dimension(700,70));

        botao = new JButton("ok");
	    botao.addActionListener(this);
	    
	    textArea = new JTextArea(2,30);
    	textArea.setLineWrap(true);
	    JScrollPane scrollPaneFiltro = new JScrollPane(textArea);
        
	    // The 0 to 100 range matches the percentages passed to setProgress.
	    progressBar = new JProgressBar(0,100); 
	    progressBar.setValue(0); 
	    progressBar.setStringPainted(true); 
	    
	    checkPanel.add(botao);
	    checkPanel.add(scrollPaneFiltro);
	    checkPanel.add(progressBar);

        add(checkPanel, BorderLayout.BEFORE_LINE_BEGINS);
        
        // An empty collection makes the model start with one blank row, so column classes resolve
        // to String before any query runs.
        model = new MyTableModelSugestao(new ArrayList<SugestaoRelacionamentoVO>());
    	sorter = new TableRowSorter<MyTableModelSugestao>(model);

        table = new JTable(model); 
        table.setRowSorter(sorter);
        table.setPreferredScrollableViewportSize(new Dimension(600, 170));
        table.setFillsViewportHeight(true);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    
	    //Listen for when the selection changes.
        table.getSelectionModel().addListSelectionListener(
            new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent event) {
                    //Get the selected row index.
                    int viewRow = table.getSelectedRow();
                    if (viewRow >= 0) {
                        //Translate the view row index to an underlying model index.
                        table.convertRowIndexToModel(viewRow);
                    }
                }
            }
        );
        JScrollPane scrollPane = new JScrollPane(table);
        add(scrollPane);
    
        //Create a typical text-input panel
        JPanel form = new JPanel(new SpringLayout());
        JLabel l1 = new JLabel("Pesquisador:", JLabel.TRAILING);
        form.add(l1);
        filterPesq = new JTextField();
        filterPesq.setMaximumSize(new Dimension(200, 20));
        filterPesq.setMinimumSize(new Dimension(200, 20));
        filterPesq.setPreferredSize(new Dimension(200, 20));
        filterPesq.getDocument().addDocumentListener(
                
            new DocumentListener() {
                public void changedUpdate(DocumentEvent e) {
                   // Column 3 is "Pesquisador 2" in columnNames.
                   newFilter(3, filterPesq);
                }
                public void insertUpdate(DocumentEvent e) {
                	newFilter(3, filterPesq);
                }
                public void removeUpdate(DocumentEvent e) {
                	newFilter(3, filterPesq);
                }
            }
        );

        l1.setLabelFor(filterPesq);
        form.add(filterPesq);
        
        JLabel l2 = new JLabel("Universidade2:", JLabel.TRAILING);
        form.add(l2);
        filterUni = new JTextField();
        filterUni.setMaximumSize(new Dimension(200, 20));
        filterUni.setMinimumSize(new Dimension(200, 20));
        filterUni.setPreferredSize(new Dimension(200, 20));
        filterUni.getDocument().addDocumentListener(
                
            new DocumentListener() {
                public void changedUpdate(DocumentEvent e) {
                    // Column 4 is "Universidade 2".
                    newFilter(4, filterUni);
                }
                public void insertUpdate(DocumentEvent e) {
                    newFilter(4, filterUni);
                }
                public void removeUpdate(DocumentEvent e) {
                	newFilter(4, filterUni);
                }
            }
        );

        l2.setLabelFor(filterUni);
        form.add(filterUni);
        
        JLabel l4 = new JLabel("Relacionados?", JLabel.TRAILING);
        form.add(l4);
        filterRel = new JTextField();
        filterRel.setMaximumSize(new Dimension(200, 20));
        filterRel.setMinimumSize(new Dimension(200, 20));
        filterRel.setPreferredSize(new Dimension(200, 20));
        filterRel.getDocument().addDocumentListener(
                
            new DocumentListener() {
                public void changedUpdate(DocumentEvent e) {
                    // Column 6 is "Relacionados?", filled from getDiretamenteRelacionado.
                    newFilter(6, filterRel);
                }
                public void insertUpdate(DocumentEvent e) {
                    newFilter(6, filterRel);
                }
                public void removeUpdate(DocumentEvent e) {
                	newFilter(6, filterRel);
                }
            }
        );

        l4.setLabelFor(filterRel);
        form.add(filterRel);
        
        JLabel l3 = new JLabel("Externo:", JLabel.TRAILING);
        form.add(l3);
        filterExterno = new JTextField();
        filterExterno.setMaximumSize(new Dimension(200, 20));
        filterExterno.setMinimumSize(new Dimension(200, 20));
        filterExterno.setPreferredSize(new Dimension(200, 20));
        filterExterno.getDocument().addDocumentListener(
                
            new DocumentListener() {
                public void changedUpdate(DocumentEvent e) {
                    // Column 7 is "Externo?", whose values are "SIM" or "NÃO".
                    newFilter(7, filterExterno);
                }
                public void insertUpdate(DocumentEvent e) {
                    newFilter(7, filterExterno);
                }
                public void removeUpdate(DocumentEvent e) {
                	newFilter(7, filterExterno);
                }
            }
        );

        l3.setLabelFor(filterExterno);
        form.add(filterExterno);
               
               
        //Lay out the panel.
        SpringUtilities.makeCompactGrid(
                form, 1, 8, //rows, cols
                8, 8, //initX, initY
                8, 8);//xPad, yPad

        add(form);

        frame.setContentPane(this);
        frame.pack();
        frame.setVisible(true);
    }

    
    /**
     * regexFilter matches when the pattern is found anywhere in the cell's string value, so an
     * empty field shows every row. An invalid pattern keeps the current filter. Each call replaces
     * the sorter's single filter, so only the most recently edited field takes effect.
     */
    private void newFilter(int coluna, JTextField field) {
        RowFilter<MyTableModelSugestao, Object> rf = null;
        //If current expression doesn't parse, don't update.
        try {
        	int[] colunas = new int[1];
        	colunas[0] = coluna;
            rf = RowFilter.regexFilter(field.getText(), colunas);
        } catch (PatternSyntaxException e) {
            return;
        }
        sorter.setRowFilter(rf);
    }

    
    /**
     * Backs the table with a row array that addRow replaces as a whole; the eight columns match
     * the order of the values built in addRow.
     */
    class MyTableModelSugestao extends AbstractTableModel {
        private String[] columnNames = {
        		"Rank",
        		"Pesquisador 1",
        		"Universidade 1",
        		"Pesquisador 2",
        		"Universidade 2",
        		"Score",
        		"Relacionados?",
        		"Externo?"
        		
		};

        private Object[][] data;
        
        public int getColumnCount() {
            return columnNames.length;
        }
        
        /**
         * A non-empty collection is not stored here; rows only arrive through addRow.
         */
        public MyTableModelSugestao(Collection collKatz) {
        	if (collKatz == null || collKatz.isEmpty()) {
            	Object[] obj = {"","","","","","","",""};
            	data = new Object[1][];
            	data[0] = obj;
        	} 
        }

        public int getRowCount() {
            return data.length;
        }

        public String getColumnName(int col) {
            return columnNames[col];
        }

        public Object getValueAt(int row, int col) {
            return data[row][col];
        }

        public Class getColumnClass(int c) {
            // Column types come from the first row: String for the initial blank row, then for
            // example Integer for Rank after a query.
            return data.length == 0 ? super.getColumnClass(c) : getValueAt(0, c).getClass();
        }

        public boolean isCellEditable(int row, int col) {
            //Note that the data/cell address is constant,
            //no matter where the cell appears onscreen.
            if (col < 2) {
                // Rank and Pesquisador 1 are read-only. Edits to other columns go into data and
                // are lost on the next addRow.
                return false;
            } else {
                return true;
            }
        }

        public void setValueAt(Object value, int row, int col) {
            data[row][col] = value;
            fireTableCellUpdated(row, col);
        }

        /**
         * Discards the previous rows and builds one row per suggestion, in the collection's order,
         * with collUni marking which universities count as internal.
         */
        public void addRow(Collection collSug, Collection<String> collUni) {
            
			data = new Object[collSug.size()][];
			int controle = 0;
            Iterator it = collSug.iterator();
            while (it.hasNext()) {
            	SugestaoRelacionamentoVO sugVO = (SugestaoRelacionamentoVO) it.next();
            	
            	// For example, if a searched researcher belongs to university X, a suggestion
            	// whose Universidade 2 is X gets "NÃO"; any other gets "SIM".
            	String externo = "SIM";
            	if (collUni.contains(sugVO.getNomeUniversidade2()))
            		externo = "NÃO";
            	
                // Rank is position plus one after sorting, so rank 1 is the highest composite
                // score.
                data[controle] = new Object[] {controle + 1,
                		sugVO.getNomePesquisador1(),
                		sugVO.getNomeUniversidade1(),
                		sugVO.getNomePesquisador2(),
                		sugVO.getNomeUniversidade2(),
                		sugVO.getMedidaKatzGrauNo(),
                		sugVO.getDiretamenteRelacionado(),
                		externo
                };
                controle++;
            }
            // Tells the table and sorter that every row changed; the sorter reapplies the current
            // filter to the new rows.
            fireTableDataChanged();
        }
    }

	
	/**
	 * 
	 * Starts the suggestion task when the ok button is pressed.
	 * 
	 */

    public void actionPerformed(ActionEvent event) {
       // A SwingWorker runs only once, so each click needs a new Task; registering this panel
       // routes its progress to the bar.
       task = new Task();
       task.addPropertyChangeListener(this);
       task.execute();
    }
    
}
