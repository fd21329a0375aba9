/*
 * Drives a Swing form for registering payments: a header with collector, reference, remarks, date
 * and batch amount, a detail entry with customer and invoice amount, and a grid of invoice lines
 * under that entry. Records come in through modal browse dialogs opened by the "..." buttons or
 * F5, chosen by each field's component name. ShowData fills the header and hands the first detail
 * entry to showDataDetail, which rebuilds the grid. Each grid row carries a hidden LineNum and a
 * hidden Status (0 stored, 1 new, 2 changed, 3 flagged by the Delete key), which SetDataDetail1
 * turns into changes on the detail lines before SaveDataDetail1 writes them. Shared state ties the
 * steps together: istatus picks insert or update for the header, and bInsertDetail1 does the same
 * for the detail entry.
 */
package torvirio.component;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

import org.kazao.calendar.KazaoCalendarDateTimeException;

import torvirio.Main;
import torvirio.objectclasses.armodule.ar_paymentregist.ar_paymentregist;
import torvirio.objectclasses.collector;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.invoice.invoice;
import torvirio.tablemodels.ar_payregmodel;
import torvirio.utils.CellAlignment;
import torvirio.utils.GlobalUtils;

/**
 * Swing internal frame whose handlers share the fields below, so a handler's result often depends
 * on which load, new or save step ran before it.
 */
public class PaymentRegEntry extends javax.swing.JInternalFrame {

    /**
     * Number format for the default locale, used to display amounts; readers of those amounts
     * remove commas and then parse, so displayed text and parsed text agree only when the grouping
     * separator is a comma.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    /**
     * Backing model of jTable1, whose columns come from setTableDetail; the last two columns,
     * LineNum and Status, are bookkeeping values that the handlers read and write by index.
     */
    ar_payregmodel model = new ar_payregmodel();
    ar_paymentregist o = new ar_paymentregist();
    CellAlignment ca = new CellAlignment();
    /**
     * Form mode: NewData sets it to 1, and ShowData and both saves set it back to 0. SetData calls
     * o.Insert only at 1, the Delete key removes a grid row outright only at 1, and m.dosettoolbar
     * receives it whenever the toolbar is refreshed.
     */
    Integer istatus = new Integer(0);
    /**
     * Stays 0 in this class; it is only passed to m.dosettoolbar together with istatus.
     */
    Integer iformtype = 0;
    Main m = new Main();
    /**
     * True only between the toolbar New button and the next showDataDetail. While it is true,
     * SetDataDetail1 starts with Insert on the detail entry, and editing a note does not mark a
     * row as changed.
     */
    Boolean bInsertDetail1 = false;
    /**
     * Reset to 0 each time a batch or detail entry loads successfully.
     */
    Integer iIndex = new Integer(-1);

    /** Creates new form PaymentRegEntry */
    public PaymentRegEntry() {
        // initComponents binds jTable1 to model before any column exists, so setTableDetail must
        // come next; the two width calls after it depend on those columns being there.
        initComponents();
        // The frame opens with every entry field disabled; only NewData or a successful load turns
        // the header fields on.
        setEnableMe(false);
        setTableDetail();
        // With the eight columns from setTableDetail, these indices are 7 (Status) and 6
        // (LineNum), each passed with width 0.
        ca.setColumnWidth(jTable1, model.getColumnCount() - 1, 0);
        ca.setColumnWidth(jTable1, model.getColumnCount() - 2, 0);        
    }

    /**
     * Enables or disables the header fields together with the detail fields, then always disables
     * the detail block. The net effect is that only the collector, reference, remarks, document
     * number and batch amount fields follow b, while the grid, customer, entry number, address and
     * invoice amount end up disabled.
     */
    private void setEnableMe(Boolean b) {
        jTable1.setEnabled(b);
        remark.setEnabled(b);
        txtAddress.setEnabled(b);
        txtBatchInvAmnt.setEnabled(b);
        txtBatchNum.setEnabled(b);
        txtCollector.setEnabled(b);
        txtCustCode.setEnabled(b);
        txtDocNum.setEnabled(b);
        txtEntryNum.setEnabled(b);
        txtInvAmnt.setEnabled(b);
        txtName.setEnabled(b);
        txtRef.setEnabled(b);
        txtRemarks.setEnabled(b);
        setEnableDetail1(false);
    }

    /**
     * Turns the detail block on or off as one unit: grid, customer fields, entry number, invoice
     * amount and their browse buttons. showDataDetail and the toolbar New button call it with
     * true.
     */
    private void setEnableDetail1(Boolean b) {
        jTable1.setEnabled(b);
        txtAddress.setEnabled(b);        
        txtBatchNum.setEnabled(b);
        txtCustCode.setEnabled(b);
        txtEntryNum.setEnabled(b);
        txtInvAmnt.setEnabled(b);
        txtName.setEnabled(b);
        bEntryNum.setEnabled(b);
        bCustCode.setEnabled(b);
    }

    /**
     * The column order fixes the indices used throughout the class: 0 document number, 1 date, 2
     * due date, 3 original total, 4 balance, 5 note, 6 LineNum, 7 Status. SetDataDetail1 and the
     * key handlers rely on these positions.
     */
    private void setTableDetail() {
        model.addColumn("Document No.");
        model.addColumn("Doc Date");
        model.addColumn("DocDueDate");
        model.addColumn("Orig. DocTotal");
        model.addColumn("Balance Amount");
        model.addColumn("Note");
        model.addColumn("LineNum");
        model.addColumn("Status");
    }

    /**
     * Resets the header and detail text fields but leaves the date picker and the grid alone. The
     * amount fields get "0" rather than empty text so that later parsing of txtInvAmnt, which has
     * no empty-text guard, still yields a number.
     */
    private void ClearField() {
        txtAddress.setText("");
        txtBatchInvAmnt.setText("0");
        txtBatchNum.setText("");
        txtCollector.setText("");
        txtCustCode.setText("");
        txtDocNum.setText("");
        txtEntryNum.setText("");
        txtInvAmnt.setText("0");
        txtName.setText("");
        txtRef.setText("");
        txtRemarks.setText("");
    }

    /**
     * Clears the detail fields before a new detail entry is typed; txtDocNum is cleared as well,
     * while the collector, reference, remarks and batch amount stay as they were.
     */
    private void ClearFieldDetail() {
        txtAddress.setText("");
        txtCustCode.setText("");
        txtDocNum.setText("");
        txtEntryNum.setText("");
        txtInvAmnt.setText("0");
        txtName.setText("");
    }

    /**
     * Removes rows from the last one back to index 0, so each removal leaves the indices still to
     * be visited unchanged.
     */
    private void ClearGrid() {
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            model.removeRow(row);
        }
    }

    /**
     * Drops rows that never received a document number, such as the blank rows added by the Insert
     * key or by focus on an empty grid. Walking backward keeps the indices valid; for example,
     * with column 0 holding 123, null, 456, null, rows 3 and 1 are removed and two rows remain.
     */
    private void ClearEmptyGrid() {
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            if (jTable1.getValueAt(row, 0) == null) {
                model.removeRow(row);
            }
        }
    }

    /**
     * Loads a customer by code and, when InitData succeeds, fills the code, name and address and
     * then moves focus to the grid, which adds a starter row if the grid is empty. It returns true
     * only in that case. done() runs on every path, so the beep sounds and the cursor resets even
     * when the lookup fails.
     */
    public Boolean ShowCustomer(String Custmrcode) {
        Boolean status = false;
        customer c = new customer();
        if (Custmrcode.trim() != "") {
            
            if (c.InitData(Custmrcode)) {
                // The wait cursor is set only on a successful lookup; done() below restores it.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                txtCustCode.setText(c.getCustmrCode());
                txtName.setText(c.getCustmrName());                
                Integer i = new Integer(0);                
                // Scans every address row; each row whose type code is "01" overwrites the address
                // box, so the last match wins, and with no match the box keeps its previous text.
                for (i = 0; i <= c.getDetail1().size() - 1; i++) {
                    if (c.getDetail1().get(i).getAddrTypeCode().equalsIgnoreCase("01")) {
                        txtAddress.setText(c.getDetail1().get(i).getAddress() + "\n" + c.getDetail1().get(i).getCity() + "\n" + c.getDetail1().get(i).getZipCode());
                    }
                }
                // Moving focus to the grid fires jTable1FocusGained, which seeds one editable row
                // when the grid has none.
                jTable1.requestFocusInWindow();
                status = true;
            }
        }
        done();
        return status;
    }

    /**
     * Beeps and passes null to setCursor, which makes the frame use its parent's cursor again and
     * ends the wait cursor set by ShowCustomer.
     */
    public void done() {
        Toolkit.getDefaultToolkit().beep();
        setCursor(null);

    }

    /**
     * Opens a modal browse dialog chosen by a field's component name ("BatchEntry" matches
     * case-insensitively) and acts on the value read after the dialog closes. A batch load goes on
     * to ShowData, and a detail entry load goes on to showDataDetail.
     */
    private void showBrowseData(String objName) {
        if (objName.equalsIgnoreCase("batchentry")) {
            BrowseData bd = new BrowseData("ar_paymentregist", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                txtBatchNum.setText(bd.getValue());
                if (o.InitData(txtBatchNum.getText())) {
                    iIndex = new Integer(0);
                    ShowData();
                }
                bd.dispose();
            }
        }
        if (objName.equalsIgnoreCase("docentry")) {
            // The filter string is built from o.getBatchEntry(), so this browse depends on a batch
            // having been loaded first.
            BrowseData bd = new BrowseData("ar_paymentregistdetail1", "bacthentry=" + o.getBatchEntry() + "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                txtEntryNum.setText(bd.getValue());
                // On success the chosen entry number is loaded into o.getDetail1() and then
                // displayed; on failure the entry number field keeps the chosen text but nothing
                // else changes.
                if (o.getDetail1().InitData(txtEntryNum.getText())) {
                    iIndex = new Integer(0);
                    showDataDetail();
                }
                bd.dispose();
            }
        }
        if (objName.equalsIgnoreCase("customer")) {
            BrowseData bd = new BrowseData("Customer", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                ShowCustomer(bd.getValue());
                bd.dispose();
            }
            bd.dispose();
        }
        if (objName.equalsIgnoreCase("collector")) {
            BrowseData bd = new BrowseData("collector", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                txtCollector.setText(bd.getValue());                
                bd.dispose();
            }
            bd.dispose();
        }
    }

    /**
     * Maps function keys to form actions: F1 new header, F2 save header, F3 delete header, and F5
     * browse for the field named by objName.
     */
    private void doactionbykeycode(KeyEvent evt, String objName) {
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            NewData();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            SaveData();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            DeleteData();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            showBrowseData(objName);
        }
    }

    /**
     * Clears the fields and grid and locks the form only when o.Delete reports success; otherwise
     * the form is left as it was.
     */
    public void DeleteData() {
        if (o.Delete()) {
            ClearField();
            ClearGrid();
            setEnableMe(false);
        }
    }

    /**
     * Starts a new header. istatus is set to 1 before the shared toolbar is refreshed, so
     * m.dosettoolbar sees new mode. If the date picker throws, the trace is printed and the picker
     * keeps its previous date.
     */
    public void NewData() {
        istatus = 1;        
        ClearField();
        ClearGrid();
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        try {
            dtPayRegDate.setDate(m.getCurrentDate());
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }            
        setEnableMe(true);
        // Mode -1 disables every button on the frame's own toolbar, so detail navigation and
        // detail saving stay off until a detail entry is loaded.
        SetToolbar(-1);
    }

    /**
     * Copies the detail form and grid into o.getDetail1(). Empty rows are removed first, the entry
     * is inserted when in new mode, and then each grid row is handled according to its Status
     * value. The method returns true whenever it finishes; a parse failure throws out of the
     * method instead of returning false.
     */
    public Boolean SetDataDetail1() {
        Boolean status = false;
        ClearEmptyGrid();
        if (bInsertDetail1.equals(true)) {
            o.getDetail1().Insert();
        }
        o.getDetail1().setCustmrCode(txtCustCode.getText());
        // The amount is parsed as a decimal once commas are removed and rounded to a whole
        // number, for example "1,250.6" becomes 1251; an empty field throws NumberFormatException.
        o.getDetail1().setDocTotal((int) Math.round(Double.parseDouble(txtInvAmnt.getText().replace(",", ""))));        
        // These per-row variables are reset at the top of each pass so that values from the
        // previous row do not carry over.
        Integer irow = 0, ists = 0, ilinenum = 0, iline = -1;
        System.out.println("banyak baris:" + jTable1.getRowCount());
        for (irow = 0; irow < jTable1.getRowCount(); irow++) {
            ists = 0;
            ilinenum = 0;
            iline = -1;
            // Status is read from the last view column, which maps to model column 7 as long as
            // the table's columns keep their model order.
            ists = Integer.parseInt(jTable1.getValueAt(irow, jTable1.getColumnCount() - 1).toString());
            System.out.println("Isi ists:" + ists);                        
            switch (ists) {
                case 0:
                    ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                    System.out.println("isi linenum" + ilinenum);
                    iline = o.getDetail1().getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        o.getDetail1().getDetail1().get(iline).setDocEntry(0);
                    }
                    break;
                case 1:
                    ilinenum++;
                    o.getDetail1().getDetail1().Insert();
                    // A new line is built through getCa(), filled from the row, and then appended
                    // by the add call at the end of this case.
                    o.getDetail1().getDetail1().getCa().setDocEntry(1);
                    o.getDetail1().getDetail1().getCa().setDocNum(Integer.parseInt(jTable1.getValueAt(irow, 0).toString()));
                    o.getDetail1().getDetail1().getCa().setDocDate(jTable1.getValueAt(irow, 1).toString());
                    o.getDetail1().getDetail1().getCa().setDocDueDate(jTable1.getValueAt(irow, 2).toString());
                    // Amounts go through cNomor after commas are removed, so "1,500.75" becomes
                    // 1500.75 and then rounds to 1501.
                    o.getDetail1().getDetail1().getCa().setOrigDocTotal(cNomor(jTable1.getValueAt(irow, 3).toString().replace(",", "")));
                    o.getDetail1().getDetail1().getCa().setDocTotal(cNomor(jTable1.getValueAt(irow, 4).toString().replace(",", "")));
                    o.getDetail1().getDetail1().getCa().setNote(jTable1.getValueAt(irow, 5).toString());
                    o.getDetail1().getDetail1().add(o.getDetail1().getDetail1().getCa());
                    break;
                case 2:
                    ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                    System.out.println("isi linenum" + ilinenum);
                    iline = o.getDetail1().getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        o.getDetail1().getDetail1().get(iline).setDocEntry(2);
                        o.getDetail1().getDetail1().get(iline).setDocDate(jTable1.getValueAt(irow, 1).toString());
                        o.getDetail1().getDetail1().get(iline).setDocDueDate(jTable1.getValueAt(irow, 2).toString());
                        o.getDetail1().getDetail1().get(iline).setOrigDocTotal(cNomor(jTable1.getValueAt(irow, 3).toString().replace(",", "")));
                        o.getDetail1().getDetail1().get(iline).setDocTotal(cNomor(jTable1.getValueAt(irow, 4).toString().replace(",", "")));
                        o.getDetail1().getDetail1().get(iline).setNote(jTable1.getValueAt(irow, 5).toString());
                        System.out.println("Note:" + o.getDetail1().getDetail1().get(iline).getNote() + "");
                    }
                    break;
                case 3:
                    ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                    System.out.println("isi linenum" + ilinenum);
                    iline = o.getDetail1().getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        o.getDetail1().getDetail1().get(iline).setDocEntry(3);

                    }
                    break;
                default:
                    break;

            }


        }
        status = true;
        return status;
    }

    /**
     * Copies the header fields into o, calling o.Insert first only in new mode (istatus 1). A
     * NumberFormatException from the batch amount is caught and printed and the method returns
     * false, but the setters that ran before it have already changed o.
     */
    public Boolean SetData() {
        Boolean status = false;
        // Drops grid rows that have no document number before the header is copied.
        ClearEmptyGrid();
        try {
            if (istatus == 1) {
                o.Insert();
            }
            o.setRegisterDate(dtPayRegDate.getDate());
            o.setClctrCode(txtCollector.getText());
            o.setRef(txtRef.getText());
            o.setComments(txtRemarks.getText());
            // The batch amount loses its commas before parsing, so "12,345" becomes 12345; empty
            // text becomes 0 through cNomor.
            o.setRegisterAmount(cNomor(txtBatchInvAmnt.getText().replace(",", "")));                      
            status = true;

        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Displays the current detail entry of o.getDetail1(): entry number, customer, formatted
     * amount, customer name and address, and one grid row per line. It ends with the detail block
     * enabled, the toolbar fully enabled and insert mode off, so later edits count as updates.
     */
    private void showDataDetail() {
        bInsertDetail1 = false;
        SetToolbar(0);
        txtEntryNum.setText(o.getDetail1().getDocEntry().toString());
        txtCustCode.setText(o.getDetail1().getCustmrCode());
        txtInvAmnt.setText(formater.format(o.getDetail1().getDocTotal()));
        // ShowCustomer fills the name and address from the customer code just set, and also beeps
        // and resets the cursor.
        ShowCustomer(txtCustCode.getText());
        // Old rows are removed before refilling, so switching entries never mixes lines from two
        // entries.
        ClearGrid();
        if (o.getDetail1().getDetail1().size() > 0) {
            Integer irow = new Integer(0);
            for (irow = 0; irow <= o.getDetail1().getDetail1().size() - 1; irow++) {
                model.addRow(new Object[7]);
                // The new row holds status 1 while its cells are written and is set to 0 at the
                // end of the loop, which marks it as a stored, unchanged line.
                model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
                jTable1.setValueAt(o.getDetail1().getDetail1().get(irow).getDocNum(), model.getRowCount() - 1, 0);
                jTable1.setValueAt(o.getDetail1().getDetail1().get(irow).getDocDate(), model.getRowCount() - 1, 1);
                jTable1.setValueAt(o.getDetail1().getDetail1().get(irow).getDocDueDate(), model.getRowCount() - 1, 2);
                jTable1.setValueAt(o.getDetail1().getDetail1().get(irow).getOrigDocTotal(), model.getRowCount() - 1, 3);
                jTable1.setValueAt(o.getDetail1().getDetail1().get(irow).getDocTotal(), model.getRowCount() - 1, 4);
                jTable1.setValueAt(o.getDetail1().getDetail1().get(irow).getNote(), model.getRowCount() - 1, 5);
                // The stored line number goes into the LineNum column, where SetDataDetail1 uses
                // it with Find to locate this line again.
                model.setValueAt(o.getDetail1().getDetail1().get(irow).getLineNum(), model.getRowCount() - 1, model.getColumnCount() - 2);
                model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 1);
            }
        }
        setEnableDetail1(true);
        bInsertDetail1 = false;
    }

    /**
     * Displays the loaded header after switching to view mode (istatus 0) and refreshing the
     * shared toolbar, then shows the first detail entry if MoveFirst succeeds; otherwise the grid
     * stays empty. If setting the date throws, the fields after it stay cleared and no detail
     * entry is shown.
     */
    private void ShowData() {
        istatus = 0;        
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));

        ClearField();
        ClearGrid();
        setEnableMe(true);
        try {
            txtBatchNum.setText(o.getBatchEntry().toString());
            txtDocNum.setText(o.getRegisterNo().toString());
            dtPayRegDate.setDate(o.getRegisterDate());
            txtCollector.setText(o.getClctrCode());
            txtRef.setText(o.getRef());
            txtRemarks.setText(o.getComments());
            txtBatchInvAmnt.setText(formater.format(o.getRegisterAmount()));
            if (o.getDetail1().MoveFirst()) {
                showDataDetail();
            }
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Saves the detail entry through a chain of checks: confirmation, customer lookup,
     * SetDataDetail1, and then Update on the detail entry. After a successful Update the entry is
     * reloaded by its DocEntry and redisplayed, starting again from the first detail entry through
     * ShowData. A failed Update shows no message.
     */
    public void SaveDataDetail1() {
        int n = javax.swing.JOptionPane.showConfirmDialog(this, "save this data", "Save data", javax.swing.JOptionPane.YES_NO_OPTION);
        // Any answer other than Yes, including closing the dialog, cancels the save.
        if (n == javax.swing.JOptionPane.YES_OPTION) {
            customer objcust = new customer();
            if (objcust.InitData(txtCustCode.getText())) {
                if (SetDataDetail1()) {
                    if (o.getDetail1().Update()) {
                        if (o.getDetail1().InitData(o.getDetail1().getDocEntry().toString())) {
                            iIndex = new Integer(0);
                            ShowData();
                            JOptionPane.showMessageDialog(this, "Data saved");
                            SetToolbar(0);
                        }
                        // View mode and the shared toolbar are restored after any successful
                        // Update, even when the reload that follows fails.
                        istatus = 0;
                        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
                    }
                }
            } else {
                JOptionPane.showMessageDialog(this, "Customer cannot be found,Save data canceled");
            }
        } else {
            JOptionPane.showMessageDialog(this, "Save data canceled");
        }
    }

    /**
     * Saves the header through the same chain as the detail save, except that the check is a
     * collector lookup on txtCollector, SetData copies the fields, and o.Update writes them. On
     * success the batch is reloaded by its BatchEntry value and redisplayed.
     */
    public void SaveData() {
        int n = javax.swing.JOptionPane.showConfirmDialog(this, "save this data", "Save data", javax.swing.JOptionPane.YES_NO_OPTION);        
        if (n == javax.swing.JOptionPane.YES_OPTION) {
            collector objcust = new collector();
            // Only an existing collector code lets the save go on; the lookup object is not used
            // afterwards.
            if (objcust.InitData(txtCollector.getText())) {
                if (SetData()) {
                    if (o.Update()) {
                        if (o.InitData(o.getBatchEntry().toString())) {
                            iIndex = new Integer(0);
                            ShowData();
                            SetToolbar(0);
                            JOptionPane.showMessageDialog(this, "Data saved");
                        }
                        istatus = 0;
                        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
                    }
                }
            } else {
                JOptionPane.showMessageDialog(this, "Collector cannot be found,Save data canceled");
            }
        } else {
            JOptionPane.showMessageDialog(this, "Save data canceled");
        }

    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        bCollector = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtCollector = new javax.swing.JTextField();
        txtRef = new javax.swing.JTextField();
        remark = new javax.swing.JScrollPane();
        txtRemarks = new javax.swing.JTextArea();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        txtBatchNum = new javax.swing.JTextField();
        txtDocNum = new javax.swing.JTextField();
        dtPayRegDate = new org.kazao.calendar.KazaoCalendarDate();
        txtBatchInvAmnt = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        txtEntryNum = new javax.swing.JTextField();
        txtCustCode = new javax.swing.JTextField();
        txtName = new javax.swing.JTextField();
        address = new javax.swing.JScrollPane();
        txtAddress = new javax.swing.JTextArea();
        bEntryNum = new javax.swing.JButton();
        bCustCode = new javax.swing.JButton();
        bBatchNo = new javax.swing.JButton();
        bDocNum = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        txtInvAmnt = new javax.swing.JTextField();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jToolBar1 = new javax.swing.JToolBar();
        btnNew = new javax.swing.JButton();
        btnSave = new javax.swing.JButton();
        btnUndo = new javax.swing.JButton();
        btnDel = new javax.swing.JButton();
        btnFirst = new javax.swing.JButton();
        btnPrev = new javax.swing.JButton();
        btnNext = new javax.swing.JButton();
        btnLast = new javax.swing.JButton();

        // Closing the frame disposes it, so a new instance is needed to reopen the form.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Payment Registration Entry");
        // Only activation is handled: it re-syncs the shared toolbar with this frame's mode
        // whenever the frame comes to the front.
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

        bCollector.setText("...");
        bCollector.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCollectorActionPerformed(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel1.setText("Collector");

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel2.setText("Ref");

        jLabel3.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel3.setText("Remarks");

        txtCollector.setFont(new java.awt.Font("Dialog", 0, 10));
        // The component names set here ("collector", "BatchEntry", "docentry", "customer") are the
        // keys that the browse buttons pass to showBrowseData.
        txtCollector.setName("collector");

        txtRef.setFont(new java.awt.Font("Dialog", 0, 10));
        txtRef.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtRefKeyPressed(evt);
            }
        });

        txtRemarks.setColumns(20);
        txtRemarks.setFont(new java.awt.Font("Dialog", 0, 10));
        txtRemarks.setLineWrap(true);
        txtRemarks.setRows(5);
        txtRemarks.setWrapStyleWord(true);
        txtRemarks.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtRemarksKeyPressed(evt);
            }
        });
        remark.setViewportView(txtRemarks);

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel4.setText("Batch No.");

        jLabel5.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel5.setText("Document No.");

        jLabel6.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel6.setText("Date");

        jLabel7.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel7.setText("Batch Invoice Amount");

        txtBatchNum.setFont(new java.awt.Font("Dialog", 0, 10));
        txtBatchNum.setName("BatchEntry");

        txtDocNum.setFont(new java.awt.Font("Dialog", 0, 10));

        dtPayRegDate.setFont(new java.awt.Font("Dialog", 0, 10));
        dtPayRegDate.setFontDate(new java.awt.Font("Dialog", 0, 10));

        txtBatchInvAmnt.setFont(new java.awt.Font("Dialog", 0, 10));
        txtBatchInvAmnt.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel8.setText("Entry No");

        jLabel9.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel9.setText("Customer Code");

        jLabel10.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel10.setText("Name");

        jLabel11.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel11.setText("Address");

        txtEntryNum.setFont(new java.awt.Font("Dialog", 0, 10));
        txtEntryNum.setName("docentry");

        txtCustCode.setFont(new java.awt.Font("Dialog", 0, 10));
        txtCustCode.setName("customer");
        txtCustCode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCustCodeActionPerformed(evt);
            }
        });
        txtCustCode.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCustCodeKeyPressed(evt);
            }
        });

        txtName.setFont(new java.awt.Font("Dialog", 0, 10));

        txtAddress.setColumns(20);
        txtAddress.setFont(new java.awt.Font("Dialog", 0, 10));
        txtAddress.setLineWrap(true);
        txtAddress.setRows(5);
        txtAddress.setWrapStyleWord(true);
        address.setViewportView(txtAddress);

        bEntryNum.setText("...");
        bEntryNum.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bEntryNumActionPerformed(evt);
            }
        });

        bCustCode.setText("...");
        bCustCode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCustCodeActionPerformed(evt);
            }
        });

        bBatchNo.setText("...");
        bBatchNo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bBatchNoActionPerformed(evt);
            }
        });

        bDocNum.setText("...");
        bDocNum.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bDocNumActionPerformed(evt);
            }
        });

        jLabel12.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel12.setText("Invoice Amount");

        txtInvAmnt.setFont(new java.awt.Font("Dialog", 0, 10));
        txtInvAmnt.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        // Binds the grid to the shared model before setTableDetail adds its columns.
        jTable1.setModel(model);
        // Typing into a cell moves keyboard focus into the cell editor, so the editor component
        // receives the typed keys.
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTable1FocusGained(evt);
            }
        });
        // Swing raises property changes on the table, for example when a cell editor starts or
        // stops; jTable1PropertyChange reacts to these changes using whichever cell is selected at
        // that moment.
        jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        // Key presses handle Insert, Delete, F5 and F2; key releases handle Enter navigation and
        // F2.
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        });
        jScrollPane3.setViewportView(jTable1);

        // The frame's own toolbar works on detail entries; SetToolbar decides which of its buttons
        // are enabled.
        jToolBar1.setFloatable(false);
        jToolBar1.setFont(new java.awt.Font("Dialog", 1, 10));

        // Toolbar icons are loaded from the classpath under /torvirio/Images.
        btnNew.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_newfile.gif")));
        btnNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });
        jToolBar1.add(btnNew);

        btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_save.gif")));
        btnSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });
        jToolBar1.add(btnSave);

        btnUndo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_undo.gif")));
        btnUndo.setToolTipText("Undo");
        btnUndo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnUndoActionPerformed(evt);
            }
        });
        jToolBar1.add(btnUndo);

        btnDel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_del.gif")));
        btnDel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDelActionPerformed(evt);
            }
        });
        jToolBar1.add(btnDel);

        btnFirst.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_move_first.gif")));
        btnFirst.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFirstActionPerformed(evt);
            }
        });
        jToolBar1.add(btnFirst);

        btnPrev.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_move_prev.gif")));
        btnPrev.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPrevActionPerformed(evt);
            }
        });
        jToolBar1.add(btnPrev);

        btnNext.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_move_next.gif")));
        btnNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNextActionPerformed(evt);
            }
        });
        jToolBar1.add(btnNext);

        btnLast.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_move_last.gif")));
        btnLast.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLastActionPerformed(evt);
            }
        });
        jToolBar1.add(btnLast);

        // GroupLayout puts the header fields in two columns above the detail fields, the toolbar
        // and the grid.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 646, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel8)
                                    .addComponent(jLabel9)
                                    .addComponent(jLabel10)
                                    .addComponent(jLabel11))
                                .addGap(16, 16, 16)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(address, 0, 0, Short.MAX_VALUE)
                                    .addComponent(txtName)
                                    .addComponent(txtCustCode)
                                    .addComponent(txtEntryNum, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel1)
                                    .addComponent(jLabel2)
                                    .addComponent(jLabel3))
                                .addGap(47, 47, 47)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(txtCollector, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                                    .addComponent(txtRef)
                                    .addComponent(remark, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(bCollector, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(bEntryNum, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                                .addGap(81, 81, 81)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(jLabel4)
                                            .addComponent(jLabel5)
                                            .addComponent(jLabel6)
                                            .addComponent(jLabel7)
                                            .addComponent(jLabel12))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                    .addComponent(txtBatchInvAmnt)
                                                    .addComponent(txtBatchNum)
                                                    .addComponent(txtDocNum)
                                                    .addComponent(dtPayRegDate, GroupLayout.PREFERRED_SIZE, 96, Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(bDocNum, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(bBatchNo, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                                            .addComponent(txtInvAmnt, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)))
                                    .addComponent(jToolBar1, GroupLayout.DEFAULT_SIZE, 305, Short.MAX_VALUE)))
                            .addComponent(bCustCode, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txtCollector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bCollector, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4)
                    .addComponent(txtBatchNum, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bBatchNo, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jLabel5)
                    .addComponent(txtDocNum, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bDocNum, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtRef, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(dtPayRegDate, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel6))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel7)
                            .addComponent(txtBatchInvAmnt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(remark, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel8)
                            .addComponent(txtEntryNum, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bEntryNum, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel9)
                            .addComponent(txtCustCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bCustCode, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel10)
                            .addComponent(txtName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel12)
                        .addComponent(txtInvAmnt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(address, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel11))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(51, Short.MAX_VALUE))
        );

        // Sizes the frame to the preferred sizes given by the layout.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * F2 in the remarks box saves the header.
     */
    private void txtRemarksKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtRemarksKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            SaveData();
        }
    }//GEN-LAST:event_txtRemarksKeyPressed

    /**
     * F2 in the reference field saves the header.
     */
    private void txtRefKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtRefKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            SaveData();
        }
    }//GEN-LAST:event_txtRefKeyPressed

    /**
     * Enter in the customer code field runs the customer lookup for the typed code.
     */
    private void txtCustCodeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCustCodeKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            ShowCustomer(txtCustCode.getText());
        }
    }//GEN-LAST:event_txtCustCodeKeyPressed

    private void txtCustCodeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCustCodeActionPerformed
}//GEN-LAST:event_txtCustCodeActionPerformed

    /**
     * Re-applies this frame's istatus to the shared toolbar each time the frame is activated, so
     * that toolbar matches the active form.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }//GEN-LAST:event_formInternalFrameActivated

    /**
     * Navigation buttons move within the loaded detail entries and redisplay only when the move
     * succeeds; at either end the display does not change.
     */
    private void btnLastActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLastActionPerformed
        if (o.getDetail1().MoveLast()) {
            showDataDetail();
        }
    }//GEN-LAST:event_btnLastActionPerformed

    private void btnNextActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNextActionPerformed
        if (o.getDetail1().MoveNext()) {
            showDataDetail();
        }
    }//GEN-LAST:event_btnNextActionPerformed

    private void btnPrevActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnPrevActionPerformed
        if (o.getDetail1().MovePrevious()) {
            showDataDetail();
        }
    }//GEN-LAST:event_btnPrevActionPerformed

    private void btnFirstActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnFirstActionPerformed
        if (o.getDetail1().MoveFirst()) {
            showDataDetail();
        }
    }//GEN-LAST:event_btnFirstActionPerformed

    /**
     * Deletes the current detail entry and then shows the last one; if the delete succeeds but
     * MoveLast fails, the screen still shows the deleted entry.
     */
    private void btnDelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDelActionPerformed
        if (o.getDetail1().Delete() && o.getDetail1().MoveLast()) {
            showDataDetail();
        }
    }//GEN-LAST:event_btnDelActionPerformed

    /**
     * Discards unsaved grid and detail edits by redisplaying the current detail entry from the
     * loaded data.
     */
    private void btnUndoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnUndoActionPerformed
        showDataDetail();
    }//GEN-LAST:event_btnUndoActionPerformed

    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSaveActionPerformed
        SaveDataDetail1();
    }//GEN-LAST:event_btnSaveActionPerformed

    /**
     * Begins a new detail entry: insert mode on, only save and undo enabled, empty grid and detail
     * fields, and focus on the customer code so ShowCustomer can run next.
     */
    private void btnNewActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNewActionPerformed
        bInsertDetail1 = true;
        SetToolbar(1);
        ClearGrid();
        ClearFieldDetail();
        setEnableDetail1(true);
        txtCustCode.requestFocus();
        
    }//GEN-LAST:event_btnNewActionPerformed

    /**
     * Handles Enter in the document number or date column after the key is released. When the date
     * cell of the selected row is filled (ShowInvoice fills it), selection jumps to the note
     * column; otherwise it stays on the current cell. F2 saves the detail entry.
     */
    private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased
        Integer row = new Integer(0);
        Integer col = new Integer(0);
        row = jTable1.getSelectedRow();
        col = jTable1.getSelectedColumn();
        
        if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
          if (col.equals(0)||col.equals(1)) {
             if (jTable1.getValueAt(row, 1) != null) {            
                selectCell(row, 5);
            } else {
                selectCell(row, col);                    
            }
          }          
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            SaveDataDetail1();
        }
    }//GEN-LAST:event_jTable1KeyReleased

    /**
     * Reacts to table property changes for the selected cell when its row has a document number.
     * In column 0 the number is looked up through ShowInvoice, which fills the row; in column 5 a
     * note edit on a stored line changes its status to 2.
     */
    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange
    Integer row = jTable1.getSelectedRow(), col = jTable1.getSelectedColumn();
    if (row >= 0) {
        Object itemcode = jTable1.getValueAt(row, 0);
        if (itemcode != null) {
            switch (col) {
                case 0: {
                    System.out.println("jTable1.getValueAt(row,0)" + jTable1.getValueAt(row, 0));

                    if (jTable1.getValueAt(row, 0) != null && !jTable1.getValueAt(row, 0).toString().trim().equals("")) {
                        // cNomor rounds the typed text, so "1024" looks up invoice 1024 and "12.6"
                        // looks up 13; text with commas throws here.
                        Integer docnum = Integer.parseInt(cNomor(jTable1.getValueAt(row, 0).toString()).toString());
                        if (ShowInvoice(docnum, row)) {
                        }
                    }


                    break;
                }
                case 5:
                    // a note edit marks a stored line (status 0) as changed (status 2)
                    if (!bInsertDetail1&&(Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1) == 0) {
                        jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}//GEN-LAST:event_jTable1PropertyChange
    /**
     * Converts text to a whole number: blank or whitespace-only text gives 0, and anything else is
     * parsed as a decimal and rounded half up, so "2.5" gives 3 and "-2.5" gives -2.
     */
    private Integer cNomor(String exp) {
        Integer result = new Integer(0);
     if (exp.equals(null)) {
         result=new Integer(0);
     }
     else if (exp.trim().equalsIgnoreCase("")) {
         result=new Integer(0);
     }
     else {
         // A decimal is rounded to a whole number; text with commas throws
         // NumberFormatException, so callers strip commas first.
         result=(int) Math.round(Double.parseDouble(exp));
     }
     return result;
}
    /**
     * Returns its argument unchanged for any non-null text.
     */
    private String cHuruf(String exp) {
        String result ="";
     if (exp.equals(null)) {
         result="";
     }
     else {
         result=exp;
     }
     return result;
}
    
/**
 * Key handling for the grid. Insert appends a new row, Delete removes or flags a row depending on
 * mode, F5 browses the current customer's invoices into the selected row, and F2 saves the detail
 * entry.
 */
private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
    Integer row = jTable1.getSelectedRow();
    if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
        model.addRow(new Object[9]);
        
        // A row added this way gets status 1 and LineNum 0, so SetDataDetail1 treats it as a new
        // line.
        model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
        model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
        // The note starts as empty text because SetDataDetail1 calls toString on column 5 for new
        // and changed rows.
        model.setValueAt("", model.getRowCount() - 1, 5);
        selectCell(model.getRowCount() - 1, 0);
         scrollToLast(model.getRowCount() - 1);
    }
    // In new mode the row is removed and the totals are recomputed, since nothing has been stored
    // for it yet.
    if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
        if (istatus == 1) {
             model.removeRow(jTable1.getSelectedRow());selectCell(model.getRowCount() - 1, 0);
            scrollToLast(model.getRowCount() - 1);
            GrandTotal();
        } else {
            // stored lines are only flagged as deleted (status 3)
            model.setValueAt(3, jTable1.getSelectedRow(), model.getColumnCount() - 1);
            Integer myVal = (Integer) model.getValueAt(jTable1.getSelectedRow(), model.getColumnCount() - 1);
            System.out.println(myVal);
            if (myVal.equals(3)) {
                    jTable1.getSelectedRow();
                }
            }
        }
        // F5 works only when no cell is being edited and a row is selected; the scroll afterwards
        // runs whether or not an invoice was picked.
        if (evt.getKeyCode() == KeyEvent.VK_F5&&!jTable1.isEditing()) {
            if (row >= 0) {
                evt.setKeyCode(KeyEvent.VK_ENTER);
                          
                // The filter quotes the customer code after doubling backslashes and single
                // quotes, so a code such as O'Neil is written as O''Neil inside the quoted value.
                BrowseData bd = new BrowseData("invoice", "`invoice`.custmrcode='" + txtCustCode.getText().replace("\\", "\\\\").replace("'", "''") + "'");
                bd.setModal(true);
                bd.setVisible(true);
                if (bd.getValue() != "") {
                    // The chosen value is parsed as an integer document number; when the invoice
                    // fills the row, selection moves to the note column.
                    if (ShowInvoice(Integer.parseInt(bd.getValue()), row)) {
                        selectCell(row, 5);
            
                    }
                    bd.dispose();
                }
            }
             scrollToLast(row);
        }
 if (evt.getKeyCode() == KeyEvent.VK_F2) {
            SaveDataDetail1();
        }
}

/**
 * Seeds a single new row (status 1, empty note) when the grid gains focus with no rows, so the
 * user can type a document number at once; a grid that already has rows is left alone.
 */
private void jTable1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTable1FocusGained
if (model.getRowCount()==0) {
            model.addRow(new Object[9]);            
            model.setValueAt("", model.getRowCount() - 1, 5);
            model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
            selectCell(model.getRowCount() - 1, 0);
        }
}//GEN-LAST:event_jTable1FocusGained
/**
 * Looks up an invoice by number, limited to the current customer, and writes its number, converted
 * dates, after-tax total and open balance into the given row; then the totals are recomputed. The
 * note, LineNum and Status cells are not touched. On failure it shows "Wrong Invoice" and returns
 * false.
 */
private Boolean ShowInvoice(Integer docNum,Integer iRow) {
Boolean bStatus=false;
invoice i = new invoice();
// The second argument appends a customer condition to the document number; for number 1024 and
// customer C001 it reads "1024 and custmrcode='C001'".
if (i.InitData("", docNum.toString()+" and custmrcode='"+txtCustCode.getText().replace("\\", "\\\\").replace("'", "''")+"'")) {
    jTable1.setValueAt(i.getDocNum(), iRow, 0);    
    jTable1.setValueAt(m.getConvertMySQLDate(i.getDocDate()), iRow, 1);
    jTable1.setValueAt(m.getConvertMySQLDate(i.getDocDueDate()), iRow, 2);
    jTable1.setValueAt(formater.format(i.getAftTaxAmount()), iRow, 3);
    // Balance is the after-tax amount minus the amount paid so far; for example 1,500,000 minus
    // 400,000 is shown as "1,100,000".
    jTable1.setValueAt(formater.format(i.getAftTaxAmount().doubleValue()-i.getPaidToDate().doubleValue()), iRow, 4);
    bStatus=true;
    GrandTotal();
}
else {
    JOptionPane.showMessageDialog(this, "Wrong Invoice");
}
return bStatus;
}
/**
 * Sums the balance column after removing commas, skipping empty cells, and shows the sum as the
 * invoice amount; for example "1,100,000" plus "250,500.5" gives "1,350,500.5". Each recompute
 * also resets the batch amount field to a formatted zero.
 */
private void GrandTotal() {
    Double InvAmnt = new Double(0);
    Integer irow = new Integer(0);

    System.out.println(InvAmnt);
    for (irow = 0; irow <= jTable1.getRowCount() - 1; irow++) {
        if (jTable1.getValueAt(irow, 4) != null) {
            InvAmnt = InvAmnt + Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",", ""));
        }
    }
    txtBatchInvAmnt.setText(formater.format(0));
    txtInvAmnt.setText(formater.format(InvAmnt));

}

/**
 * Selects one cell unless either index is -1 (no selection), then scrolls to the last row whatever
 * row was selected.
 */
private void selectCell(int row, int col) {
        if (row != -1 && col != -1) {
            jTable1.setRowSelectionInterval(row, row);
            jTable1.setColumnSelectionInterval(col, col);
            scrollToLast(jTable1.getRowCount() - 1);
        }
    }

    /**
     * Scrolls the grid so that column 0 of the given row is visible.
     */
    private void scrollToLast(int lastRow) {
        java.awt.Rectangle rec = jTable1.getCellRect(lastRow, 0, true);
        jTable1.scrollRectToVisible(rec);
    }

private void bDocNumActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bDocNumActionPerformed
}//GEN-LAST:event_bDocNumActionPerformed

/**
 * Each browse button passes its field's component name, which picks the matching branch in
 * showBrowseData.
 */
private void bBatchNoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bBatchNoActionPerformed
    showBrowseData(txtBatchNum.getName());
}//GEN-LAST:event_bBatchNoActionPerformed

private void bCustCodeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bCustCodeActionPerformed
    showBrowseData(txtCustCode.getName());
}//GEN-LAST:event_bCustCodeActionPerformed

private void bEntryNumActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bEntryNumActionPerformed
        showBrowseData(txtEntryNum.getName());
}//GEN-LAST:event_bEntryNumActionPerformed

private void bCollectorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bCollectorActionPerformed
    showBrowseData(txtCollector.getName());
}//GEN-LAST:event_bCollectorActionPerformed

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Builds and shows the frame on the Swing event dispatch thread.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new PaymentRegEntry().setVisible(true);
            }
        });
    }

    /**
     * Redisplays the header and its first detail entry from the loaded data, dropping unsaved
     * edits on screen.
     */
    public void Undo() {
        ShowData();
    }

    /**
     * Sets the frame's toolbar for a mode: -1 disables every button, 0 enables every button, and 1
     * leaves only save and undo enabled. Any other value changes nothing.
     */
    private void SetToolbar(Integer status) {
        switch (status) {
            case -1:
                btnDel.setEnabled(false);
                btnFirst.setEnabled(false);
                btnLast.setEnabled(false);
                btnNew.setEnabled(false);
                btnNext.setEnabled(false);
                btnPrev.setEnabled(false);
                btnSave.setEnabled(false);
                btnUndo.setEnabled(false);
                break;
            case 0:
                btnDel.setEnabled(true);
                btnFirst.setEnabled(true);
                btnLast.setEnabled(true);
                btnNew.setEnabled(true);
                btnNext.setEnabled(true);
                btnPrev.setEnabled(true);
                btnSave.setEnabled(true);
                btnUndo.setEnabled(true);
                break;
            case 1:
                btnDel.setEnabled(false);
                btnFirst.setEnabled(false);
                btnLast.setEnabled(false);
                btnNew.setEnabled(false);
                btnNext.setEnabled(false);
                btnPrev.setEnabled(false);
                btnSave.setEnabled(true);
                btnUndo.setEnabled(true);
                break;
            default:
                break;
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane address;
    private javax.swing.JButton bBatchNo;
    private javax.swing.JButton bCollector;
    private javax.swing.JButton bCustCode;
    private javax.swing.JButton bDocNum;
    private javax.swing.JButton bEntryNum;
    private javax.swing.JButton btnDel;
    private javax.swing.JButton btnFirst;
    private javax.swing.JButton btnLast;
    private javax.swing.JButton btnNew;
    private javax.swing.JButton btnNext;
    private javax.swing.JButton btnPrev;
    private javax.swing.JButton btnSave;
    private javax.swing.JButton btnUndo;
    private org.kazao.calendar.KazaoCalendarDate dtPayRegDate;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JTable jTable1;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JScrollPane remark;
    private javax.swing.JTextArea txtAddress;
    private javax.swing.JTextField txtBatchInvAmnt;
    private javax.swing.JTextField txtBatchNum;
    private javax.swing.JTextField txtCollector;
    private javax.swing.JTextField txtCustCode;
    private javax.swing.JTextField txtDocNum;
    private javax.swing.JTextField txtEntryNum;
    private javax.swing.JTextField txtInvAmnt;
    private javax.swing.JTextField txtName;
    private javax.swing.JTextField txtRef;
    private javax.swing.JTextArea txtRemarks;
    // End of variables declaration//GEN-END:variables
}
