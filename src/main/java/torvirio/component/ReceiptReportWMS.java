/*
 * Builds a goods receipt report for a range of document numbers and shows it in a JasperReports
 * viewer. The frame has a "from" and a "to" document number field, each with a "..." button. The
 * button opens a modal goodsreceipt lookup and copies the chosen value and its second value into
 * the field and its description. execute, when called, compiles FINV-13.jrxml and passes the two
 * typed numbers and the logged-on user's employee code. It fills the report over the connection of
 * the DbBean taken from appsettinghandler.getDb(). Activation hands the form type, status and
 * class name to m.dosettoolbar, as in ReceiptReport.
 */
package torvirio.component;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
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
import torvirio.objectclasses.preference;
import torvirio.utils.GlobalUtils;

public class ReceiptReportWMS extends javax.swing.JInternalFrame implements classinterface.NavigatorFormReportInt
{
    /**
     * Form type and status handed to m.dosettoolbar on activation; nothing in this class changes
     * them.
     */
    Integer iformtype=2; 
    Integer istatus=0;
    Main m = new Main();
    /**
     * Shared DbBean from appsettinghandler rather than a new one; execute neither connects nor
     * closes it and uses db.getConnection() as it is.
     */
    DbBean db = appsettinghandler.getDb();
    JasperPrint jasperPrint;
    String custFr,custTo;
    preference p = new preference();


    public ReceiptReportWMS()
    {
        initComponents();
    }

    
    public void execute()
    {
        ResultSet rs = null;
        String bulan = "";
        m.setGlobal();
        String file = "";
        
        try
        {
        	// The report is compiled from source on every run, relative to m.getCurrentdir().
        	JasperReport jasperReport=JasperCompileManager.compileReport(m.getCurrentdir()+"/Reports/FINV-13.jrxml");
            Map parameter=new HashMap();
            // The fields named custCode hold document numbers, as their labels show. Their text is
            // passed verbatim with no min/max fallback as in ReceiptReport, so a blank field
            // reaches the report as an empty string.
            parameter.put("docnumfr", custCodeFr.getText());
            parameter.put("docnumto", custCodeTo.getText());
            // Key spelling differs from ReceiptReport ("audituser" against "auditUser"); each key
            // must match the parameter name in its own jrxml, so the two cannot be unified here
            // alone.
            parameter.put("audituser", m.getUsrLogOnInfo().getEmplCode());
            System.out.println("isi parameter:"+parameter);
            // The fill runs the report's query over the shared connection, which must already be
            // open when execute is called.
            jasperPrint = JasperFillManager.fillReport(jasperReport,parameter,db.getConnection());
        	JasperViewer.viewReport(jasperPrint, false);
        }//try
        catch (JRException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Same structure as ReceiptReport's form but without date pickers; labels, fields and buttons
     * all use a bold 10-point Dialog font.
     */
    private void initComponents() 
    {

        jSeparator3 = new JSeparator();
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        custCodeFr = new JTextField();
        custCodeTo = new JTextField();
        jButton6 = new JButton();
        jButton7 = new JButton();
        custDescFr = new JTextField();
        custDescTo = new JTextField();

        setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        setTitle("Receipt Report WMS");
        addInternalFrameListener(new InternalFrameListener() 
        {
            public void internalFrameActivated(InternalFrameEvent evt) 
            {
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
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Receipt Report WMS");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        // Font style 1 is Font.BOLD, applied to each label, field and button below.
        jLabel3.setFont(new Font("Dialog", 1, 10));
        jLabel3.setText("From Docnum");

        jLabel4.setFont(new Font("Dialog", 1, 10));
        jLabel4.setText("To Docnum");

        custCodeFr.setFont(new Font("Dialog", 1, 10));

        custCodeTo.setFont(new Font("Dialog", 1, 10));

        jButton6.setFont(new Font("Dialog", 1, 10));
        jButton6.setText("...");
        // jButton6 fills the "from" document number and description; jButton7 below fills the "to"
        // pair.
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton7.setFont(new Font("Dialog", 1, 10));
        jButton7.setText("...");
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        custDescFr.setFont(new Font("Dialog", 1, 10));

        custDescTo.setFont(new Font("Dialog", 1, 10));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The header stretches up to Short.MAX_VALUE inside a non-resizable parallel group with
        // the separator-and-labels row, so it takes that row's width. The 524-wide line then sits
        // at zero gap in the next column above the fields, completing the title bar.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                    .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jHeader, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(38, 38, 38)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel3)
                            .addComponent(jLabel4))))
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                            .addComponent(custCodeFr, Alignment.LEADING)
                            .addComponent(custCodeTo, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jButton6, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(custDescFr, GroupLayout.PREFERRED_SIZE, 355, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(custDescTo))))
                    .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 524, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(75, Short.MAX_VALUE))
        );
        // The header is 21 tall and the separator hangs directly under it; the two document rows
        // start 76 below the header and align on text baselines.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                    .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 567, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(76, 76, 76)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(custCodeFr, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButton6, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(custDescFr, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(custCodeTo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(custDescTo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel4))
                            )).addGap(12, 12, 12))
        );
        pack();
    }

    private void formInternalFrameActivated(InternalFrameEvent evt) 
    {
        // Hands the form type, status and the GlobalUtils.getlast_class_accessed result for this
        // class's canonical name to m.dosettoolbar.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }

    private void jButton7ActionPerformed(ActionEvent evt) 
    {
        // The lookup is over "goodsreceipt"; being modal, setVisible blocks until the dialog
        // closes, so getValue is read only after the user's choice.
        BrowseData bd=new BrowseData("goodsreceipt","");
        bd.setModal(true);
        bd.setVisible(true);
        if(bd.getValue()!="")
        {
            custCodeTo.setText(bd.getValue());
            custDescTo.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

    /**
     * Same lookup as jButton7ActionPerformed but fills the "from" document number and description.
     */
    private void jButton6ActionPerformed(ActionEvent evt) 
    {
        BrowseData bd=new BrowseData("goodsreceipt","");
        bd.setModal(true);
        bd.setVisible(true);
        if(bd.getValue()!="")
        {
            custCodeFr.setText(bd.getValue());
            custDescFr.setText(bd.getSecondValue());
            bd.dispose();
        }
    }
           
    /**
     * Standalone launcher that builds and shows the frame on the Swing event thread.
     */
    public static void main(String args[]) 
    {
        EventQueue.invokeLater(new Runnable() 
        {
            public void run() 
            {
                new ReceiptReportWMS().setVisible(true);
            }
        });
    }
    /**
     * Component fields assigned in initComponents; only custCodeFr and custCodeTo are read by
     * execute.
     */
    private JButton jButton6;
    private JLabel jLabel4;
    private JLabel jLabel3;
    private JButton jButton7;
    private JTextField custCodeTo;
    private JTextField custCodeFr;
    private JLabel jHeader;
    private JTextField custDescFr;
    private JTextField custDescTo;
    private JSeparator jSeparator3;
    private JSeparator HorizontalLine;
}
