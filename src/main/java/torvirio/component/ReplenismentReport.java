/*
 * A Swing internal frame that gathers a supplier, warehouse, item optional and optional detail
 * code, plus three yes/no flags, then fills and shows a JasperReports report from them. Each "..."
 * button opens a modal BrowseData picker and copies the chosen code and its description into the
 * pair of text fields on that row. execute() compiles the report template from the working
 * directory, turns the code fields and checkbox states into report parameters, fills the report
 * over the DbBean connection from appsettinghandler and opens it in a JasperViewer window. Each
 * time the frame is activated, it passes formtype and status to Main.dosettoolbar. The optional
 * detail picker filters on whatever is in the item optional code field, so choosing the optional
 * first narrows that list.
 */
package torvirio.component;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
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

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.utils.GlobalUtils;

public class ReplenismentReport extends javax.swing.JInternalFrame {
/**
 * Passed with status to m.dosettoolbar on every activation; the values are only forwarded from
 * here, never interpreted in this class.
 */
Integer formtype=2;
Integer status=0;
/**
 * Each frame builds its own Main instance and uses it for the toolbar, setGlobal, the working
 * directory and the logged-on user.
 */
Main m=new Main();
Connection con; 
JasperReport jasperReport;
JasperPrint jasperPrint;
/**
 * Read once, when the frame is constructed; execute takes the user for the report from
 * getUsrLogOnInfo at run time instead.
 */
String auditUser = m.getAuditUser();

    /**
     * Creates new form ReplenismentReport
     */
    public ReplenismentReport() {
        // Only builds the widgets; nothing is read from the database until a picker button is
        // pressed or execute runs.
        initComponents();
        
       
    }

    /**
     * Creates every widget, wires the four picker buttons and the activation listener, lays out
     * the form with GroupLayout, and lets pack size the frame to the preferred sizes of its
     * contents.
     */
    private void initComponents() {

        jSeparator3 = new JSeparator();
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        bCustomer = new JButton();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        chkZeroOrder = new JCheckBox();
        chkAboveMax = new JCheckBox();
        chkReOrderQty = new JCheckBox();
        suppCode = new JTextField();
        whsCode = new JTextField();
        optCode = new JTextField();
        optDtlCode = new JTextField();
        bCustomer1 = new JButton();
        bCustomer2 = new JButton();
        bCustomer3 = new JButton();
        suppDesc = new JTextField();
        whsDesc = new JTextField();
        optDesc = new JTextField();
        optDtlDesc = new JTextField();

        // Closing disposes the frame, so the last filled print held in jasperPrint goes with it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Replenisment");
        // Only the activation callback does any work; the other handlers are empty because
        // InternalFrameListener requires all seven.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
            }
            public void internalFrameOpened(InternalFrameEvent evt) {
            }
        });

        jSeparator3.setForeground(new Color(102, 102, 102));
        jSeparator3.setOrientation(SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10)); // NOI18N
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Replenisment");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        bCustomer.setText("...");
        bCustomer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bCustomerActionPerformed(evt);
            }
        });

        jLabel1.setText("Supplier");

        jLabel2.setText("Warehouse");

        jLabel3.setText("Item Optional");

        jLabel4.setText("Optional Detail");

        chkZeroOrder.setText("Show Zero Order");
        chkZeroOrder.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkZeroOrder.setMargin(new Insets(0, 0, 0, 0));

        // Above Max and ReOrder Quantity start checked while Show Zero Order starts unchecked, so
        // an untouched form sends showZeroOrder=N, aboveMax=Y and reOrderQty=Y.
        chkAboveMax.setSelected(true);
        chkAboveMax.setText("Above Max");
        chkAboveMax.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkAboveMax.setMargin(new Insets(0, 0, 0, 0));

        chkReOrderQty.setSelected(true);
        chkReOrderQty.setText("ReOrder Quantity");
        chkReOrderQty.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkReOrderQty.setMargin(new Insets(0, 0, 0, 0));

        bCustomer1.setText("...");
        bCustomer1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bCustomer1ActionPerformed(evt);
            }
        });

        bCustomer2.setText("...");
        bCustomer2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bCustomer2ActionPerformed(evt);
            }
        });

        bCustomer3.setText("...");
        bCustomer3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bCustomer3ActionPerformed(evt);
            }
        });

        // The horizontal layout has three columns: labels, code fields and
        // button-plus-description. The code fields share a non-resizable parallel group, so the
        // other three line up with the 102-pixel supplier field. The description fields likewise
        // follow the 271-pixel supplier description.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(12, 12, 12)
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addGap(30, 30, 30)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(chkReOrderQty)
                            .addComponent(chkAboveMax)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(jLabel1)
                                            .addComponent(jLabel2)
                                            .addComponent(jLabel3)
                                            .addComponent(jLabel4))
                                        .addGap(57, 57, 57)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                            .addComponent(optDtlCode)
                                            .addComponent(optCode)
                                            .addComponent(whsCode)
                                            .addComponent(suppCode, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)))
                                    .addComponent(chkZeroOrder))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(bCustomer3, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(optDtlDesc))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(bCustomer2, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(optDesc))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(bCustomer1, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(whsDesc))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(suppDesc, GroupLayout.PREFERRED_SIZE, 271, GroupLayout.PREFERRED_SIZE))))))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 511, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Each form row is baseline-aligned, and the picker buttons are fixed at 17 pixels high.
        // The vertical separator is 479 pixels tall. The trailing container gap can grow to
        // Short.MAX_VALUE, so extra height goes below the checkboxes.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 479, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(31, 31, 31)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppDesc, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppCode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(whsCode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bCustomer1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(whsDesc, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(optCode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bCustomer2, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optDesc, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel4)
                            .addComponent(optDtlCode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bCustomer3, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optDtlDesc, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(chkZeroOrder)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(chkAboveMax)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(chkReOrderQty)))
                .addContainerGap(22, Short.MAX_VALUE))
        );

        // Must come after both layout groups are set, since pack computes the frame size from
        // them.
        pack();
    }

    private void formInternalFrameActivated(InternalFrameEvent evt) {
    // Runs on every activation, not just the first, so switching back to this frame sets the
    // toolbar again. The third argument is whatever GlobalUtils returns for this class's canonical
    // name.
    m.dosettoolbar(formtype,status,GlobalUtils.getlast_class_accessed( getClass().getCanonicalName()));
    }



    /**
     * Runs the report with the current form values. Every call recompiles the template and refills
     * it, so edits to the .jrxml file take effect without a restart, at the cost of a compile per
     * run.
     */
    public void execute(){
        DbBean db = appsettinghandler.getDb();
        // Flags start as "N" and switch to "Y" only for checked boxes. The report receives these
        // strings, not booleans.
        String zeroOrder="N";
        String aboveMax="N";
        String reOrderQty="N";
        try{
          // Called on each run before the template path is built from m.getCurrentdir().
          m.setGlobal();          
          // The path is the working directory plus "/Reports/RINV-10.jrxml"; with a current
          // directory of /opt/app it becomes /opt/app/Reports/RINV-10.jrxml. A missing or invalid
          // template throws JRException, which the catch below handles. This local variable is
          // separate from the jasperReport field.
          JasperReport jasperReport =  JasperCompileManager.compileReport(m.getCurrentdir() +"/Reports/RINV-10.jrxml");    
          
          if(chkZeroOrder.isSelected()){zeroOrder="Y";}
          if(chkAboveMax.isSelected()){aboveMax="Y";}
          if(chkReOrderQty.isSelected()){reOrderQty="Y";}
              
            // The keys must match the parameter names declared in the template. Code fields are
            // passed exactly as typed, without trimming, so how a blank field filters rows is
            // decided by the report's query.
            Map parameter = new HashMap();
            parameter.put("whsCode",whsCode.getText());
            parameter.put("suppCode",suppCode.getText());
            parameter.put("optionalCode",optCode.getText());
            parameter.put("optDtlCode",optDtlCode.getText());
            parameter.put("showZeroOrder",zeroOrder);
            parameter.put("aboveMax",aboveMax);
            parameter.put("reOrderQty",reOrderQty);
            // The employee code of the logged-on user is looked up at fill time, so a change of
            // login after the frame opened is reflected.
            parameter.put("auditUser",m.getUsrLogOnInfo().getEmplCode());
            // The connection comes from the shared DbBean and is handed to JasperReports for the
            // query. This method does not close it.
            jasperPrint = JasperFillManager.fillReport(jasperReport, parameter,db.getConnection());
            // Passing false means closing the viewer window closes only that window, not the whole
            // application.
            JasperViewer.viewReport(jasperPrint, false);
        }
        catch (JRException e) {
            e.printStackTrace();
        }
    
    }
    /**
     * Opens the picker over optional details, restricted to the item optional code currently typed
     * or picked. For example, a code of A'B produces the filter optionalCode='A''B'. An empty code
     * field still produces a filter, optionalCode=''.
     */
    private void bCustomer3ActionPerformed(ActionEvent evt) {
        // quotes are doubled so the code stays a single SQL literal
        BrowseData bd=new BrowseData("optdetail1","optionalCode='"+optCode.getText().replace("'", "''")+"'");
        // setModal makes the following setVisible call block, so getValue is read only after the
        // user closes the picker.
        bd.setModal(true);        
        bd.setVisible(true);
        // The code and description fields are overwritten, and the dialog disposed, only when this
        // check on getValue passes; otherwise the previous selection stays in place.
        if (bd.getValue()!=""){
            optDtlCode.setText(bd.getValue());
            optDtlDesc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

    private void bCustomer2ActionPerformed(ActionEvent evt) {
        // Item optional picker with no filter. Picking here does not clear an optional detail
        // chosen earlier under a different optional.
        BrowseData bd=new BrowseData("itemoptsett","");
        bd.setModal(true);        
        bd.setVisible(true);
        if (bd.getValue()!=""){
            optCode.setText(bd.getValue());
            optDesc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

    private void bCustomer1ActionPerformed(ActionEvent evt) {
      // Warehouse picker with no filter; it fills whsCode, which execute sends as the whsCode
      // parameter.
      BrowseData bd=new BrowseData("warehouse","");
        bd.setModal(true);        
        bd.setVisible(true);
        if (bd.getValue()!=""){
            whsCode.setText(bd.getValue());
            whsDesc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

    private void bCustomerActionPerformed(ActionEvent evt) {
        // Supplier picker with no filter. The button name differs, but the result goes into the
        // supplier fields.
        BrowseData bd=new BrowseData("supplier","");
        bd.setModal(true);        
        bd.setVisible(true);
        if (bd.getValue()!=""){
            suppCode.setText(bd.getValue());
            suppDesc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }


    /**
     * Stand-alone entry point; it creates and shows the frame on the event dispatch thread, as
     * Swing requires.
     */
    public static void main(String args[]) {

        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new ReplenismentReport().setVisible(true);
            }
        });
    }


    /**
     * Designer-generated widget fields. The *Code fields hold the keys that execute sends to the
     * report, while the *Desc fields only display the description returned by the pickers.
     */
    private JSeparator HorizontalLine;
    private JButton bCustomer;
    private JButton bCustomer1;
    private JButton bCustomer2;
    private JButton bCustomer3;
    private JCheckBox chkAboveMax;
    private JCheckBox chkReOrderQty;
    private JCheckBox chkZeroOrder;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JSeparator jSeparator3;
    private JTextField optCode;
    private JTextField optDesc;
    private JTextField optDtlCode;
    private JTextField optDtlDesc;
    private JTextField suppCode;
    private JTextField suppDesc;
    private JTextField whsCode;
    private JTextField whsDesc;

}
