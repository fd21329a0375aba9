/*
 * Builds a Swing internal frame where the user picks one of twelve recapitulation entries in a
 * combo box, a date range and up to five code filters, then turns that choice into a compiled
 * JasperReports report shown in a viewer. Changing the entry calls setvisual, which relabels the
 * filter rows and shows or hides them. The browse buttons open modal BrowseData dialogs, and the
 * table each one looks up also depends on the entry. execute reads the same combo text to pick a
 * .jrxml file under the working directory's Reports folder, builds its parameter map from the
 * fields, fills it over a DbBean connection and displays it. Entries are matched by their exact
 * text, ignoring case, in setvisual, in the handlers of btn1 to btn4 and in execute.
 */
package torvirio.component;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

import org.kazao.calendar.KazaoCalendarDate;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.customers.customer;
import torvirio.utils.GlobalUtils;

/**
 * Each instance keeps its inputs in its Swing fields, and execute reads them afresh on each run;
 * the filled print of the last run stays in jasperPrint.
 */
public class RecapRptSelector extends javax.swing.JInternalFrame {
    
    /**
     * Passed unchanged, together with istatus, to m.dosettoolbar each time the frame is activated;
     * nothing in this class reassigns either value.
     */
    Integer iformtype = 2;
    
    Integer istatus = 0;
    customer cust = new  customer();
    /**
     * A Main created for this frame and used for setGlobal, date conversion, the working
     * directory, the logged-on user's employee code and the toolbar update on activation.
     */
    Main m = new Main();
    String select = "";
    String auditUser = "";
    Connection con ;
    JasperReport jasperReport;
    /**
     * Holds the print that execute filled most recently; every fill overwrites it.
     */
    JasperPrint jasperPrint;
    
    /** Creates new form RecapRptSelector */
    public RecapRptSelector() {
        // Must come first in the constructor, since cmb and the other widgets are null until it
        // creates them.
        initComponents();
        
        // Starts on entry 0 and applies that entry's field layout directly through setvisual, so
        // the rows match it when the frame first appears.
        cmb.setSelectedIndex(0);
        setvisual();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every widget is created before any is configured, so the listener and layout code below
        // can refer to any of them; these names must match the declarations at the end of the
        // class.
        HorizontalLine = new javax.swing.JSeparator();
        jHeader = new javax.swing.JLabel();
        jSeparator3 = new javax.swing.JSeparator();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        cmb = new javax.swing.JComboBox();
        dateFr = new org.kazao.calendar.KazaoCalendarDate();
        dateTo = new org.kazao.calendar.KazaoCalendarDate();
        lbl1 = new javax.swing.JLabel();
        lbl2 = new javax.swing.JLabel();
        lbl3 = new javax.swing.JLabel();
        lbl4 = new javax.swing.JLabel();
        txt1 = new javax.swing.JTextField();
        txt2 = new javax.swing.JTextField();
        txt3 = new javax.swing.JTextField();
        txt4 = new javax.swing.JTextField();
        btn1 = new javax.swing.JButton();
        btn2 = new javax.swing.JButton();
        btn3 = new javax.swing.JButton();
        btn4 = new javax.swing.JButton();
        txtdtl3 = new javax.swing.JTextField();
        txtdtl4 = new javax.swing.JTextField();
        txtdtl1 = new javax.swing.JTextField();
        txtdtl2 = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        txt5 = new javax.swing.JTextField();
        btn5 = new javax.swing.JButton();
        txtdtl5 = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox();

        // Closing the frame disposes of it instead of only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Recapitulation Report Selector");
        // Only the activated callback does any work; the other six stay empty because
        // InternalFrameListener declares all seven.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        // Gray rule that sits beside the header label on the first row of the layout.
        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : Recapitulation Report Selector");
        jHeader.setAlignmentY(0.0F);
        // A JLabel is transparent by default, so setOpaque(true) is what paints the gray
        // background behind the white bold text.
        jHeader.setOpaque(true);

        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        // Vertical rule along the left edge; the vertical layout makes it 567 pixels tall so it
        // runs the height of the form.
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);

        jLabel1.setText("Select Report");

        jLabel2.setText("From Date");

        jLabel3.setText("To Date");

        // The twelve texts run from index 0 for the first to index 11 for the goods-transfer
        // entry. setvisual, the browse handlers and execute match them by text with
        // equalsIgnoreCase, so renaming one here needs the same edit there. Their order matters
        // only for the constructor's setSelectedIndex(0).
        cmb.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Rekapitulasi Pembelian ke SAI", "Rekapitulasi Retur ke SAI", "Rekapitulasi Retur dari Outlet", "Rekapitulasi Keluar Lain-lain", "Rekapitulasi Masuk Lain-lain", "Rekapitulasi Bonus untuk Outlet", "Rekapitulasi Tukar dari Outlet", "Rekapitulasi Tukar ke Outlet", "Rekapitulasi Bulanan perStore Konsinyasi", "Rekapitulasi Nota Konsinyasi", "Rekapitulasi Konsinyasi (ORDER)", "Rekapitulasi Transaksi Antar Gudang (Goods Transfer)" }));
        // Every action event from the combo goes to setvisual through cmbActionPerformed.
        cmb.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbActionPerformed(evt);
            }
        });

        // These starting label texts do not last: every block in setvisual sets the text of lbl1
        // and lbl2, and the constructor runs setvisual.
        lbl1.setText("From DocNum");

        lbl2.setText("To DocNum");

        lbl3.setText("From Cust");

        lbl4.setText("To Customer");

        // The four '...' buttons open lookups whose table depends on the selected entry; each
        // handler writes back only into the text field and detail field of its own row.
        btn1.setText("...");
        btn1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn1ActionPerformed(evt);
            }
        });

        btn2.setText("...");
        btn2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn2ActionPerformed(evt);
            }
        });

        btn3.setText("...");
        btn3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn3ActionPerformed(evt);
            }
        });

        btn4.setText("...");
        btn4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn4ActionPerformed(evt);
            }
        });

        // jLabel4, txt5, btn5 and txtdtl5 form a fifth filter row inside jPanel1, so setvisual can
        // hide or show the whole row by toggling the panel.
        jLabel4.setText("To Price Code");

        btn5.setText("...");
        btn5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn5ActionPerformed(evt);
            }
        });

        // Keeps the fifth row's widgets on one line, with the same 19-pixel button width that the
        // four rows above use.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jLabel4)
                .addGap(19, 19, 19)
                .addComponent(txt5, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btn5, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtdtl5, GroupLayout.PREFERRED_SIZE, 273, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(33, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(txt5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn5, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtdtl5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(18, Short.MAX_VALUE))
        );

        jLabel5.setText("View Type");

        // execute uses this combo's index, not its text, to choose the report file suffix: index 0
        // adds nothing, 1 adds A, 2 adds B and 3 adds C.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "By HJP", "PKP / Non PKP", "List", "By Brand" }));

        // jPanel2 holds only the View Type row; setvisual shows it for entry 2 and hides it for
        // every other entry.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jLabel5)
                .addGap(49, 49, 49)
                .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(308, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(21, Short.MAX_VALUE))
        );

        // The main layout stacks, from top to bottom, the header row, the report combo, the two
        // date pickers, four filter rows, jPanel1 and jPanel2, with labels in one column and
        // inputs aligned in the next.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, txt2 to txt4 prefer 66 pixels and txt1 prefers 94, and all four can
        // stretch; the detail fields are fixed at 277 pixels except txtdtl4, which uses its
        // default sizing.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(37, 37, 37)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(lbl4)
                                .addComponent(lbl2)
                                .addGroup(layout.createSequentialGroup()
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel1)
                                        .addComponent(jLabel2)
                                        .addComponent(jLabel3)
                                        .addComponent(lbl1)
                                        .addComponent(lbl3))
                                    .addGap(19, 19, 19)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(dateTo, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(dateFr, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cmb, GroupLayout.PREFERRED_SIZE, 301, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(layout.createSequentialGroup()
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(txt2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 66, Short.MAX_VALUE)
                                                .addComponent(txt3, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 66, Short.MAX_VALUE)
                                                .addComponent(txt4, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 66, Short.MAX_VALUE)
                                                .addComponent(txt1, GroupLayout.DEFAULT_SIZE, 94, Short.MAX_VALUE))
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(layout.createSequentialGroup()
                                                    .addComponent(btn1, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(txtdtl1, GroupLayout.PREFERRED_SIZE, 277, GroupLayout.PREFERRED_SIZE))
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                    .addGroup(layout.createSequentialGroup()
                                                        .addComponent(btn4, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(txtdtl4))
                                                    .addGroup(layout.createSequentialGroup()
                                                        .addComponent(btn3, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(txtdtl3, GroupLayout.PREFERRED_SIZE, 277, GroupLayout.PREFERRED_SIZE))
                                                    .addGroup(layout.createSequentialGroup()
                                                        .addComponent(btn2, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(txtdtl2, GroupLayout.PREFERRED_SIZE, 277, GroupLayout.PREFERRED_SIZE)))))))
                                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 511, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // GroupLayout leaves out invisible components by default, so the rows that setvisual hides
        // collapse instead of leaving gaps; the two date pickers are fixed at 19 pixels high.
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
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 567, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(35, 35, 35)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(cmb, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel2)
                            .addComponent(dateFr, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel3)
                            .addComponent(dateTo, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(lbl1)
                            .addComponent(btn1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtdtl1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txt1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(lbl2)
                                .addComponent(txt2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(btn2, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtdtl2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(lbl3)
                            .addComponent(txt3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(btn3, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtdtl3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(lbl4)
                            .addComponent(txt4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(btn4, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtdtl4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(24, 24, 24))
        );

        // pack sizes the frame from the layouts' preferred sizes while every row is still visible,
        // before the constructor's setvisual hides some of them.
        pack();
    }// </editor-fold>//GEN-END:initComponents
    
    /**
     * Opens the price lookup for the fifth row whatever entry is selected; setVisible(true) on a
     * modal dialog blocks until the dialog closes, so the values are read only after the user is
     * done with it.
     */
    private void btn5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn5ActionPerformed
         BrowseData bd = new BrowseData("price","");
	     bd.setModal(true);
	     bd.setVisible(true);
	     if(bd.getValue()!=""){
	         // The code goes into txt5, which execute passes as prcode for the goods-transfer
	         // report; the lookup's second value is shown beside it in txtdtl5.
	         txt5.setText(bd.getValue());
	         txtdtl5.setText(bd.getSecondValue());
	     }
    }//GEN-LAST:event_btn5ActionPerformed
    
    
    /** Shows and labels the input fields that the selected report needs. */
    private void setvisual(){
        
        // The six if blocks below test disjoint sets of entries that together cover all twelve, so
        // each call runs exactly one of them. Entries 0 and 1 get a From/To Brand range in rows 1
        // and 2, with their detail fields shown. Rows 3 and 4 and both panels are hidden.
        if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Pembelian ke SAI") 
            || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Retur ke SAI")){
              lbl1.setVisible(true);
              lbl1.setText("From Brand");
              txt1.setVisible(true);
              btn1.setVisible(true);
              lbl2.setVisible(true);
              txtdtl1.setVisible(true);
              lbl2.setText("To Brand");
              txt2.setVisible(true);
              btn2.setVisible(true);
              txtdtl2.setVisible(true);
              lbl3.setVisible(false);
              lbl3.setText("");
              txt3.setVisible(false);
              btn3.setVisible(false);
              txtdtl3.setVisible(false);
              lbl4.setVisible(false);
              lbl3.setText("");
              txt4.setVisible(false);
              btn4.setVisible(false);
              txtdtl4.setVisible(false); 
              jPanel1.setVisible(false);
          jPanel2.setVisible(false);
              
            
            
        }
        // Entries 3, 4, 6 and 7 use rows 1 and 2 for document numbers and rows 3 and 4 for
        // customers. The document rows hide their detail fields, so only the number appears; the
        // customer rows keep theirs.
        if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Keluar Lain-lain")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Masuk Lain-lain")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Tukar dari Outlet")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Tukar ke Outlet")){
         
            lbl1.setVisible(true);
            lbl1.setText("From DocNum");
            txt1.setVisible(true);
            btn1.setVisible(true);
            lbl2.setVisible(true);
            txtdtl1.setVisible(false);
            lbl2.setText("To DocNum");
            txt2.setVisible(true);
            btn2.setVisible(true);
            txtdtl2.setVisible(false);
            lbl3.setVisible(true);
            lbl3.setText("From Customer");
            txt3.setVisible(true);
            btn3.setVisible(true);
            txtdtl3.setVisible(true);
            lbl4.setVisible(true);
            lbl4.setText("To Customer");
            txt4.setVisible(true);
            btn4.setVisible(true);
            txtdtl4.setVisible(true); 
            jPanel1.setVisible(false);
          jPanel2.setVisible(false);
            
        }
        // Entry 5 uses row 1 for a brand and row 2 for a price code. This block does not touch
        // jPanel1, so the panel keeps the visibility the previous entry gave it; it starts hidden
        // because the constructor applies entry 0 first.
        if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Bonus untuk Outlet")){
            
            lbl1.setVisible(true);
            lbl1.setText("Brand");
            txt1.setVisible(true);
            btn1.setVisible(true);
            lbl2.setVisible(true);
            txtdtl1.setVisible(true);
            lbl2.setText("Price Code");
            txt2.setVisible(true);
            btn2.setVisible(true);
            txtdtl2.setVisible(true);
            lbl3.setVisible(false);
            lbl3.setText("");
            txt3.setVisible(false);
            btn3.setVisible(false);
            txtdtl3.setVisible(false);
            lbl4.setVisible(false);
            lbl3.setText("");
            txt4.setVisible(false);
            btn4.setVisible(false);
            txtdtl4.setVisible(false); 
            jPanel2.setVisible(false);
            
        }
        
        
          // Entries 8, 9 and 10 use row 1 for a brand and row 2 for a warehouse. As in the block
          // above, jPanel1 keeps whatever visibility the last entry left it with.
          if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Bulanan perStore Konsinyasi") 
              || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Nota Konsinyasi")
              || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Konsinyasi (ORDER)")){
              lbl1.setVisible(true);
              lbl1.setText("Brand");
              txt1.setVisible(true);
              btn1.setVisible(true);
              lbl2.setVisible(true);
              txtdtl1.setVisible(true);
              lbl2.setText("Warehouse");
              txt2.setVisible(true);
              btn2.setVisible(true);
              txtdtl2.setVisible(true);
              lbl3.setVisible(false);
              lbl3.setText("");
              txt3.setVisible(false);
              btn3.setVisible(false);
              txtdtl3.setVisible(false);
              lbl4.setVisible(false);
              lbl3.setText("");
              txt4.setVisible(false);
              btn4.setVisible(false);
              txtdtl4.setVisible(false); 
          jPanel2.setVisible(false);
              
            
            
        }
            
            // Entry 11 is the one entry that uses all five rows: a brand, source and target
            // warehouses, and a price-code range whose upper bound sits in the fifth row inside
            // jPanel1.
            if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Transaksi Antar Gudang (Goods Transfer)")){
            
            lbl1.setVisible(true);
            lbl1.setText("Brand");
            txt1.setVisible(true);
            btn1.setVisible(true);
            lbl2.setVisible(true);
            txtdtl1.setVisible(true);
            lbl2.setText("From WhsCode");
            txt2.setVisible(true);
            btn2.setVisible(true);
            txtdtl2.setVisible(true);
            lbl3.setVisible(true);
            lbl3.setText("To WhsCode");
            txt3.setVisible(true);
            btn3.setVisible(true);
            txtdtl3.setVisible(true);
            lbl4.setVisible(true);
            lbl4.setText("From PriceCode");
            txt4.setVisible(true);
            btn4.setVisible(true);
            txtdtl4.setVisible(true); 
            // Showing the panel is enough to reveal the fifth row. The setVisible calls on txt5,
            // btn5 and txtdtl5 below matter because the entry 2 block hides those three widgets
            // one by one.
            jPanel1.setVisible(true);
            jLabel4.setText("To PriceCode");
            txt5.setVisible(true);
            btn5.setVisible(true);
            txtdtl5.setVisible(true);
            jPanel2.setVisible(false);
            }
          // Entry 2 keeps only the brand row visible and shows jPanel2 for the view type. The
          // labels of the hidden rows are set here but are not seen.
          if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Retur dari Outlet")
              ){
              lbl1.setVisible(true);
              lbl1.setText("Brand");
              txt1.setVisible(true);
              btn1.setVisible(true);
              lbl2.setVisible(false);
              txtdtl1.setVisible(true);
              lbl2.setText("From WhsCode");
              txt2.setVisible(false);
              btn2.setVisible(false);
              txtdtl2.setVisible(false);
              lbl3.setVisible(false);
              lbl3.setText("To WhsCode");
              txt3.setVisible(false);
              btn3.setVisible(false);
              txtdtl3.setVisible(false);
              lbl4.setVisible(false);
              lbl4.setText("From PriceCode");
              txt4.setVisible(false);
              btn4.setVisible(false);
              txtdtl4.setVisible(false);
              jPanel1.setVisible(false);
            jLabel4.setText("To PriceCode");
            txt5.setVisible(false);
            btn5.setVisible(false);
            txtdtl5.setVisible(false);
            jPanel2.setVisible(true);
              
              
          
          }
        
        
    }
    private void cmbActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbActionPerformed
        
        // Reapplies the field layout for the entry now selected. Field contents are never cleared,
        // so codes typed for one entry are still in the fields after switching to another.
        setvisual();
        
    }//GEN-LAST:event_cmbActionPerformed
    
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        // Runs each time this internal frame becomes the active one. It passes iformtype, istatus
        // and the value GlobalUtils.getlast_class_accessed returns for this class's canonical name
        // to m.dosettoolbar.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }//GEN-LAST:event_formInternalFrameActivated
    
    /**
     * Row 4's browse button: it opens a customer lookup for entries 3, 4, 6, 7 and 9, a price
     * lookup for entry 11, and nothing for any other entry. The two if tests cover disjoint
     * entries, so a click opens at most one dialog.
     */
    private void btn4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn4ActionPerformed
        
        if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Keluar Lain-lain")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Masuk Lain-lain")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Tukar dari Outlet")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Tukar ke Outlet")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Nota Konsinyasi")){
         
                 // An unfiltered customer lookup; for entries 3, 4, 6 and 7, execute sends txt4 as
                 // the upper customer bound custmrCodeTo when both customer fields are filled.
                 BrowseData bd = new BrowseData("customer","");
     	     bd.setModal(true);
     	     bd.setVisible(true);
     	     if(bd.getValue()!=""){
     	         txt4.setText(bd.getValue());
     	         txtdtl4.setText(bd.getSecondValue());
     	     }
     	     
        }
            
            if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Transaksi Antar Gudang (Goods Transfer)")){
         
                 // For entry 11, row 4 is labelled From PriceCode, so it uses the same price
                 // lookup as btn5.
                 BrowseData bd = new BrowseData("price","");
     	     bd.setModal(true);
     	     bd.setVisible(true);
     	     if(bd.getValue()!=""){
     	         txt4.setText(bd.getValue());
     	         txtdtl4.setText(bd.getSecondValue());
     	     }
     	     
        }
        
    }//GEN-LAST:event_btn4ActionPerformed
    
    /**
     * Row 3's browse button: it opens a customer lookup for entries 3, 4, 6, 7 and 9 and a
     * warehouse lookup for entry 11, and nothing for other entries.
     */
    private void btn3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn3ActionPerformed
        
        if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Keluar Lain-lain")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Masuk Lain-lain")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Tukar dari Outlet")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Tukar ke Outlet")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Nota Konsinyasi")){
         
                 // Fills the lower customer bound. If either txt3 or txt4 is empty, execute
                 // replaces both bounds with the table's min and max, so picking only one side has
                 // no effect on the report.
                 BrowseData bd = new BrowseData("customer","");
     	     bd.setModal(true);
     	     bd.setVisible(true);
     	     if(bd.getValue()!=""){
     	         txt3.setText(bd.getValue());
     	         txtdtl3.setText(bd.getSecondValue());
     	     }
     	     
        }
        
                    if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Transaksi Antar Gudang (Goods Transfer)")){
         
                 // Entry 11's row 3 is the target warehouse, which execute sends as whscodeto.
                 BrowseData bd = new BrowseData("warehouse","");
     	     bd.setModal(true);
     	     bd.setVisible(true);
     	     if(bd.getValue()!=""){
     	         txt3.setText(bd.getValue());
     	         txtdtl3.setText(bd.getSecondValue());
     	     }
     	     
        }
        
    }//GEN-LAST:event_btn3ActionPerformed
    
    /**
     * Row 2's browse button. Its branches form one else-if chain over disjoint entries, so a click
     * opens at most one lookup: brand options for entries 0, 1 and 2, document numbers for 3, 4, 6
     * and 7, warehouses for 8 to 11, and prices for 5.
     */
    private void btn2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn2ActionPerformed
        
        if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Pembelian ke SAI") 
            || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Retur ke SAI")
            || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Retur dari Outlet")){
         
             // The same optdetail1 lookup, with the optionalcode='01' filter, that btn1 uses for
             // the brand rows. For entries 0 and 1 the pick becomes optdtlcodeTo in execute.
             BrowseData bd = new BrowseData("optdetail1","optionalcode='01'");
    	     bd.setModal(true);
    	     bd.setVisible(true);
    	     if(bd.getValue()!=""){
    	         txt2.setText(bd.getValue());
    	         txtdtl2.setText(bd.getSecondValue());
    	         // Only the optdetail1 branches here and in btn1 dispose of the dialog after
    	         // reading it, and only when the value test passes.
    	         bd.dispose();
    	   }
    	     
        }
       
        else if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Keluar Lain-lain")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Masuk Lain-lain")
            || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Tukar dari Outlet")
            || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Tukar ke Outlet") ){
            
            // Entries 4 and 6 browse goods receipts and entries 3 and 7 browse goods issues. These
            // match the tables that execute takes its min and max document numbers from:
            // goodsreceipt for RINV-01 and goodsissue for RINV-06.
            if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Masuk Lain-lain") 
                 || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Tukar dari Outlet")){
                  BrowseData bd = new BrowseData("goodsreceipt","");
         	     bd.setModal(true);
         	     bd.setVisible(true);
         	     if(bd.getValue()!=""){
         	         txt2.setText(bd.getValue());
         	         txtdtl2.setText(bd.getSecondValue());
         	     }
                
                }
                else if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Keluar Lain-lain") || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Tukar ke Outlet")){
                    BrowseData bd = new BrowseData("goodsissue","");
         	     bd.setModal(true);
         	     bd.setVisible(true);
         	     if(bd.getValue()!=""){
         	         txt2.setText(bd.getValue());
         	         txtdtl2.setText(bd.getSecondValue());
         	     }
                    
                }
     	     
             }
         else if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Bulanan perStore Konsinyasi")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Nota Konsinyasi")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Konsinyasi (ORDER)")
             || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Transaksi Antar Gudang (Goods Transfer)")){
                    // For entry 11, row 2 is the source warehouse and is sent as whscode. Entries
                    // 8, 9 and 10 send it as whs, Whouse and Whouse respectively.
                    BrowseData bd = new BrowseData("warehouse","");
         	     bd.setModal(true);
         	     bd.setVisible(true);
         	     if(bd.getValue()!=""){
         	         txt2.setText(bd.getValue());
         	         txtdtl2.setText(bd.getSecondValue());
         	     }
             }
            else if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Bonus untuk Outlet")){
                    // For entry 5, row 2 holds a price code, which RSLS-08 receives as pricecd.
                    BrowseData bd = new BrowseData("price","");
            	     bd.setModal(true);
            	     bd.setVisible(true);
            	     if(bd.getValue()!=""){
            	         txt2.setText(bd.getValue());
            	         txtdtl2.setText(bd.getSecondValue());
            	     }
             }
        
    }//GEN-LAST:event_btn2ActionPerformed
    
    /**
     * Row 1's browse button. Entries 0, 1, 2, 5, 8, 9, 10 and 11 share the filtered optdetail1
     * lookup, and entries 3, 4, 6 and 7 go on to the else-if branch below.
     */
    private void btn1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn1ActionPerformed
        
        if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Pembelian ke SAI") 
            || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Retur ke SAI")
                       || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Retur dari Outlet")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Bulanan perStore Konsinyasi")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Nota Konsinyasi")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Konsinyasi (ORDER)")
                       ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Bonus untuk Outlet")
             || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Transaksi Antar Gudang (Goods Transfer)") ){
         
           // The pick reaches execute as brand for entries 2, 5, 8, 9 and 10, as optdtlcodeFr for
           // entries 0 and 1, and as brnd for entry 11.
           BrowseData bd = new BrowseData("optdetail1","optionalcode='01'");
  	     bd.setModal(true);
  	     bd.setVisible(true);
  	     if(bd.getValue()!=""){
  	         txt1.setText(bd.getValue());
  	         txtdtl1.setText(bd.getSecondValue());
  	         bd.dispose();
  	     }
  	     
        }
        else if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Keluar Lain-lain")
            ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Masuk Lain-lain")
            || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Tukar dari Outlet")
            || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Tukar ke Outlet")
                        ||  cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Nota Konsinyasi")){
         
            // The lower document number is looked up in the same table that execute falls back to:
            // goods receipts for entries 4 and 6, goods issues for entries 3 and 7.
            if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Masuk Lain-lain") 
                 || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Tukar dari Outlet")){
                  BrowseData bd = new BrowseData("goodsreceipt","");
         	     bd.setModal(true);
         	     bd.setVisible(true);
         	     if(bd.getValue()!=""){
         	         txt1.setText(bd.getValue());
         	         txtdtl1.setText(bd.getSecondValue());
         	     }
                
                }
                
                else if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Keluar Lain-lain") || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Tukar ke Outlet")){
                    BrowseData bd = new BrowseData("goodsissue","");
         	     bd.setModal(true);
         	     bd.setVisible(true);
         	     if(bd.getValue()!=""){
         	         txt1.setText(bd.getValue());
         	         txtdtl1.setText(bd.getSecondValue());
         	     }
                    
                }
                
             else    if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Nota Konsinyasi")){
                   BrowseData bd = new BrowseData("consignment","");            	     
                   bd.setModal(true);
            	     bd.setVisible(true);
            	     if(bd.getValue()!=""){
            	         txt1.setText(bd.getValue());
            	         txtdtl1.setText(bd.getSecondValue());
            	     }
                }
                
         
        }
        
        
        
    }//GEN-LAST:event_btn1ActionPerformed
    
    /** Compiles, fills and shows the report chosen in the selector. */
    public void execute() {
        // m.setGlobal runs before any branch, and one DbBean serves the whole call. Each branch
        // calls db.connect itself and closes the connection after the viewer opens.
        m.setGlobal();
       DbBean db = new DbBean();
        // Three separate tests choose the report. Entry 2 and entry 11 each have their own if, and
        // one if/else-if chain starting at entry 5 handles the rest. Entries 2 and 11 also fall
        // into that chain, reach its branch for entries other than 3 and 7, and match neither
        // inner test, so each call fills one report.
        if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Retur dari Outlet")){
            try {  
                db.connect();
                String docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                String docdateTo = m.getMySQLDateFormate(dateTo.getDate());
                String view ="";
                // Maps the view-type index to a file suffix. For example, List at index 2 gives B
                // and so the file RSLS-04B.jrxml, and any index above 2 gives C.
                if(jComboBox1.getSelectedIndex()==0){
                   view = "";
                 }
                 else if (jComboBox1.getSelectedIndex()==1){
                     view = "A";
                 }
                 else if(jComboBox1.getSelectedIndex()==2){
                     view = "B";
                 }
                 else {
                     view = "C";
                 }
              // The .jrxml source is compiled on every run from the Reports folder under
              // m.getCurrentdir(). A missing or invalid file raises JRException, which is printed
              // and skips the fill, the viewer and db.close.
              JasperReport jasperReport = JasperCompileManager.compileReport( m.getCurrentdir() + "/Reports/RSLS-04"+view+".jrxml");
              Integer fromdocnum = new Integer(0);
              Integer todocnum = new Integer(0);
              String fromcust = "";
              String tocust = "";
              ResultSet rs = null;
              // Today's date, formatted as MM/dd/yyyy into s1, is later compared with the text of
              // the date pickers.
              Calendar cal = new GregorianCalendar();
              DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
              Date today  = cal.getTime();
              DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
              String s1 = formatter.format(today);
              // Here only the from date is checked. The parameters below call getMySQLDateFormate
              // on the pickers again, so this report receives converted dates either way.
              if (dateFr.getDate().equalsIgnoreCase(s1)){
                  docdateFr = "";
                  docdateTo = "";
              }else{
                  docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                  docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              }              
              // JasperReports looks parameters up by exact name, so these keys and their case must
              // match what the report declares; this report spells its dates dateFr and dateTo,
              // while most other branches use datefr and dateto.
              Map parameter = new HashMap();
              parameter.put("dateFr", m.getMySQLDateFormate(dateFr.getDate()));
              parameter.put("dateTo", m.getMySQLDateFormate(dateTo.getDate()));
             parameter.put("brand", txt1.getText());
              // auditUser carries the logged-on user's employee code, not the auditUser field of
              // this class.
              parameter.put("auditUser", m.getUsrLogOnInfo().getEmplCode());
               // Prints the whole map, employee code included, to standard output before filling.
               System.out.println("isi parameter: "+parameter);
              // fillReport runs the report's own query over db's open connection with these
              // parameters, and the result is kept in the jasperPrint field.
              jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
              // The false flag keeps the application running when the viewer window is closed.
              JasperViewer.viewReport(jasperPrint, false );
              // Reached only when compile, fill and view all succeed; the catch clauses below just
              // print the stack trace and do not tell the user.
              db.close();
          } catch (ClassNotFoundException e) {
              e.printStackTrace();
          } catch (JRException e) {
              e.printStackTrace();
          } catch (SQLException e) {
              e.printStackTrace();
          }
        }
        // Entry 11 sends the source and target warehouses from rows 2 and 3, the price code from
        // the fifth row and the brand from row 1, with the dates under lower-case keys.
        if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Transaksi Antar Gudang (Goods Transfer)")){
            try {  
                db.connect();
                String docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                String docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              // RINV-05.jrxml takes no view-type suffix; jPanel2 is hidden for this entry.
              JasperReport jasperReport = JasperCompileManager.compileReport( m.getCurrentdir() + "/Reports/RINV-05.jrxml");
              Integer fromdocnum = new Integer(0);
              Integer todocnum = new Integer(0);
              String fromcust = "";
              String tocust = "";
              ResultSet rs = null;
              Calendar cal = new GregorianCalendar();
              DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
              Date today  = cal.getTime();
              DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
              String s1 = formatter.format(today);
              if (dateFr.getDate().equalsIgnoreCase(s1)){
                  docdateFr = "";
                  docdateTo = "";
              }else{
                  docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                  docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              }              
              Map parameter = new HashMap();
              parameter.put("datefr", m.getMySQLDateFormate(dateFr.getDate()));
              parameter.put("dateto", m.getMySQLDateFormate(dateTo.getDate()));
             parameter.put("whscode", txt2.getText());
             parameter.put("whscodeto", txt3.getText());
             // prcode comes from txt5, the fifth row inside jPanel1.
             parameter.put("prcode", txt5.getText());
             parameter.put("brnd", txt1.getText());
             
              // The logged-on user's employee code, read fresh on each run.
              parameter.put("auditUser", m.getUsrLogOnInfo().getEmplCode());
               System.out.println("isi parameter: "+parameter);
              jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
              JasperViewer.viewReport(jasperPrint, false );
              db.close();
          } catch (ClassNotFoundException e) {
              e.printStackTrace();
          } catch (JRException e) {
              e.printStackTrace();
          } catch (SQLException e) {
              e.printStackTrace();
          }
        }
        
        
         // Start of the if/else-if chain. Entry 5 compiles RSLS-08 and filters it by brand from
         // row 1 and by the price code from row 2.
         if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Bonus untuk Outlet")){
            try {  
                db.connect();
                String docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                String docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              JasperReport jasperReport = JasperCompileManager.compileReport( m.getCurrentdir() + "/Reports/RSLS-08.jrxml");
              Integer fromdocnum = new Integer(0);
              Integer todocnum = new Integer(0);
              String fromcust = "";
              String tocust = "";
              ResultSet rs = null;
              Calendar cal = new GregorianCalendar();
              DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
              Date today  = cal.getTime();
              DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
              String s1 = formatter.format(today);
              
              Map parameter = new HashMap();
              // The pickers are converted with getMySQLDateFormate and sent under the keys datefr
              // and dateto.
              parameter.put("datefr", m.getMySQLDateFormate(dateFr.getDate()));
              parameter.put("dateto", m.getMySQLDateFormate(dateTo.getDate()));
              parameter.put("brand", txt1.getText());
              parameter.put("pricecd", txt2.getText());          
              parameter.put("auditUser", m.getUsrLogOnInfo().getEmplCode());
               System.out.println("isi parameter: "+parameter);
              jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
              JasperViewer.viewReport(jasperPrint, false );
              db.close();
          } catch (ClassNotFoundException e) {
              e.printStackTrace();
          } catch (JRException e) {
              e.printStackTrace();
          } catch (SQLException e) {
              e.printStackTrace();
          }
        }else 
        if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Nota Konsinyasi")){
            // Entry 9 compiles RKNSY-02 and filters it by brand and by the row-2 warehouse, which
            // goes under the key Whouse.
            try {  
                db.connect();
                String docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                String docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              JasperReport jasperReport = JasperCompileManager.compileReport( m.getCurrentdir() + "/Reports/RKNSY-02.jrxml");
              Integer fromdocnum = new Integer(0);
              Integer todocnum = new Integer(0);
              String fromcust = "";
              String tocust = "";
              ResultSet rs = null;
              Calendar cal = new GregorianCalendar();
              DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
              Date today  = cal.getTime();
              DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
              String s1 = formatter.format(today);
              if (dateFr.getDate().equalsIgnoreCase(s1)){
                  docdateFr = "";
                  docdateTo = "";
              }else{
                  docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                  docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              }              
              Map parameter = new HashMap();
              parameter.put("datefr", m.getMySQLDateFormate(dateFr.getDate()));
              parameter.put("dateto", m.getMySQLDateFormate(dateTo.getDate()));
              parameter.put("brand", txt1.getText());
              // The key is Whouse, with a capital W, as in entry 10's map; entry 8's map uses whs
              // instead.
              parameter.put("Whouse", txt2.getText());          
              parameter.put("auditUser", m.getUsrLogOnInfo().getEmplCode());
               System.out.println("isi parameter: "+parameter);
              jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
              JasperViewer.viewReport(jasperPrint, false );
              db.close();
          } catch (ClassNotFoundException e) {
              e.printStackTrace();
          } catch (JRException e) {
              e.printStackTrace();
          } catch (SQLException e) {
              e.printStackTrace();
          }
        }  
        else if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Bulanan perStore Konsinyasi")){
            // Entry 8 compiles RKNSY-04 with a brand and a warehouse, the warehouse under the key
            // whs.
            try {  
                db.connect();
                String docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                String docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              JasperReport jasperReport = JasperCompileManager.compileReport( m.getCurrentdir() + "/Reports/RKNSY-04.jrxml");
              Integer fromdocnum = new Integer(0);
              Integer todocnum = new Integer(0);
              String fromcust = "";
              String tocust = "";
              ResultSet rs = null;
              Calendar cal = new GregorianCalendar();
              DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
              Date today  = cal.getTime();
              DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
              String s1 = formatter.format(today);
              if (dateFr.getDate().equalsIgnoreCase(s1)){
                  docdateFr = "";
                  docdateTo = "";
              }else{
                  docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                  docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              }              
              Map parameter = new HashMap();
              parameter.put("datefr", m.getMySQLDateFormate(dateFr.getDate()));
              parameter.put("dateto", m.getMySQLDateFormate(dateTo.getDate()));
              parameter.put("brand", txt1.getText());
              parameter.put("whs", txt2.getText());          
               // Unlike the branches on either side, this one puts no auditUser entry in the map.
               System.out.println("isi parameter: "+parameter);
              jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
              JasperViewer.viewReport(jasperPrint, false );
              db.close();
          } catch (ClassNotFoundException e) {
              e.printStackTrace();
          } catch (JRException e) {
              e.printStackTrace();
          } catch (SQLException e) {
              e.printStackTrace();
          }
        } 
        else if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Konsinyasi (ORDER)")){
            // Entry 10 compiles RKNSY-01 with the same brand, Whouse and auditUser keys as entry
            // 9's RKNSY-02.
            try {  
                db.connect();
                String docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                String docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              JasperReport jasperReport = JasperCompileManager.compileReport( m.getCurrentdir() + "/Reports/RKNSY-01.jrxml");
              Integer fromdocnum = new Integer(0);
              Integer todocnum = new Integer(0);
              String fromcust = "";
              String tocust = "";
              ResultSet rs = null;
              Calendar cal = new GregorianCalendar();
              DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
              Date today  = cal.getTime();
              DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
              String s1 = formatter.format(today);
              if (dateFr.getDate().equalsIgnoreCase(s1)){
                  docdateFr = "";
                  docdateTo = "";
              }else{
                  docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                  docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              }              
              Map parameter = new HashMap();
              parameter.put("datefr", m.getMySQLDateFormate(dateFr.getDate()));
              parameter.put("dateto", m.getMySQLDateFormate(dateTo.getDate()));
              parameter.put("brand", txt1.getText());
              parameter.put("Whouse", txt2.getText());          
              parameter.put("auditUser", m.getUsrLogOnInfo().getEmplCode());
               System.out.println("isi parameter: "+parameter);
              jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
              JasperViewer.viewReport(jasperPrint, false );
              db.close();
          } catch (ClassNotFoundException e) {
              e.printStackTrace();
          } catch (JRException e) {
              e.printStackTrace();
          } catch (SQLException e) {
              e.printStackTrace();
          }
        }
        else if(!cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Keluar Lain-lain") && !cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Tukar ke Outlet")){
            // Entries 4 and 6 share RINV-01 over the goodsreceipt table and differ only in
            // tranType.
            if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Masuk Lain-lain") || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Tukar dari Outlet")){
                  try {  
                db.connect();
                String docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                String docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              String tranType = "";
              // Only entries 4 and 6 reach this test, so the else case means entry 6: tranType is
              // 1 for Masuk Lain-lain and 2 for Tukar dari Outlet.
              if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Masuk Lain-lain")){
                  tranType = "1";
              }else{tranType = "2";}
              JasperReport jasperReport = JasperCompileManager.compileReport( m.getCurrentdir() + "/Reports/RINV-01.jrxml");
              Integer fromdocnum = new Integer(0);
              Integer todocnum = new Integer(0);
              String fromcust = "";
              String tocust = "";
              auditUser = "admin";
              
              ResultSet rs = null;
              Calendar cal = new GregorianCalendar();
              DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
              Date today  = cal.getTime();
              DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
              String s1 = formatter.format(today);
              
              // If either document field is empty, both bounds come from goodsreceipt. For
              // example, txt1 = 100 with txt2 empty still sends the table's min and max, not 100.
              if(txt1.getText().equalsIgnoreCase("") || txt2.getText().equalsIgnoreCase("")){
                    String sQuery = "Select min(docnum) as fromdocnum from goodsreceipt";
                    rs = db.executeQuery(sQuery);
                    // The aggregate query returns a single row. On an empty table MIN and MAX are
                    // SQL NULL, and getInt turns NULL into 0, so both bounds become 0.
                    while (rs.next()) {
                        fromdocnum = rs.getInt("fromdocnum");
                    }
                    sQuery = "Select max(docnum) as todocnum from goodsreceipt";
                    rs = db.executeQuery(sQuery);
                    while (rs.next()) {
                        todocnum = rs.getInt("todocnum");
                    }
                    System.out.println(fromdocnum+" || "+todocnum);  
              }
              else  {
                   // When both fields are filled, the trimmed texts are parsed; for example ' 250
                   // ' gives 250. Text that is not a plain integer throws NumberFormatException,
                   // which none of the catch clauses below handle, so it leaves execute before
                   // db.close.
                   fromdocnum = Integer.parseInt(txt1.getText().trim());
                  todocnum = Integer.parseInt(txt2.getText().trim());
              }
              // Customer bounds follow the same either-empty rule using custmrCode. On an empty
              // table getString returns null, so the map then holds null for both bounds.
              if(txt3.getText().equalsIgnoreCase("") || txt4.getText().equalsIgnoreCase("")){
                    String sQuery = "Select min(custmrCode) as fromcust from goodsreceipt";
                    rs = db.executeQuery(sQuery);
                    while (rs.next()) {
                        fromcust = rs.getString("fromcust");
                    }
                    sQuery = "Select max(custmrCode) as tocust from goodsreceipt";
                    rs = db.executeQuery(sQuery);
                    while (rs.next()) {
                        tocust = rs.getString("tocust");
                    }
                    System.out.println(fromcust+" || "+tocust);  
              }
              else  {
                   fromcust = txt3.getText().trim();
                  tocust = txt4.getText().trim();
              }
              // Both pickers must show today's MM/dd/yyyy text for the range to be blanked;
              // docDateFr and docDateTo then go out as empty strings. With only one picker on
              // today, both converted dates are sent.
              if (dateFr.getDate().equalsIgnoreCase(s1) && dateTo.getDate().equalsIgnoreCase(s1)){
                  docdateFr = "";
                  docdateTo = "";
              }else{
                  docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                  docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              }              
              // This map uses its own keys, shared only with the RINV-06 branch: customer and
              // document bounds, docDate bounds, pencetak and tranType.
              Map parameter = new HashMap();
              parameter.put("custmrCodeFr", fromcust);
              parameter.put("custmrCodeTo", tocust);
              // Integer bounds are sent as text, so the 0 that an empty table gives goes out as
              // "0".
              parameter.put("docNumFr", fromdocnum.toString());
              parameter.put("docNumTo", todocnum.toString());
              parameter.put("docDateFr", docdateFr);
              parameter.put("docDateTo", docdateTo);
              // pencetak carries the logged-on user's employee code, the same value that other
              // branches send as auditUser.
              parameter.put("pencetak", m.getUsrLogOnInfo().getEmplCode());
              parameter.put("tranType", tranType);
               System.out.println("isi parameter: "+parameter);
              jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
              JasperViewer.viewReport(jasperPrint, false );
              // Closed only on the success path, as in the other branches.
              db.close();
          } catch (ClassNotFoundException e) {
              e.printStackTrace();
          } catch (JRException e) {
              e.printStackTrace();
          } catch (SQLException e) {
              e.printStackTrace();
          }
            }
            else if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Pembelian ke SAI") || cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Retur ke SAI")){
                // Entries 0 and 1 use RPRC-01 and RPRC-03 respectively, and both take the brand
                // range from rows 1 and 2 as optdtlcodeFr and optdtlcodeTo.
                try {  
                db.connect();
                String docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                String docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              String tranType = "";
              String fromdocnum = "";
              String todocnum = "";
              String fromcust = "";
              String tocust = "";
              auditUser = "admin";
              ResultSet rs = null;
              Calendar cal = new GregorianCalendar();
              DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
              Date today  = cal.getTime();
              DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
              String s1 = formatter.format(today);
              if (dateFr.getDate().equalsIgnoreCase(s1) && dateTo.getDate().equalsIgnoreCase(s1)){
                  docdateFr = "";
                  docdateTo = "";
              }else{
                  docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                  docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              }              
             // Entry 0 compiles RPRC-01; the else path below is entry 1, which compiles RPRC-03
             // with identical keys.
             if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Pembelian ke SAI")){
                  if (dateFr.getDate().equalsIgnoreCase(s1) && dateTo.getDate().equalsIgnoreCase(s1)){
                  docdateFr = "";
                  docdateTo = "";
                    }else{
                        docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                        docdateTo = m.getMySQLDateFormate(dateTo.getDate());
                      }
                  JasperReport jasperReport = JasperCompileManager.compileReport( m.getCurrentdir() + "/Reports/RPRC-01.jrxml");          
                  Map parameter = new HashMap();
                  parameter.put("optdtlcodeFr", txt1.getText());
                  parameter.put("optdtlcodeTo", txt2.getText());
                  // The dates go to the report converted directly from the pickers, whatever the
                  // today checks above produced.
                  parameter.put("dateFr", m.getMySQLDateFormate(dateFr.getDate()));
                  parameter.put("dateTo", m.getMySQLDateFormate(dateTo.getDate()));
                  parameter.put("auditUser", m.getUsrLogOnInfo().getEmplCode());
                   System.out.println("isi parameter: "+parameter);
                  jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
                  JasperViewer.viewReport(jasperPrint, false );
                
             }
              else {
                 if (dateFr.getDate().equalsIgnoreCase(s1) && dateTo.getDate().equalsIgnoreCase(s1)){
                  docdateFr = "";
                  docdateTo = "";
              }else{
                  docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                  docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              }
                 JasperReport jasperReport = JasperCompileManager.compileReport( m.getCurrentdir() + "/Reports/RPRC-03.jrxml");          
                  Map parameter = new HashMap();
                  parameter.put("optdtlcodeFr", txt1.getText());
                  parameter.put("optdtlcodeTo", txt2.getText());
                  parameter.put("dateFr", m.getMySQLDateFormate(dateFr.getDate()));
                  parameter.put("dateTo", m.getMySQLDateFormate(dateTo.getDate()));
                  parameter.put("auditUser", m.getUsrLogOnInfo().getEmplCode());
                   System.out.println("isi parameter: "+parameter);
                  jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
                  JasperViewer.viewReport(jasperPrint, false );
              }
              
              // One close covers whichever of the two reports was shown.
              db.close();
          } catch (ClassNotFoundException e) {
              e.printStackTrace();
          } catch (JRException e) {
              e.printStackTrace();
          } catch (SQLException e) {
              e.printStackTrace();
          }
            }
      }else{
            
            // Reached only by entries 3 and 7, which use RINV-06 over goodsissue with the same
            // parameter keys as the RINV-01 branch.
            try {  
                db.connect();
                String docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                String docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              String tranType = "";
              // tranType is 1 for Keluar Lain-lain and 2 for Tukar ke Outlet, the only other entry
              // that reaches here.
              if(cmb.getSelectedItem().toString().equalsIgnoreCase("Rekapitulasi Keluar Lain-lain")){
                  tranType = "1";
              }else{tranType = "2";}
              JasperReport jasperReport = JasperCompileManager.compileReport( m.getCurrentdir() + "/Reports/RINV-06.jrxml");
              Integer fromdocnum = new Integer(0);
              Integer todocnum = new Integer(0);
              String fromcust = "";
              String tocust = "";
              auditUser = "admin";
              ResultSet rs = null;
              Calendar cal = new GregorianCalendar();
              DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
              Date today  = cal.getTime();
              DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
              String s1 = formatter.format(today);
              // Document bounds default to goodsissue's min and max when either field is empty,
              // giving 0 and 0 on an empty table; otherwise they are parsed from the trimmed text
              // as in the RINV-01 branch.
              if(txt1.getText().equalsIgnoreCase("") || txt2.getText().equalsIgnoreCase("")){
                    String sQuery = "Select min(docnum) as fromdocnum from goodsissue";
                    rs = db.executeQuery(sQuery);
                    while (rs.next()) {
                        fromdocnum = rs.getInt("fromdocnum");
                    }
                    sQuery = "Select max(docnum) as todocnum from goodsissue";
                    rs = db.executeQuery(sQuery);
                    while (rs.next()) {
                        todocnum = rs.getInt("todocnum");
                    }
                    System.out.println(fromdocnum+" || "+todocnum);  
              }
              else  {
                   fromdocnum = Integer.parseInt(txt1.getText().trim());
                  todocnum = Integer.parseInt(txt2.getText().trim());
              }
              // Customer bounds follow the same rule with goodsissue.custmrCode; both fields must
              // be filled for typed values to be used.
              if(txt3.getText().equalsIgnoreCase("") || txt4.getText().equalsIgnoreCase("")){
                    String sQuery = "Select min(custmrCode) as fromcust from goodsissue";
                    rs = db.executeQuery(sQuery);
                    while (rs.next()) {
                        fromcust = rs.getString("fromcust");
                    }
                    sQuery = "Select max(custmrCode) as tocust from goodsissue";
                    rs = db.executeQuery(sQuery);
                    while (rs.next()) {
                        tocust = rs.getString("tocust");
                    }
                    System.out.println(fromcust+" || "+tocust);  
              }
              else  {
                   fromcust = txt3.getText().trim();
                  tocust = txt4.getText().trim();
              }
              // Same rule as in RINV-01: the date strings are empty only when both pickers match
              // today's MM/dd/yyyy text.
              if (dateFr.getDate().equalsIgnoreCase(s1) && dateTo.getDate().equalsIgnoreCase(s1)){
                  docdateFr = "";
                  docdateTo = "";
              }else{
                  docdateFr = m.getMySQLDateFormate(dateFr.getDate());
                  docdateTo = m.getMySQLDateFormate(dateTo.getDate());
              }              
              // Everything in this map is a String, or null when a customer bound comes from an
              // empty table.
              Map parameter = new HashMap();
              parameter.put("custmrCodeFr", fromcust);
              parameter.put("custmrCodeTo", tocust);
              parameter.put("docNumFr", fromdocnum.toString());
              parameter.put("docNumTo", todocnum.toString());
              parameter.put("docDateFr", docdateFr);
              parameter.put("docDateTo", docdateTo);
              parameter.put("pencetak", m.getUsrLogOnInfo().getEmplCode());
              parameter.put("tranType", tranType);
               System.out.println("isi parameter: "+parameter);
              jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
              // The viewer opens without ending the application when it is closed, as in every
              // branch.
              JasperViewer.viewReport(jasperPrint, false );
              db.close();
          } catch (ClassNotFoundException e) {
              e.printStackTrace();
          } catch (JRException e) {
              e.printStackTrace();
          } catch (SQLException e) {
              e.printStackTrace();
          }
        }
        
        
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JSeparator HorizontalLine;
    /**
     * btn1 to btn4 open the row lookups, whose table depends on the selected entry; btn5 always
     * opens the price lookup.
     */
    private JButton btn1;
    private JButton btn2;
    private JButton btn3;
    private JButton btn4;
    private JButton btn5;
    /**
     * The report choice. Its text, not its index, drives setvisual, the browse handlers and
     * execute.
     */
    private JComboBox cmb;
    /**
     * Read through getDate as text, both for the comparison with today's MM/dd/yyyy string and for
     * conversion through getMySQLDateFormate.
     */
    private KazaoCalendarDate dateFr;
    private KazaoCalendarDate dateTo;
    /**
     * View type for entry 2; execute uses only its index, from 0 to 3.
     */
    private JComboBox jComboBox1;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    /**
     * Wraps the fifth filter row so that setvisual can hide or show it as one unit.
     */
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JSeparator jSeparator3;
    private JLabel lbl1;
    private JLabel lbl2;
    private JLabel lbl3;
    private JLabel lbl4;
    /**
     * txt1 to txt4 hold the codes for rows 1 to 4. What each code means changes with the entry
     * (brand, document number, customer, warehouse or price code), and setvisual never clears
     * them.
     */
    private JTextField txt1;
    private JTextField txt2;
    private JTextField txt3;
    private JTextField txt4;
    /**
     * The upper price code for entry 11, sent by execute as prcode.
     */
    private JTextField txt5;
    /**
     * txtdtl1 to txtdtl5 show the second value that a lookup returns, next to its code; execute
     * reads none of them.
     */
    private JTextField txtdtl1;
    private JTextField txtdtl2;
    private JTextField txtdtl3;
    private JTextField txtdtl4;
    private JTextField txtdtl5;
    // End of variables declaration//GEN-END:variables
    
}
