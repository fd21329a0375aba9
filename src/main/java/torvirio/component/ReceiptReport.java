/*
 * Builds a receipt report for a date range and a customer code range, and shows it in a
 * JasperReports viewer. initComponents lays out two date pickers, two customer code fields with
 * "..." browse buttons and read-only-looking description fields. The browse buttons open a modal
 * customer lookup and copy the chosen code and its second value into the matching pair of fields.
 * execute, when called, reads the dates and codes and compiles RAR-09.jrxml. It fills the report
 * over db's JDBC connection and opens the viewer. When the frame becomes active it hands its form
 * type, status and class name to m.dosettoolbar.
 */
package torvirio.component;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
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

import org.kazao.calendar.KazaoCalendarDate;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.utils.GlobalUtils;

public class ReceiptReport extends javax.swing.JInternalFrame 
{
 
    /**
     * Form type and status codes passed unchanged to m.dosettoolbar each time the frame is
     * activated; nothing in this class changes them.
     */
    Integer iformtype=2; 
    Integer istatus=0;
    Main m = new Main();
    /**
     * Own DbBean instance; execute connects it at the start of each run and closes it after the
     * viewer is opened.
     */
    DbBean db = new DbBean();
    JasperPrint jasperPrint;
    /**
     * Customer code bounds chosen by execute, held as fields and overwritten on every run, either
     * from the text fields or from the customer table's min and max.
     */
    String custFr,custTo;


    public ReceiptReport()
    {
        initComponents();
    }

    public void execute()
    {
        ResultSet rs = null;
        m.setGlobal();
        try
        {
            // Connects before the branch because both the fallback min/max query and the later
            // report fill use this same connection.
            db.connect();
            // Both fields must be non-empty for the typed range to be used; equalsIgnoreCase("")
            // is true only for a zero-length string, so a field holding just a space counts as
            // filled. Example: from "C001" and to blank takes the else branch, and both bounds are
            // replaced, so the typed "C001" is ignored.
            if(!custCodeFr.getText().equalsIgnoreCase("") && !custCodeTo.getText().equalsIgnoreCase(""))
            {
                custFr=custCodeFr.getText();
                custTo=custCodeTo.getText();
            }
            else
            {
                // no complete range given: use the full customer code range
                String Query="select max(custmrcode) as custto, min(custmrcode) as custfr from customer";
                rs=db.executeQuery(Query);
                // An aggregate query without GROUP BY returns exactly one row, so this loop runs
                // once. On an empty customer table MIN and MAX are SQL NULL, getString returns
                // null, and both bounds go to the report as null.
                while(rs.next())
                {
                    custFr=rs.getString("custfr");
                    custTo=rs.getString("custto");
                }
            }
            // The report is compiled from its jrxml source on every run, relative to
            // m.getCurrentdir(); a missing or malformed file raises JRException, which is caught
            // below.
            JasperReport jasperReport=JasperCompileManager.compileReport(m.getCurrentdir()+"/Reports/RAR-09.jrxml");
            // Keys must match the parameter names declared in RAR-09.jrxml exactly, including
            // case, or the report sees no value for them.
            Map parameter=new HashMap();
            // Both dates go through m.getMySQLDateFormate before reaching the report, so the
            // report receives them in that method's form rather than as the picker's own value.
            parameter.put("dateFr",m.getMySQLDateFormate(dateFr.getDate()));
            parameter.put("dateTo",m.getMySQLDateFormate(dateTo.getDate()));
            parameter.put("custmrCodeFr", custFr);
            parameter.put("custmrCodeTo", custTo);
            // The audit user is the fixed literal "Admin" here, whereas ReceiptReportWMS passes
            // m.getUsrLogOnInfo().getEmplCode().
            parameter.put("auditUser", "Admin");
            System.out.println("isi parameter:"+parameter);
            // Filling runs the report's own query over the open connection, so it must happen
            // before db.close() below.
            jasperPrint = JasperFillManager.fillReport(jasperReport,parameter,db.getConnection());
            // The false argument keeps the JVM running when the viewer window is closed; the
            // filled JasperPrint is also kept in the jasperPrint field.
            JasperViewer.viewReport(jasperPrint, false);
            db.close();
        }//try
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (JRException e)
        {
            e.printStackTrace();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Creates every component before wiring listeners and building the layout, since both refer to
     * the fields; pack() at the end sizes the frame from the layout's preferred sizes.
     */
    private void initComponents() 
    {

        jSeparator3 = new JSeparator();
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        dateFr = new KazaoCalendarDate();
        dateTo = new KazaoCalendarDate();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        custCodeFr = new JTextField();
        custCodeTo = new JTextField();
        jButton6 = new JButton();
        jButton7 = new JButton();
        custDescFr = new JTextField();
        custDescTo = new JTextField();

        // Closing the frame disposes it, so each opening needs a new ReceiptReport instance.
        setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        setTitle("Receipt Report");
        // Only activation does anything; the other six callbacks are required by the listener
        // interface and are left empty.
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

        // Vertical grey line along the left edge; the vertical layout gives it a fixed height of
        // 567.
        jSeparator3.setForeground(new Color(102, 102, 102));
        jSeparator3.setOrientation(SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);

        // setOpaque(true) is needed for the grey background to paint, because a JLabel is
        // transparent by default.
        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Receipt Report");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        jLabel1.setText("Date");

        jLabel2.setText("Until Date");

        jLabel3.setText("From Customer");

        jLabel4.setText("To Customer");

        jButton6.setText("...");
        // jButton6 fills the "from" code and description; jButton7 below fills the "to" pair.
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton7.setText("...");
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Row one is the 105-wide header followed with zero gap by a 609-wide line, forming a
        // title bar. Row two is a 20 gap, the separator and a 38 gap. It is followed by the label
        // column, then the 96-wide codes and start date, then a column holding the end date or a
        // browse button with its description.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 609, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(38, 38, 38)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel3)
                            .addComponent(jLabel4))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                            .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                                .addComponent(custCodeFr, Alignment.LEADING)
                                .addComponent(custCodeTo, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
                            .addComponent(dateFr, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel2)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(dateTo, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jButton6, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(custDescFr, GroupLayout.PREFERRED_SIZE, 355, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(custDescTo)))))
                .addContainerGap(24, Short.MAX_VALUE))
        );
        // The header is 21 tall; the separator starts right under it, and the date row starts 51
        // below, followed by the "from" row and the "to" row aligned on text baselines.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 567, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(51, 51, 51)
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                    .addComponent(jLabel2)
                                    .addComponent(dateTo, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                    .addComponent(jLabel1)
                                    .addComponent(dateFr, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)))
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
        // Passes this class's canonical name through GlobalUtils.getlast_class_accessed and the
        // result to m.dosettoolbar together with the form type and status.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }

    /**
     * setModal(true) makes setVisible block until the lookup dialog closes, so getValue is read
     * only after the user has picked or cancelled.
     */
    private void jButton7ActionPerformed(ActionEvent evt) 
    {
        BrowseData bd=new BrowseData("customer","");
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
     * Same lookup as jButton7ActionPerformed but writes into the "from" code and description
     * fields.
     */
    private void jButton6ActionPerformed(ActionEvent evt) 
    {
        BrowseData bd=new BrowseData("customer","");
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
                new ReceiptReport().setVisible(true);
            }
        });
    }
    /**
     * Component fields assigned in initComponents; the custDesc fields are only written by the
     * browse handlers and are never read by execute.
     */
    private JButton jButton6;
    private JLabel jLabel4;
    private JLabel jLabel3;
    private JButton jButton7;
    private JTextField custCodeTo;
    private JTextField custCodeFr;
    private KazaoCalendarDate dateTo;
    private KazaoCalendarDate dateFr;
    private JLabel jLabel1;
    private JLabel jHeader;
    private JTextField custDescFr;
    private JTextField custDescTo;
    private JLabel jLabel2;
    private JSeparator jSeparator3;
    private JSeparator HorizontalLine;
}
