/*
 * Builds a Swing internal frame that collects a document-date range, a document-number range and a
 * brand code, then fills and shows a JasperReports report from them. The work happens in execute,
 * which implements the report interface and also runs on F5. It first calls setreportfile to pick
 * a template from the Form/Report radio buttons and the XLS checkbox. It then compiles that .jrxml
 * from the current directory, fills it with the form values over the shared database connection
 * and opens a viewer. Three browse buttons open modal BrowseData dialogs that write a chosen code
 * and its second value into a pair of text fields.
 */
package rotary;

import classinterface.NavigatorFormReportInt;

import java.awt.EventQueue;
import java.sql.Connection;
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

/**
 * Holds the report filters as Swing fields and keeps the chosen template path in reportname
 * between setreportfile and execute.
 */
public class frmgreceipt_wms_form extends javax.swing.JInternalFrame implements NavigatorFormReportInt {
    customer cust = new customer();
    Main m = new Main();
    Connection con;
    JasperReport jasperReport;
    /**
     * Last filled report, kept after execute returns.
     */
    JasperPrint jasperPrint;
    String auditUser="Admin";
    /**
     * Passed together with istatus to m.dosettoolbar each time the frame is activated.
     */
    Integer iformtype=2;
    Integer istatus=0;
    sr_option so = new sr_option();
    /**
     * Path appended to the current directory in execute; the constructors set it, and
     * setreportfile replaces it on every run.
     */
    protected String reportname;
    /**
     * Table name given to both document-number browse dialogs; the issue subclass sets it to
     * goodsissue after super(), so its dialogs browse issues.
     */
    protected String DBdata="goodsreceipt";
    /**
     * Creates new form frmgreceipt_wms_form
     */
    public frmgreceipt_wms_form() {
        initComponents();
        // Replaces the header text written in initComponents with one built from the title that
        // initComponents has just set.
        jHeader.setText(": : "+this.getTitle());
        // Default template for the Form layout; execute replaces it through setreportfile before
        // each run.
        this.reportname="/Reports/good_receipt.jrxml";
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        jSeparator3 = new javax.swing.JSeparator();
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jLabel6 = new javax.swing.JLabel();
        jtxtdocnumTo = new javax.swing.JTextField();
        jtxtdocnumFr = new javax.swing.JTextField();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jtxtdocnumFr_desc = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jtxtdocnumTo_desc = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        kdocdateFr = new org.kazao.calendar.KazaoCalendarDate();
        jLabel9 = new javax.swing.JLabel();
        kdocdateTo = new org.kazao.calendar.KazaoCalendarDate();
        jLabel10 = new javax.swing.JLabel();
        jRadioButton1 = new javax.swing.JRadioButton();
        jRadioButton2 = new javax.swing.JRadioButton();
        jLabel11 = new javax.swing.JLabel();
        jtxtBrandCode = new javax.swing.JTextField();
        jButton6 = new javax.swing.JButton();
        jtxtBrandName = new javax.swing.JTextField();
        jchckExcel = new javax.swing.JCheckBox();

        // Closing the frame disposes it rather than hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Form Penerimaan Barang ");
        // Only the activation event is handled; it calls formInternalFrameActivated each time this
        // frame becomes the active internal frame.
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
        // Key events go to the focused component, so F5 reaches formKeyPressed only while the
        // frame itself holds focus.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        // Null layout: every component is placed by its own setBounds call, so moving one means
        // editing its coordinates.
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
        jHeader.setText(" : : Form Penerimaan Barang ");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);
        getContentPane().add(jHeader);
        jHeader.setBounds(12, 8, 176, 21);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);
        getContentPane().add(HorizontalLine);
        HorizontalLine.setBounds(188, 23, 511, 2);

        jLabel6.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel6.setText("Tampilan Format");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(40, 210, 143, 14);

        jtxtdocnumTo.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(jtxtdocnumTo);
        jtxtdocnumTo.setBounds(190, 170, 172, 20);

        jtxtdocnumFr.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(jtxtdocnumFr);
        jtxtdocnumFr.setBounds(190, 140, 172, 20);

        jButton4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton4.setText("...");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(370, 170, 19, 17);

        jButton5.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton5.setText("...");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5);
        jButton5.setBounds(370, 140, 19, 17);

        jtxtdocnumFr_desc.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(jtxtdocnumFr_desc);
        jtxtdocnumFr_desc.setBounds(400, 140, 330, 20);

        jLabel7.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel7.setText("Document No. From");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(40, 140, 143, 14);

        jtxtdocnumTo_desc.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(jtxtdocnumTo_desc);
        jtxtdocnumTo_desc.setBounds(400, 170, 330, 20);

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel8.setText("Doc. Date From");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(40, 80, 140, 14);

        kdocdateFr.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(kdocdateFr);
        kdocdateFr.setBounds(190, 70, 102, 28);

        jLabel9.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel9.setText("Doc. Date To");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(40, 110, 140, 14);

        kdocdateTo.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(kdocdateTo);
        kdocdateTo.setBounds(190, 100, 102, 28);

        jLabel10.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel10.setText("Document No. To");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(40, 170, 143, 14);

        // Report and Form share buttonGroup2, so only one can be selected at a time; setreportfile
        // reads only jRadioButton1.
        buttonGroup2.add(jRadioButton1);
        jRadioButton1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jRadioButton1.setText("Report");
        // The item listener fires on both select and deselect, which keeps the XLS checkbox's
        // enabled state in step with this button.
        jRadioButton1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jRadioButton1ItemStateChanged(evt);
            }
        });
        jRadioButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jRadioButton1);
        jRadioButton1.setBounds(270, 210, 93, 23);

        buttonGroup2.add(jRadioButton2);
        jRadioButton2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        // Form is the starting choice, matching the good_receipt.jrxml default set in the
        // constructor.
        jRadioButton2.setSelected(true);
        jRadioButton2.setText("Form");
        jRadioButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jRadioButton2);
        jRadioButton2.setBounds(190, 210, 51, 23);

        jLabel11.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel11.setText("Brand Code");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(40, 240, 143, 14);

        jtxtBrandCode.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(jtxtBrandCode);
        jtxtBrandCode.setBounds(190, 240, 172, 20);

        jButton6.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton6.setText("...");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6);
        jButton6.setBounds(370, 240, 19, 17);

        jtxtBrandName.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(jtxtBrandName);
        jtxtBrandName.setBounds(400, 240, 330, 20);

        jchckExcel.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jchckExcel.setText("XLS Format");
        jchckExcel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jchckExcelActionPerformed(evt);
            }
        });
        getContentPane().add(jchckExcel);
        jchckExcel.setBounds(40, 310, 140, 23);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        // Passes this class's canonical name through GlobalUtils.getlast_class_accessed, along
        // with the form type and status codes.
        m.dosettoolbar(iformtype,istatus,GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        so.initdatahidex("");
    }//GEN-LAST:event_formInternalFrameActivated
   
    /**
     * Runs the whole report: pick the template, compile, fill with the form values, show. Only
     * JRException is caught and printed; other runtime exceptions reach the caller, and no viewer
     * opens.
     */
    @Override
    public void execute() {
      
      m.setGlobal();
      DbBean db = appsettinghandler.getDb();
      try {
             // Must run before compiling: it rewrites reportname from the current radio and
             // checkbox state, and the subclass override swaps in the issue templates.
             setreportfile();
             // Compiles the .jrxml from source on every run, so an edited template takes effect
             // without a restart; the path is the current directory plus reportname, for example
             // dir + /Reports/good_receipt.jrxml.
             JasperReport jasperReport =JasperCompileManager.compileReport(m.getCurrentdir()+reportname);
             // JasperReports matches these keys by name against the template's parameters, so
             // renaming one on either side breaks that filter; dates are sent as yyyy-MM-dd
             // strings, not Date objects.
             Map parameter = new HashMap();
             parameter.put("docDateFr",GlobalUtils.formatDate(kdocdateFr.getDate(),"yyyy-MM-dd"));
             parameter.put("docDateTo",GlobalUtils.formatDate(kdocdateTo.getDate(),"yyyy-MM-dd"));
             // Document numbers are passed as typed; an empty field sends an empty string, and the
             // template decides how that filters.
             parameter.put("docNumFr", jtxtdocnumFr.getText());
             parameter.put("docNumTo", jtxtdocnumTo.getText());
             // The audit user comes from the logged-on employee's name, not from the auditUser
             // field.
             parameter.put("auditUser", m.getUsrLogOnInfo().getEmplName());
             // Brand-code filter; jButton6 fills it from the brand option list, but typed text is
             // accepted as well.
             parameter.put("optDtlCode", jtxtBrandCode.getText());
             // Logs the template path and parameters to standard output so a run can be traced.
             System.out.println(reportname+":parameter: "+parameter);
             // Fills the report using the connection from appsettinghandler; it is not closed
             // here, so later runs use the same handle.
             jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
             // false keeps the application running when the viewer window is closed.
             JasperViewer.viewReport(jasperPrint,false);
        } catch (JRException e) {
            e.printStackTrace();
        }
    }
    
    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        // Each F5 press reruns execute, which recompiles and refills the report.
        if(evt.getKeyCode()==evt.VK_F5){
            this.execute();
        }
    }//GEN-LAST:event_formKeyPressed

    /**
     * Fills the upper bound of the document range: the modal dialog blocks until it is closed,
     * then its code and second value go into jtxtdocnumTo and its description field.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
     
       BrowseData bd= new BrowseData(DBdata,"");  
         // Modal must be set before setVisible so the call below blocks, and getValue is read only
         // after a choice.
         bd.setModal(true);
         bd.setVisible(true);
        // The code and its description are written together, so the two fields stay paired.
        if (bd.getValue()!=""){
            jtxtdocnumTo.setText(bd.getValue());
            jtxtdocnumTo_desc.setText(bd.getSecondValue());
           
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Same as jButton4 but for the lower bound and its description field; both buttons read
     * DBdata, so they follow the subclass's table.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
   
       BrowseData bd= new BrowseData(DBdata,"");  
         bd.setModal(true);
         bd.setVisible(true);
        if (bd.getValue()!=""){
            jtxtdocnumFr.setText(bd.getValue());
            jtxtdocnumFr_desc.setText(bd.getSecondValue());
           
        }
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Nothing to do on click; setreportfile reads the selection when the report runs.
     */
    private void jRadioButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButton1ActionPerformed
        
    }//GEN-LAST:event_jRadioButton1ActionPerformed

    private void jRadioButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButton2ActionPerformed
        
    }//GEN-LAST:event_jRadioButton2ActionPerformed

    /**
     * Brand picker: browses optdetail1, restricted by a subquery to the option code that the
     * preference table names as the brand code.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
      
       BrowseData bd= new BrowseData("optdetail1","optionalCode=(SELECT optionalCodeBrand FROM preference)");  
         bd.setModal(true);
         bd.setVisible(true);
        if (bd.getValue()!=""){
            // The code goes to jtxtBrandCode, which execute sends as optDtlCode; the name field is
            // not sent to the report.
            jtxtBrandCode.setText(bd.getValue());
            jtxtBrandName.setText(bd.getSecondValue());
           
        }
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Needs no action: setreportfile reads the checkbox when execute runs.
     */
    private void jchckExcelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jchckExcelActionPerformed
        
    }//GEN-LAST:event_jchckExcelActionPerformed

    private void jRadioButton1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jRadioButton1ItemStateChanged
      
       // Enables XLS only under Report, since setreportfile ignores the checkbox under Form. Item
       // events fire only on a change, so until the first switch to Report the checkbox keeps its
       // default enabled state.
       this.jchckExcel.setEnabled(jRadioButton1.isSelected());
    }//GEN-LAST:event_jRadioButton1ItemStateChanged

   
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
               
            }
        });
    }
   

   public void inisilaisasi_element(){
        // Runs initComponents again, creating and adding a new set of components; the constructor
        // has already run it once.
        initComponents();
   }
   // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    protected javax.swing.JButton jButton4;
    protected javax.swing.JButton jButton5;
    protected javax.swing.JButton jButton6;
    protected javax.swing.JLabel jHeader;
    protected javax.swing.JLabel jLabel10;
    protected javax.swing.JLabel jLabel11;
    protected javax.swing.JLabel jLabel6;
    protected javax.swing.JLabel jLabel7;
    protected javax.swing.JLabel jLabel8;
    protected javax.swing.JLabel jLabel9;
    protected javax.swing.JRadioButton jRadioButton1;
    protected javax.swing.JRadioButton jRadioButton2;
    private javax.swing.JSeparator jSeparator3;
    /**
     * Public, unlike the other component fields, so code outside the class can read or set the XLS
     * option.
     */
    public javax.swing.JCheckBox jchckExcel;
    protected javax.swing.JTextField jtxtBrandCode;
    protected javax.swing.JTextField jtxtBrandName;
    protected javax.swing.JTextField jtxtdocnumFr;
    protected javax.swing.JTextField jtxtdocnumFr_desc;
    protected javax.swing.JTextField jtxtdocnumTo;
    protected javax.swing.JTextField jtxtdocnumTo_desc;
    protected org.kazao.calendar.KazaoCalendarDate kdocdateFr;
    protected org.kazao.calendar.KazaoCalendarDate kdocdateTo;
    // End of variables declaration//GEN-END:variables

    protected void setreportfile() {
        // Worked choices: Report with XLS gives good_receipt_rpt_new_xls.jrxml, Report alone gives
        // good_receipt_rpt_new.jrxml, and Form gives good_receipt.jrxml. The XLS check is nested,
        // so it counts only under Report. The method is protected so a subclass can map the same
        // choices to its own templates.
        if(this.jRadioButton1.isSelected()){
           this.reportname="/Reports/good_receipt_rpt_new.jrxml";
           if(jchckExcel.isSelected()){
               this.reportname="/Reports/good_receipt_rpt_new_xls.jrxml";
           }
        }else{
          this.reportname="/Reports/good_receipt.jrxml";   
        }
          
    }
    
    
}
