/*
 * Swing internal frame that lists outgoing documents matching area, date range, customer, view and
 * warehouse filters. It lets the user tick rows, creates a picking document for each ticked row
 * and prints the results through JasperReports. showdocuments fills the grid model and a parallel
 * outtransactionclscol in the same order, so after a successful load grid row i refers to
 * collection entry i. processpicking walks the ticked rows, calls createpicking on the matching
 * entry and writes the new document number or "Fail" into column 8. Printing writes the logged-on
 * user's document numbers into a queue table and fills a report with that user code. With "Run
 * Auto" ticked, a timer chain reloads the grid about once a second, ticks every row and runs the
 * process and print on the Swing event thread.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

import org.kazao.calendar.KazaoCalendarDate;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.component.BrowseData;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.invoice.invoice;
import torvirio.objectclasses.paymentterm;
import torvirio.objectclasses.racking.autopickingprocessmdl.outtransactionclscol;
import torvirio.objectclasses.racking.preferencedetail1;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import torvirio.objectclasses.salesman;
import torvirio.objectclasses.system_roleExt;
import torvirio.tablemodels.CheckBoxRenderer;
import torvirio.tablemodels.listdocumentmodel;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * The form's state lives in instance fields that Swing components read and write, so the timer
 * task does its work through EventQueue.invokeLater rather than on the timer thread.
 */
public class AutoPickingProcess extends JInternalFrame implements NavigatorFormReportInt {
   
    invoice oinvoice=new invoice();
    customer ocustomer=new customer();
    paymentterm opaymentterm=new paymentterm();
    salesman osalesman=new salesman();
    /**
     * Default-locale number format. showdocuments uses it to turn quantities into text for column
     * 2, and CalculateTotal uses it for the totals, so the grouping it adds must be stripped
     * before that text is parsed again.
     */
    NumberFormat formater=NumberFormat.getNumberInstance();
    /**
     * Grid model shared with jTable1. setTableCol adds its columns and showdocuments adds its
     * rows; column 8 holds each row's outgoing document number or a status word.
     */
    listdocumentmodel model = new listdocumentmodel();
    /**
     * Replaced on every showdocuments call; entry i carries the data and the createpicking call
     * for grid row i.
     */
    outtransactionclscol oexportOrderCol=new outtransactionclscol();
    /**
     * iformtype and istatus are passed unchanged to m.dosettoolbar each time the frame is
     * activated.
     */
    Integer iformtype = 2;
    Integer istatus = 0;
    Main m = new Main();
    /**
     * Last filled report; each print method overwrites it.
     */
    JasperPrint jasperPrint;
    /**
     * Preference record that setdefault reads under the key "autopicking".
     */
    preferencedetail1 pd=new preferencedetail1();
    /**
     * One Timer per frame, so one background thread. starttimer schedules every tick on it, and
     * the close handler cancels only the pending task, not the timer itself.
     */
    Timer timer = new Timer();
    /** The next scheduled run of the chain, so that a new start replaces it and a close cancels it. */
    TimerTask tick;
    /** Grid rows that the last processpicking() run created a picking for; only these are printed. */
    Set<Integer> picked = new HashSet<>();

    /**
     * Creates new form AutoPickingProcess
     */
    public AutoPickingProcess() {
        
        // setTableCol gives model its nine columns and initComponents creates jTable1 on that
        // model. renderColumn and setColumnWidth look columns up in jTable1's column model, so
        // they only work after both calls.
        setTableCol();
        initComponents();
        // Columns 1 to 4 (Doc. No, Quantity, Customer, Area) are drawn right-aligned.
        renderColumn(1, true, false);
        renderColumn(2, true, false);
        renderColumn(3, true, false);
        renderColumn(4, true, false);
        // Index 1 is "Auto" in the View list; showdocuments passes this index on to the collection
        // loader.
        cmbView.setSelectedIndex(1);
        
        // Column 0 holds the tick box and is capped at 20 pixels.
        setColumnWidth(0,20); 
 
        //==================================Check Box In Jtable======================================================
        TableColumn selectbox = jTable1.getColumnModel().getColumn(0); 
        JCheckBox checkBox=new JCheckBox();
         checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        // CheckBoxRenderer draws the tick, and the DefaultCellEditor wrapping a JCheckBox writes
        // Boolean values back, which processpicking and CalculateTotal read.
        selectbox.setCellRenderer(new CheckBoxRenderer());
        selectbox.setCellEditor(new DefaultCellEditor(checkBox));
    }
    
    
    
   public void setdefault()
    {
        // When pd.initdata finds the "autopicking" preference, its customer code goes into
        // jTextField3, the field that showdocuments reads as the warehouse code.
        if(pd.initdata("autopicking"))
        {
            jTextField3.setText(pd.getCustmrcode());
        }
    }
   
   public void starttimer()
   {
       // Schedules a single run 1000 ms ahead. The task calls starttimer() again at its end while
       // "Run Auto" is ticked and the frame is open, so the check repeats about every second.
       // A start cancels the run still pending, so there is only ever one chain.
       if(tick!=null) tick.cancel();
       timer.schedule(tick=new TimerTask() {
                // Runs on the timer's own background thread and hands the tick to the Swing event
                // thread, which then reschedules the next run.
                public void run() {
                     EventQueue.invokeLater(() -> playSound());
                }
                private void playSound() {
                    // The label shows the time of every tick, including ticks where Run Auto was
                    // unticked in the meantime.
                    jLabel15.setText("Last Run: "+ m.getCurrentDate());
                    if(chckauto.isSelected())
                    {
                        // Reloads the grid from the database with the current filters. Rows whose
                        // entry already reports an outgoing document number come back with it in
                        // column 8, and processpicking then skips them.
                        showdocuments(true);
                        if(model.getRowCount()>0)
                        {    
                        
                            for (Integer i = 0; i < model.getRowCount(); i++) {    
                                            // Ticks every row so the whole filtered list is
                                            // offered to processpicking.
                                            model.setValueAt(true, i, 0);                              
                                   }  
                            // model.setValueAt does not go through the cell editor, so the totals
                            // are refreshed here by hand.
                            CalculateTotal();
                            runprocesspicking();
                        }
                   }
                    // reschedules itself so the check runs again after the next delay; unticked or
                    // closed, the chain ends here
                    if(chckauto.isSelected() && isVisible()) starttimer();
                }
            }, (1000));
   }
    
    /**
     * Sets the minimum to 0 and both maximum and preferred to Width, so the user can narrow the
     * column but not widen it past Width.
     */
    private void setColumnWidth(Integer ColumnIdx, Integer Width){
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }
 
    /**
     * Installs a new renderer on each call. If both flags are true, centre wins because it is
     * applied second. With both false, the renderer keeps JLabel's default leading alignment.
     */
    private void renderColumn(Integer ColumnIdx, final Boolean RightAlignment, final Boolean CenterAlignment){
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new DefaultTableCellRenderer(){
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column){
            if(RightAlignment)setHorizontalAlignment(SwingConstants.RIGHT);
            if(CenterAlignment)setHorizontalAlignment(SwingConstants.CENTER);
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        });
    }
    
    private void setTableCol()
    {
        // Nine columns in all. Index 0 is the tick and index 8 (Status) carries the outgoing
        // document number or a status word; these are the two indexes the rest of the class
        // depends on.
        model.addColumn("#");
        model.addColumn("Doc. No");
        model.addColumn("Quantity");
        model.addColumn("Customer");
        model.addColumn("Area");
        model.addColumn("Reference");
        model.addColumn("Doc Date");
        model.addColumn("Module");
        model.addColumn("Status");
    }
    
    /**
     * Used by the timer chain. It runs the process without a confirmation dialog and prints the
     * queued pickings only when at least one row succeeded and "Print After Processed" is ticked.
     */
    private void runprocesspicking()
    { 
        
             if(processpicking() && chckprint.isSelected())
             {
                
                printpicking();
             }
        
        
        
    }
    
    
    /**
     * Returns true when createpicking succeeded for at least one row. A run where every ticked row
     * failed or was skipped returns false and leaves picked empty.
     */
    private Boolean processpicking()
    {
        String sDocnum="";
        Boolean result=false;
        // Cleared first, so CollectDataForReport sees only rows from this run.
        picked.clear();
                 
        // No sorter or filter is set on jTable1 here, so view row i and model row i are the same
        // row, and mixing jTable1 and model calls in this loop stays consistent.
        for ( Integer i=0;i<jTable1.getRowCount();i++)
        {  
            // Column 0 holds a Boolean set by showdocuments or by the tick editor; its text form
            // parses to true only for a ticked row.
            if(Boolean.parseBoolean(jTable1.getValueAt(i, 0).toString())==true)
            {
              // A null status, which showdocuments leaves when the entry has no outgoing document,
              // becomes "" so that the next check takes the row.
              if(model.getValueAt(i, 8) ==null)
               {
                 model.setValueAt("", i, 8);
               }
                // Only rows with an empty status go on. Rows already showing a document number,
                // "Processing" or "Fail" are left alone, so a failed row is not retried until the
                // grid is reloaded.
                if(model.getValueAt(i, 8) =="")
                 { 
                     // Marks the row before the create call; below, the mark is replaced by the
                     // new document number or by "Fail".
                     model.setValueAt("Processing", i, 8);
                     // Relies on grid row i matching collection entry i, which holds after
                     // showdocuments has loaded both in the same order.
                     if(oexportOrderCol.get(i).createpicking())
                     {  
                        // A number above zero means createpicking left a document number here.
                        // Each such number is printed on its own with type 2, which selects
                        // sr_03_a, because printformtransfer rebuilds the user's transfer queue
                        // for the single number it receives.
                        if(oexportOrderCol.get(i).getDocnumsplit()>0 && chckprint.isSelected())
                        {
                            printformtransfer(oexportOrderCol.get(i).getDocnumsplit(),2);
                        }   
                        // Same handling for the second number; when both are set, two separate
                        // transfer prints run in this order, one after the other.
                        if(oexportOrderCol.get(i).getDocnumlet()>0 && chckprint.isSelected())
                        {
                            printformtransfer(oexportOrderCol.get(i).getDocnumlet(),2);
                        }
                        sr_transout so=new sr_transout(null);
                     if(so.InitData("",oexportOrderCol.get(i).getDocnumout().toString()))
                     {
                         if(so.getDetail1().size()>0)
                         {
                         }
                         
                     }
                     result=true;
                     picked.add(i);
                            // Writes the new outgoing document number into column 8.
                            // CollectDataForReport() later reads it from there to queue it for
                            // the print.
                            jTable1.setValueAt(oexportOrderCol.get(i).getDocnumout(), i, 8);
                     }
                     else
                     {
                         // A failed row keeps "Fail" until the grid is reloaded, and
                         // CollectDataForReport queues nothing for it because it is not in picked.
                         model.setValueAt("Fail", i, 8);
                     }
                 }
            }
        }
        return result;
    }
    
    
    
    /**
     * Manual run. It asks for confirmation and processes the ticked rows. Only if something was
     * created does it show the completion message (when Run Auto is ticked) and print (when Print
     * After Processed is ticked).
     */
    public void execute() {
        
        int n=JOptionPane.showConfirmDialog(this, "System will start to run Auto Picking Process, Continue?", "Execute",JOptionPane.YES_NO_OPTION);
         // Choosing No or closing the dialog both end in the cancel message.
         if(n==JOptionPane.YES_OPTION)
         {
              // When processpicking returns false, neither the message nor the print happens, and
              // the user sees nothing further.
              if(processpicking())//Print after process.
            {
                if(chckauto.isSelected())
                {
                    JOptionPane.showMessageDialog(this, "Auto Compile Picking Process Completed");
                }
                if(chckprint.isSelected())
                {
                    printpicking();
                }
            }
         }
         else
         {
             JOptionPane.showMessageDialog(this, "Auto Picking Process Canceled");
         }
        

    }

    /**
     * Builds and lays out the components and wires their listeners to the handlers below; the
     * constructor calls it once, after setTableCol.
     */
    private void initComponents() {

        Process = new ButtonGroup();
        Numbering = new ButtonGroup();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jRadioButton3 = new JRadioButton();
        jRadioButton4 = new JRadioButton();
        jTextField1 = new JTextField();
        jButton2 = new JButton();
        jTextField4 = new JTextField();
        jButton3 = new JButton();
        jTextField5 = new JTextField();
        jButton1 = new JButton();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jLabel12 = new JLabel();
        jTextField11 = new JTextField();
        jLabel13 = new JLabel();
        jTextField12 = new JTextField();
        jLabel14 = new JLabel();
        jTextField13 = new JTextField();
        kazaoCalendarDate1 = new KazaoCalendarDate();
        kazaoCalendarDate2 = new KazaoCalendarDate();
        jTextField2 = new JTextField();
        chckprint = new JCheckBox();
        chkuniversal = new JCheckBox();
        chckpreview = new JCheckBox();
        chckauto = new JCheckBox();
        jLabel7 = new JLabel();
        cmbView = new JComboBox<>();
        jLabel8 = new JLabel();
        jTextField3 = new JTextField();
        jButton4 = new JButton();
        jLabel15 = new JLabel();

        // Disposing on close fires internalFrameClosed, where the pending tick is cancelled.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Auto Compile Picking Process");
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameOpened(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
                // Cancels only the scheduled task. A tick already handed to the event thread still
                // runs, and its reschedule check then finds the disposed frame hidden.
                if(tick!=null) tick.cancel();
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }
            public void internalFrameActivated(InternalFrameEvent evt) {
                // Activation also restarts the auto chain when Run Auto is ticked; see
                // formInternalFrameActivated.
                formInternalFrameActivated(evt);
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }
        });

        jLabel1.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel1.setText("Process Type");

        jLabel2.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel2.setText("Numbering Type");

        jLabel3.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel3.setText("Area");

        jLabel4.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel4.setText("From Date");

        jLabel5.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel5.setText("To Date");

        jLabel6.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel6.setText("From Customer");

        Process.add(jRadioButton1);
        jRadioButton1.setFont(new Font("Dialog", Font.BOLD, 10));
        jRadioButton1.setSelected(true);
        jRadioButton1.setText("Summary");
        jRadioButton1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton1.setEnabled(false);

        Process.add(jRadioButton2);
        jRadioButton2.setFont(new Font("Dialog", Font.BOLD, 10));
        jRadioButton2.setText("Detail");
        jRadioButton2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        Numbering.add(jRadioButton3);
        jRadioButton3.setFont(new Font("Dialog", Font.BOLD, 10));
        jRadioButton3.setText("Manual");
        jRadioButton3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        Numbering.add(jRadioButton4);
        jRadioButton4.setFont(new Font("Dialog", Font.BOLD, 10));
        jRadioButton4.setText("Auto");
        jRadioButton4.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        jTextField1.setFont(new Font("Dialog", Font.BOLD, 10));

        jButton2.setText("...");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jTextField4.setFont(new Font("Dialog", Font.BOLD, 10));

        jButton3.setText("...");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jTextField5.setFont(new Font("Dialog", Font.BOLD, 10));

        jButton1.setFont(new Font("Dialog", Font.BOLD, 10));
        jButton1.setText("Filter Document");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel2.setBackground(new Color(153, 153, 153));

        jTable1.setFont(new Font("Dialog", Font.BOLD, 10));
        // The table shares model, so rows added to model appear in the grid and ticks made in the
        // grid are stored in model.
        jTable1.setModel(model);
        // Any JTable property change, such as a cell editor being installed or removed while a
        // tick is edited, recomputes the totals.
        jTable1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 750, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
        );

        jButton5.setFont(new Font("Dialog", Font.BOLD, 10));
        jButton5.setText("Select All Document");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton6.setFont(new Font("Dialog", Font.BOLD, 10));
        jButton6.setText("Unselect All Document");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jLabel12.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel12.setText("Total Quantity");

        jTextField11.setFont(new Font("Dialog", Font.BOLD, 10));
        jTextField11.setHorizontalAlignment(JTextField.RIGHT);

        jLabel13.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel13.setText("Total Document");

        jTextField12.setFont(new Font("Dialog", Font.BOLD, 10));
        jTextField12.setHorizontalAlignment(JTextField.RIGHT);

        jLabel14.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel14.setText("#Selected Doc");

        jTextField13.setFont(new Font("Dialog", Font.BOLD, 10));
        jTextField13.setHorizontalAlignment(JTextField.RIGHT);

        jTextField2.setFont(new Font("Dialog", Font.BOLD, 10));

        chckprint.setFont(new Font("Dialog", Font.BOLD, 10));
        // Print After Processed and Print to Printer both start ticked, so by default a run prints
        // straight to the printer without a viewer.
        chckprint.setSelected(true);
        chckprint.setText("Print After Processed");
        chckprint.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chckprint.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                chckprintItemStateChanged(evt);
            }
        });

        chkuniversal.setFont(new Font("Dialog", Font.BOLD, 10));
        chkuniversal.setText("Use Universal Code");
        chkuniversal.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkuniversal.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                chkuniversalItemStateChanged(evt);
            }
        });

        chckpreview.setFont(new Font("Dialog", Font.BOLD, 10));
        chckpreview.setSelected(true);
        chckpreview.setText("Print to Printer");
        chckpreview.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chckpreview.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                chckpreviewItemStateChanged(evt);
            }
        });

        chckauto.setFont(new Font("Dialog", Font.BOLD, 10));
        chckauto.setText("Run Auto");
        chckauto.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Both an item listener and an action listener are attached. Only the action listener,
        // which fires on user clicks, starts the chain.
        chckauto.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                chckautoItemStateChanged(evt);
            }
        });
        chckauto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chckautoActionPerformed(evt);
            }
        });

        jLabel7.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel7.setText("View");

        cmbView.setFont(new Font("Dialog", Font.BOLD, 10));
        // The selected index (0 All, 1 Auto, 2 Hold) is what showdocuments passes on, so the order
        // of these items matters.
        cmbView.setModel(new DefaultComboBoxModel<>(new String[] { "All", "Auto", "Hold" }));

        jLabel8.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel8.setText("Warehouse");

        jTextField3.setFont(new Font("Dialog", Font.BOLD, 10));

        jButton4.setText("...");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jLabel15.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel15.setText("Last Run: ");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jButton5)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton6)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel12)
                                .addGap(9, 9, 9)
                                .addComponent(jTextField11, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jLabel15, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(24, 24, 24)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel13)
                            .addComponent(jLabel14))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jTextField13, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)
                            .addComponent(jTextField12, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel6)
                            .addComponent(jLabel5)
                            .addComponent(jLabel4)
                            .addComponent(jLabel3)
                            .addComponent(jLabel2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jRadioButton1)
                                    .addComponent(jRadioButton4))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jRadioButton2)
                                    .addComponent(jRadioButton3)))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(jTextField4, GroupLayout.Alignment.LEADING)
                                        .addComponent(jTextField1, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(kazaoCalendarDate2, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(kazaoCalendarDate1, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jTextField5, GroupLayout.PREFERRED_SIZE, 285, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(jLabel8)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                                            .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, 273, GroupLayout.PREFERRED_SIZE))))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 88, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jButton1)
                            .addComponent(chckauto)
                            .addComponent(chckprint)
                            .addComponent(chkuniversal)
                            .addComponent(chckpreview)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel7)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cmbView, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jRadioButton1)
                            .addComponent(jRadioButton2)
                            .addComponent(chckauto))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jRadioButton4)
                            .addComponent(jRadioButton3)
                            .addComponent(chckprint)
                            .addComponent(jLabel2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(chkuniversal)
                            .addComponent(jLabel3))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(2, 2, 2)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel8)))
                                .addComponent(chckpreview))
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel4)
                                .addComponent(kazaoCalendarDate1, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(cmbView, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel7))
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel5)
                                        .addComponent(kazaoCalendarDate2, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jTextField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel6)))
                            .addComponent(jButton1, GroupLayout.Alignment.TRAILING))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton5)
                    .addComponent(jButton6)
                    .addComponent(jLabel12)
                    .addComponent(jLabel13)
                    .addComponent(jTextField11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTextField12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel14)
                    .addComponent(jTextField13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel15))
                .addContainerGap())
        );

        // Sizes the frame to the preferred sizes given by the layout above.
        pack();
    }
    
    private void ClearGrid()
    {
        // Removes rows from last to first, so each removal index stays valid as the count shrinks.
        int row=model.getRowCount();
        while(row>0)
        {
            model.removeRow(--row);
        }
    }
    
    /**
     * Rebuilds this user's print queue from the grid. The queue is keyed by audituser, so old
     * entries are deleted first and users do not overwrite each other. Each ticked row that the
     * last processpicking() run created a picking for is queued, and its print counter is raised
     * by one; a row that failed or already held a document is not. Returns
     * true if at least one row was queued; the caller prints only in that case.
     */
    private Boolean CollectDataForReport(DbBean db) throws SQLException
    {
        Boolean result=false;
        Integer i=new Integer(0);
        String sQuery="";
        String audituser=m.getUsrLogOnInfo().getEmplCode();
        
        // Clearing comes before the loop, so the report filled afterwards sees only rows queued by
        // this call.
        sQuery="delete from sr_transout_print where audituser=?";
        try (PreparedStatement ps=db.getConnection().prepareStatement(sQuery)) {
            ps.setString(1, audituser);
            ps.executeUpdate();
        }
        
        for(i = 0; i<=model.getRowCount()-1;i++)
        {
              // Skips rows whose status is null, empty or "0". After processpicking, a
              // successfully picked row holds its new document number here.
              if(model.getValueAt(i, 8)!=null && (!model.getValueAt(i, 8).toString().equalsIgnoreCase("")&&!model.getValueAt(i, 8).toString().equalsIgnoreCase("0")))
              {  
                // Example: rows 0, 1 and 2 are ticked, row 1 fails and row 2 already had a number
                // from the reload. picked is then {0}, so only row 0's number is queued and has
                // its counter raised.
                if(Boolean.parseBoolean(model.getValueAt(i, 0).toString())==true && picked.contains(i)){   
                    String docnum=model.getValueAt(i, 8).toString();
                
        
                    // Each queued row pairs the document number with the user code that the report
                    // is later filled with.
                    sQuery="Insert into sr_transout_print (docnum,audituser) values (?,?)";
                    try (PreparedStatement ps=db.getConnection().prepareStatement(sQuery)) {
                        ps.setString(1, docnum);
                        ps.setString(2, audituser);
                        ps.executeUpdate();
                    }
                    
                   //update sr_transout lastprint,print count
                    sQuery="update sr_transout set prntcounter=prntcounter+1,lastprint=now() where docnum=?";
                    try (PreparedStatement ps=db.getConnection().prepareStatement(sQuery)) {
                        ps.setString(1, docnum);
                        ps.executeUpdate();
                    }
                    result=true;
                }
                
            
              }
        }
        
        return result;
    }
    
    
    /**
     * Queues every outgoing document of this user dated today that is tied to a sales
     * confirmation, has never been printed (prntcounter=0) and has a positive total piece
     * quantity. Each queued document's counter is raised at once, so a second call on the same day
     * queues none of them again.
     */
    private Boolean CollectDataForUnPrintedReport(DbBean db) throws SQLException
    {
        Boolean result=false;
        String sQuery="";
        String audituser=m.getUsrLogOnInfo().getEmplCode();
        
        sQuery="delete from sr_transout_print where audituser=?";
        try (PreparedStatement ps=db.getConnection().prepareStatement(sQuery)) {
            ps.setString(1, audituser);
            ps.executeUpdate();
        }
        
        ResultSet rs=null;
        // Grouping by docnum and audituser sums ttlpcsqty over a document's detail lines, and
        // HAVING drops documents whose sum is zero or less.
        sQuery="select docnum,audituser "+
        "from sr_transout o inner join sr_transoutdetail1 od on o.docentry=od.docentry where prntcounter=0 and audituser=? and refftype='sales confirmation'"
                + " and docdate between ? and ? group by docnum, audituser "
                + "having sum(ttlpcsqty)>0";
       
        
        try (PreparedStatement psSelect=db.getConnection().prepareStatement(sQuery)) {
            psSelect.setString(1, m.getUsrLogOnInfo().getEmplCode());
            // Both bounds use today's date from m, giving a range from 00:00:00 to 23:59:59 of the
            // same day.
            psSelect.setString(2, m.getMySQLDateFormate(m.getCurrentDate())+" 00:00:00");
            psSelect.setString(3, m.getMySQLDateFormate(m.getCurrentDate())+" 23:59:59");
            // The result set closes together with psSelect when the try block ends. The inserts
            // and updates inside the loop use their own statements on the same connection.
            rs=psSelect.executeQuery();
        
        while(rs.next())
        {
            
            String docnum=rs.getString("docnum");
        
    
                sQuery="Insert into sr_transout_print (docnum,audituser) values (?,?)";
                try (PreparedStatement ps=db.getConnection().prepareStatement(sQuery)) {
                    ps.setString(1, docnum);
                    ps.setString(2, audituser);
                    ps.executeUpdate();
                }
                
               //update sr_transout lastprint,print count
                sQuery="update sr_transout set prntcounter=prntcounter+1,lastprint=now() where docnum=?";
                try (PreparedStatement ps=db.getConnection().prepareStatement(sQuery)) {
                    ps.setString(1, docnum);
                    ps.executeUpdate();
                }
                result=true;
        }
        }
        return result;
    }
    
    /**
     * Prints today's unprinted pickings of this user with the same sr_02 report that printpicking
     * uses. Nothing is compiled or printed when the queue query finds no document.
     */
    public void printUnprintedpicking(){
            
       DbBean db=appsettinghandler.getDb();
       m.setGlobal();
       
       try{

       if(CollectDataForUnPrintedReport(db))
       {

        // The report is compiled from its jrxml source on every call, so changes to the file take
        // effect on the next print.
        JasperReport jasperReport= JasperCompileManager.compileReport(m.getCurrentdir()+"/Reports/sr_02.jrxml");
               
        String universal="";
         // univcode is "1" when Use Universal Code is ticked, otherwise "0".
         if(chkuniversal.isSelected())
          {
              universal="1";
          }
          else
          {
              universal="0";
          }
        Map parameter = new HashMap();
        parameter.put("univcode", universal);
        parameter.put("audituser", m.getUsrLogOnInfo().getEmplCode());
        
 
       // Filled over the connection that was used for the queue writes just above.
       jasperPrint = JasperFillManager.fillReport(jasperReport,parameter,db.getConnection());
        
        if(chckpreview.isSelected())
        {
            // printReport with false prints to the default printer without a dialog. viewReport
            // with false opens a viewer whose closing does not end the application.
            JasperPrintManager.printReport(jasperPrint, false);
        }
        else
        {
            JasperViewer.viewReport(jasperPrint,false);  
        }    
       }
 
       }catch(JRException e){ 
        // JasperReports and SQL failures are only printed to standard error; the user gets no
        // message and the caller cannot tell that the print failed.
        e.printStackTrace();
       } catch (SQLException e) {
           e.printStackTrace();
       }            
    }
    
    /**
     * Prints the rows picked in the last processpicking run. CollectDataForReport decides what
     * goes into the queue and returns false when nothing does, in which case no report is
     * compiled.
     */
    public void printpicking(){
            
       DbBean db=appsettinghandler.getDb();
       m.setGlobal();
       
       try{
       if(CollectDataForReport(db))
       {

        JasperReport jasperReport= JasperCompileManager.compileReport(m.getCurrentdir()+"/Reports/sr_02.jrxml");
               
        String universal="";
         if(chkuniversal.isSelected())
          {
              universal="1";
          }
          else
          {
              universal="0";
          }
        Map parameter = new HashMap();
        parameter.put("univcode", universal);
        parameter.put("audituser", m.getUsrLogOnInfo().getEmplCode());
        
 
       jasperPrint = JasperFillManager.fillReport(jasperReport,parameter,db.getConnection());
        
        // Same choice as in printUnprintedpicking: direct print when Print to Printer is ticked,
        // otherwise the viewer.
        if(chckpreview.isSelected())
        {
            JasperPrintManager.printReport(jasperPrint, false);
        }
        else
        {
            JasperViewer.viewReport(jasperPrint,false);  
        }    
       }
 
       }catch(JRException e){ 
        e.printStackTrace();
       } catch (SQLException e) {
           e.printStackTrace();
       }            
    }
    
     /**
      * Replaces this user's transfer queue with the single number given, so each printformtransfer
      * call prints exactly one document. It returns true unless a statement throws, and that
      * failure propagates as SQLException.
      */
     private Boolean CollectDataForReportTransfer(DbBean db,Integer docnum) throws SQLException
    {
        Boolean result=false;
        String sQuery="";
        String audituser=m.getUsrLogOnInfo().getEmplCode();
        
        sQuery="delete from sr_transtransfer_print where audituser=?";
        try (PreparedStatement ps=db.getConnection().prepareStatement(sQuery)) {
            ps.setString(1, audituser);
            ps.executeUpdate();
        }
 
                sQuery="Insert into sr_transtransfer_print (docnum,audituser) values (?,?)";
                try (PreparedStatement ps=db.getConnection().prepareStatement(sQuery)) {
                    // The number is stored as text, e.g. docnum 1042 becomes "1042".
                    ps.setString(1, String.valueOf(docnum));
                    ps.setString(2, audituser);
                    ps.executeUpdate();
                }
                
               
            
        result=true;
        
     
        
        return result;
    }
    
    
    
    
     /*
     type 1 prints with sr_03, any other value with sr_03_a.
     */
     public void printformtransfer(Integer docnum,Integer type){
            
       DbBean db=appsettinghandler.getDb();
       m.setGlobal();
       
       try{
       if(CollectDataForReportTransfer(db,docnum))
       {

           JasperReport jasperReport = null;
           // type.equals(1) compares against the boxed Integer 1. processpicking always passes 2,
           // so its transfers use sr_03_a.
           if(type.equals(1))
           {
            jasperReport= JasperCompileManager.compileReport(m.getCurrentdir()+"/Reports/sr_03.jrxml");
           }
           else
           {
             jasperReport= JasperCompileManager.compileReport(m.getCurrentdir()+"/Reports/sr_03_a.jrxml");
           }
               
        String universal="";
         if(chkuniversal.isSelected())
          {
              universal="1";
          }
          else
          {
              universal="0";
          }
        Map parameter = new HashMap();
        parameter.put("univcode", universal);
        parameter.put("audituser", m.getUsrLogOnInfo().getEmplCode());
        
 
       jasperPrint = JasperFillManager.fillReport(jasperReport,parameter,db.getConnection());
           
        if(chckpreview.isSelected())
        {
            JasperPrintManager.printReport(jasperPrint, false);
        }
        else
        {
            JasperViewer.viewReport(jasperPrint,false);  
        }    
       }
 
       }catch(JRException e){ 
        e.printStackTrace();
       } catch (SQLException e) {
           e.printStackTrace();
       }            
    }
    
    
    private void jButton1ActionPerformed(ActionEvent evt) {                                         
       // Filter Document button: a manual reload, which clears the grid only when the loader
       // succeeds.
       showdocuments(false);
    }
    
    /**
     * Loads documents into a new collection and, on success, rebuilds the grid from it, one row
     * per entry in collection order. It then refreshes the totals in either case.
     */
    private void showdocuments(Boolean isauto)
    {
        oexportOrderCol=new outtransactionclscol();
        Integer i=new Integer(0);
        String areacode="";
        String fromdocdate="";
        String todocdate="";
        String custmrcode="";
        String whscode=jTextField3.getText();
       
        Boolean binit=false;
        
        // The role record with key "1" decides which loader runs. When its active flag is "N", the
        // form's area, date and customer filters are used. Otherwise initdatadeliveryonly gets
        // those three as empty strings, so only the view index and the warehouse code come from
        // the form.
        system_roleExt orole=new system_roleExt();
        try {
            orole.initdata("1");
        } catch (CodeException ex) {
            // A load failure is only logged; the code goes on and reads the active flag anyway.
            Logger.getLogger(AutoPickingProcess.class.getName()).log(Level.SEVERE, null, ex);
        }
        if(orole.getactive().equalsIgnoreCase("N"))
        {
             areacode=jTextField1.getText();
            // m converts the calendar dates to the MySQL date format before they are passed to the
            // loader.
            fromdocdate=m.getMySQLDateFormate(kazaoCalendarDate1.getDate());
            todocdate=m.getMySQLDateFormate(kazaoCalendarDate2.getDate());
            custmrcode=jTextField4.getText();
            
          binit=oexportOrderCol.initdata(areacode,fromdocdate , todocdate,custmrcode,cmbView.getSelectedIndex(),whscode);
        }
        else
        {
            binit=oexportOrderCol.initdatadeliveryonly(areacode,fromdocdate , todocdate,custmrcode,cmbView.getSelectedIndex(),whscode);
        }

        if(binit)
        {
           // Only a successful load clears and refills the grid.
           ClearGrid();
            
            for( i=0;i<oexportOrderCol.size();i++)
            {
                    // Each row starts as nine nulls, then gets an unticked box and the entry's
                    // fields. Column 2 gets the formatted quantity text, e.g. 1250 shown as
                    // "1,250" under a locale that groups with commas.
                    model.addRow(new Object[9]);
                    model.setValueAt(false,model.getRowCount()-1, 0);
                    model.setValueAt(oexportOrderCol.get(i).getDocnum(),model.getRowCount()-1, 1);
                    model.setValueAt(formater.format(oexportOrderCol.get(i).getTotalqty()),model.getRowCount()-1, 2);
                    
                    model.setValueAt(oexportOrderCol.get(i).getCustmrcode(),model.getRowCount()-1, 3);
                    model.setValueAt(oexportOrderCol.get(i).getAreaname(),model.getRowCount()-1, 4);
                    model.setValueAt(oexportOrderCol.get(i).getCustmrname(),model.getRowCount()-1, 5);
                    model.setValueAt(oexportOrderCol.get(i).getDocdate(),model.getRowCount()-1, 6);
                    model.setValueAt(oexportOrderCol.get(i).getModule(),model.getRowCount()-1, 7);
                    // Column 8 is filled only for a number above zero. Otherwise it stays null,
                    // which processpicking treats as not yet picked.
                    if(oexportOrderCol.get(i).getDocnumout()>0)
                    {
                        model.setValueAt(oexportOrderCol.get(i).getDocnumout(),model.getRowCount()-1, 8);
                    }
            }

            System.out.println(oexportOrderCol.size());
        }        
        // Runs after a failed load as well, so the totals match the grid as it stands.
        CalculateTotal();
    }
    
    
    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {                                       
        CalculateTotal();
       
    }                                      
    
    
    /**
     * Sums the quantity of ticked rows and counts them. Each quantity cell is text from formater,
     * so commas are removed before parsing; e.g. ticked rows "1,250" and "300" give 1550 and a
     * count of 2.
     */
    private  void CalculateTotal()
    {  
        Integer irow=new Integer(0);
        Double dQuantity=new Double(0);
        Double dDocTotalGross=new Double(0);
        
        

        for(irow=0;irow<model.getRowCount();irow++)
        {
           // equals(true) autoboxes to Boolean.TRUE, so only a cell holding Boolean true counts as
           // ticked.
           if(jTable1.getValueAt(irow, 0).equals(true))
           {
              dQuantity=dQuantity+ Double.parseDouble((jTable1.getValueAt(irow, 2)).toString().replace(",", ""));
              dDocTotalGross++;
           } 
           
        
        
        }

        // jTextField11 gets the summed quantity, jTextField13 the number of grid rows and
        // jTextField12 the number of ticked rows.
        jTextField11.setText(formater.format(dQuantity));
        jTextField13.setText(formater.format(jTable1.getRowCount()));
        jTextField12.setText(formater.format(dDocTotalGross));
    }
    
    /**
     * Writes the same Boolean into column 0 of every row through the table; the button handlers
     * refresh the totals afterwards.
     */
    private void selectall(Boolean bselect)
    {
       Integer i=new Integer(0);
       for(i=0;i<jTable1.getRowCount();i++)
       {
          jTable1.setValueAt(bselect, i, 0);
       }
    }
    
    private void jButton6ActionPerformed(ActionEvent evt) {                                         
        selectall(false);
        CalculateTotal();
    }                                        

    private void jButton5ActionPerformed(ActionEvent evt) {                                         
        selectall(true);
        CalculateTotal();
    }                                        

    private void jButton3ActionPerformed(ActionEvent evt) {                                         
        // Opens a modal customer browser; setModal(true) makes setVisible wait until it closes. A
        // chosen value then fills the customer code and second-value fields, and the code is what
        // showdocuments reads as the customer filter.
        BrowseData bd = new BrowseData("customer", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != ""  ) 
        {
            jTextField4.setText(bd.getValue());  
            jTextField5.setText(bd.getSecondValue());
            bd.dispose();
        }
    }                                        

    private void jButton2ActionPerformed(ActionEvent evt) {                                         
        // Browses custoptdetail1 limited to optionalcode '00'. The chosen code becomes the area
        // filter in jTextField1, and its second value goes into jTextField2.
        BrowseData bd = new BrowseData("custoptdetail1", "optionalcode='00'");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != ""  ) 
        {
            jTextField1.setText(bd.getValue());  
            jTextField2.setText(bd.getSecondValue());
            bd.dispose();
        }
    }                                        

    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {                                            
        // Each activation passes iformtype, istatus and this class's last accessed entry from
        // GlobalUtils to m.dosettoolbar.
        m.dosettoolbar(iformtype, istatus,GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        // A frame closed with "Run Auto" ticked and opened again runs the chain again.
        if(chckauto.isSelected()) starttimer();
    }                                           

    private void chckprintItemStateChanged(java.awt.event.ItemEvent evt) {                                           
    }                                          

    private void chkuniversalItemStateChanged(java.awt.event.ItemEvent evt) {                                              
    }                                             

    private void chckpreviewItemStateChanged(java.awt.event.ItemEvent evt) {                                             
    }                                            

    private void chckautoItemStateChanged(java.awt.event.ItemEvent evt) {                                          
     
    }                                         

    /**
     * The timer starts only when the box becomes ticked. Unticking ends the chain at its next run.
     */
    private void chckautoActionPerformed(java.awt.event.ActionEvent evt) {                                         
        if(chckauto.isSelected())
        {
            starttimer();
        }
        
    }                                        

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Warehouse browser. The chosen code goes into jTextField3, the same field setdefault
        // fills and showdocuments passes on as whscode.
        BrowseData bd = new BrowseData("warehouse", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != ""  ) 
        {
            jTextField3.setText(bd.getValue());  
            bd.dispose();
        }
    } 
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Standalone start outside a desktop pane, created on the event thread like the
                // rest of the form's work.
                new AutoPickingProcess().setVisible(true);
            }
        });
    }

    private javax.swing.ButtonGroup Numbering;
    private javax.swing.ButtonGroup Process;
    /**
     * chckauto is read on every tick; unticking it ends the chain at the next run.
     */
    private javax.swing.JCheckBox chckauto;
    private javax.swing.JCheckBox chckprint;
    private javax.swing.JCheckBox chckpreview;
    private javax.swing.JCheckBox chkuniversal;
    private javax.swing.JComboBox cmbView;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    /**
     * jLabel15 shows the time of the last tick.
     */
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JRadioButton jRadioButton2;
    private javax.swing.JRadioButton jRadioButton3;
    private javax.swing.JRadioButton jRadioButton4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    /**
     * jTextField1, jTextField4 and jTextField3 hold the area, customer and warehouse codes that
     * showdocuments reads. jTextField2 and jTextField5 receive the browsers' second values.
     */
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField11;
    private javax.swing.JTextField jTextField12;
    private javax.swing.JTextField jTextField13;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    /**
     * kazaoCalendarDate1 and kazaoCalendarDate2 supply the from and to dates of the filter.
     */
    private KazaoCalendarDate kazaoCalendarDate1;
    private KazaoCalendarDate kazaoCalendarDate2;
}
