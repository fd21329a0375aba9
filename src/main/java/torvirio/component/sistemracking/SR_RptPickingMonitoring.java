/*
 * Builds a Swing internal frame that collects filters for the SR picking monitoring report and,
 * when execute is called, fills and shows a JasperReports report from them. initComponents creates
 * and lays out the inputs: a warehouse, a document-date range, a document-number range, an item, a
 * status choice and two Y/N options. Four "..." buttons open a modal BrowseData lookup and copy
 * the picked values into the paired text fields. execute then reads those widgets, turns them into
 * named report parameters, compiles sr_13.jrxml, fills it over the connection from db and opens
 * the result in a JasperViewer. The widget fields are set only by initComponents, so the
 * constructor must run it before any handler or execute touches them.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

import org.kazao.calendar.KazaoCalendarDate;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.component.BrowseData;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.preference;
import torvirio.utils.GlobalUtils;

/**
 * Besides the constructor, execute is the only public member, and it is the one place where the
 * report is built and shown.
 */
public class SR_RptPickingMonitoring extends JInternalFrame implements NavigatorFormReportInt{
	Main m = new Main();

	/**
	 * Taken once when the frame is constructed; execute calls getConnection on it at every report
	 * run, so each fill uses whatever connection it hands out at that moment.
	 */
	DbBean db = appsettinghandler.getDb();
	/**
	 * iformtype and istatus are passed unchanged to dosettoolbar on every activation; nothing in
	 * this class assigns them again.
	 */
	Integer iformtype = 2;
	Integer istatus = 0;
	/**
	 * Holds the print from the latest execute; each run replaces it.
	 */
	JasperPrint jasperPrint;
	
    String custFr ="";
    String custTo="";
    String brandfr="";
    String brandto="";
    String docfr="";
    String docto="";
    preference p = new preference();
        
    /**
     * All widget fields are null until initComponents returns, so it runs first; execute and every
     * handler read those fields directly.
     */
    public SR_RptPickingMonitoring() {
        initComponents();
    }

    /**
     * Creates every widget, then sets fonts and texts, wires listeners to the handler methods and
     * lays everything out; each widget must already exist when its listener or layout entry refers
     * to it.
     */
    @SuppressWarnings("serial")
	private void initComponents() {
    	
    	
    	buttonGroup1 = new ButtonGroup();
        jSeparator3 = new JSeparator();
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        dateFr = new KazaoCalendarDate();
        lbl7 = new JLabel();
        jLabel1 = new JLabel();
        Vendor = new JTextField();
        bCustomer = new JButton();
        Vendor1 = new JTextField();
        bCustomer1 = new JButton();
        Vendor2 = new JTextField();
        jLabel2 = new JLabel();
        Vendor3 = new JTextField();
        lbl8 = new JLabel();
        dateTo = new KazaoCalendarDate();
        jLabel3 = new JLabel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jRadioButton3 = new JRadioButton();
        bCustomer2 = new JButton();
        jLabel4 = new JLabel();
        Vendor4 = new JTextField();
        jLabel5 = new JLabel();
        Vendor5 = new JTextField();
        bCustomer3 = new JButton();
        jCheckBox1 = new JCheckBox();
        jCheckBox2 = new JCheckBox();
        

        // Closing disposes the frame rather than hiding it, so reopening the report needs a newly
        // constructed instance.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("SR Picking Monitoring Report");
        // Only activation is acted on; the other six frame events have empty bodies.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
            public void internalFrameClosed(InternalFrameEvent evt) {}
            public void internalFrameClosing(InternalFrameEvent evt) {}
            public void internalFrameDeactivated(InternalFrameEvent evt) {}
            public void internalFrameDeiconified(InternalFrameEvent evt) {}
            public void internalFrameIconified(InternalFrameEvent evt) {}
            public void internalFrameOpened(InternalFrameEvent evt) {}
        });

        jSeparator3.setForeground(new Color(102, 102, 102));
        jSeparator3.setOrientation(SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);
       

        jHeader.setBackground(new Color(102, 102, 102));
        // Font style 1 is Font.BOLD and 10 is the point size; every label, field, radio button and
        // checkbox here uses this same bold 10-point Dialog font.
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : SR Picking Monitoring Report");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);
        
        HorizontalLine.setForeground(new Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        dateFr.setFont(new Font("Dialog", 1, 10));

        lbl7.setFont(new Font("Dialog", 1, 10));
        lbl7.setText("From Doc Date");

        jLabel1.setFont(new Font("Dialog", 1, 10));
        jLabel1.setText("Warehouse");

        Vendor.setFont(new Font("Dialog", 1, 10));
        Vendor.setName("Vendor"); // NOI18N
        // The property and key listeners forward to handler methods with empty bodies, so typing
        // changes only the field's own text; nothing is looked up until the "..." button is
        // pressed or execute runs.
        Vendor.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                VendorPropertyChange(evt);
            }
        });
        Vendor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                VendorKeyPressed(evt);
            }
        });
        
        // Opens the warehouse lookup that fills Vendor and Vendor1.
        bCustomer.setText("...");
        bCustomer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bCustomerActionPerformed(evt);
            }
        });

        Vendor1.setFont(new Font("Dialog", 1, 10));
        Vendor1.setName("Vendor"); // NOI18N
        Vendor1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                Vendor1PropertyChange(evt);
            }
        });
        Vendor1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                Vendor1KeyPressed(evt);
            }
        });

        // Opens the item lookup that fills Vendor3 and Vendor2.
        bCustomer1.setText("...");
        bCustomer1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bCustomer1ActionPerformed(evt);
            }
        });

        Vendor2.setFont(new Font("Dialog", 1, 10));
        Vendor2.setName("Vendor"); // NOI18N
        Vendor2.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                Vendor2PropertyChange(evt);
            }
        });
        Vendor2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                Vendor2KeyPressed(evt);
            }
        });

        jLabel2.setFont(new Font("Dialog", 1, 10));
        jLabel2.setText("Item");
        
        Vendor3.setFont(new Font("Dialog", 1, 10));
        Vendor3.setName("Vendor"); // NOI18N
        Vendor3.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                Vendor3PropertyChange(evt);
            }
        });
        Vendor3.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                Vendor3KeyPressed(evt);
            }
        });

        lbl8.setFont(new Font("Dialog", 1, 10));
        lbl8.setText("To Doc Date");

        dateTo.setFont(new Font("Dialog", 1, 10));

        
        jLabel3.setFont(new Font("Dialog", 1, 10));
        jLabel3.setText("Status");
        
        // Sharing buttonGroup1 keeps at most one of All, Open and Close selected; none is
        // preselected, so the group starts with nothing chosen.
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setFont(new Font("Dialog", 1, 10));
        jRadioButton1.setText("All");

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setFont(new Font("Dialog", 1, 10));
        jRadioButton2.setText("Open");

        buttonGroup1.add(jRadioButton3);
        jRadioButton3.setFont(new Font("Dialog", 1, 10));
        jRadioButton3.setText("Close");
        
        
        // Opens the document lookup for the lower end of the document-number range, Vendor4.
        bCustomer2.setText("...");
        bCustomer2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bCustomer2ActionPerformed(evt);
            }
        });

        jLabel4.setFont(new Font("Dialog", 1, 10));
        jLabel4.setText("From Document No.");
        
        Vendor4.setFont(new Font("Dialog", 1, 10));
        Vendor4.setName("Vendor"); // NOI18N
        Vendor4.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                Vendor4PropertyChange(evt);
            }
        });
        Vendor4.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                Vendor4KeyPressed(evt);
            }
        });

        jLabel5.setFont(new Font("Dialog", 1, 10));
        jLabel5.setText("To Document No.");
        
        Vendor5.setFont(new Font("Dialog", 1, 10));
        Vendor5.setName("Vendor"); // NOI18N
        Vendor5.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                Vendor5PropertyChange(evt);
            }
        });
        Vendor5.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                Vendor5KeyPressed(evt);
            }
        });

        // Opens the same document lookup for the upper end, Vendor5.
        bCustomer3.setText("...");
        bCustomer3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bCustomer3ActionPerformed(evt);
            }
        });

        // Read only by execute, which turns its state into the groupbytrade parameter.
        jCheckBox1.setFont(new Font("Dialog", 1, 10));
        jCheckBox1.setText("Group By Trade");

        jCheckBox2.setFont(new Font("Dialog", 1, 10));
        jCheckBox2.setText("Double Pick Only");
        
        // GroupLayout requires each component to appear in both the horizontal and the vertical
        // group, so a widget added to one must be added to the other as well.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally the main row starts 20px in with jSeparator3 as a vertical rule, then a
        // 39px gap and the Status label column (preferred 123); the input column stacks its rows
        // as alternatives of one parallel group, each code field 172 wide followed by a 19-wide
        // "..." button, with Vendor1 and Vendor2 stretching to fill the rest. The other labels sit
        // in their own rows at a 61px gap with preferred width 127, close to the 20 + 39 plus
        // separator width where the Status label starts, so the label column lines up.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(39, 39, 39)
                
                .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                	.addGroup(layout.createSequentialGroup().addComponent(jCheckBox2).addContainerGap())
                    .addGroup(layout.createSequentialGroup().addComponent(jCheckBox1).addContainerGap())
                	.addGroup(layout.createSequentialGroup().addComponent(Vendor5, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(bCustomer3, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE).addGap(500, 500, 500))
                	.addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        	.addComponent(dateFr, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                        	.addComponent(dateTo, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                        	.addGroup(layout.createSequentialGroup().addComponent(Vendor, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(Vendor1,  GroupLayout.DEFAULT_SIZE, 446, Short.MAX_VALUE)))                        
                        .addGap(48, 48, 48))
                	.addGroup(layout.createSequentialGroup()
                		.addComponent(Vendor4, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)
                		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                		.addComponent(bCustomer2, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                		.addContainerGap())
                		                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                        	.addComponent(jRadioButton1)
                        	.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        	.addComponent(jRadioButton2)
                        	.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        	.addComponent(jRadioButton3)
                        	)
                        	.addGroup(layout.createSequentialGroup().addComponent(Vendor3, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(bCustomer1, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(Vendor2, GroupLayout.DEFAULT_SIZE, 484, Short.MAX_VALUE)))                        
                                                .addContainerGap())
                    )
            )
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 511, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(188, Short.MAX_VALUE)
            )            
            .addGroup(layout.createSequentialGroup()
               .addGap(61, 61, 61)
               .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
                .addContainerGap(697, Short.MAX_VALUE)
            )
            .addGroup(layout.createSequentialGroup()
                       .addGap(61, 61, 61)
                       .addComponent(lbl8, GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
                        .addContainerGap(697, Short.MAX_VALUE)
                     )
            .addGroup(layout.createSequentialGroup()
                                  .addGap(61, 61, 61)
                                  .addComponent(lbl7, GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
                                   .addContainerGap(697, Short.MAX_VALUE)
                                 )
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
               .addContainerGap(61, Short.MAX_VALUE)
               .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
                .addGap(697, 697, 697)
            )
            .addGroup(layout.createSequentialGroup()
               .addGap(61, 61, 61)
               .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
                .addContainerGap(697, Short.MAX_VALUE)
            )
            .addGroup(layout.createSequentialGroup()
                 .addGap(61, 61, 61)
                 .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE)
                  .addGap(701, 701, 701))
        );
        
        // Vertically the 21-high header sits beside HorizontalLine; below them jSeparator3 runs
        // 567 tall beside the form, whose first row starts 36px down. Rows go warehouse, from
        // date, to date, from document, to document, item, status, then the two checkboxes.
        // Baseline groups keep label text level with field text, while the date rows use trailing
        // alignment with 19-high pickers.
        layout.setVerticalGroup(
    	        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    	        .addGroup(layout.createSequentialGroup()
    	            .addContainerGap()
    	            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
    	            .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    	            .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
    	            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    	            	.addGroup(layout.createSequentialGroup()
    	            	.addGap(0, 0, 0)
    	            	.addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 567, GroupLayout.PREFERRED_SIZE)
    	            	)
    	                .addGroup(layout.createSequentialGroup()
    	                .addGap(36, 36, 36)
    	                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
    	                    .addComponent(jLabel1)
    	                    .addComponent(Vendor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    	                    .addComponent(Vendor1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    	                    .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
    	                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    	                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
    	                    .addComponent(lbl7)
    	                    .addComponent(dateFr, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))                
    	                .addGap(7, 7, 7)
    	                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
    	                    .addComponent(lbl8)
    	                    .addComponent(dateTo, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))     	                    
    	                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    	                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
    	                    .addComponent(jLabel4)
    	                    .addComponent(Vendor4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    	                    .addComponent(bCustomer2, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
    	                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    	                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
    	                    .addComponent(jLabel5)
    	                    .addComponent(Vendor5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    	                    .addComponent(bCustomer3, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
    	                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)    	                
    	                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    	                		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
        	                    .addComponent(Vendor3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        	                    .addComponent(bCustomer1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
        	                    .addComponent(Vendor2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
    	                .addComponent(jLabel2))
    	                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    	                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
    	    	                .addComponent(jLabel3)
    	    	                .addComponent(jRadioButton1)
    	    	                .addComponent(jRadioButton2)
    	    	                .addComponent(jRadioButton3))
    		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)    		                
    		                .addComponent(jCheckBox1)
    		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    		                .addComponent(jCheckBox2))
    		                
    		                )         
    		            .addGap(18, 18, 18))
    		        );
        
        // Sizes the frame to the preferred sizes computed by the layout above.
        pack();
    }

	private void VendorPropertyChange(PropertyChangeEvent evt) {
	}

	private void VendorKeyPressed(KeyEvent evt) {
	}
	
    /**
     * The dialog is modal, so setVisible(true) blocks until it closes; only then are getValue and
     * getSecondValue read, and dispose releases the dialog afterwards on every path.
     */
    private void bCustomerActionPerformed(ActionEvent evt) {
        BrowseData bd = new BrowseData("warehouse","");
        bd.setModal(true);
        bd.setVisible(true);
        // The fields are left as they were when getValue gives the "" literal; otherwise both are
        // overwritten.
        if (bd.getValue() != ""){
        	Vendor.setText(bd.getValue());
        	// Only Vendor reaches the report, as whscode; Vendor1 shows the second value and
        	// execute never reads it.
        	Vendor1.setText(bd.getSecondValue());
        }
        bd.dispose();
    }
	
	
	private void Vendor1PropertyChange(PropertyChangeEvent evt) {
	}

	private void Vendor1KeyPressed(KeyEvent evt) {
	}
	
	/**
	 * Same modal pattern as the warehouse lookup: Vendor3 gets the first value, which execute
	 * sends as itemcode, and Vendor2 gets the second value for display only.
	 */
	private void bCustomer1ActionPerformed(ActionEvent evt) {
        BrowseData bd = new BrowseData("item","");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != ""){
        	Vendor3.setText(bd.getValue());
        	Vendor2.setText(bd.getSecondValue());
        }
        bd.dispose();
    }
	
	private void Vendor2PropertyChange(PropertyChangeEvent evt) {
	}

	private void Vendor2KeyPressed(KeyEvent evt) {
	}
	
	private void Vendor3PropertyChange(PropertyChangeEvent evt) {
	}

	private void Vendor3KeyPressed(KeyEvent evt) {
	}



	
    private void formInternalFrameActivated(InternalFrameEvent evt) {
    	// Runs on every activation, not just the first, so switching back to this frame repeats
    	// the call with the same iformtype, istatus and this class's canonical name passed through
    	// GlobalUtils.getlast_class_accessed.
    	m.dosettoolbar(iformtype, istatus,GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }
    
    /**
     * Only the first lookup value is used here; it becomes docnumfr in execute.
     */
    private void bCustomer2ActionPerformed(ActionEvent evt) {
        BrowseData bd = new BrowseData("sr_transtransfer","");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != ""){
        	Vendor4.setText(bd.getValue());
        }
        bd.dispose();
    }
    
	private void Vendor4PropertyChange(PropertyChangeEvent evt) {
	}

	private void Vendor4KeyPressed(KeyEvent evt) {
	}    
	
	private void Vendor5PropertyChange(PropertyChangeEvent evt) {
	}

	private void Vendor5KeyPressed(KeyEvent evt) {
	}    
	
    /**
     * The to-number uses the same lookup as the from-number, and the pair is passed to the report
     * as entered with no ordering check in this class.
     */
    private void bCustomer3ActionPerformed(ActionEvent evt) {
        BrowseData bd = new BrowseData("sr_transtransfer","");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != ""){
        	Vendor5.setText(bd.getValue());
        }
        bd.dispose();
    }
    

	/**
	 * Reads the current widget state, builds the parameter map and shows the filled report; it
	 * runs on whatever thread calls it and blocks that thread while compiling and filling.
	 */
	@SuppressWarnings({ "deprecation" })
	public void execute(){
		// setGlobal and InitData are called before the report is compiled, on every run.
		m.setGlobal();
		p.InitData();
		try {
			ResultSet rs = null;
			// The jrxml is compiled again on each call, from the Reports folder under the
			// directory getCurrentdir returns; a missing or invalid file raises JRException and no
			// viewer opens.
			JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir() + "/Reports/sr_13.jrxml");
			@SuppressWarnings("rawtypes")
			Map parameter = new HashMap();
			// Defaults before the widget checks; docstatus stays "" unless Open or Close is
			// selected.
			String docstatus="";
			String groupbytrade="";
			String doublepick="";

			// "All" leaves the status filter empty
			if(jRadioButton2.isSelected()){
				// Open maps to "O" and Close to "C"; because no radio button is selected when the
				// frame opens, docstatus is also "" until the user picks one.
				docstatus="O";
			}else if (jRadioButton3.isSelected()){
				docstatus="C";
			}
			
			// Each checkbox becomes "Y" or "N", never empty; for example Group By Trade ticked and
			// Double Pick Only unticked gives groupbytrade=Y and doublepick=N.
			if(jCheckBox1.isSelected()){
				groupbytrade="Y";
			}else {
				groupbytrade="N";
			}
			
			if(jCheckBox2.isSelected()){
				doublepick="Y";
			}else {
				doublepick="N";
			}
			
				// Text fields are passed exactly as typed, so an empty field sends "" and
				// surrounding spaces are kept; the keys must match parameter names declared in
				// sr_13.jrxml for a value to reach the report.
				parameter.put("whscode", Vendor.getText());
				// Both picker dates go through getMySQLDateFormate before being stored, for the
				// report to use as docdatefr and docdateto.
				parameter.put("docdatefr", m.getMySQLDateFormate(dateFr.getDate()));
				parameter.put("docdateto", m.getMySQLDateFormate(dateTo.getDate()));
				parameter.put("docnumfr",Vendor4.getText());
				parameter.put("docnumto",Vendor5.getText());
				parameter.put("itemcode", Vendor3.getText());
				parameter.put("docstatus", docstatus);
				parameter.put("groupbytrade", groupbytrade);
				parameter.put("doublepick", doublepick);
				// Records the logged-on user's employee code as audituser.
				parameter.put("audituser", m.getUsrLogOnInfo().getEmplCode());

			// Prints the full parameter map to standard output on every run.
			System.out.println("isi parameter:"+parameter);
			// The report's own query runs on this connection with the parameters above; the result
			// is kept in jasperPrint.
			jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
        	// Passing false means closing the viewer window does not exit the application.
        	JasperViewer.viewReport(jasperPrint,false);
			
		} catch (JRException e) {
			// Only JRException is caught: a compile or fill error is printed and no viewer opens,
			// while any other exception propagates to the caller.
			e.printStackTrace();
		}
	}

    
    
    /**
     * These widget fields are assigned only in initComponents; execute reads Vendor, Vendor3,
     * Vendor4, Vendor5, dateFr, dateTo, jRadioButton2, jRadioButton3 and both checkboxes.
     */
    private ButtonGroup buttonGroup1;
    private KazaoCalendarDate dateFr;
    private KazaoCalendarDate dateTo;
    private JButton bCustomer;
    private JButton bCustomer1;
    private JButton bCustomer2;
    private JButton bCustomer3;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel lbl7;
    private JLabel lbl8;
    private JLabel jHeader;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JRadioButton jRadioButton3;
    private JSeparator HorizontalLine;
    private JSeparator jSeparator3;
    private JTextField Vendor;
    private JTextField Vendor1;
    private JTextField Vendor2;
    private JTextField Vendor3;
    private JTextField Vendor4;
    private JTextField Vendor5;
    
}
