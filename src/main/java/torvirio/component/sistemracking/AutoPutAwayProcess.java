/*
 * Internal frame that lists documents filtered by area, document date range and customer, lets the
 * user tick rows, and runs the put-away step on each ticked row that has no output document yet.
 * The new number is written into the last column. showdocuments fills the grid model and
 * oexportOrderCol together, so model row i belongs to collection element i, and every later method
 * relies on that pairing. After processing, the ticked rows' output numbers can be staged in
 * sr_transin_print for the logged-on user and printed through a Jasper report. With Run Auto
 * ticked, a timer chain with a one-second delay reloads the list and processes its first row on
 * each tick.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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
import javax.swing.SwingUtilities;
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
import torvirio.objectclasses.racking.bufferingmb.intransactionextcls;
import torvirio.objectclasses.racking.autoputawayprocessmdl.intransactionclscol;
import torvirio.tablemodels.CheckBoxRenderer;
import torvirio.tablemodels.listdocumentmodel;
import torvirio.utils.GlobalUtils;

public class AutoPutAwayProcess extends JInternalFrame implements NavigatorFormReportInt{
    /**
     * Default-locale formatter for the quantity column and the totals. CalculateTotal strips its
     * commas again before summing.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    listdocumentmodel model =new listdocumentmodel();
    /**
     * Collection behind the grid rows, replaced by each showdocuments call. Index i here pairs
     * with model row i.
     */
    intransactionclscol oexportOrderCol =new intransactionclscol();
    /**
     * Form type and status, passed unchanged to Main's toolbar setup on each activation.
     */
    Integer iformtype=2;
    Integer istatus=0;
    Main m = new Main();
    /**
     * The last filled report, kept after printing or viewing.
     */
    JasperPrint jasperPrint;
    /**
     * Timer shared by every tick of the auto chain. Only single tasks are cancelled; the timer
     * itself stays.
     */
    Timer timer = new Timer(true);
    /**
     * Set on the Swing thread by starttimer and the close handler, and read on the timer thread
     * before each reschedule, hence volatile.
     */
    volatile boolean timerrunning = false;
    /**
     * The most recently scheduled tick, written on the timer thread and cancelled from the close
     * handler.
     */
    volatile TimerTask tick;

    public AutoPutAwayProcess() {
        // Columns are added before initComponents gives the model to the table, so the table's
        // column model already holds all nine when the renderers and widths below are set.
        setTableCol();
        initComponents();
        
        // Columns 1 to 4 (document number, quantity, customer, area) are right-aligned.
        renderColumn(1,true,false);
        renderColumn(2,true,false);
        renderColumn(3,true,false);
        renderColumn(4,true,false);
        
        // Caps the tick-box column at 20 pixels.
        setColumnWidth(0,20);
        
        // Column 0 shows and edits a centred check box. Its Boolean value is what every selection
        // test reads.
        TableColumn selectbox = jTable1.getColumnModel().getColumn(0);
        JCheckBox checkBox =new JCheckBox();
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        selectbox.setCellRenderer(new CheckBoxRenderer());
        selectbox.setCellEditor(new DefaultCellEditor(checkBox));
    }
    
    /**
     * Starts the one-second poll of "Run Auto" once: each tick schedules the next, and a second
     * call while the chain runs (ticking "Run Auto" again) starts no second chain. The tick's
     * work runs on the Swing thread; the timer thread is a daemon, so it never keeps the program
     * alive.
     */
    public void starttimer(){
        if(timerrunning){
            return;
        }
        timerrunning=true;
        scheduletick();
    }

    private void scheduletick(){
        // One-shot task with a 1000 ms delay. The next task is scheduled only after this one's
        // Swing work has finished, so ticks never overlap and the interval runs from the end of
        // the previous tick's work.
        timer.schedule(tick = new TimerTask() {
        @Override
        public void run() {
            try {
                // invokeAndWait holds the timer thread until the Swing thread has run the work, so
                // a slow put-away delays the next tick. An exception is only printed and the chain
                // goes on.
                SwingUtilities.invokeAndWait(() -> playSound());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Checked again after the work, so a close during the tick stops the chain. Unticking
            // Run Auto does not clear this flag, so the chain keeps ticking and idles until the
            // frame closes.
            if(timerrunning){
                scheduletick();
            }
        }
        private void playSound() {
           // Reloading unticks every row, and then only row 0 is ticked, so each tick processes at
           // most one document. Column 8 of a fresh row is null, which createputaway turns into ""
           // and treats as unprocessed.
           if(chckauto.isSelected()){
                showdocuments();
                if(model.getRowCount()>0){
                model.setValueAt(true, 0, 0);
                createputaway();
               }
           }
    }}, 1000);
    }

    private void setColumnWidth(Integer ColumnIdx, Integer Width){
        // A minimum of 0 and a maximum equal to the preferred width keep the column from widening
        // past the given size when the table resizes.
        final TableColumn column =jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }	

    private void renderColumn(Integer ColumnIdx, final Boolean RightAlignment, final Boolean CenterAlignment){
        // Each column gets its own renderer, and the alignment is applied again on every render
        // call. If both flags were true, centre would win because it is set last.
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new DefaultTableCellRenderer(){
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                if(RightAlignment) setHorizontalAlignment(SwingConstants.RIGHT);
                if(CenterAlignment) setHorizontalAlignment(SwingConstants.CENTER);   
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }});
    }
    
    /**
     * Nine columns with indexes 0 to 8; rows are created as Object[9] to match. Column 8
     * ("Status") holds the output document number that createputaway writes and
     * CollectDataForReport reads.
     */
    private void setTableCol(){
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
     * Stages the output numbers of the ticked rows for the report. It first clears this user's
     * earlier rows, then inserts one row for each ticked grid row whose column 8 GlobalUtils.toInt
     * turns into a number above zero. It returns true when any row is ticked, even if nothing was
     * inserted, and passes SQL errors up to the caller.
     */
    private Boolean CollectDataForReport(DbBean db) throws SQLException{
      Boolean result=false;
      Integer i =new Integer(0);
      String sQuery="";
      String audituser= m.getUsrLogOnInfo().getEmplCode();
      // Deleting by audituser leaves other users' staged rows alone and keeps this user's previous
      // batch out of the new report.
      sQuery="delete from sr_transin_print where audituser=?";
      try (PreparedStatement ps = db.getConnection().prepareStatement(sQuery)) {
        ps.setString(1, audituser);
        ps.execute();
      }
      for(i=0;i<=model.getRowCount()-1;i++){
        // Column 0 is read through toString, so only a value whose text is "true" counts as
        // ticked.
        if(Boolean.parseBoolean(model.getValueAt(i, 0).toString())){
          intransactionextcls o=oexportOrderCol.get(i);
          // When reached from createputaway, ticked rows already hold "" or a document number in
          // column 8, because null cells are filled first.
          String docnum=model.getValueAt(i, 8).toString();
          if (GlobalUtils.toInt(docnum) >0){
          sQuery="Insert into sr_transin_print (docnum,audituser) values (?,?)";
          try (PreparedStatement ps = db.getConnection().prepareStatement(sQuery)) {
            ps.setString(1, docnum);
            ps.setString(2, audituser);
            ps.execute();
          }
          }
          result=true;
        }
      }
    return result;
    }
    
    
   public void printputaway(){
    DbBean db = appsettinghandler.getDb();
    m.setGlobal();
      // Any compile, fill or SQL error below is only printed to the console and never shown to the
      // user.
      try {
          if(this.CollectDataForReport(db)){
          // The report design is compiled again from the Reports folder under Main's current
          // directory on every print.
          JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir()+"/Reports/sr_01G.jrxml");
          String universal="";
          // The universal-code option reaches the report as the text "1" or "0".
          if(chkuniversal.isSelected()){universal="1";}else{universal="0";}
          Map parameter = new HashMap();
          parameter.put("univcode", universal);
          // audituser lets the report select the rows staged above for this user.
          parameter.put("audituser", m.getUsrLogOnInfo().getEmplCode());

          // The report is filled over the same DbBean connection that staged the rows.
          jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
          // A ticked "Print to Printer" box sends the report straight to the default printer with
          // no print dialog. When unticked, the report opens in a viewer whose closing does not
          // end the program.
          if(chckpreview.isSelected()){
          JasperPrintManager.printReport(jasperPrint, false);  
          }else{
            JasperViewer.viewReport(jasperPrint, false);   
          }  
        } 
     } catch (JRException e) {e.printStackTrace();} catch (SQLException e) {e.printStackTrace();}
    }    
    
    
    
    /**
     * Runs the put-away step on every ticked row that has no output document yet. The table, the
     * model and oexportOrderCol are all indexed with the same i, which holds only while the table
     * is neither sorted nor filtered. A row that fails keeps "" in column 8 and is tried again on
     * the next run.
     */
    private void createputaway(){
    String sDocnum="";
    String sareacode=jTextField1.getText();
        Integer i = new Integer(0);
        for(i=0;i<jTable1.getRowCount();i++){
            if(Boolean.parseBoolean(jTable1.getValueAt(i, 0).toString())){
                // Fresh rows from showdocuments carry null in column 8. Storing the "" literal
                // marks them as unprocessed.
                if(model.getValueAt(i, 8)==null){
                model.setValueAt("", i, 8);    
                }
            // This compares references, not text. Only the "" literal stored above passes, so any
            // other string in column 8, including a document number, makes the row count as
            // processed.
            if(model.getValueAt(i, 8)!=""){}else{
            // Cleared on the collection element just before createpicking runs, for each row
            // processed.
            oexportOrderCol.get(i).setrubahgudang(false);    
            // On success the new output number goes into column 8 through the table view. On
            // failure the cell keeps "" for the next run.
            if(oexportOrderCol.get(i).createpicking()){
            jTable1.setValueAt(oexportOrderCol.get(i).getDocnumout(), i, 8); 
            }}
            }
        }    
        // No completion message in auto mode, because a modal message would hold the timer thread
        // in invokeAndWait until someone dismissed it.
        if(!chckauto.isSelected()){    
        JOptionPane.showMessageDialog(this, "Auto Compile Put Away Process Completed");
        }
        // Printing follows each run, auto ticks included. With no row ticked, CollectDataForReport
        // returns false and nothing is printed.
        if(chckprint.isSelected()){
        printputaway();    
        }
    
    }
    
    
    /**
     * Toolbar entry point that asks for confirmation first. Unlike the timer path, it processes
     * whichever rows the user has ticked.
     */
    @Override
    public void execute() {
        int n = JOptionPane.showConfirmDialog(this, "System will start to run Auto Put Away Process, Continue?", "Execute",
        JOptionPane.YES_NO_OPTION);
        if(n==JOptionPane.YES_OPTION){
            createputaway();
        }else{
          JOptionPane.showMessageDialog(this, "Auto Put Away Process Canceled");        }
    }
    
    
   
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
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
        chckpreview = new JCheckBox();
        chckprint = new JCheckBox();
        chkuniversal = new JCheckBox();
        chckauto = new JCheckBox();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Auto Compile PutAway Process");
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameOpened(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
                // Closing clears the flag first, so a tick in progress does not reschedule, then
                // cancels the pending task if there is one.
                timerrunning=false;
                if(tick!=null) tick.cancel();
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }
            public void internalFrameActivated(InternalFrameEvent evt) {
                // Each activation refreshes the toolbar and restarts the auto chain when Run Auto
                // is ticked. starttimer's flag stops this from adding a second chain.
                formInternalFrameActivated(evt);
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }
        });

        jLabel1.setFont(new Font("Dialog", 1, 10));
        jLabel1.setText("Process Type");

        jLabel2.setFont(new Font("Dialog", 1, 10));
        jLabel2.setText("Numbering Type");

        jLabel3.setFont(new Font("Dialog", 1, 10));
        jLabel3.setText("Area");

        jLabel4.setFont(new Font("Dialog", 1, 10));
        jLabel4.setText("From Date");

        jLabel5.setFont(new Font("Dialog", 1, 10));
        jLabel5.setText("To Date");

        jLabel6.setFont(new Font("Dialog", 1, 10));
        jLabel6.setText("From Customer");

        Process.add(jRadioButton1);
        jRadioButton1.setFont(new Font("Dialog", 1, 10));
        // Summary is preselected and disabled, though picking Detail in the same group still
        // deselects it.
        jRadioButton1.setSelected(true);
        jRadioButton1.setText("Summary");
        jRadioButton1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton1.setEnabled(false);

        Process.add(jRadioButton2);
        jRadioButton2.setFont(new Font("Dialog", 1, 10));
        jRadioButton2.setText("Detail");
        jRadioButton2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        Numbering.add(jRadioButton3);
        jRadioButton3.setFont(new Font("Dialog", 1, 10));
        jRadioButton3.setText("Manual");
        jRadioButton3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        Numbering.add(jRadioButton4);
        jRadioButton4.setFont(new Font("Dialog", 1, 10));
        // Auto numbering is preselected over Manual.
        jRadioButton4.setSelected(true);
        jRadioButton4.setText("Auto");
        jRadioButton4.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        jTextField1.setFont(new Font("Dialog", 1, 10));

        jButton2.setText("...");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jTextField4.setFont(new Font("Dialog", 1, 10));

        jButton3.setText("...");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jTextField5.setFont(new Font("Dialog", 1, 10));

        jButton1.setFont(new Font("Dialog", 1, 10));
        jButton1.setText("Filter Document");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel2.setBackground(new Color(153, 153, 153));

        jTable1.setFont(new Font("Dialog", 1, 10));
        // The table shows the shared model directly, so model rows and view rows match as long as
        // no sorter is set.
        jTable1.setModel(model);
        // Any bound property change on the table recalculates the totals. This includes the cell
        // editor being installed and removed when a tick box in column 0 is clicked, which is how
        // ticking a row updates Total Quantity.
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
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 286, Short.MAX_VALUE)
        );

        jButton5.setFont(new Font("Dialog", 1, 10));
        jButton5.setText("Select All Document");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton6.setFont(new Font("Dialog", 1, 10));
        jButton6.setText("Unselect All Document");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jLabel12.setFont(new Font("Dialog", 1, 10));
        jLabel12.setText("Total Quantity");

        jTextField11.setFont(new Font("Dialog", 1, 10));
        jTextField11.setHorizontalAlignment(JTextField.RIGHT);

        jLabel13.setFont(new Font("Dialog", 1, 10));
        jLabel13.setText("Doc. Total Gross");

        jTextField12.setFont(new Font("Dialog", 1, 10));
        jTextField12.setHorizontalAlignment(JTextField.RIGHT);

        jLabel14.setFont(new Font("Dialog", 1, 10));
        jLabel14.setText("Total Doc. Total");

        jTextField13.setFont(new Font("Dialog", 1, 10));
        jTextField13.setHorizontalAlignment(JTextField.RIGHT);

        jTextField2.setFont(new Font("Dialog", 1, 10));

        chckpreview.setFont(new Font("Dialog", 1, 10));
        // Preselected, so by default the report goes straight to the printer.
        chckpreview.setSelected(true);
        chckpreview.setText("Print to Printer");
        chckpreview.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chckpreview.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                chckpreviewItemStateChanged(evt);
            }
        });

        chckprint.setFont(new Font("Dialog", 1, 10));
        // Preselected, so each run prints unless the box is unticked.
        chckprint.setSelected(true);
        chckprint.setText("Print After Processed");
        chckprint.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chckprint.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                chckprintItemStateChanged(evt);
            }
        });

        chkuniversal.setFont(new Font("Dialog", 1, 10));
        chkuniversal.setText("Use Universal Code");
        chkuniversal.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkuniversal.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                chkuniversalItemStateChanged(evt);
            }
        });

        chckauto.setFont(new Font("Dialog", 1, 10));
        chckauto.setText("Run Auto");
        chckauto.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Starting the chain depends on the action listener below, which fires on a user click but
        // not on a programmatic setSelected.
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

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2,  GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3)
                            .addComponent(jLabel4)
                            .addComponent(jLabel5)
                            .addComponent(jLabel6))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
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
                                        .addComponent(kazaoCalendarDate2,  GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(kazaoCalendarDate1,  GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                        .addComponent(jButton3,  GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jTextField5,  GroupLayout.PREFERRED_SIZE, 376, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                        .addComponent(jButton2,  GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jTextField2,  GroupLayout.PREFERRED_SIZE, 273, GroupLayout.PREFERRED_SIZE)))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 38, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jButton1)
                            .addComponent(chckpreview)
                            .addComponent(chkuniversal)
                            .addComponent(chckprint,  GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                            .addComponent(chckauto,  GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton6)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel12)
                        .addGap(9, 9, 9)
                        .addComponent(jTextField11,  GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                        .addGap(24, 24, 24)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel13)
                            .addComponent(jLabel14))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jTextField13)
                            .addComponent(jTextField12,  GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(jRadioButton1)
                            .addComponent(jRadioButton2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(jRadioButton4)
                            .addComponent(jRadioButton3))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(jButton2,  GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTextField1,  GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTextField2,  GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel4)
                            .addComponent(kazaoCalendarDate1,  GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(chckauto)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(chckprint)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(chkuniversal)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(chckpreview)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel5)
                    .addComponent(kazaoCalendarDate2,  GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(jTextField4,  GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton3,  GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTextField5,  GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2,  GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton5)
                    .addComponent(jButton6)
                    .addComponent(jLabel12)
                    .addComponent(jLabel13)
                    .addComponent(jTextField11,  GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTextField12,  GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel14)
                    .addComponent(jTextField13,  GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        pack();
    }
    
    
    private void jTable1PropertyChange(PropertyChangeEvent evt) {
      this.CalculateTotal();
    }

    /**
     * Sums column 2 of the ticked rows after stripping grouping commas. Example: ticked rows
     * showing "1,200" and "35" give 1235, shown as "1,235" in a comma-grouping locale. Only a cell
     * equal to Boolean true counts, so every row needs column 0 filled, as showdocuments does.
     */
    private void CalculateTotal(){
       Integer irow = new Integer(0);
       Double dQuantity=new Double(0);
       Double dDocTotal=new Double(0);
       Double dDocTotalGross=new Double(0);
      for(irow=0;irow<model.getRowCount();irow++){
        if(jTable1.getValueAt(irow, 0).equals(true)){
            dQuantity=dQuantity+Double.parseDouble(jTable1.getValueAt(irow, 2).toString().replace(",", ""));
        }
      }
      jTextField11.setText(formater.format(dQuantity));
      jTextField13.setText(formater.format(dDocTotal));
      jTextField12.setText(formater.format(dDocTotalGross));
    } 
    
    
    private void selectall(Boolean bselect){
      Integer i = new Integer(0);
      for(i=0;i<jTable1.getRowCount();i++){
      // Writes into column 0 through the view. The callers recalculate the totals afterwards.
      jTable1.setValueAt(bselect,i,0);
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

    /**
     * Removes rows from the last one down, so each index removed is still valid after the previous
     * removal.
     */
    private void ClearGrid(){
      int row= model.getRowCount();
      while(row>0){
        row--;
        model.removeRow(row);
      }
    }
    private void jButton1ActionPerformed(ActionEvent evt) {
      showdocuments();
    }
    
    
    private void showdocuments(){
      // A new collection is created before the grid is cleared and refilled, so rows pair by index
      // with the collection they came from. If initdata returns false, both stay empty.
      oexportOrderCol =new intransactionclscol();
      Integer i = new Integer(0);
      String areacode=jTextField1.getText();
      // Main turns the calendar dates into database date text before they are used as filters.
      String fromdocdate=m.getMySQLDateFormate(kazaoCalendarDate1.getDate());
      String todocdate=m.getMySQLDateFormate(kazaoCalendarDate2.getDate());
      String custmrcode=jTextField4.getText();
      
      ClearGrid();
      if(oexportOrderCol.initdata(areacode,fromdocdate,todocdate,custmrcode,true)){
        for(i=0;i<oexportOrderCol.size();i++){
            // Nine empty cells per row. Column 8 stays null until createputaway runs, and that
            // null is what marks a row as not yet processed.
            model.addRow(new Object[9]);
            // Every new row starts unticked, so a reload discards the previous selection.
            model.setValueAt(false,model.getRowCount()-1, 0);
            model.setValueAt(oexportOrderCol.get(i).getDocnum(),model.getRowCount()-1, 1);
            // Quantity is stored as formatted text, which CalculateTotal parses back.
            model.setValueAt(formater.format(oexportOrderCol.get(i).getTotalqty()),model.getRowCount()-1, 2);
            // Customer in column 3 and reference in column 5, as the column titles say; the name is
            // trimmed before it is joined to the code with a hyphen.
            model.setValueAt(oexportOrderCol.get(i).getCustmrcode()+"-"+GlobalUtils.churuf(oexportOrderCol.get(i).getCustmrname()).trim(),model.getRowCount()-1, 3);
            model.setValueAt(oexportOrderCol.get(i).getAreaname(),model.getRowCount()-1, 4);
            model.setValueAt(oexportOrderCol.get(i).getReference(),model.getRowCount()-1, 5);
            model.setValueAt(oexportOrderCol.get(i).getDocdate(),model.getRowCount()-1, 6);
            model.setValueAt(oexportOrderCol.get(i).getModule(),model.getRowCount()-1, 7);
        }
      }
    }
    private void jButton3ActionPerformed(ActionEvent evt) {
      // BrowseData is modal, so setVisible blocks until a customer is picked or the browser is
      // closed. The code goes into the filter field and the second value into the field beside it.
      BrowseData bd = new BrowseData("customer", "");
      bd.setModal(true);
      bd.setVisible(true);
      // Compared with "" by reference. The browser is disposed here only when a value came back.
      if(bd.getValue()!=""){
        jTextField4.setText(bd.getValue());
        jTextField5.setText(bd.getSecondValue());
        bd.dispose();
      }
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
      // Area browser limited by the given filter string. The chosen code fills the Area field that
      // showdocuments reads.
      BrowseData bd = new BrowseData("custoptdetail1", "optionalcode='00'");
      bd.setModal(true);
      bd.setVisible(true);
      if(bd.getValue()!=""){
        jTextField1.setText(bd.getValue());
        jTextField2.setText(bd.getSecondValue());
        bd.dispose();
      }
    }

    private void formInternalFrameActivated(InternalFrameEvent evt) {
      // Passes iformtype, istatus and the last-accessed class name for this frame to Main's
      // toolbar setup.
      m.dosettoolbar(iformtype,istatus,GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
      if(chckauto.isSelected()) starttimer();
    }

    private void chckpreviewItemStateChanged(ItemEvent evt) {
    }

    private void chckprintItemStateChanged(ItemEvent evt) {
    }

    private void chkuniversalItemStateChanged(ItemEvent evt) {
    }

    private void chckautoItemStateChanged(ItemEvent evt) {
      
    }

    private void chckautoActionPerformed(ActionEvent evt) {
      // Only ticking the box starts the chain. Unticking leaves it running idle until the frame
      // closes.
      if(chckauto.isSelected()){
        starttimer();
      }
      
    }

    private ButtonGroup Numbering;
    private ButtonGroup Process;
    private JCheckBox chckauto;
    JCheckBox chckpreview;
    private JCheckBox chckprint;
    private JCheckBox chkuniversal;
    JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton5;
    private JButton jButton6;
    private JLabel jLabel1;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel2;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JRadioButton jRadioButton3;
    private JRadioButton jRadioButton4;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JTextField jTextField1;
    private JTextField jTextField11;
    private JTextField jTextField12;
    private JTextField jTextField13;
    private JTextField jTextField2;
    private JTextField jTextField4;
    private JTextField jTextField5;
    KazaoCalendarDate kazaoCalendarDate1;
    private KazaoCalendarDate kazaoCalendarDate2;

    
}
