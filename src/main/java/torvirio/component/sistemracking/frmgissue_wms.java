/*
 * Collects filter ranges for an outgoing goods-issue report and runs a JasperReports template with
 * them. The filters are customer, warehouse, document date and document number ranges, plus a
 * summary-or-detail choice. The "..." buttons open modal BrowseData pickers that each write a code
 * and a description into one pair of text fields. Pressing F5 on the frame calls execute, which
 * reads the widgets as they stand at that moment. It compiles the chosen template, fills it over a
 * database connection and shows the result in a viewer. Each time the frame is activated it passes
 * iformtype and istatus to dosettoolbar.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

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
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.racking.sr_option;
import torvirio.utils.GlobalUtils;

/**
 * The public entry point for producing the report is execute; inside this class it is reached only
 * from the F5 key handler, and it keeps no filter state of its own between runs.
 */
public class frmgissue_wms extends javax.swing.JInternalFrame implements NavigatorFormReportInt {
    
    
    customer cust = new customer();
    Main m = new Main();
    Connection con;
    JasperReport jasperReport;
    /**
     * Holds the most recently filled report; execute overwrites it on every successful run before
     * handing it to the viewer.
     */
    JasperPrint jasperPrint;
    String auditUser = "Admin";
        
    /**
     * Passed together with istatus to dosettoolbar on every frame activation; neither value is
     * changed anywhere in this class.
     */
    Integer iformtype = 2;
    Integer istatus = 0;
    
    sr_option so = new sr_option();
 
    
    /**
     * Only builds the widgets; nothing is read or queried until the frame is activated or execute
     * runs.
     */
    public frmgissue_wms() {
        initComponents();
         
        
    }
                        

/**
 * Builds the form with absolute positioning, so every widget needs its own setBounds to appear.
 * The rows run down the form as customer from/to, warehouse from/to, date from/to, document number
 * from/to and report type. Each row has a code field at x=190, a "..." button at x=370 and a
 * description field to its right.
 */
private void initComponents() {

    buttonGroup1 = new javax.swing.ButtonGroup();
    jSeparator3 = new javax.swing.JSeparator();
    jHeader = new javax.swing.JLabel();
    HorizontalLine = new javax.swing.JSeparator();
    jLabel2 = new javax.swing.JLabel();
    jLabel3 = new javax.swing.JLabel();
    jtxtwhsCodeFr = new javax.swing.JTextField();
    jtxtcustmrcodeFr = new javax.swing.JTextField();
    jButton2 = new javax.swing.JButton();
    jButton3 = new javax.swing.JButton();
    jtxtwhsCodeFr_desc = new javax.swing.JTextField();
    jtxtcustmrcodeFr_desc = new javax.swing.JTextField();
    jLabel6 = new javax.swing.JLabel();
    jtxtdocnumTo = new javax.swing.JTextField();
    jtxtdocnumFr = new javax.swing.JTextField();
    jButton4 = new javax.swing.JButton();
    jButton5 = new javax.swing.JButton();
    jtxtdocnumFr_desc = new javax.swing.JTextField();
    jLabel7 = new javax.swing.JLabel();
    jtxtdocnumTo_desc = new javax.swing.JTextField();
    jLabel4 = new javax.swing.JLabel();
    jButton6 = new javax.swing.JButton();
    jtxtwhsCodeTo = new javax.swing.JTextField();
    jtxtwhsCodeTo_desc = new javax.swing.JTextField();
    jLabel5 = new javax.swing.JLabel();
    jButton7 = new javax.swing.JButton();
    jtxtcustmrcodeTo = new javax.swing.JTextField();
    jtxtcustmrcodeTo_desc = new javax.swing.JTextField();
    jLabel8 = new javax.swing.JLabel();
    kdocdateFr = new KazaoCalendarDate();
    jLabel9 = new javax.swing.JLabel();
    kdocdateTo = new KazaoCalendarDate();
    jLabel10 = new javax.swing.JLabel();
    joptReport_type_Detail = new javax.swing.JRadioButton();
    joptReport_type_Summary = new javax.swing.JRadioButton();

    // Closing the frame disposes it rather than hiding it, so showing the form again needs a fresh
    // instance and the filter values are not kept.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setTitle("Outgoing Report");
    // Of all the internal-frame events, only activation does any work; the other handlers are
    // empty.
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
    // Key events are delivered to the focus owner, so this listener receives F5 only while the
    // frame itself holds focus, not while one of its text fields does.
    addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            formKeyPressed(evt);
        }
    });
    // A null layout means pack and resizing will not move anything; all positions come from the
    // setBounds calls below.
    getContentPane().setLayout(null);

    jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
    jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
    jSeparator3.setAlignmentX(0.0F);
    jSeparator3.setAlignmentY(0.0F);
    getContentPane().add(jSeparator3);
    jSeparator3.setBounds(20, 29, 2, 567);

    jHeader.setBackground(new java.awt.Color(102, 102, 102));
    jHeader.setFont(new java.awt.Font("Dialog", 1, 10));
    jHeader.setForeground(new java.awt.Color(255, 255, 255));
    jHeader.setText(" : : Outgoing Report");
    jHeader.setAlignmentY(0.0F);
    jHeader.setOpaque(true);
    getContentPane().add(jHeader);
    jHeader.setBounds(12, 8, 176, 21);

    HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
    HorizontalLine.setAlignmentX(0.0F);
    HorizontalLine.setAlignmentY(0.0F);
    getContentPane().add(HorizontalLine);
    HorizontalLine.setBounds(188, 23, 511, 2);

    jLabel2.setFont(new java.awt.Font("Dialog", 1, 10));
    // Both warehouse rows use the label "Warehouse Code"; the upper row feeds whsCodeFr and the
    // lower row feeds whsCodeTo.
    jLabel2.setText("Warehouse Code");
    getContentPane().add(jLabel2);
    jLabel2.setBounds(40, 130, 143, 14);

    jLabel3.setFont(new java.awt.Font("Dialog", 1, 10));
    jLabel3.setText("Customer From");
    getContentPane().add(jLabel3);
    jLabel3.setBounds(40, 70, 134, 14);

    jtxtwhsCodeFr.setFont(new java.awt.Font("Dialog", 1, 10));
    getContentPane().add(jtxtwhsCodeFr);
    jtxtwhsCodeFr.setBounds(190, 130, 172, 20);

    jtxtcustmrcodeFr.setFont(new java.awt.Font("Dialog", 1, 10));
    getContentPane().add(jtxtcustmrcodeFr);
    jtxtcustmrcodeFr.setBounds(190, 70, 172, 20);

    jButton2.setFont(new java.awt.Font("Dialog", 1, 10));
    jButton2.setText("...");
    jButton2.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton2ActionPerformed(evt);
        }
    });
    getContentPane().add(jButton2);
    jButton2.setBounds(370, 130, 19, 17);

    jButton3.setFont(new java.awt.Font("Dialog", 1, 10));
    jButton3.setText("...");
    jButton3.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton3ActionPerformed(evt);
        }
    });
    getContentPane().add(jButton3);
    jButton3.setBounds(370, 70, 19, 17);

    jtxtwhsCodeFr_desc.setFont(new java.awt.Font("Dialog", 1, 10));
    getContentPane().add(jtxtwhsCodeFr_desc);
    jtxtwhsCodeFr_desc.setBounds(400, 130, 343, 20);

    jtxtcustmrcodeFr_desc.setFont(new java.awt.Font("Dialog", 1, 10));
    getContentPane().add(jtxtcustmrcodeFr_desc);
    jtxtcustmrcodeFr_desc.setBounds(400, 70, 343, 20);

    jLabel6.setFont(new java.awt.Font("Dialog", 1, 10));
    jLabel6.setText("Document No. To");
    getContentPane().add(jLabel6);
    jLabel6.setBounds(40, 290, 143, 14);

    jtxtdocnumTo.setFont(new java.awt.Font("Dialog", 1, 10));
    getContentPane().add(jtxtdocnumTo);
    jtxtdocnumTo.setBounds(190, 290, 172, 20);

    jtxtdocnumFr.setFont(new java.awt.Font("Dialog", 1, 10));
    getContentPane().add(jtxtdocnumFr);
    jtxtdocnumFr.setBounds(190, 260, 172, 20);

    jButton4.setFont(new java.awt.Font("Dialog", 1, 10));
    jButton4.setText("...");
    jButton4.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton4ActionPerformed(evt);
        }
    });
    getContentPane().add(jButton4);
    jButton4.setBounds(370, 290, 19, 17);

    jButton5.setFont(new java.awt.Font("Dialog", 1, 10));
    jButton5.setText("...");
    jButton5.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton5ActionPerformed(evt);
        }
    });
    getContentPane().add(jButton5);
    jButton5.setBounds(370, 260, 19, 17);

    jtxtdocnumFr_desc.setFont(new java.awt.Font("Dialog", 1, 10));
    getContentPane().add(jtxtdocnumFr_desc);
    jtxtdocnumFr_desc.setBounds(403, 260, 330, 20);

    jLabel7.setFont(new java.awt.Font("Dialog", 1, 10));
    jLabel7.setText("Document No. From");
    getContentPane().add(jLabel7);
    jLabel7.setBounds(40, 260, 143, 14);

    jtxtdocnumTo_desc.setFont(new java.awt.Font("Dialog", 1, 10));
    getContentPane().add(jtxtdocnumTo_desc);
    jtxtdocnumTo_desc.setBounds(403, 290, 330, 20);

    jLabel4.setFont(new java.awt.Font("Dialog", 1, 10));
    jLabel4.setText("Warehouse Code");
    getContentPane().add(jLabel4);
    jLabel4.setBounds(40, 160, 143, 14);

    jButton6.setFont(new java.awt.Font("Dialog", 1, 10));
    jButton6.setText("...");
    jButton6.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton6ActionPerformed(evt);
        }
    });
    getContentPane().add(jButton6);
    jButton6.setBounds(370, 160, 19, 17);

    jtxtwhsCodeTo.setFont(new java.awt.Font("Dialog", 1, 10));
    getContentPane().add(jtxtwhsCodeTo);
    jtxtwhsCodeTo.setBounds(190, 160, 172, 20);

    jtxtwhsCodeTo_desc.setFont(new java.awt.Font("Dialog", 1, 10));
    getContentPane().add(jtxtwhsCodeTo_desc);
    jtxtwhsCodeTo_desc.setBounds(400, 160, 343, 20);

    jLabel5.setFont(new java.awt.Font("Dialog", 1, 10));
    jLabel5.setText("Customer To");
    getContentPane().add(jLabel5);
    jLabel5.setBounds(40, 100, 143, 14);

    jButton7.setFont(new java.awt.Font("Dialog", 1, 10));
    jButton7.setText("...");
    jButton7.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton7ActionPerformed(evt);
        }
    });
    getContentPane().add(jButton7);
    jButton7.setBounds(370, 100, 19, 17);

    jtxtcustmrcodeTo.setFont(new java.awt.Font("Dialog", 1, 10));
    getContentPane().add(jtxtcustmrcodeTo);
    jtxtcustmrcodeTo.setBounds(190, 100, 172, 20);

    jtxtcustmrcodeTo_desc.setFont(new java.awt.Font("Dialog", 1, 10));
    getContentPane().add(jtxtcustmrcodeTo_desc);
    jtxtcustmrcodeTo_desc.setBounds(400, 100, 343, 20);

    jLabel8.setFont(new java.awt.Font("Dialog", 1, 10));
    jLabel8.setText("Doc. Date From");
    getContentPane().add(jLabel8);
    jLabel8.setBounds(40, 200, 140, 14);

    kdocdateFr.setFont(new java.awt.Font("Dialog", 1, 10));
    getContentPane().add(kdocdateFr);
    kdocdateFr.setBounds(190, 190, 102, 28);

    jLabel9.setFont(new java.awt.Font("Dialog", 1, 10));
    jLabel9.setText("Doc. Date To");
    getContentPane().add(jLabel9);
    jLabel9.setBounds(40, 230, 140, 14);

    kdocdateTo.setFont(new java.awt.Font("Dialog", 1, 10));
    getContentPane().add(kdocdateTo);
    kdocdateTo.setBounds(190, 220, 102, 28);

    jLabel10.setFont(new java.awt.Font("Dialog", 1, 10));
    jLabel10.setText("Report Type");
    getContentPane().add(jLabel10);
    jLabel10.setBounds(40, 320, 143, 14);

    // Both radio buttons share buttonGroup1, so selecting one clears the other; execute tests only
    // the Summary button and treats every other state as Detail.
    buttonGroup1.add(joptReport_type_Detail);
    joptReport_type_Detail.setFont(new java.awt.Font("Dialog", 0, 10));
    joptReport_type_Detail.setText("Detail");
    getContentPane().add(joptReport_type_Detail);
    joptReport_type_Detail.setBounds(330, 320, 107, 25);

    buttonGroup1.add(joptReport_type_Summary);
    joptReport_type_Summary.setFont(new java.awt.Font("Dialog", 0, 10));
    // Summary starts selected, so a run made before the user touches the report type uses the
    // summary template.
    joptReport_type_Summary.setSelected(true);
    joptReport_type_Summary.setText("Summary");
    joptReport_type_Summary.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            joptReport_type_SummaryActionPerformed(evt);
        }
    });
    getContentPane().add(joptReport_type_Summary);
    joptReport_type_Summary.setBounds(190, 320, 73, 25);

    pack();
}

                                         
        /**
         * Runs on every activation, including each return to this frame from another one. This
         * resets the toolbar for this form type and status, using the class's canonical name
         * passed through getlast_class_accessed.
         */
        private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
            so.initdatahidex("");
    
    }
                                          

    /**
     * Picks a template path from the radio buttons, compiles it, builds a parameter map from the
     * widgets, fills the report over db's connection and opens a viewer. A compile or fill failure
     * raises JRException, which is printed, and no viewer appears.
     */
    public void execute() {
        m.setGlobal();
                                DbBean db = appsettinghandler.getDb();

        try {
             String reportname ="";
            // Summary selects giss_summry_wms.jrxml; Detail, or no selection, selects
            // giss_summry_by_product.jrxml.
            if(joptReport_type_Summary.isSelected()){
                reportname = "/Reports/giss_summry_wms.jrxml";
            }else{
                reportname = "/Reports/giss_summry_by_product.jrxml";

            }
            
            // The template path is built by string concatenation: a getCurrentdir() result of
            // "C:/app" gives "C:/app/Reports/giss_summry_wms.jrxml". It is compiled from that file
            // on every run, so edits to the jrxml take effect without a restart.
            JasperReport jasperReport =   JasperCompileManager.compileReport(
            m.getCurrentdir() + reportname);
                    
                // The keys must match the parameter names declared in both templates. The code
                // fields are passed as raw text, so an empty field goes through as an empty string
                // and the template decides what that means.
                Map parameter = new HashMap();
                parameter.put("custmrcodeFr", jtxtcustmrcodeFr.getText());
                parameter.put("custmrcodeTo", jtxtcustmrcodeTo.getText());
                parameter.put("whsCodeFr", jtxtwhsCodeFr.getText());
                parameter.put("whsCodeTo", jtxtwhsCodeTo.getText());
                // Dates are passed as strings in the yyyy-MM-dd pattern (four-digit year,
                // two-digit month, two-digit day), not as date objects, so the template must
                // compare them as text or convert them itself.
                parameter.put("docdateFr", GlobalUtils.formatDate(kdocdateFr.getDate(), "yyyy-MM-dd"));
                parameter.put("docdateTo", GlobalUtils.formatDate(kdocdateTo.getDate(), "yyyy-MM-dd"));
                parameter.put("docnumFr", jtxtdocnumFr.getText());
                parameter.put("docnumTo", jtxtdocnumTo.getText());
                // The audit name comes from the logged-on user's employee name at run time.
                parameter.put("audituser", m.getUsrLogOnInfo().getEmplName());
                
                // Prints the whole parameter map to standard output on each run, which makes it
                // possible to check the values sent to the template.
                System.out.println("parameter: "+parameter);
                
                // Filling runs the template's own query against the connection from db, using the
                // parameter map to restrict the rows.
                jasperPrint = JasperFillManager.fillReport(jasperReport, parameter,
                db.getConnection());
                // Passing false keeps the application running when the viewer window is closed.
                JasperViewer.viewReport(jasperPrint, false);
               
               } catch (JRException e) {
                   e.printStackTrace();
               }
    }
        
    /**
     * F5 is the only key handled; all other keys are ignored.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {                                
        if(evt.getKeyCode() == KeyEvent.VK_F5){
            execute();
        }
        
    }                               

            
         /**
          * Opens the customer picker for the "Customer From" row. setVisible blocks while the
          * modal dialog is open, so getValue is read only after the user closes it. The code and
          * description fields are written only when the check on getValue passes; otherwise their
          * current text is kept.
          */
         private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        BrowseData bd = new BrowseData("customer","");
        bd.setModal(true);
        bd.setVisible(true);
        if(bd.getValue() !=""){
            jtxtcustmrcodeFr.setText(bd.getValue());
            jtxtcustmrcodeFr_desc.setText(bd.getSecondValue());
            bd.dispose();
        }

           
    }                                        


           

    /**
     * Warehouse picker for the upper warehouse row. The code goes to whsCodeFr and the picker's
     * second value goes to the description field beside it.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
       BrowseData bd = new BrowseData("warehouse","");
        bd.setModal(true);
        bd.setVisible(true);
        if(bd.getValue() !=""){
            jtxtwhsCodeFr.setText(bd.getValue());
            jtxtwhsCodeFr_desc.setText(bd.getSecondValue());
            bd.dispose();
        }

    }                                        

    /**
     * Document picker for the "Document No. To" row: this button sits at y=290, beside
     * jtxtdocnumTo, and it fills that field and its description.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        BrowseData bd = new BrowseData("goodsissue","");
        bd.setModal(true);
        bd.setVisible(true);
        if(bd.getValue() !=""){
            jtxtdocnumTo.setText(bd.getValue());
            jtxtdocnumTo_desc.setText(bd.getSecondValue());
        }

    }                                        

    /**
     * Document picker for the "Document No. From" row at y=260, filling jtxtdocnumFr and its
     * description.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        BrowseData bd = new BrowseData("goodsissue","");
        bd.setModal(true);
        bd.setVisible(true);
        if(bd.getValue() !=""){
            jtxtdocnumFr.setText(bd.getValue());
            jtxtdocnumFr_desc.setText(bd.getSecondValue());
        }

    }                                        

    /**
     * Warehouse picker for the lower warehouse row, feeding whsCodeTo, which execute sends as the
     * upper bound.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        BrowseData bd = new BrowseData("warehouse","");
        bd.setModal(true);
        bd.setVisible(true);
        if(bd.getValue() !=""){
            jtxtwhsCodeTo.setText(bd.getValue());
            jtxtwhsCodeTo_desc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }                                        

    /**
     * Customer picker for the "Customer To" row, feeding custmrcodeTo.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        BrowseData bd = new BrowseData("customer","");
        bd.setModal(true);
        bd.setVisible(true);
        if(bd.getValue() !=""){
            jtxtcustmrcodeTo.setText(bd.getValue());
            jtxtcustmrcodeTo_desc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }                                        

    /**
     * The report type is read from the selection when execute runs, so this handler does nothing
     * at click time.
     */
    private void joptReport_type_SummaryActionPerformed(java.awt.event.ActionEvent evt) {                                                        
    }                                                       

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Queues a Runnable with an empty run body on the event dispatch thread, so starting the
        // class this way creates no frame.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JSeparator HorizontalLine;
    /**
     * Groups the two report-type radio buttons so that they are mutually exclusive.
     */
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JLabel jHeader;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JRadioButton joptReport_type_Detail;
    private javax.swing.JRadioButton joptReport_type_Summary;
    /**
     * Only the plain code fields are read by execute; the _desc fields are shown to the user but
     * never passed to the report.
     */
    private javax.swing.JTextField jtxtcustmrcodeFr;
    private javax.swing.JTextField jtxtcustmrcodeFr_desc;
    private javax.swing.JTextField jtxtcustmrcodeTo;
    private javax.swing.JTextField jtxtcustmrcodeTo_desc;
    private javax.swing.JTextField jtxtdocnumFr;
    private javax.swing.JTextField jtxtdocnumFr_desc;
    private javax.swing.JTextField jtxtdocnumTo;
    private javax.swing.JTextField jtxtdocnumTo_desc;
    private javax.swing.JTextField jtxtwhsCodeFr;
    private javax.swing.JTextField jtxtwhsCodeFr_desc;
    private javax.swing.JTextField jtxtwhsCodeTo;
    private javax.swing.JTextField jtxtwhsCodeTo_desc;
    /**
     * The two date pickers are read through getDate in execute and formatted to text before they
     * reach the report.
     */
    private KazaoCalendarDate kdocdateFr;
    private KazaoCalendarDate kdocdateTo;
    // End of variables declaration                   
    
    
}
