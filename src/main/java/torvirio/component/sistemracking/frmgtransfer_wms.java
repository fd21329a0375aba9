/*
 * Swing internal frame that collects filter criteria for an interwarehouse goods-transfer report
 * and shows the report with JasperReports. Each "..." button opens a modal BrowseData lookup, and
 * the chosen code and its second value fill a code field and the description field beside it. Each
 * time the frame is activated, it passes its form type, status and class name to Main.dosettoolbar
 * and calls initdatahidex on its sr_option field. execute runs through the NavigatorFormReportInt
 * interface or the F5 key. It compiles a .jrxml template picked by the XLS checkbox, fills it
 * using the field values as parameters and opens the result in a JasperViewer.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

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

public class frmgtransfer_wms extends javax.swing.JInternalFrame implements NavigatorFormReportInt{
customer cust = new customer();
    Main m = new Main();
         
     Connection con ;

    JasperReport jasperReport;
    JasperPrint jasperPrint;
    String auditUser = "Admin";
    /**
     * Form type and status sent to Main.dosettoolbar on every activation; changing them changes
     * what that call receives for this form.
     */
    Integer iformtype = 2;
    Integer istatus = 0;

    sr_option so = new sr_option();
    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    protected javax.swing.JButton jButton7;
    private javax.swing.JLabel jHeader;
    protected javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JSeparator jSeparator3;
    protected javax.swing.JCheckBox jchckExcel;
    protected javax.swing.JTextField jtxtBrandCode;
    protected javax.swing.JTextField jtxtBrandName;
    private javax.swing.JTextField jtxtdocnumFr;
    private javax.swing.JTextField jtxtdocnumFr_desc;
    private javax.swing.JTextField jtxtdocnumTo;
    private javax.swing.JTextField jtxtdocnumTo_desc;
    private javax.swing.JTextField jtxtwhsCodeFr;
    private javax.swing.JTextField jtxtwhsCodeFr_desc;
    private javax.swing.JTextField jtxtwhsCodeTo;
    private javax.swing.JTextField jtxtwhsCodeTo_desc;
    private KazaoCalendarDate kdocdateFr;
    private KazaoCalendarDate kdocdateTo;
   

    /**
     * Only builds the widgets; the toolbar call and the sr_option call wait until the frame is
     * first activated.
     */
    public frmgtransfer_wms() {
        initComponents();
      
    }

    /**
     * Builds the whole form on an absolute layout, one row per filter. Warehouse from is at y 130,
     * warehouse to at 160, the two dates at 190 and 220, document number from at 260, document
     * number to at 290, brand at 320 and the XLS checkbox at 350. Each text row has a code field
     * at x 190, a "..." button at x 370 and a description field at about x 400.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jSeparator3 = new javax.swing.JSeparator();
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jLabel2 = new javax.swing.JLabel();
        jtxtwhsCodeFr = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();
        jtxtwhsCodeFr_desc = new javax.swing.JTextField();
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
        jLabel8 = new javax.swing.JLabel();
        kdocdateFr = new KazaoCalendarDate();
        jLabel9 = new javax.swing.JLabel();
        kdocdateTo = new KazaoCalendarDate();
        jLabel11 = new javax.swing.JLabel();
        jtxtBrandCode = new javax.swing.JTextField();
        jButton7 = new javax.swing.JButton();
        jtxtBrandName = new javax.swing.JTextField();
        jchckExcel = new javax.swing.JCheckBox();

        // Closing the frame disposes it, so reopening the report needs a new instance.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Interwarehouse Report");
        // Only the activated event does work, so the toolbar call and the sr_option call repeat
        // each time this frame regains focus, not just when it opens.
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
        // Swing sends key events to the focused component, so this F5 handler fires only while the
        // frame itself holds focus, not while one of its text fields does.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        // With a null layout nothing is placed automatically; each component below needs its own
        // setBounds, or it is added with zero size and stays invisible.
        getContentPane().setLayout(null);

        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);
        getContentPane().add(jSeparator3);
        jSeparator3.setBounds(20, 29, 2, 567);

        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : Interwarehouse Report");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);
        getContentPane().add(jHeader);
        jHeader.setBounds(12, 8, 176, 21);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);
        getContentPane().add(HorizontalLine);
        HorizontalLine.setBounds(188, 23, 511, 2);

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel2.setText("Warehouse Code From");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(40, 130, 143, 14);

        jtxtwhsCodeFr.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(jtxtwhsCodeFr);
        jtxtwhsCodeFr.setBounds(190, 130, 172, 20);

        jButton2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton2.setText("...");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(370, 130, 19, 17);

        jtxtwhsCodeFr_desc.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(jtxtwhsCodeFr_desc);
        jtxtwhsCodeFr_desc.setBounds(400, 130, 343, 20);

        jLabel6.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel6.setText("Document No. To");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(40, 290, 143, 14);

        jtxtdocnumTo.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(jtxtdocnumTo);
        jtxtdocnumTo.setBounds(190, 290, 172, 20);

        jtxtdocnumFr.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(jtxtdocnumFr);
        jtxtdocnumFr.setBounds(190, 260, 172, 20);

        // jButton4 sits at y 290 beside the "Document No. To" row and fills the To fields, while
        // jButton5 at y 260 fills the From fields, despite the button numbering.
        jButton4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton4.setText("...");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(370, 290, 19, 17);

        jButton5.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton5.setText("...");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5);
        jButton5.setBounds(370, 260, 19, 17);

        jtxtdocnumFr_desc.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(jtxtdocnumFr_desc);
        jtxtdocnumFr_desc.setBounds(403, 260, 330, 20);

        jLabel7.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel7.setText("Document No. From");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(40, 260, 143, 14);

        jtxtdocnumTo_desc.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(jtxtdocnumTo_desc);
        jtxtdocnumTo_desc.setBounds(403, 290, 330, 20);

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel4.setText("Warehouse Code To");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(40, 160, 143, 14);

        jButton6.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton6.setText("...");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6);
        jButton6.setBounds(370, 160, 19, 17);

        jtxtwhsCodeTo.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(jtxtwhsCodeTo);
        jtxtwhsCodeTo.setBounds(190, 160, 172, 20);

        jtxtwhsCodeTo_desc.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(jtxtwhsCodeTo_desc);
        jtxtwhsCodeTo_desc.setBounds(400, 160, 343, 20);

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel8.setText("Doc. Date From");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(40, 200, 140, 14);

        kdocdateFr.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(kdocdateFr);
        kdocdateFr.setBounds(190, 190, 102, 28);

        jLabel9.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel9.setText("Doc. Date To");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(40, 230, 140, 14);

        kdocdateTo.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(kdocdateTo);
        kdocdateTo.setBounds(190, 220, 102, 28);

        jLabel11.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel11.setText("Brand Code");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(40, 320, 143, 14);

        jtxtBrandCode.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(jtxtBrandCode);
        jtxtBrandCode.setBounds(190, 320, 172, 20);

        jButton7.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton7.setText("...");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7);
        jButton7.setBounds(370, 320, 19, 17);

        jtxtBrandName.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(jtxtBrandName);
        jtxtBrandName.setBounds(400, 320, 330, 20);

        // The checkbox has no handler logic; execute reads its selected state directly when
        // choosing which template to compile.
        jchckExcel.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jchckExcel.setText("XLS Format");
        jchckExcel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jchckExcelActionPerformed(evt);
            }
        });
        getContentPane().add(jchckExcel);
        jchckExcel.setBounds(40, 350, 140, 23);

        pack();
    }

 /**
  * The last argument comes from GlobalUtils.getlast_class_accessed, which receives this class's
  * canonical name, for example "torvirio.component.sistemracking.frmgtransfer_wms".
  */
 private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
       
     m.dosettoolbar(iformtype, istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
     so.initdatahidex("");
        
    }

 /**
  * Runs the report. It calls Main.setGlobal first, gets a DbBean from appsettinghandler, compiles
  * the chosen template and builds the parameter map from the current field values. It then fills
  * the report over the DbBean's connection and opens a viewer. Only JRException is caught, so any
  * other exception propagates to the caller.
  */
 @Override
    public void execute() { 
        m.setGlobal();
          DbBean db =  appsettinghandler.getDb();
            try {
                
                // The template path is relative to Main.getCurrentdir(). With the checkbox cleared
                // it resolves to that directory plus "/Reports/gtransfer_wms_new.jrxml", and with
                // it ticked to the "_xls" variant of the same name.
                String reportname = "/Reports/gtransfer_wms_new.jrxml";
                if(jchckExcel.isSelected()){
                    reportname = "/Reports/gtransfer_wms_new_xls.jrxml";
                }
                // The template is compiled from the .jrxml file on every run rather than cached,
                // so edits to the file take effect on the next execute.
                JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir()+reportname);
                // Keys must match the parameter names declared in both templates. Text fields are
                // passed as their raw text, so an empty field arrives as an empty string rather
                // than null. Both templates must therefore cope with blank bounds.
                Map parameter = new HashMap();
                parameter.put("FrwhsCode", jtxtwhsCodeFr.getText() );
                parameter.put("TowhsCode", jtxtwhsCodeTo.getText()  ); 
                // Dates go in as yyyy-MM-dd strings rather than Date objects, so the template must
                // declare these parameters as strings. For example, a picked date of 5 March 2024
                // is passed as "2024-03-05".
                parameter.put("docdateFr", GlobalUtils.formatDate(kdocdateFr.getDate(), "yyyy-MM-dd"));
                parameter.put("docdateTo", GlobalUtils.formatDate(kdocdateTo.getDate(), "yyyy-MM-dd"));
                parameter.put("docnumFr", jtxtdocnumFr.getText());
                parameter.put("docnumTo", jtxtdocnumTo.getText());
                // The user name printed on the report is the logged-on employee's name from
                // Main.getUsrLogOnInfo(), not the auditUser field.
                parameter.put("audituser", m.getUsrLogOnInfo().getEmplName());
                // The brand code chosen through jButton7 reaches the report under the key
                // optDtlCode.
                parameter.put("optDtlCode", jtxtBrandCode.getText());
                // Prints the template path and full parameter map to standard output before
                // filling, which shows exactly what the report received.
                System.out.println(reportname + ":parameter: " +parameter);
                // The result is stored in the jasperPrint field, so the last filled report stays
                // referenced by the frame after the viewer opens.
                jasperPrint = JasperFillManager.fillReport(jasperReport, parameter,db.getConnection());
              
                // The false argument keeps the viewer from exiting the JVM when it is closed, so
                // closing the report window leaves the application running.
                JasperViewer.viewReport(jasperPrint,false);
                
            } catch (JRException e) {
                e.printStackTrace();
            }
    }
      private void formKeyPressed(java.awt.event.KeyEvent evt) {

        // F5 is handled the same way as running the report through the interface, so both paths
        // take the same parameters from the fields.
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F5) {
            execute();
        }
    }

    /**
     * Fills the warehouse-from code and description. BrowseData is opened on the "warehouse"
     * lookup with an empty second argument.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton2ActionPerformed
    {//GEN-HEADEREND:event_jButton2ActionPerformed
        BrowseData bd = new BrowseData("warehouse", "");
        // Setting modal before making it visible makes setVisible block until the lookup closes,
        // so the values read afterwards are the user's selection.
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            jtxtwhsCodeFr.setText(bd.getValue());
            // The second value from the lookup goes into the description field next to the code;
            // only the code field is passed to the report.
            jtxtwhsCodeFr_desc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Fills the document-number-to row (y 290) from the "goodstransfer" lookup; its value becomes
     * the docnumTo parameter.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton4ActionPerformed
    {//GEN-HEADEREND:event_jButton4ActionPerformed
        BrowseData bd = new BrowseData("goodstransfer", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            jtxtdocnumTo.setText(bd.getValue());
            jtxtdocnumTo_desc.setText(bd.getSecondValue());
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Fills the document-number-from row (y 260) from the same "goodstransfer" lookup; its value
     * becomes the docnumFr parameter.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton5ActionPerformed
    {//GEN-HEADEREND:event_jButton5ActionPerformed
        BrowseData bd = new BrowseData("goodstransfer", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            jtxtdocnumFr.setText(bd.getValue());
            jtxtdocnumFr_desc.setText(bd.getSecondValue());
        }
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Mirrors jButton2 for the warehouse-to row; the code chosen here becomes the TowhsCode
     * parameter.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton6ActionPerformed
    {//GEN-HEADEREND:event_jButton6ActionPerformed
        BrowseData bd = new BrowseData("warehouse", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            jtxtwhsCodeTo.setText(bd.getValue());
            jtxtwhsCodeTo_desc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Fills the brand row from the "optdetail1" lookup. The second argument is an SQL condition
     * that keeps only rows whose optionalCode equals optionalCodeBrand read from the preference
     * table.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton7ActionPerformed
    {//GEN-HEADEREND:event_jButton7ActionPerformed
        BrowseData bd = new BrowseData("optdetail1", "optionalCode=(SELECT optionalCodeBrand FROM preference)");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            jtxtBrandCode.setText(bd.getValue());
            // The brand name is shown for the user only; execute sends just jtxtBrandCode as
            // optDtlCode.
            jtxtBrandName.setText(bd.getSecondValue());
        }
    }//GEN-LAST:event_jButton7ActionPerformed

    private void jchckExcelActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jchckExcelActionPerformed
    {//GEN-HEADEREND:event_jchckExcelActionPerformed
    }//GEN-LAST:event_jchckExcelActionPerformed

    
    public static void main(String args[]) {
    
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
            }
        });
    }
    
}
