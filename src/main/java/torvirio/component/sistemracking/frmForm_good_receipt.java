/*
 * Swing internal frame for the inbound staging report. It places a warehouse lookup, a document
 * date range and a report-type combo at fixed positions, and execute compiles
 * Mntr_staging_inbound.jrxml, fills it over the DbBean connection and shows it. Activation
 * registers the form with the toolbar and calls sr_option.initdatahidex. Pressing F5 while the
 * frame has focus calls execute directly. The report receives one parameter, interface_sts,
 * derived from the selected report type.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.component.BrowseData;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.racking.sr_option;
import torvirio.utils.GlobalUtils;

public class frmForm_good_receipt extends javax.swing.JInternalFrame implements NavigatorFormReportInt {
    
    customer cust = new customer();
    Main m = new Main();
    java.sql.Connection con;
    JasperReport jasperReport;
    JasperPrint jasperPrint;
    String auditUser = "Admin";
    /**
     * Form type and status, passed unchanged to dosettoolbar on every activation.
     */
    Integer iformtype = 2;
    Integer istatus = 0;
    /**
     * Option object re-initialised by initdatahidex on every activation.
     */
    sr_option so = new sr_option();

    public frmForm_good_receipt() {
        initComponents();
       
    }
    
   // Variables declaration - do not modify
    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jHeader;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JComboBox jcmbinterface_sts;
    /**
     * Filled by the lookup button with the chosen warehouse code.
     */
    private javax.swing.JTextField jtxtwhsCodeFr;
    /**
     * Filled by the lookup button with the lookup's second value, for display.
     */
    private javax.swing.JTextField jtxtwhsCodeFr_desc;
    private org.kazao.calendar.KazaoCalendarDate kdocdateFr;
    private org.kazao.calendar.KazaoCalendarDate kdocdateTo;

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jSeparator3 = new javax.swing.JSeparator();
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jLabel2 = new javax.swing.JLabel();
        jtxtwhsCodeFr = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();
        jtxtwhsCodeFr_desc = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        kdocdateFr = new org.kazao.calendar.KazaoCalendarDate();
        jLabel9 = new javax.swing.JLabel();
        kdocdateTo = new org.kazao.calendar.KazaoCalendarDate();
        jLabel10 = new javax.swing.JLabel();
        jcmbinterface_sts = new javax.swing.JComboBox<String>();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Inbound Report");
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
        // The listener is on the frame itself, so formKeyPressed sees F5 only while the frame
        // holds keyboard focus, not while a child field does.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(null);
        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);
        getContentPane().add(jSeparator3);
        jSeparator3.setBounds(20, 29, 6, 567);

        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : Inbound Report");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);
        getContentPane().add(jHeader);
        jHeader.setBounds(12, 8, 240, 21);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);
        getContentPane().add(HorizontalLine);
        HorizontalLine.setBounds(188, 23, 511, 6);

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel2.setText("Warehouse Code");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(50, 70, 143, 13);

        jtxtwhsCodeFr.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtwhsCodeFr);
        jtxtwhsCodeFr.setBounds(200, 70, 172, 23);

        jButton2.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton2.setText("...");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(380, 70, 19, 17);

        jtxtwhsCodeFr_desc.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtwhsCodeFr_desc);
        jtxtwhsCodeFr_desc.setBounds(410, 70, 343, 23);

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel8.setText("Doc. Date From");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(50, 100, 140, 13);

        kdocdateFr.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(kdocdateFr);
        kdocdateFr.setBounds(200, 100, 102, 28);

        jLabel9.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel9.setText("Doc. Date To");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(50, 130, 140, 13);

        kdocdateTo.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(kdocdateTo);
        kdocdateTo.setBounds(200, 130, 102, 28);

        jLabel10.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel10.setText("Report Type");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(50, 170, 143, 13);

        jcmbinterface_sts.setFont(new java.awt.Font("Dialog", 0, 10));
        // Report types occupy indexes 0 to 6. execute sends the index through GlobalUtils.churuf,
        // except that the last entry, All at index 6, is mapped to churuf(8).
        jcmbinterface_sts.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "inPrepare", "InProses", "InProcess", "InConfirms", "GetHis", "NoProduct", "All" }));
        getContentPane().add(jcmbinterface_sts);
        jcmbinterface_sts.setBounds(200, 160, 87, 23);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * On every activation, re-registers the toolbar and calls so.initdatahidex with an empty
     * string.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
        m.dosettoolbar(iformtype,istatus,GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        so.initdatahidex("");
    }

    /**
     * setGlobal runs first and a fresh DbBean is fetched. The template is compiled anew from the
     * working directory on each call into a local report object, and the filled print is kept in
     * jasperPrint.
     */
    @Override
    public void execute() {
        m.setGlobal();
        DbBean db = appsettinghandler.getDb();
        String reportname="";
        try {
            reportname="/Reports/Mntr_staging_inbound.jrxml";
            
            JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir() + reportname);
            // For example, choosing InConfirms (index 3) sends churuf(3), trimmed, as
            // interface_sts, while choosing All (index 6) sends churuf(8), trimmed. No other
            // parameter is put in the map.
            Map parameter = new HashMap();            
            
            // index 6 is "All"
            if (jcmbinterface_sts.getSelectedIndex()!=6)
                    parameter.put("interface_sts", GlobalUtils.churuf(jcmbinterface_sts.getSelectedIndex()).trim());
            else
                    parameter.put("interface_sts", GlobalUtils.churuf(8).trim());
                     
            System.out.println("parameter: "+parameter);
            // Fills over the DbBean connection and opens the viewer without exit-on-close; only
            // JRException is caught and printed.
            jasperPrint = JasperFillManager.fillReport(jasperReport,parameter, db.getConnection());
              JasperViewer.viewReport(jasperPrint, false);
           } catch (JRException e) {
            e.printStackTrace();
        }
    }

   
    /**
     * F5 runs execute; other keys are ignored.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F5){
            execute();
        }
    }

    /**
     * Modal warehouse lookup: setVisible blocks until the dialog closes. A returned code then goes
     * into jtxtwhsCodeFr and its second value into the description field.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("warehouse","");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != ""){
            jtxtwhsCodeFr.setText(bd.getValue());
            jtxtwhsCodeFr_desc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }
    
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
               
            }
        });
    }
}
