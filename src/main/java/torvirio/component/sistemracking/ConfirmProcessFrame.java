/*
 * Shared base for the confirmation windows: a subclass supplies loaddocuments, confirmdocument and
 * opendocument, and the base builds the grid, reads the filters and runs the confirm loop. The
 * date fields and the Show ALL box flow through showdocuments into the subclass's loaddocuments,
 * which refills the model through ClearGrid and addDocument. The table model is the shared state
 * that isticked, findrow, confirmticked and CalculateTotal all read by row index. A typed number,
 * a double click or the toolbar's execute hands a row to the subclass, and its result string is
 * written into Status. Nothing is listed until starttimer or the Filter Document button calls
 * showdocuments.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.TableColumn;

import org.kazao.calendar.KazaoCalendarDate;

import torvirio.Main;
import torvirio.tablemodels.CheckBoxRenderer;
import torvirio.tablemodels.listdocumentmodel;
import torvirio.utils.GlobalUtils;

/**
 * The layout and the work the confirmation processes share (In, Out, Out Printed and Transfer):
 * a list of open documents filtered by date, a tick column, a document number field that opens
 * (or confirms) one document, and a timer that refreshes the list while "Auto Refresh" is ticked.
 * The toolbar's Confirm (execute) confirms the ticked documents through the object classes; each
 * row's result is written in the Status column. Row i of the grid is entry i of the subclass's
 * collection, as the auto-process forms keep them.
 */
abstract class ConfirmProcessFrame extends JInternalFrame implements NavigatorFormReportInt {

    /**
     * Column indexes into the model built by setTableCol: 0 is "#" (the tick), 1 is "Doc. No" and
     * 7 is "Status", the eighth column; changing the column order there means changing these too.
     */
    static final int COL_TICK = 0;
    static final int COL_DOCNUM = 1;
    static final int COL_STATUS = 7;
    /**
     * Status text for a done row; confirmticked and the subclasses compare against it to skip rows
     * already confirmed, so it must match exactly.
     */
    static final String CONFIRMED = "Confirmed";
    /** Delay of the refresh timer; each run schedules the next one, as AutoPickingProcess does. */
    static final long REFRESH_MS = 5000;

    /**
     * Default-locale number format used for the Quantity cell; in an English locale 1234.5 shows
     * as "1,234.5".
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    listdocumentmodel model = new listdocumentmodel();
    /**
     * Both values are only passed to the toolbar set-up when the frame is activated.
     */
    Integer iformtype = 2;
    Integer istatus = 0;
    Main m = new Main();
    /**
     * Created by starttimer and cancelled by stoptimer; timerrunning is the flag each tick checks
     * before it schedules the next one.
     */
    Timer timer = null;
    boolean timerrunning = false;

    ConfirmProcessFrame(String title) {
        // The columns must exist before initComponents attaches the model to jTable1, and jTable1
        // must exist before the tick column's width, renderer and editor are set below.
        setTableCol();
        initComponents();
        setTitle(title);
        setColumnWidth(COL_TICK, 20);
        TableColumn selectbox = jTable1.getColumnModel().getColumn(COL_TICK);
        JCheckBox checkBox = new JCheckBox();
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        selectbox.setCellRenderer(new CheckBoxRenderer());
        selectbox.setCellEditor(new DefaultCellEditor(checkBox));
        // The From Date defaults to the first day of the current month; the time of day is left as
        // it is.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        kazaoCalendarDate1.setDate(c.getTime());
    }

    /** Clears the grid and the collection, then adds one row per document (addDocument). */
    abstract void loaddocuments(String fromdocdate, String todocdate, Boolean showall);

    /** Confirms the document of grid row irow: null when it is confirmed, else the reason. */
    abstract String confirmdocument(int irow);

    /** The document number typed in "Doc. No" and entered: open or confirm that document. */
    abstract void opendocument(Integer docnum);

    /**
     * Restarts the refresh of the document list: lists the documents now, then every REFRESH_MS
     * while "Auto Refresh" is ticked. Calling it again while the timer runs (MainFrame calls it
     * on every open) starts no second timer; closing the window stops it.
     */
    public void starttimer() {
        // The list is reloaded on every call, even when the timer is already running.
        showdocuments();
        if (timerrunning) {
            return;
        }
        timerrunning = true;
        // A daemon timer, so its thread does not keep the application alive.
        timer = new Timer(true);
        scheduletick();
    }

    /**
     * Schedules one single-run task REFRESH_MS ahead; the task schedules the next one itself, so
     * the refresh keeps going only while timerrunning stays true.
     */
    private void scheduletick() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The work runs on the Swing thread; the timer thread only schedules it.
                SwingUtilities.invokeLater(() -> {
                    // The label is updated on every tick, even when the refresh below is skipped.
                    jLabel15.setText("Last Run: " + m.getCurrentDate());
                    // The reload is skipped while any row is ticked, because reloading would clear
                    // the user's selection; it is also skipped while the frame is hidden or Auto
                    // Refresh is off.
                    if (chckauto.isSelected() && isVisible() && !isanyticked()) {
                        showdocuments();
                    }
                });
                if (timerrunning) {
                    scheduletick();
                }
            }
        }, REFRESH_MS);
    }

    void stoptimer() {
        // Clearing the flag first stops a tick that is already running from scheduling another
        // task.
        timerrunning = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** Puts the cursor in "Doc. No", ready for a scanned or typed document number. */
    public void requestfocusondocnum() {
        // Clearing the field first leaves it empty for the next scan.
        jTextField1.setText("");
        jTextField1.requestFocusInWindow();
    }

    private void setTableCol() {
        model.addColumn("#");
        model.addColumn("Doc. No");
        model.addColumn("Doc Date");
        model.addColumn("Reff. Type");
        model.addColumn("Reff. No");
        model.addColumn("Description");
        model.addColumn("Quantity");
        model.addColumn("Status");
    }

    private void setColumnWidth(Integer ColumnIdx, Integer Width) {
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        // With a minimum of 0 and a maximum equal to the preferred width, the column can shrink
        // but never grow past Width, so the tick column stays 20 pixels wide.
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }

    void addDocument(Integer docnum, String docdate, String refftype, String reffno, String dscription, Double qty) {
        // One value per column in setTableCol order: unticked, blank Status, and a blank Quantity
        // when qty is null.
        model.addRow(new Object[]{false, docnum, docdate, refftype, reffno, dscription,
            qty == null ? "" : formater.format(qty), ""});
    }

    void ClearGrid() {
        // Rows are removed from the last one down, so each removal leaves the remaining indexes
        // unchanged; on an empty model the loop never runs.
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            model.removeRow(row);
        }
    }

    /** Reloads the list from the filter fields. */
    void showdocuments() {
        // Commits a tick click still in its editor before the rows are replaced, so the editor
        // does not write into a row that no longer exists.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        // The Show ALL value is passed even when a subclass hides that box.
        loaddocuments(kazaoCalendarDate1.getDate(), kazaoCalendarDate2.getDate(), chkuniversal.isSelected());
        CalculateTotal();
    }

    boolean isticked(int irow) {
        // Only a real Boolean TRUE counts; a null or any other cell value reads as unticked.
        return Boolean.TRUE.equals(model.getValueAt(irow, COL_TICK));
    }

    boolean isanyticked() {
        for (int i = 0; i < model.getRowCount(); i++) {
            if (isticked(i)) {
                return true;
            }
        }
        return false;
    }

    /** The grid row of a document number, or -1. */
    int findrow(Integer docnum) {
        for (int i = 0; i < model.getRowCount(); i++) {
            // The cell holds the Integer stored by addDocument, so equals compares values; the
            // first matching row wins.
            if (docnum.equals(model.getValueAt(i, COL_DOCNUM))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Confirms every ticked document that is not confirmed yet, one by one through the object
     * classes, and tells how many were confirmed and why the others were not.
     */
    @Override
    public void execute() {
        // Commits a pending tick edit so the row clicked last is counted as ticked.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        if (!isanyticked()) {
            JOptionPane.showMessageDialog(this, "Please select the documents to confirm");
            return;
        }
        int n = JOptionPane.showConfirmDialog(this, "System will confirm the selected documents, Continue?", "Execute",
                JOptionPane.YES_NO_OPTION);
        // Any answer other than Yes, including closing the dialog, cancels.
        if (n != JOptionPane.YES_OPTION) {
            JOptionPane.showMessageDialog(this, "Confirmation Process Canceled");
            return;
        }
        JOptionPane.showMessageDialog(this, confirmticked());
    }

    /**
     * Runs the loop for execute and returns the summary text; row i is passed to confirmdocument,
     * which relies on grid row i matching entry i of the subclass's collection.
     */
    String confirmticked() {
        int iconfirmed = 0;
        StringBuilder refused = new StringBuilder();
        for (int i = 0; i < model.getRowCount(); i++) {
            // Rows already Confirmed are skipped, so running Confirm again never confirms a
            // document twice.
            if (!isticked(i) || CONFIRMED.equals(model.getValueAt(i, COL_STATUS))) {
                continue;
            }
            String reason = confirmdocument(i);
            if (reason == null) {
                // A confirmed row is unticked, while a refused row keeps its tick and its reason,
                // so pressing Confirm again retries only the refused ones.
                iconfirmed++;
                model.setValueAt(CONFIRMED, i, COL_STATUS);
                model.setValueAt(false, i, COL_TICK);
            } else {
                model.setValueAt(reason, i, COL_STATUS);
                // Each refused document adds a line such as "105: Document cannot be found".
                refused.append("\n").append(model.getValueAt(i, COL_DOCNUM)).append(": ").append(reason);
            }
        }
        CalculateTotal();
        // For example, with three ticked rows where two succeed and document 105 is refused, the
        // text is "2 document(s) confirmed", a line "Not confirmed:", then "105: Document cannot
        // be found".
        String result = iconfirmed + " document(s) confirmed";
        if (refused.length() > 0) {
            result = result + "\nNot confirmed:" + refused;
        }
        return result;
    }

    private void CalculateTotal() {
        // Counts the ticked rows on every call; it is called after each model change through the
        // listener in initComponents, and directly after loads and bulk changes.
        int iticked = 0;
        for (int i = 0; i < model.getRowCount(); i++) {
            if (isticked(i)) {
                iticked++;
            }
        }
        jLabel12.setText("Documents: " + model.getRowCount() + "   Selected: " + iticked);
    }

    private void selectall(Boolean bselect) {
        for (int i = 0; i < model.getRowCount(); i++) {
            // Every row is set, including rows already confirmed; confirmticked skips those
            // anyway.
            model.setValueAt(bselect, i, COL_TICK);
        }
        CalculateTotal();
    }

    private void initComponents() {
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        kazaoCalendarDate1 = new KazaoCalendarDate();
        kazaoCalendarDate2 = new KazaoCalendarDate();
        chkuniversal = new JCheckBox();
        chckauto = new JCheckBox();
        jTextField1 = new JTextField();
        jButton1 = new JButton();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jLabel12 = new JLabel();
        jLabel15 = new JLabel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        // Closing disposes the frame, and the listener below stops the refresh timer so no task
        // keeps touching the disposed frame.
        setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameActivated(InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }

            @Override
            public void internalFrameClosed(InternalFrameEvent evt) {
                stoptimer();
            }
        });

        jLabel4.setFont(new Font("Dialog", 1, 10));
        jLabel4.setText("From Date");
        jLabel5.setFont(new Font("Dialog", 1, 10));
        jLabel5.setText("To Date");
        jLabel6.setFont(new Font("Dialog", 1, 10));
        jLabel6.setText("Doc. No");
        kazaoCalendarDate1.setFont(new Font("Tahoma", 1, 11));
        kazaoCalendarDate2.setFont(new Font("Tahoma", 1, 11));

        chkuniversal.setFont(new Font("Dialog", 1, 10));
        chkuniversal.setText("Show ALL");
        chckauto.setFont(new Font("Dialog", 1, 10));
        chckauto.setText("Auto Refresh");

        jTextField1.setFont(new Font("Dialog", 1, 12));
        jTextField1.setName("txtDocNum");
        jTextField1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
        });

        jButton1.setFont(new Font("Dialog", 1, 10));
        jButton1.setText("Filter Document");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                showdocuments();
            }
        });

        jPanel2.setBackground(new Color(153, 153, 153));
        jTable1.setFont(new Font("Dialog", 1, 10));
        jTable1.setModel(model);
        jTable1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        // Any change to the model, whether a tick, a new row or a Status update, refreshes the
        // counts label.
        model.addTableModelListener(e -> CalculateTotal());
        jScrollPane1.setViewportView(jTable1);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE));
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 384, Short.MAX_VALUE));

        jButton5.setFont(new Font("Dialog", 1, 10));
        jButton5.setText("Select All Document");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectall(true);
            }
        });
        jButton6.setFont(new Font("Dialog", 1, 10));
        jButton6.setText("Unselect All Document");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectall(false);
            }
        });
        jLabel12.setFont(new Font("Dialog", 1, 10));
        jLabel12.setText("Documents: 0   Selected: 0");
        jLabel15.setFont(new Font("Dialog", 0, 10));
        jLabel15.setText("Last Run:");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel4)
                            .addComponent(jLabel5)
                            .addComponent(jLabel6))
                        .addGap(32, 32, 32)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(kazaoCalendarDate1, GroupLayout.PREFERRED_SIZE, 96, Short.MAX_VALUE)
                            .addComponent(kazaoCalendarDate2, GroupLayout.PREFERRED_SIZE, 96, Short.MAX_VALUE)
                            .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(chkuniversal)
                            .addComponent(chckauto)
                            .addComponent(jButton1))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 200, Short.MAX_VALUE)
                        .addComponent(jLabel15))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton6)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 100, Short.MAX_VALUE)
                        .addComponent(jLabel12)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel4)
                    .addComponent(kazaoCalendarDate1, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chkuniversal)
                    .addComponent(jLabel15))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel5)
                    .addComponent(kazaoCalendarDate2, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chckauto))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel6)
                    .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton5)
                    .addComponent(jButton6)
                    .addComponent(jLabel12))
                .addContainerGap())
        );
        pack();
    }

    /** Enter on "Doc. No" opens that document; Escape clears the field. */
    private void jTextField1KeyPressed(KeyEvent evt) {
        // Escape only clears the field; Enter passes the trimmed text to enterdocnum.
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            jTextField1.setText("");
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            enterdocnum();
        }
    }

    void enterdocnum() {
        String sdocnum = jTextField1.getText().trim();
        // From one to nine digits only, so the largest accepted value, 999999999, fits in an
        // Integer and Integer.valueOf cannot overflow; empty text, letters or signs get the
        // message.
        if (!sdocnum.matches("\\d{1,9}")) {
            JOptionPane.showMessageDialog(this, "Please enter a document number");
        } else {
            opendocument(Integer.valueOf(sdocnum));
        }
        // The field is cleared and focused again whatever the outcome, ready for the next scan.
        requestfocusondocnum();
    }

    /** A double click on a row opens its document, as entering its number does. */
    private void jTable1MouseClicked(MouseEvent evt) {
        // getSelectedRow is a view index; it is converted to a model index before the document
        // number is read, so a sorted view still opens the right row.
        int irow = jTable1.getSelectedRow();
        if (evt.getClickCount() == 2 && irow > -1) {
            opendocument((Integer) model.getValueAt(jTable1.convertRowIndexToModel(irow), COL_DOCNUM));
        }
    }

    private void formInternalFrameActivated(InternalFrameEvent evt) {
        // Refreshes the main toolbar for this form each time it becomes the active frame, passing
        // iformtype, istatus and a value GlobalUtils derives from this class's canonical name.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }

    /**
     * All of these are created in initComponents, so nothing may use them before the constructor
     * has called it.
     */
    JCheckBox chckauto;
    JCheckBox chkuniversal;
    JButton jButton1;
    JButton jButton5;
    JButton jButton6;
    JLabel jLabel12;
    JLabel jLabel15;
    JLabel jLabel4;
    JLabel jLabel5;
    JLabel jLabel6;
    JPanel jPanel2;
    JScrollPane jScrollPane1;
    JTable jTable1;
    JTextField jTextField1;
    KazaoCalendarDate kazaoCalendarDate1;
    KazaoCalendarDate kazaoCalendarDate2;
}
