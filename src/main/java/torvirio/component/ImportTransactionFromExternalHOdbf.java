/*
 * Imports head-office transaction files into local documents through a Swing internal frame. The
 * user picks a folder, whose .dbf files fill the file table, and the checked files are read with
 * replanishmentdbfcol into the document table, one row per NOREG with quantities summed. execute()
 * walks the checked document rows and, by the module combo index, builds and saves a purchase
 * receive, sales return, purchase return or sales order, then writes the new document number into
 * the row's status column. Only the sales-order path reads the DBF records; the other three reopen
 * the row's file and read it as tab-separated text. The four Process methods share the form's
 * fields: each replaces its own document field, which execute() reads afterward, and the
 * sales-order path also reads the customer-source flag that execute() sets. A separate pair,
 * CreateFile then SetData, puts a 25-field DBF layout on the shared writer and then writes export
 * records with it.
 */
package torvirio.component;

import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFWriter;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import torvirio.Main;
import torvirio.objectclasses.Consignment.consignment;
import torvirio.objectclasses.SalesReturn.salesreturn;
import torvirio.objectclasses.customers.bpitem;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.dbffiles.replanishmentdbfcol;
import torvirio.objectclasses.delivery.delivery;
import torvirio.objectclasses.exportdata.exportpoprocol;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.items.supplier;
import torvirio.objectclasses.npwp;
import torvirio.objectclasses.paymentterm;
import torvirio.objectclasses.purchase.purchase;
import torvirio.objectclasses.purchasereturn.purchasereturn;
import torvirio.objectclasses.receivingentry.receivingentry;
import torvirio.objectclasses.salesorder.order;
import torvirio.tablemodels.CheckBoxRenderer;
import torvirio.tablemodels.listdocumentmodel;

/**
 * Extends JInternalFrame. Every field below belongs to the instance and is shared between the
 * Swing handlers and the Process methods, so two open copies of the frame keep separate
 * selections, documents and writers.
 */
public class ImportTransactionFromExternalHOdbf extends javax.swing.JInternalFrame {

    /**
     * Formats quantities for display with the default locale's grouping. readTextFile and
     * CalculateTotal strip commas before parsing the text back, so they expect comma grouping:
     * 1234 is shown as "1,234" and read back as 1234.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    /**
     * Backs jTable1, the document list. Column 0 is the selection flag, 1 the NOREG, 2 the summed
     * quantity as formatted text, 3 and 4 the customer code and name, 5 the NOREG again as
     * reference, 6 and 7 the TGLREG date, 8 the resulting document number and 9 the full path of
     * the source file.
     */
    listdocumentmodel model = new listdocumentmodel();
    /**
     * Backs jTable2, the file list filled by the folder chooser: selection flag, bare file name,
     * and a status text set to "ready".
     */
    listdocumentmodel model1 = new listdocumentmodel();
    /**
     * DBF writer that SetData adds records to. CreateFile replaces it with a new writer carrying
     * the 25-field layout, so records from SetData go to whichever writer CreateFile installed
     * last.
     */
    DBFWriter writer = new DBFWriter();
    BufferedWriter out = null;
    /**
     * Reader for the text-file paths; each of the three text-based Process methods assigns it a
     * new reader on its own file.
     */
    BufferedReader in = null;
    /**
     * Application helper, used here for the current date, due-date arithmetic, date conversion,
     * toolbar switching and looking up an order by reference.
     */
    Main m = new Main();
    /**
     * Each Process method replaces its matching field with a fresh document before filling it.
     * execute() reads getDocNum() from that field right after a successful call, so the number
     * shown belongs to the document just built for that module.
     */
    receivingentry poreceive = new receivingentry();
    salesreturn msalesreturn = new salesreturn();
    order msalesorder = new order();
    purchasereturn poreturn = new purchasereturn();
    /**
     * True when the user agreed to take the customer from the file. execute() sets it before each
     * run, and only ProcessSalesOrder reads it.
     */
    Boolean bcustfromtext = false;

    public ImportTransactionFromExternalHOdbf() {

        // Columns go into the models before initComponents binds them to the tables. The renderer,
        // width and editor calls come after it because jTable1 and jTable2 only exist once
        // initComponents has run.
        setTableCol();
        setTableCol1();
        initComponents();
        // Report/process form (type 2): the toolbar's Execute runs it, so enable it on activation.
        addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
            @Override
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                m.dosettoolbar(2, 0, torvirio.utils.GlobalUtils.getlast_class_accessed(ImportTransactionFromExternalHOdbf.class.getCanonicalName()));
            }
        });
        // Right-aligns the document number and quantity columns of the document table.
        this.renderColumn(1, true, false);
        this.renderColumn(2, true, false);
        // Limits both selection columns to at most 20 pixels and the file table's status column to
        // 100.
        setColumnWidth(0, 20);
        setColumnWidth1(0, 20);
        setColumnWidth1(2, 100);

        // Column 0 of the document table shows and edits a check box. The editor stores Boolean
        // values, which execute(), selectall and CalculateTotal compare with true.
        TableColumn selectbox = this.jTable1.getColumnModel().getColumn(0);
        final JCheckBox checkBox = new JCheckBox();
        // JCheckBox.CENTER_ALIGNMENT is the float 0.5. The int cast truncates it to 0, the value
        // of SwingConstants.CENTER, so the box is centred.
        checkBox.setHorizontalAlignment((int) JCheckBox.CENTER_ALIGNMENT);
        selectbox.setCellRenderer(new CheckBoxRenderer());
        selectbox.setCellEditor(new DefaultCellEditor(checkBox));

        // The same check-box renderer and editor go on the file table's selection column, which
        // ListAllDocuments reads to pick the files to list.
        TableColumn selectbox1 = this.jTable2.getColumnModel().getColumn(0);
        final JCheckBox checkBox1 = new JCheckBox();
        checkBox1.setHorizontalAlignment((int) JCheckBox.CENTER_ALIGNMENT);
        selectbox1.setCellRenderer(new CheckBoxRenderer());
        selectbox1.setCellEditor(new DefaultCellEditor(checkBox1));
    }

    /**
     * Runs the import for every checked document row. After a Yes it may ask whether the customer
     * should come from the file, then sends each checked row to the processor chosen by the module
     * combo. On success it writes the new document number into column 8. Rows that fail keep their
     * old status. selectall unchecks rows whose column 8 is filled, but a row checked again by
     * hand is processed again.
     */
    public void execute() {
        Integer iretur = new Integer(0);
        String sDocnum = "";
        Integer irow = new Integer(0);
        String sFilePath = "";
        String sFileName = "";
        sFilePath = jTextArea1.getText();

        int n = JOptionPane.showConfirmDialog(this,
                "System will start to run Export Purchase Receive Process, Continue?",
                "Execute",
                JOptionPane.YES_NO_OPTION);
        // Any answer other than Yes, including closing the dialog, ends the run without touching a
        // row.
        if (n == JOptionPane.YES_OPTION) {

            // Reset on every run so a Yes from an earlier run is not carried over.
            bcustfromtext = false;
            System.out.println("jTextField4:" + jTextField4.getText());
            // An empty partner field brings up the second prompt, and No leaves the flag false.
            // Only ProcessSalesOrder reads the flag; the other three processors always look up
            // jTextField4 as typed.
            if ((jTextField4.getText().equals(null)) || jTextField4.getText().equals("")) {
                int o = JOptionPane.showConfirmDialog(this,
                        "You have not select any customer/supplier, System will set this from text file selected, Continue?",
                        "Execute",
                        JOptionPane.YES_NO_OPTION);

                if (o == JOptionPane.YES_OPTION) {
                    bcustfromtext = true;
                }
            }

            irow = 0;
            // Walks rows by index. readTextFile adds every row with column 0 set to false, so the
            // equals(true) test below always gets a Boolean.
            while (irow < jTable1.getRowCount()) {
                if (jTable1.getValueAt(irow, 0).equals(true)) {
                    sDocnum = jTable1.getValueAt(irow, 1).toString();
                    // Column 9 holds the full path that ListAllDocuments assembled from the folder
                    // text and the file name, so the processor reopens the same file the row was
                    // listed from.
                    sFileName = jTable1.getValueAt(irow, 9).toString();
                    // Combo indexes follow the model set in initComponents: 0 Purchase Receive, 1
                    // Sales Return, 2 Purchase Return, 3 Sales Order. The ifs are separate, but a
                    // selected index matches only one of them.
                    if (jComboBox1.getSelectedIndex() == 0) {
                        if (this.ProcessPurchaseReceive(sDocnum, sFileName) == true) {
                            // poreceive was replaced inside the call, so this is the number of the
                            // receive just saved. The same holds for the three branches below and
                            // their fields.
                            jTable1.setValueAt(poreceive.getDocNum(), irow, 8);
                        }
                    }
                    if (jComboBox1.getSelectedIndex() == 1) {
                        if (this.ProcessSalesReturn(sDocnum, sFileName) == true) {
                            jTable1.setValueAt(msalesreturn.getDocNum(), irow, 8);
                        }
                    }
                    if (jComboBox1.getSelectedIndex() == 2) {
                        if (this.ProcessPurchaseReturn(sDocnum, sFileName) == true) {
                            jTable1.setValueAt(poreturn.getDocNum(), irow, 8);
                        }
                    }
                    if (jComboBox1.getSelectedIndex() == 3) {
                        if (this.ProcessSalesOrder(sDocnum, sFileName) == true) {
                            jTable1.setValueAt(msalesorder.getDocNum(), irow, 8);
                        }
                    }
                }
                irow++;
            }
        }
    }

    /**
     * Returns the address code of the first customer address whose type code equals addrtype,
     * ignoring case. It returns "" when the customer has no addresses or none match. With
     * addresses typed "02" then "01", a request for "01" returns the second one's code. Callers
     * pass "01" for the bill-to and "02" for the ship-to.
     */
    private String getShipToCode(customer cust, String addrtype) {
        String sreturn = "";
        if (cust.getDetail1().size() > 0) {
            Integer iarr = new Integer(0);
            iarr = 0;
            while (iarr < cust.getDetail1().size()) {
                if (cust.getDetail1().get(iarr).getAddrTypeCode().equalsIgnoreCase(addrtype)) {
                    sreturn = cust.getDetail1().get(iarr).getAddrCode();
                    break;
                }
                iarr++;
            }
        }
        return sreturn;
    }

    /**
     * Same scan as getShipToCode, but it returns the contact person of the first matching address,
     * or "" when none matches. The sales order stores the "02" contact in Ref1.
     */
    private String getContactPerson(customer cust, String addrtype) {
        String sreturn = "";
        if (cust.getDetail1().size() > 0) {
            Integer iarr = new Integer(0);
            iarr = 0;
            while (iarr < cust.getDetail1().size()) {
                if (cust.getDetail1().get(iarr).getAddrTypeCode().equalsIgnoreCase(addrtype)) {
                    sreturn = cust.getDetail1().get(iarr).getCntctPrsn();
                    break;
                }
                iarr++;
            }
        }
        return sreturn;
    }

    /**
     * Builds one sales order from all DBF records whose NOREG equals sDocnum, and saves it. The
     * first matching record sets the header, and every matching record with a known, priced item
     * adds a line; after the scan come the totals and a 10 percent tax. Returns true only when the
     * order is saved and reloaded and its follow-up, a delivery or a purchase order, is created.
     * An order saved without a follow-up still returns false, so execute() leaves its row's status
     * empty.
     */
    private Boolean ProcessSalesOrder(String sDocnum, String FileName) {

        Boolean status = false;
        Boolean bSetHeader = false;
        Boolean bpretran = false;

        msalesorder = new order();
        consignment mconsignment = new consignment();
        replanishmentdbfcol oreplanishmentdbfcol = new replanishmentdbfcol();
        // Loads every record of the file; if the load fails, the method returns false without
        // building anything.
        if (oreplanishmentdbfcol.InitData(FileName) == true) {
            paymentterm payterm = new paymentterm();
            customer cust = new customer();
            item mitem = new item(true);
            bSetHeader = true;
            // A running line number, the gross total and one sum per discount level, built up line
            // by line and put on the header after the scan.
            Integer ilinenum = 0;
            Double dTotal = new Double(0);
            Double dDiscSumP1 = new Double(0);
            Double dDiscSumP2 = new Double(0);
            Double dDiscSumP3 = new Double(0);

            Integer idata = new Integer(0);
            idata = 0;

            // Scans the whole file on each call, so a file holding several NOREG values is read
            // once for each selected document.
            while (idata < oreplanishmentdbfcol.size()) {
                if (oreplanishmentdbfcol.get(idata).getNOREG().equals(sDocnum)) {
                    // bSetHeader is cleared only after the customer loads, so when the lookup
                    // fails the header is tried again on the next matching record.
                    if (bSetHeader == true) {

                        String scustcode = "";
                        String addrcode = "";
                        // The customer code joins KOWILA, KORAYON and KODELANG, and "000" is
                        // appended when the trimmed length is under 10. With the 2-, 2- and
                        // 3-character widths in CreateFile, "01"+"02"+"345" gives "0102345" (7
                        // characters), which becomes "0102345000". readTextFile uses the same rule
                        // for the Cust. Code column.
                        if (bcustfromtext.equals(true)) {
                            scustcode = scustcode + oreplanishmentdbfcol.get(idata).getKOWILA();
                            scustcode = scustcode + oreplanishmentdbfcol.get(idata).getKORAYON();
                            scustcode = scustcode + oreplanishmentdbfcol.get(idata).getKODELANG();
                            if (scustcode.trim().length() < 10) {
                                scustcode = scustcode.trim() + "000";
                            }
                            // The file-based path ships to address "000". When the customer comes
                            // from jTextField4, addrcode stays "" and the ship-to code is empty.
                            addrcode = "000";
                        } else {
                            scustcode = jTextField4.getText();
                        }
                        if (cust.InitData(scustcode) == true) {
                            msalesorder.Insert();
                            msalesorder.setDocNum(0);
                            msalesorder.setDocDate(m.getCurrentDate());
                            // The due date is set only when the customer's payment term exists:
                            // today's date moved by the term's due days through Main.
                            if (payterm.InitData(cust.getTermCode()) == true) {
                                msalesorder.setDocDueDate(m.getDocDueDate(m.getCurrentDate(), payterm.getDueDay()));
                            }
                            // Unlike the text-based processors, the order and its lines take the
                            // warehouse from the customer record, not from jTextField1.
                            msalesorder.setWhsCode(cust.getWhsCode());
                            msalesorder.setPriceCode(cust.getPriceCode());
                            msalesorder.setCustmrCode(cust.getCustmrCode());
                            msalesorder.setShipToCode(addrcode);
                            msalesorder.setBillToCode(this.getShipToCode(cust, "01"));
                            msalesorder.setSlPrsnCode(cust.getSlPrsnCode());
                            msalesorder.setClctrCode(cust.getClctrCode());
                            msalesorder.setPkpSts(cust.getPkpSts());

                            // The NPWP number and date are copied only when a record exists for
                            // the customer.
                            npwp np = new npwp();
                            if (np.InitData(cust.getCustmrCode()) == true) {
                                msalesorder.setNpwpNo(np.getNpwpNumber());
                                msalesorder.setNpwpDate(np.getNpwpDate());
                            }
                            msalesorder.setReceiptNo("N");
                            msalesorder.setRef1(this.getContactPerson(cust, "02"));
                            // Ref2 keeps the NOREG. readTextFile looks orders up by this value
                            // through GetNoOrderByRef2 to show an existing order number, and that
                            // number in turn makes selectall skip the row.
                            msalesorder.setRef2(oreplanishmentdbfcol.get(idata).getNOREG());
                            // The comment names the KODELANG and NOREG of the first matching
                            // record only.
                            msalesorder.setComments("Base On Order " + oreplanishmentdbfcol.get(idata).getKODELANG() + " No: " + oreplanishmentdbfcol.get(idata).getNOREG());
                            msalesorder.setTermCode(cust.getTermCode());

                            bSetHeader = false;

                        }
                    }
                    // The file's item code is first translated through the customer's item
                    // cross-reference; without a mapping the file code is used unchanged.
                    String itemcode = oreplanishmentdbfcol.get(idata).getKODEBRG();

                    bpitem bp = new bpitem();
                    if (bp.InitData(cust.getCustmrCode(), itemcode, "") == true) {
                        itemcode = bp.getItemCode();
                    }

                    // A line is added only when the item exists and has a price under the
                    // customer's price code. Otherwise the record is dropped and ilinenum does not
                    // advance, so line numbers stay contiguous.
                    if (mitem.InitData(itemcode) == true) {
                        if (mitem.getDetail3().getCa().InitData(mitem.getItemCode(), cust.getPriceCode()) == true) {
                            ilinenum++;
                            // The line is filled through getCa() between Insert and add, in that
                            // order. DocEntry is 1 and LineNum is the 1-based running number.
                            msalesorder.getDetail1().Insert();
                            msalesorder.getDetail1().getCa().setDocEntry(1);
                            msalesorder.getDetail1().getCa().setLineNum(ilinenum);
                            if (bpretran == true) {
                                Integer iarr = new Integer(0);
                                iarr = 0;
                                while (iarr < mconsignment.getDetail1().size()) {
                                    if (mconsignment.getDetail1().get(iarr).getItemCode().equals(oreplanishmentdbfcol.get(idata).getKODEBRG()) == true) {
                                        msalesorder.getDetail1().getCa().setBaseRef(mconsignment.getRef2());
                                        msalesorder.getDetail1().getCa().setBaseType(mconsignment.getObjType());
                                        msalesorder.getDetail1().getCa().setBaseEntry(mconsignment.getDocEntry());
                                        msalesorder.getDetail1().getCa().setBaseLine(mconsignment.getDetail1().get(iarr).getLineNum());
                                        msalesorder.getDetail1().getCa().setBaseDocNum(mconsignment.getDocNum());
                                        msalesorder.getDetail1().getCa().setBaseQty(mconsignment.getDetail1().get(iarr).getQuantity());
                                        msalesorder.getDetail1().getCa().setBaseOpnQty(mconsignment.getDetail1().get(iarr).getQuantity());
                                    }
                                    iarr++;
                                }
                            }
                            // The quantity comes from JUMLAH1, and the price from the customer's
                            // price-list entry loaded by the check above.
                            msalesorder.getDetail1().getCa().setItemCode(mitem.getItemCode());
                            msalesorder.getDetail1().getCa().setQuantity(oreplanishmentdbfcol.get(idata).getJUMLAH1());
                            msalesorder.getDetail1().getCa().setPriceCode(cust.getPriceCode());
                            msalesorder.getDetail1().getCa().setPrice(mitem.getDetail3().getCa().getPrice());
                            Double p1 = new Double(0);
                            Double p3 = new Double(0);
                            // DiscPrcnt1 comes from the item's discount entry for the customer's
                            // discount code and stays 0 without one. Level 2 is always 0 here.
                            if (mitem.getDetail2().getCa().InitData(mitem.getItemCode(), cust.getDiscCode())) {
                                p1 = mitem.getDetail2().getCa().getDiscount();
                            }
                            // A record flagged ITEMBNS "Y", in any case, gets a level-3 discount
                            // of 100. The flag is also stored on the line as read.
                            if (oreplanishmentdbfcol.get(idata).getITEMBNS().equalsIgnoreCase("Y")) {
                                p3 = new Double(100);
                            }
                            msalesorder.getDetail1().getCa().setDiscPrcnt1(p1);
                            msalesorder.getDetail1().getCa().setDiscPrcnt2(new Double(0));
                            msalesorder.getDetail1().getCa().setDiscPrcnt3(p3);
                            msalesorder.getDetail1().getCa().setIsItemBns(oreplanishmentdbfcol.get(idata).getITEMBNS());

                            // lineTotal is quantity times price before discounts, for example 10 ×
                            // 5000 = 50000. Each discount sum adds that level's DiscPrcnt
                            // multiplied by this gross line total, and the line stores the gross
                            // total.
                            Double lineTotal = new Double(0);
                            lineTotal = msalesorder.getDetail1().getCa().getQuantity() * msalesorder.getDetail1().getCa().getPrice();
                            dTotal = dTotal + lineTotal;
                            dDiscSumP1 = dDiscSumP1 + (msalesorder.getDetail1().getCa().getDiscPrcnt1() * lineTotal);
                            dDiscSumP2 = dDiscSumP2 + (msalesorder.getDetail1().getCa().getDiscPrcnt2() * lineTotal);
                            dDiscSumP3 = dDiscSumP3 + (msalesorder.getDetail1().getCa().getDiscPrcnt3() * lineTotal);
                            msalesorder.getDetail1().getCa().setLineTotal(lineTotal);
                            msalesorder.getDetail1().getCa().setWhsCode(cust.getWhsCode());
                            // VisOrder equals the 1-based line number here, unlike the 0-based
                            // index createDelivery uses.
                            msalesorder.getDetail1().getCa().setVisOrder(ilinenum);
                            msalesorder.getDetail1().add(msalesorder.getDetail1().getCa());
                        }

                    }
                }
                idata++;
            }
            // An order with no lines, because the customer or every item was not found, is not
            // saved, and the method returns false.
            if (msalesorder.getDetail1().size() > 0) {
                // Tax is fixed at 10. The pre-tax amount is the gross total minus the three
                // discount sums; tax is a tenth of that and the after-tax amount 1.1 times it. A
                // gross 100000 with no discounts gives 100000, 10000 and about 110000.
                msalesorder.setTaxPercent(new Double(10));
                msalesorder.setTotalAmount(dTotal);
                msalesorder.setBfrTaxAmount((dTotal - dDiscSumP1 - dDiscSumP2 - dDiscSumP3));
                msalesorder.setTaxAmount((dTotal - dDiscSumP1 - dDiscSumP2 - dDiscSumP3) * 0.1);
                msalesorder.setAftTaxAmount((dTotal - dDiscSumP1 - dDiscSumP2 - dDiscSumP3) * 1.1);
                msalesorder.setDiscSumP1(dDiscSumP1);
                msalesorder.setDiscSumP2(dDiscSumP2);
                msalesorder.setDiscSumP3(dDiscSumP3);
                if (msalesorder.doUpdate()) {
                    // After saving, the order is reloaded by its DocEntry so the follow-up
                    // document copies the order as stored rather than the object built above.
                    if (msalesorder.InitData(msalesorder.getDocEntry().toString(), "")) {
                        // RequirePO picks between the two follow-ups, and each runs only when its
                        // check box is ticked.
                        if (!msalesorder.RequirePO()) {
                            // Create delivery order
                            if (this.chkAutoDelivery.isSelected() == true) {
                                if (createDelivery(msalesorder)) {
                                    status = true;
                                }
                            }
                        } else {
                            // Create purchase order
                            if (this.chkAutoPurchaseOrder.isSelected() == true) {
                                if (msalesorder.createPO()) {
                                    status = true;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            status = false;
        }
        return status;
    }

    /**
     * Copies a saved sales order into a new delivery. Header fields are copied one to one, dates
     * pass through Main.getConvertMySQLDate, and Ref2 is set to the order number. Each order line
     * becomes a delivery line linked back to it through the Base fields. Returns true only when at
     * least one line exists and doUpdate succeeds. Pass the reloaded order, since DocEntry,
     * DocNum, ObjType and the line numbers are read from it.
     */
    public Boolean createDelivery(order ord) {
        Boolean status = false;
        delivery o = new delivery();
        o.Insert();
        o.setDocNum(new Integer(0));
        o.setDocDate(m.getConvertMySQLDate(ord.getDocDate()));
        o.setDocDueDate(m.getConvertMySQLDate(ord.getDocDueDate()));
        o.setWhsCode(ord.getWhsCode());
        o.setPriceCode(ord.getPriceCode());
        o.setCustmrCode(ord.getCustmrCode());
        o.setShipToCode(ord.getShipToCode());
        o.setBillToCode(ord.getBillToCode());
        o.setSlPrsnCode(ord.getSlPrsnCode());
        o.setClctrCode(ord.getClctrCode());
        o.setTaxPercent(ord.getTaxPercent());
        o.setTaxReport(ord.getTaxReport());
        o.setTotalAmount(ord.getTotalAmount());
        o.setDiscAmount(ord.getDiscAmount());
        o.setBfrTaxAmount(ord.getBfrTaxAmount());
        o.setTaxAmount(ord.getTaxAmount());
        o.setAftTaxAmount(ord.getAftTaxAmount());
        o.setPkpSts(ord.getPkpSts());
        o.setNpwpNo(ord.getNpwpNo());
        o.setNpwpDate(ord.getNpwpDate());
        o.setReceiptNo(ord.getReceiptNo());
        o.setDiscSumP1(ord.getDiscSumP1());
        o.setDiscSumP2(ord.getDiscSumP2());
        o.setDiscSumP3(ord.getDiscSumP3());
        o.setRef1(ord.getRef1());
        // The order's Ref2 holds the NOREG, but the delivery's Ref2 holds the order's document
        // number.
        o.setRef2(ord.getDocNum().toString());
        o.setComments("Base On Sales Order " + ord.getCustmrCode() + " No." + ord.getDocNum().toString());
        o.setTermCode(ord.getTermCode());
        Integer irow = 0;
        Integer ilinenum = 0;
        irow = 0;
        // Each order line becomes one delivery line with its full quantity, and LineNum restarts
        // at 1.
        while (irow < ord.getDetail1().size()) {
            ilinenum++;
            o.getDetail1().Insert();
            o.getDetail1().getCa().setDocEntry(1);
            o.getDetail1().getCa().setLineNum(ilinenum);
            // BaseRef takes the order's Ref2, which is the NOREG, while BaseEntry, BaseLine and
            // BaseDocNum point at the order and its line. BaseOpnQty takes the order line's open
            // quantity, not its full quantity.
            o.getDetail1().getCa().setBaseRef(ord.getRef2());
            o.getDetail1().getCa().setBaseType(ord.getObjType());
            o.getDetail1().getCa().setBaseEntry(ord.getDocEntry());
            o.getDetail1().getCa().setBaseLine(ord.getDetail1().get(irow).getLineNum());
            o.getDetail1().getCa().setBaseDocNum(ord.getDocNum());
            o.getDetail1().getCa().setBaseQty(ord.getDetail1().get(irow).getQuantity());
            o.getDetail1().getCa().setBaseOpnQty(ord.getDetail1().get(irow).getOpenQty());
            o.getDetail1().getCa().setItemCode(ord.getDetail1().get(irow).getItemCode());
            o.getDetail1().getCa().setQuantity(ord.getDetail1().get(irow).getQuantity());
            o.getDetail1().getCa().setPriceCode(ord.getDetail1().get(irow).getPriceCode());
            o.getDetail1().getCa().setPrice(ord.getDetail1().get(irow).getPrice());
            o.getDetail1().getCa().setDiscPrcnt1(ord.getDetail1().get(irow).getDiscPrcnt1());
            o.getDetail1().getCa().setDiscPrcnt2(ord.getDetail1().get(irow).getDiscPrcnt2());
            o.getDetail1().getCa().setIsItemBns(ord.getDetail1().get(irow).getIsItemBns());
            o.getDetail1().getCa().setDiscPrcnt3(ord.getDetail1().get(irow).getDiscPrcnt3());
            o.getDetail1().getCa().setLineTotal(ord.getDetail1().get(irow).getLineTotal());
            o.getDetail1().getCa().setWhsCode(ord.getDetail1().get(irow).getWhsCode());
            // VisOrder here is the 0-based row index, while LineNum is 1-based.
            o.getDetail1().getCa().setVisOrder(irow);
            o.getDetail1().add(o.getDetail1().getCa());
            o.getDetail1().getCa().setVisOrder(irow);
            irow++;
        }
        // Nothing is saved for an order without lines, and the method then returns false.
        if (o.getDetail1().size() > 0) {
            if (o.doUpdate()) {
                status = true;
            }
        }

        return status;
    }

    /**
     * Builds one sales return for the customer in jTextField4 from the tab-separated lines whose
     * second field equals sDocnum. The header and line warehouse come from jTextField1. When the
     * reference field names a known delivery, each line is linked to the delivery line with the
     * same item code. Returns false when the file cannot be opened, the customer is not found or
     * no line qualifies.
     */
    private Boolean ProcessSalesReturn(String sDocnum, String FileName) {
        Boolean status = false;
        Boolean bSetHeader = false;
        Boolean bpretran = false;

        msalesreturn = new salesreturn();
        delivery mdelivery = new delivery();
        try {
            System.out.println(FileName);
            in = new BufferedReader(new FileReader(FileName));
            try {
                // The first line is read and dropped because the loop reads the next line before
                // using one, so the file's first line is treated as a header.
                String str = in.readLine();
                paymentterm payterm = new paymentterm();
                customer cust = new customer();
                item mitem = new item(false);

                // Nothing is built unless the code typed or browsed into jTextField4 loads as a
                // customer.
                if (cust.InitData(jTextField4.getText())) {
                    bSetHeader = true;
                    Integer ilinenum = 0;
                    Double dTotal = new Double(0);
                    Double dDiscSumP1 = new Double(0);
                    Double dDiscSumP2 = new Double(0);
                    Double dDiscSumP3 = new Double(0);

                    while (str != null) {
                        str = in.readLine();
                        if (str != null) {
                            String[] temp = null;
                            // String.split drops trailing empty fields, so a line must have
                            // content up to field 26 for the indexes read below (1, 21, 25 and 26)
                            // to exist. Field 1 is the document number.
                            temp = str.split("\t");
                            if (temp[1].equals(sDocnum)) {
                                // Only NumberFormatException is caught, which comes from parsing
                                // field 25 as the quantity. The stack trace is printed and the
                                // next line is processed.
                                try {
                                    if (bSetHeader == true) {
                                        msalesreturn.Insert();
                                        msalesreturn.setDocNum(0);
                                        msalesreturn.setDocDate(m.getCurrentDate());
                                        // The due date is set only when the customer's payment
                                        // term is found, as today's date moved by its due days.
                                        if (payterm.InitData(cust.getTermCode()) == true) {
                                            msalesreturn.setDocDueDate(m.getDocDueDate(m.getCurrentDate(), payterm.getDueDay()));
                                        }
                                        msalesreturn.setWhsCode(jTextField1.getText());
                                        msalesreturn.setPriceCode(cust.getPriceCode());
                                        msalesreturn.setCustmrCode(cust.getCustmrCode());
                                        // Ship-to uses the customer's "02" address and bill-to the
                                        // "01" address; either is "" when missing.
                                        msalesreturn.setShipToCode(this.getShipToCode(cust, "02"));
                                        msalesreturn.setBillToCode(this.getShipToCode(cust, "01"));
                                        msalesreturn.setSlPrsnCode(cust.getSlPrsnCode());
                                        msalesreturn.setClctrCode(cust.getClctrCode());
                                        msalesreturn.setPkpSts(cust.getPkpSts());

                                        npwp np = new npwp();
                                        if (np.InitData(cust.getCustmrCode()) == true) {
                                            msalesreturn.setNpwpNo(np.getNpwpNumber());
                                            msalesreturn.setNpwpDate(np.getNpwpDate());
                                        }
                                        msalesreturn.setReceiptNo("N");
                                        // Ref1 records field 21 after a "PO No:" prefix, even when
                                        // the field is empty.
                                        msalesreturn.setRef1("PO No:" + temp[21]);
                                        // equalsIgnoreCase(null) returns false, so this test only
                                        // requires field 21 to be non-empty. The delivery with
                                        // that reference is then loaded, and bpretran records
                                        // whether it was found.
                                        if (!temp[21].equalsIgnoreCase(null) && !temp[21].equalsIgnoreCase("")) {
                                            bpretran = mdelivery.InitData("", temp[21]);
                                        }
                                        msalesreturn.setRef2(temp[1]);
                                        msalesreturn.setComments("Sales Purchase Return " + temp[0] + " No: " + temp[1]);
                                        msalesreturn.setTermCode(cust.getTermCode());

                                        bSetHeader = false;

                                    }
                                    // The item must exist and have a price under the customer's
                                    // price code. Otherwise the line is skipped without advancing
                                    // ilinenum.
                                    if (mitem.InitData(temp[26]) == true) {
                                        if (mitem.getDetail3().getCa().InitData(temp[26], cust.getPriceCode()) == true) {
                                            ilinenum++;
                                            msalesreturn.getDetail1().Insert();
                                            msalesreturn.getDetail1().getCa().setDocEntry(1);
                                            msalesreturn.getDetail1().getCa().setLineNum(ilinenum);
                                            if (bpretran == true) {
                                                Integer iarr = new Integer(0);
                                                iarr = 0;
                                                // The scan does not stop at a match, so when the
                                                // item appears on several delivery lines the last
                                                // one supplies the Base fields. With no match the
                                                // line has no base link.
                                                while (iarr < mdelivery.getDetail1().size()) {
                                                    if (mdelivery.getDetail1().get(iarr).getItemCode().equals(temp[26]) == true) {
                                                        msalesreturn.getDetail1().getCa().setBaseRef(mdelivery.getRef2());
                                                        msalesreturn.getDetail1().getCa().setBaseType(mdelivery.getObjType());
                                                        msalesreturn.getDetail1().getCa().setBaseEntry(mdelivery.getDocEntry());
                                                        msalesreturn.getDetail1().getCa().setBaseLine(mdelivery.getDetail1().get(iarr).getLineNum());
                                                        msalesreturn.getDetail1().getCa().setBaseDocNum(mdelivery.getDocNum());
                                                        msalesreturn.getDetail1().getCa().setBaseQty(mdelivery.getDetail1().get(iarr).getQuantity());
                                                        msalesreturn.getDetail1().getCa().setBaseOpnQty(mdelivery.getDetail1().get(iarr).getQuantity());
                                                    }
                                                    iarr++;
                                                }
                                            }
                                            msalesreturn.getDetail1().getCa().setItemCode(temp[26]);
                                            // The quantity comes from field 25 and the item code
                                            // from field 26; the price comes from the customer's
                                            // price list.
                                            msalesreturn.getDetail1().getCa().setQuantity(Double.parseDouble(temp[25]));
                                            msalesreturn.getDetail1().getCa().setPriceCode(cust.getPriceCode());
                                            msalesreturn.getDetail1().getCa().setPrice(mitem.getDetail3().getCa().getPrice());
                                            // DiscPrcnt1 is set only when a discount entry exists
                                            // for the customer's discount code. Levels 2 and 3 are
                                            // 0, and the line is never marked as a bonus item.
                                            if (mitem.getDetail2().getCa().InitData(mitem.getItemCode(), cust.getDiscCode())) {
                                                msalesreturn.getDetail1().getCa().setDiscPrcnt1(mitem.getDetail2().getCa().getDiscount());
                                            }
                                            msalesreturn.getDetail1().getCa().setDiscPrcnt2(new Double(0));
                                            msalesreturn.getDetail1().getCa().setDiscPrcnt3(new Double(0));
                                            msalesreturn.getDetail1().getCa().setIsItemBns("N");

                                            // Same arithmetic as the sales order: the gross line
                                            // total is quantity × price, and each discount sum
                                            // adds its percent multiplied by that total.
                                            Double lineTotal = new Double(0);
                                            lineTotal = msalesreturn.getDetail1().getCa().getQuantity() * msalesreturn.getDetail1().getCa().getPrice();
                                            dTotal = dTotal + lineTotal;
                                            dDiscSumP1 = dDiscSumP1 + (msalesreturn.getDetail1().getCa().getDiscPrcnt1() * lineTotal);
                                            dDiscSumP2 = dDiscSumP2 + (msalesreturn.getDetail1().getCa().getDiscPrcnt2() * lineTotal);
                                            dDiscSumP3 = dDiscSumP3 + (msalesreturn.getDetail1().getCa().getDiscPrcnt3() * lineTotal);
                                            msalesreturn.getDetail1().getCa().setLineTotal(lineTotal);
                                            msalesreturn.getDetail1().getCa().setWhsCode(jTextField1.getText());
                                            msalesreturn.getDetail1().getCa().setVisOrder(ilinenum);
                                            msalesreturn.getDetail1().add(msalesreturn.getDetail1().getCa());

                                        }

                                    }


                                } catch (NumberFormatException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                    // Only a return with at least one line is saved. It gets the same 10 percent
                    // tax as the sales order, on the gross total minus the discount sums.
                    if (msalesreturn.getDetail1().size() > 0) {
                        msalesreturn.setTaxPercent(new Double(10));
                        msalesreturn.setTotalAmount(dTotal);
                        msalesreturn.setBfrTaxAmount((dTotal - dDiscSumP1 - dDiscSumP2 - dDiscSumP3));
                        msalesreturn.setTaxAmount((dTotal - dDiscSumP1 - dDiscSumP2 - dDiscSumP3) * 0.1);
                        msalesreturn.setAftTaxAmount((dTotal - dDiscSumP1 - dDiscSumP2 - dDiscSumP3) * 1.1);
                        msalesorder.setDiscSumP1(dDiscSumP1);
                        msalesorder.setDiscSumP2(dDiscSumP2);
                        msalesorder.setDiscSumP3(dDiscSumP3);
                        msalesreturn.doUpdate();
                        status = true;

                    }
                }


            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Builds one purchase return for the supplier in jTextField4 from the tab-separated lines
     * whose second field equals sDocnum. When field 21 names a known purchase document, lines are
     * linked to its lines with the same item code. All discounts are 0. A missing supplier shows a
     * message and returns false; an unreadable file only prints the stack trace and returns false.
     */
    private Boolean ProcessPurchaseReturn(String sDocnum, String FileName) {
        Boolean status = false;
        Boolean bSetHeader = false;
        Boolean bpretran = false;

        poreturn = new purchasereturn();
        purchase purchasereceive = new purchase();
        try {
            System.out.println(FileName);
            in = new BufferedReader(new FileReader(FileName));
            try {
                // The first line is read and dropped as a header, as in ProcessSalesReturn.
                String str = in.readLine();
                paymentterm payterm = new paymentterm();
                supplier supp = new supplier();
                item mitem = new item(false);

                if (supp.InitData(jTextField4.getText())) {
                    bSetHeader = true;
                    Integer ilinenum = 0;
                    Double dTotal = new Double(0);

                    while (str != null) {
                        str = in.readLine();
                        if (str != null) {
                            String[] temp = null;
                            temp = str.split("\t");
                            if (temp[1].equals(sDocnum)) {
                                try {
                                    if (bSetHeader == true) {
                                        poreturn.Insert();
                                        poreturn.setDocNum(0);
                                        poreturn.setDocDate(m.getCurrentDate());
                                        if (payterm.InitData(supp.getTermCode()) == true) {
                                            poreturn.setDocDueDate(m.getDocDueDate(m.getCurrentDate(), payterm.getDueDay()));
                                        }
                                        // The supplier return uses fixed values where the customer
                                        // documents use customer data: salesperson and collector
                                        // "00", empty PKP status and NPWP number, and today's date
                                        // as the NPWP date. The supplier code goes into
                                        // CustmrCode.
                                        poreturn.setWhsCode(jTextField1.getText());
                                        poreturn.setPriceCode(supp.getPriceCode());
                                        poreturn.setCustmrCode(supp.getSuppCode());
                                        poreturn.setSlPrsnCode("00");
                                        poreturn.setClctrCode("00");
                                        poreturn.setPkpSts("");
                                        poreturn.setNpwpNo("");
                                        poreturn.setNpwpDate(m.getCurrentDate());
                                        poreturn.setReceiptNo("N");
                                        poreturn.setRef1("PO No:" + temp[21]);
                                        System.out.println("isitemp21:" + poreturn.getRef1());
                                        // Only a non-empty field 21 triggers the lookup, so an
                                        // empty reference leaves every line without a base link.
                                        if (temp[21].equalsIgnoreCase("") == false) {
                                            bpretran = purchasereceive.InitData("", temp[21]);
                                        }
                                        poreturn.setRef2(temp[1]);
                                        poreturn.setComments("Sales Confirmation HO No: " + temp[1]);
                                        poreturn.setTermCode(supp.getTermCode());

                                        bSetHeader = false;

                                    }
                                    if (mitem.InitData(temp[26]) == true) {
                                        if (mitem.getDetail3().getCa().InitData(temp[26], supp.getPriceCode()) == true) {
                                            ilinenum++;
                                            poreturn.getDetail1().Insert();
                                            poreturn.getDetail1().getCa().setDocEntry(1);
                                            poreturn.getDetail1().getCa().setLineNum(ilinenum);
                                            if (bpretran == true) {
                                                Integer iarr = new Integer(0);
                                                iarr = 0;
                                                // The last matching purchase line supplies the Base
                                                // fields, since the scan does not stop at a match.
                                                while (iarr < purchasereceive.getDetail1().size()) {
                                                    if (purchasereceive.getDetail1().get(iarr).getItemCode().equals(temp[26]) == true) {
                                                        poreturn.getDetail1().getCa().setBaseRef(purchasereceive.getRef2());
                                                        poreturn.getDetail1().getCa().setBaseType(purchasereceive.getObjType());
                                                        poreturn.getDetail1().getCa().setBaseEntry(purchasereceive.getDocEntry());
                                                        poreturn.getDetail1().getCa().setBaseLine(purchasereceive.getDetail1().get(iarr).getLineNum());
                                                        poreturn.getDetail1().getCa().setBaseDocNum(purchasereceive.getDocNum());
                                                        poreturn.getDetail1().getCa().setBaseQty(purchasereceive.getDetail1().get(iarr).getQuantity());
                                                        poreturn.getDetail1().getCa().setBaseOpnQty(purchasereceive.getDetail1().get(iarr).getQuantity());
                                                    }
                                                    iarr++;
                                                }
                                            }
                                            poreturn.getDetail1().getCa().setItemCode(temp[26]);
                                            poreturn.getDetail1().getCa().setQuantity(Double.parseDouble(temp[25]));
                                            poreturn.getDetail1().getCa().setPrice(mitem.getDetail3().getCa().getPrice());
                                            poreturn.getDetail1().getCa().setDiscPrcnt1(new Double(0));
                                            poreturn.getDetail1().getCa().setDiscPrcnt2(new Double(0));
                                            poreturn.getDetail1().getCa().setDiscPrcnt3(new Double(0));
                                            poreturn.getDetail1().getCa().setIsItemBns("N");

                                            // With no discounts, the line total is just quantity ×
                                            // price (12 × 2500 = 30000) and goes straight into
                                            // dTotal.
                                            Double lineTotal = new Double(0);
                                            lineTotal = poreturn.getDetail1().getCa().getQuantity() * poreturn.getDetail1().getCa().getPrice();
                                            dTotal = dTotal + lineTotal;
                                            poreturn.getDetail1().getCa().setLineTotal(lineTotal);
                                            poreturn.getDetail1().getCa().setWhsCode(jTextField1.getText());
                                            poreturn.getDetail1().getCa().setVisOrder(ilinenum);
                                            poreturn.getDetail1().add(poreturn.getDetail1().getCa());

                                        }

                                    }


                                } catch (NumberFormatException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                    // The pre-tax amount equals the gross total, tax is 10 percent and the
                    // after-tax amount 1.1 times it, so 30000 gives 3000 and about 33000.
                    if (poreturn.getDetail1().size() > 0) {
                        poreturn.setTaxPercent(new Double(10));
                        poreturn.setTotalAmount(dTotal);
                        poreturn.setBfrTaxAmount(dTotal);
                        poreturn.setTaxAmount(dTotal * 0.1);
                        poreturn.setAftTaxAmount(dTotal * 1.1);
                        poreturn.doUpdate();
                        status = true;

                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Supplier Cannot be found,Process Canceled");
                }


            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Builds one purchase receive for the supplier in jTextField4 from the tab-separated lines
     * whose second field equals sDocnum, with the same header values as the purchase return. When
     * a purchase order is found for the converted field 21, lines are linked to its lines with the
     * same item code. Returns false when the file cannot be read, the supplier is not found or no
     * line qualifies; unlike the purchase return, it shows no message.
     */
    private Boolean ProcessPurchaseReceive(String sDocnum, String FileName) {
        Boolean status = false;
        Boolean bSetHeader = false;
        Boolean bpretran = false;

        poreceive = new receivingentry();
        purchase purchaseorder = new purchase();
        try {
            System.out.println(FileName);
            in = new BufferedReader(new FileReader(FileName));
            try {
                // The first line is read and dropped as a header, as in the other text-based
                // processors.
                String str = in.readLine();
                paymentterm payterm = new paymentterm();
                supplier supp = new supplier();
                item mitem = new item(true);

                if (supp.InitData(jTextField4.getText())) {
                    bSetHeader = true;
                    Integer ilinenum = 0;
                    Double dTotal = new Double(0);

                    while (str != null) {
                        str = in.readLine();
                        if (str != null) {
                            String[] temp = null;
                            temp = str.split("\t");
                            if (temp[1].equals(sDocnum)) {
                                try {
                                    if (bSetHeader == true) {
                                        poreceive.Insert();
                                        poreceive.setDocNum(0);
                                        poreceive.setDocDate(m.getCurrentDate());
                                        if (payterm.InitData(supp.getTermCode()) == true) {
                                            poreceive.setDocDueDate(m.getDocDueDate(m.getCurrentDate(), payterm.getDueDay()));
                                        }
                                        poreceive.setWhsCode(jTextField1.getText());
                                        poreceive.setPriceCode(supp.getPriceCode());
                                        poreceive.setCustmrCode(supp.getSuppCode());
                                        poreceive.setSlPrsnCode("00");
                                        poreceive.setClctrCode("00");
                                        poreceive.setPkpSts("");
                                        poreceive.setNpwpNo("");
                                        poreceive.setNpwpDate(m.getCurrentDate());
                                        poreceive.setReceiptNo("N");
                                        poreceive.setRef1("PO No:" + temp[21]);
                                        // Field 21 passes through Main.CNomor before the
                                        // purchase-order lookup. bpretran is true only when an
                                        // order is found, and only then are lines linked.
                                        bpretran = purchaseorder.InitData("", m.CNomor(temp[21]).toString());
                                        poreceive.setRef2(temp[1]);
                                        poreceive.setComments("Sales Confirmation HO No: " + temp[1]);
                                        poreceive.setTermCode(supp.getTermCode());

                                        bSetHeader = false;

                                    }
                                    if (mitem.InitData(temp[26]) == true) {
                                        // The price lookup uses the item code stored on the item
                                        // record, while the line keeps the file's code from field
                                        // 26.
                                        if (mitem.getDetail3().getCa().InitData(mitem.getItemCode(), supp.getPriceCode()) == true) {
                                            ilinenum++;
                                            poreceive.getDetail1().Insert();
                                            poreceive.getDetail1().getCa().setDocEntry(1);
                                            poreceive.getDetail1().getCa().setLineNum(ilinenum);
                                            if (bpretran == true) {
                                                Integer iarr = new Integer(0);
                                                iarr = 0;
                                                // The last matching order line supplies the Base
                                                // fields, as the scan does not stop at a match.
                                                while (iarr < purchaseorder.getDetail1().size()) {
                                                    if (purchaseorder.getDetail1().get(iarr).getItemCode().equals(temp[26]) == true) {
                                                        poreceive.getDetail1().getCa().setBaseRef(purchaseorder.getRef2());
                                                        poreceive.getDetail1().getCa().setBaseType(purchaseorder.getObjType());
                                                        poreceive.getDetail1().getCa().setBaseEntry(purchaseorder.getDocEntry());
                                                        poreceive.getDetail1().getCa().setBaseLine(purchaseorder.getDetail1().get(iarr).getLineNum());
                                                        poreceive.getDetail1().getCa().setBaseDocNum(purchaseorder.getDocNum());
                                                        poreceive.getDetail1().getCa().setBaseQty(purchaseorder.getDetail1().get(iarr).getQuantity());
                                                        poreceive.getDetail1().getCa().setBaseOpnQty(purchaseorder.getDetail1().get(iarr).getQuantity());
                                                    }
                                                    iarr++;
                                                }
                                            }
                                            poreceive.getDetail1().getCa().setItemCode(temp[26]);
                                            poreceive.getDetail1().getCa().setQuantity(Double.parseDouble(temp[25]));
                                            poreceive.getDetail1().getCa().setPrice(mitem.getDetail3().getCa().getPrice());
                                            poreceive.getDetail1().getCa().setDiscPrcnt1(new Double(0));
                                            poreceive.getDetail1().getCa().setDiscPrcnt2(new Double(0));
                                            poreceive.getDetail1().getCa().setDiscPrcnt3(new Double(0));
                                            poreceive.getDetail1().getCa().setIsItemBns("N");

                                            Double lineTotal = new Double(0);
                                            lineTotal = poreceive.getDetail1().getCa().getQuantity() * poreceive.getDetail1().getCa().getPrice();
                                            dTotal = dTotal + lineTotal;
                                            poreceive.getDetail1().getCa().setLineTotal(lineTotal);
                                            poreceive.getDetail1().getCa().setWhsCode(jTextField1.getText());
                                            poreceive.getDetail1().getCa().setVisOrder(ilinenum);
                                            poreceive.getDetail1().add(poreceive.getDetail1().getCa());

                                        }

                                    }


                                } catch (NumberFormatException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                    // Same totals as the purchase return: the pre-tax amount equals the gross
                    // total, with a 10 percent tax on top.
                    if (poreceive.getDetail1().size() > 0) {
                        poreceive.setTaxPercent(new Double(10));
                        poreceive.setTotalAmount(dTotal);
                        poreceive.setBfrTaxAmount(dTotal);
                        poreceive.setTaxAmount(dTotal * 0.1);
                        poreceive.setAftTaxAmount(dTotal * 1.1);
                        poreceive.doUpdate();
                        status = true;

                    }
                }


            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Loads the export rows for sDocnum and brandcode, with 0 as the show-all argument, and hands
     * them to SetData to be written as DBF records.
     */
    private Boolean ProcessPurchaseOrder(String sDocnum, String brandcode) {
        Boolean status = false;
        exportpoprocol oexportpoprocol = new exportpoprocol();
        Integer showall = new Integer(0);
        if (oexportpoprocol.InitData(showall, sDocnum, brandcode) == true) {
            if (SetData(oexportpoprocol) == true) {
            }
            System.out.println(oexportpoprocol.size());

        }

        return status;
    }

    /**
     * Turns each export row into one 25-value DBF record on the shared writer, then writes all of
     * the writer's records to a fixed file. The values follow the field order set in CreateFile,
     * so CreateFile must run first to give the writer that layout. The first row's date is used
     * for every record.
     */
    private Boolean SetData(exportpoprocol opo) {
        Boolean status = false;
        FileOutputStream fos = null;
        Integer i = new Integer(0);
        DateFormat dateformate = new SimpleDateFormat("MM/dd/yyyy");
        Calendar.getInstance();
        try {
            // The first row's document date goes through Main.getConvertMySQLDate and is parsed as
            // MM/dd/yyyy. A ParseException skips all writing, and false is returned.
            Date d = dateformate.parse(m.getConvertMySQLDate(opo.get(i).getDocdate().toString()));
            try {
                for (i = 0; i < opo.size(); i++) {

                    // JavaDBF takes a String for character fields, a Date for date fields and a
                    // Number for numeric ones. That is why the quantity and numeric values are
                    // Doubles and index 9 is the parsed Date.
                    Object[] rowData = new Object[25];
                    rowData[0] = "2";
                    // The customer code is cut into KOWILA (characters 0–1), KORAYON (2–3) and
                    // KODELANG (4–6), the reverse of how ProcessSalesOrder builds it: "0102345000"
                    // gives "01", "02" and "345". A code shorter than 7 characters throws
                    // StringIndexOutOfBoundsException.
                    rowData[1] = opo.get(i).getCustmrcode().substring(0, 2);
                    rowData[2] = opo.get(i).getCustmrcode().substring(2, 4);
                    rowData[3] = opo.get(i).getCustmrcode().substring(4, 7);
                    rowData[4] = opo.get(i).getAddrCode();
                    rowData[5] = "2";
                    rowData[6] = "1";
                    rowData[7] = "04";
                    rowData[8] = opo.get(i).getDocnum().toString();
                    rowData[9] = d;
                    // The item code fills both KODEBRG and KODEMB, and the quantity fills JUMLAH1.
                    rowData[10] = opo.get(i).getItemCode();
                    rowData[11] = opo.get(i).getItemCode();
                    rowData[12] = Double.parseDouble(opo.get(i).getQuantity().toString());
                    rowData[13] = "A01";
                    rowData[14] = new Double(1);
                    rowData[15] = "0";
                    rowData[16] = new Double(1);
                    rowData[17] = new Double(0);
                    rowData[18] = new Double(0);
                    rowData[19] = new Double(0);
                    rowData[20] = new Double(0);
                    rowData[21] = new Double(0);
                    rowData[22] = new Double(0);
                    rowData[23] = new Double(0);
                    rowData[24] = "01";
                    // Records pile up on the writer; nothing reaches disk until write() after the
                    // loop.
                    writer.addRecord(rowData);


                }
                // The whole writer is written in one call. On an IOException the stream is closed
                // if it was opened, and false is returned.
                fos = new FileOutputStream("/coba.dbf");
                writer.write(fos);
                fos.close();
                status = true;


            } catch (IOException ex) {
                ex.printStackTrace();
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ex1) {
                        ex1.printStackTrace();
                    }
                }
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return status;
    }

    /**
     * Defines the 25-field DBF layout listed in the block comment, in the same order as the values
     * SetData puts in each record, and installs it on a new writer.
     */
    private Boolean CreateFile(String sFilePath) {
        Boolean status = false;
        /*
         *
         * WILALANG   - C/1
         * KOWILA     - C/2
         * KORAYON    - C/2
         * KODELANG   - C/3
         * KDALMTK    - C/3
         * KODEPT     - C/1
         * KDJAWA     - C/1
         * KDPROP     - C/2
         * NOREG      - C/8
         * TGLREG     - D/8
         * KODEBRG    - C/7
         * KODEMB     - C/15
         * JUMLAH1    - N/12     <<QTY>>
         * JNS_PROD   - C/3
         * INER       - N/4,0
         * STSORDER   - C/1
         * KDCETAKR   - N/3,0
         * HJP        - N/8,0
         * HPD        - N/8,0
         * HET        - N/8,0
         * BERAT      - N/12,0
         * VOLUME     - N/15,0
         * KILO       - N/12,0
         * GRAM       - N/12,0
         * KDPAB      - C/2
         */
        try {
            DBFField fields[] = new DBFField[25];
            fields[0] = new DBFField();
            fields[0].setName("WILALANG");
            fields[0].setDataType(DBFField.FIELD_TYPE_C);
            fields[0].setFieldLength(1);
            fields[1] = new DBFField();
            fields[1].setName("KOWILA");
            fields[1].setDataType(DBFField.FIELD_TYPE_C);
            fields[1].setFieldLength(2);
            fields[2] = new DBFField();
            fields[2].setName("KORAYON");
            fields[2].setDataType(DBFField.FIELD_TYPE_C);
            fields[2].setFieldLength(2);
            fields[3] = new DBFField();
            fields[3].setName("KODELANG");
            fields[3].setDataType(DBFField.FIELD_TYPE_C);
            fields[3].setFieldLength(3);
            fields[4] = new DBFField();
            fields[4].setName("KDALMTK");
            fields[4].setDataType(DBFField.FIELD_TYPE_C);
            fields[4].setFieldLength(3);
            fields[5] = new DBFField();
            fields[5].setName("KODEPT");
            fields[5].setDataType(DBFField.FIELD_TYPE_C);
            fields[5].setFieldLength(1);
            fields[6] = new DBFField();
            fields[6].setName("KDJAWA");
            fields[6].setDataType(DBFField.FIELD_TYPE_C);
            fields[6].setFieldLength(1);
            fields[7] = new DBFField();
            fields[7].setName("KDPROP");
            fields[7].setDataType(DBFField.FIELD_TYPE_C);
            fields[7].setFieldLength(2);
            fields[8] = new DBFField();
            fields[8].setName("NOREG");
            fields[8].setDataType(DBFField.FIELD_TYPE_C);
            fields[8].setFieldLength(8);
            fields[9] = new DBFField();
            fields[9].setName("TGLREG");
            fields[9].setDataType(DBFField.FIELD_TYPE_D);
            fields[10] = new DBFField();
            fields[10].setName("KODEBRG");
            fields[10].setDataType(DBFField.FIELD_TYPE_C);
            fields[10].setFieldLength(7);
            fields[11] = new DBFField();
            fields[11].setName("KODEMB");
            fields[11].setDataType(DBFField.FIELD_TYPE_C);
            fields[11].setFieldLength(15);
            fields[12] = new DBFField();
            fields[12].setName("JUMLAH1");
            fields[12].setDataType(DBFField.FIELD_TYPE_N);
            fields[12].setFieldLength(12);
            fields[12].setDecimalCount(0);
            fields[13] = new DBFField();
            fields[13].setName("JNS_PROD");
            fields[13].setDataType(DBFField.FIELD_TYPE_C);
            fields[13].setFieldLength(3);
            fields[14] = new DBFField();
            fields[14].setName("INER");
            fields[14].setDataType(DBFField.FIELD_TYPE_N);
            fields[14].setFieldLength(4);
            fields[14].setDecimalCount(0);
            fields[15] = new DBFField();
            fields[15].setName("STSORDER");
            fields[15].setDataType(DBFField.FIELD_TYPE_C);
            fields[15].setFieldLength(1);
            fields[16] = new DBFField();
            fields[16].setName("KDCETAKR");
            fields[16].setDataType(DBFField.FIELD_TYPE_N);
            fields[16].setFieldLength(3);
            fields[16].setDecimalCount(0);
            fields[17] = new DBFField();
            fields[17].setName("HJP");
            fields[17].setDataType(DBFField.FIELD_TYPE_N);
            fields[17].setFieldLength(8);
            fields[17].setDecimalCount(0);
            fields[18] = new DBFField();
            fields[18].setName("HPD");
            fields[18].setDataType(DBFField.FIELD_TYPE_N);
            fields[18].setFieldLength(8);
            fields[18].setDecimalCount(0);
            fields[19] = new DBFField();
            fields[19].setName("HET");
            fields[19].setDataType(DBFField.FIELD_TYPE_N);
            fields[19].setFieldLength(8);
            fields[19].setDecimalCount(0);
            fields[20] = new DBFField();
            fields[20].setName("BERAT");
            fields[20].setDataType(DBFField.FIELD_TYPE_N);
            fields[20].setFieldLength(12);
            fields[20].setDecimalCount(0);
            fields[21] = new DBFField();
            fields[21].setName("VOLUME");
            fields[21].setDataType(DBFField.FIELD_TYPE_N);
            fields[21].setFieldLength(15);
            fields[21].setDecimalCount(0);
            fields[22] = new DBFField();
            fields[22].setName("KILO");
            fields[22].setDataType(DBFField.FIELD_TYPE_N);
            fields[22].setFieldLength(12);
            fields[22].setDecimalCount(0);
            fields[23] = new DBFField();
            fields[23].setName("GRAM");
            fields[23].setDataType(DBFField.FIELD_TYPE_N);
            fields[23].setFieldLength(12);
            fields[23].setDecimalCount(0);
            fields[24] = new DBFField();
            fields[24].setName("KDPAB");
            fields[24].setDataType(DBFField.FIELD_TYPE_C);
            fields[24].setFieldLength(2);

            // The writer is replaced before setFields, so records added before this call are
            // dropped. If setFields fails, the new writer is left without a layout and false is
            // returned.
            writer = new DBFWriter();
            writer.setFields(fields);
            status = true;
        } catch (IOException ex) {
            ex.printStackTrace();

        }
        return status;
    }

    private Boolean DeleteFile(String sFilePath) {
        Boolean status = false;
        status = true;
        return status;
    }

    /**
     * Installs a renderer on one column of the document table that sets its alignment on every
     * call before handing over to the default renderer. When both flags are true, centre wins
     * because it is applied second. With both false, the default alignment is kept.
     */
    private void renderColumn(Integer ColumnIdx, Boolean RightAlignment, Boolean CenterAlignment) {
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new DefaultTableCellRenderer() {

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                    boolean hasFocus, int row, int column) {

                if (RightAlignment == true) {
                    setHorizontalAlignment(JLabel.RIGHT);
                }
                if (CenterAlignment == true) {
                    setHorizontalAlignment(JLabel.CENTER);
                }
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        });
    }

    /**
     * Lets the column shrink to 0 but never grow past Width, and starts it at Width; called with
     * 20 for the check-box column.
     */
    private void setColumnWidth(Integer ColumnIdx, Integer Width) {
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }

    /**
     * Same width rule for a column of the file table.
     */
    private void setColumnWidth1(Integer ColumnIdx, Integer Width) {
        TableColumn column = jTable2.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }

    /**
     * The column order fixes the indexes used throughout the class: 1 document number, 2 quantity,
     * 8 status, 9 file path.
     */
    private void setTableCol() {
        this.model.addColumn("#");
        this.model.addColumn("Doc. No");
        this.model.addColumn("Quantity");
        this.model.addColumn("Cust. Code");
        this.model.addColumn("Cust. Name");
        this.model.addColumn("Reference");
        this.model.addColumn("Doc Date");
        this.model.addColumn("Doc Due Date");
        this.model.addColumn("Status");
        this.model.addColumn("FileName");
    }

    /**
     * File table columns: index 0 is the selection flag, 1 the bare file name that
     * ListAllDocuments joins to the folder, 2 the status text.
     */
    private void setTableCol1() {
        this.model1.addColumn("#");
        this.model1.addColumn("File Name");
        this.model1.addColumn("Status");
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        Process = new javax.swing.ButtonGroup();
        Numbering = new javax.swing.ButtonGroup();
        source = new javax.swing.ButtonGroup();
        jSeparator3 = new javax.swing.JSeparator();
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jRadioButton1 = new javax.swing.JRadioButton();
        jRadioButton2 = new javax.swing.JRadioButton();
        jRadioButton3 = new javax.swing.JRadioButton();
        jRadioButton4 = new javax.swing.JRadioButton();
        jTextField1 = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();
        jTextField4 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jButton5 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        jTextField11 = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        jTextField12 = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jTextField13 = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel8 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();
        jRadioButton5 = new javax.swing.JRadioButton();
        jRadioButton6 = new javax.swing.JRadioButton();
        jPanel3 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        chkAutoDelivery = new javax.swing.JCheckBox();
        jButton7 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        chkAutoPurchaseOrder = new javax.swing.JCheckBox();

        // Closing disposes the frame, so opening it again builds a new instance with empty tables.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Import Transaction From External HO (dbf files)");

        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);

        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : Import Transaction From External HO (dbf files)");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel2.setText("Numbering Type");

        jLabel3.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel3.setText("For Warehouse");

        jLabel6.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel6.setText("For Supplier");

        Process.add(jRadioButton1);
        jRadioButton1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jRadioButton1.setText("Database");
        jRadioButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));

        Process.add(jRadioButton2);
        jRadioButton2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jRadioButton2.setSelected(true);
        jRadioButton2.setText("Text File");
        jRadioButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));

        Numbering.add(jRadioButton3);
        jRadioButton3.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jRadioButton3.setText("Manual");
        jRadioButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));

        Numbering.add(jRadioButton4);
        jRadioButton4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jRadioButton4.setSelected(true);
        jRadioButton4.setText("Auto");
        jRadioButton4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));

        jTextField1.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N

        jButton2.setText("...");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jTextField4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jTextField4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField4ActionPerformed(evt);
            }
        });

        jButton3.setText("...");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton1.setText("Filter Document");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel2.setBackground(new java.awt.Color(153, 153, 153));

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        jButton5.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton5.setText("Select All Document");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton6.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton6.setText("Unselect All Document");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jLabel12.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel12.setText("Total Quantity");

        jTextField11.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jTextField11.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel13.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel13.setText("Doc. Total Gross");

        jTextField12.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jTextField12.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel14.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel14.setText("Total Doc. Total");

        jTextField13.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jTextField13.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel7.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel7.setText("File Path");

        jButton4.setText("...");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jTextArea1.setColumns(20);
        jTextArea1.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(5);
        jScrollPane2.setViewportView(jTextArea1);

        // Binds the document model prepared by setTableCol. The property listener below recomputes
        // the totals when the check-box column is edited.
        jTable1.setModel(model);
        jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel8.setText("Module To Import");

        jComboBox1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        // This index order is what execute(), jComboBox1ItemStateChanged, readTextFile and
        // jButton3ActionPerformed switch on.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Purchase Receive", "Sales Return", "Purchase Return", "Sales Order" }));
        jComboBox1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBox1ItemStateChanged(evt);
            }
        });
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel4.setText("Process Type");

        source.add(jRadioButton5);
        jRadioButton5.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jRadioButton5.setSelected(true);
        jRadioButton5.setText("summary");
        jRadioButton5.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton5.setMargin(new java.awt.Insets(0, 0, 0, 0));

        source.add(jRadioButton6);
        jRadioButton6.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jRadioButton6.setText("Detail");
        jRadioButton6.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton6.setMargin(new java.awt.Insets(0, 0, 0, 0));

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        jLabel5.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel5.setText("Source");

        jTable2.setModel(model1);
        jScrollPane3.setViewportView(jTable2);

        chkAutoDelivery.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        // Selected by default, so a saved sales order that needs no purchase order gets its
        // delivery unless this box is cleared.
        chkAutoDelivery.setSelected(true);
        chkAutoDelivery.setText("Auto Create Confirmation");
        chkAutoDelivery.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkAutoDelivery.setMargin(new java.awt.Insets(0, 0, 0, 0));

        jButton7.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton7.setText("Un Select All File");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jButton8.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton8.setText("Select All File");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        // Not selected by default, so an order that needs a purchase order is saved but returns
        // false unless this is ticked.
        chkAutoPurchaseOrder.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        chkAutoPurchaseOrder.setText("Auto Create Purchase Order");
        chkAutoPurchaseOrder.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkAutoPurchaseOrder.setMargin(new java.awt.Insets(0, 0, 0, 0));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(12, 12, 12)
                        .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(24, 24, 24)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jButton5)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButton6)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jLabel12)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jTextField11, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(chkAutoDelivery)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(chkAutoPurchaseOrder)))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel13)
                                    .addComponent(jLabel14))
                                .addGap(25, 25, 25)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jTextField13, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                                    .addComponent(jTextField12, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)))
                            .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel2)
                                    .addComponent(jLabel8)
                                    .addComponent(jLabel4)
                                    .addComponent(jLabel6)
                                    .addComponent(jLabel5)
                                    .addComponent(jLabel3))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jRadioButton4)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jRadioButton3))
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addGroup(layout.createSequentialGroup()
                                                        .addComponent(jComboBox1, 0, 180, Short.MAX_VALUE)
                                                        .addGap(0, 0, 0))
                                                    .addGroup(layout.createSequentialGroup()
                                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                                            .addComponent(jTextField4, javax.swing.GroupLayout.Alignment.LEADING)
                                                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                                                .addComponent(jRadioButton5)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(jRadioButton6, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                            .addComponent(jTextField1, javax.swing.GroupLayout.Alignment.LEADING))
                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                            .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                            .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addGap(2, 2, 2)))
                                                .addGap(130, 130, 130))
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(jRadioButton1)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jRadioButton2)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 110, Short.MAX_VALUE)
                                                .addComponent(jLabel7)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jButton4, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(6, 6, 6)))
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 367, Short.MAX_VALUE)
                                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                    .addGroup(layout.createSequentialGroup()
                                                        .addGap(22, 22, 22)
                                                        .addComponent(jButton8)
                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(jButton7)
                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(jButton1))
                                                    .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))))))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 261, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(HorizontalLine, javax.swing.GroupLayout.DEFAULT_SIZE, 538, Short.MAX_VALUE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(HorizontalLine, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGap(16, 16, 16)
                                        .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addGroup(layout.createSequentialGroup()
                                                .addGap(22, 22, 22)
                                                .addComponent(jPanel3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                            .addGroup(layout.createSequentialGroup()
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jScrollPane3, javax.swing.GroupLayout.PREFERRED_SIZE, 83, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                            .addComponent(jButton1)
                                            .addComponent(jButton7)
                                            .addComponent(jButton8)))
                                    .addGroup(layout.createSequentialGroup()
                                        .addGap(20, 20, 20)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                            .addComponent(jLabel5)
                                            .addComponent(jRadioButton1)
                                            .addComponent(jRadioButton2)
                                            .addComponent(jLabel7)
                                            .addComponent(jButton4, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                            .addComponent(jLabel8)
                                            .addComponent(jComboBox1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                            .addComponent(jLabel4)
                                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(jRadioButton5)
                                                .addComponent(jRadioButton6)))
                                        .addGap(7, 7, 7)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                            .addComponent(jLabel2)
                                            .addComponent(jRadioButton3)
                                            .addComponent(jRadioButton4))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                            .addComponent(jLabel6)
                                            .addComponent(jTextField4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                            .addComponent(jLabel3)
                                            .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE))))
                                .addGap(263, 263, 263)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(jButton6)
                                    .addComponent(jLabel12)
                                    .addComponent(jTextField11, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel13)
                                    .addComponent(jTextField12, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jButton5))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(jTextField13, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel14)
                                    .addComponent(chkAutoDelivery)
                                    .addComponent(chkAutoPurchaseOrder))
                                .addGap(100, 100, 100)
                                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, 567, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(195, 195, 195)
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 252, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(95, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        selectallfile(true);
    }

    /**
     * Sets the selection flag of every file row to select; ListAllDocuments reads only the checked
     * rows.
     */
    private void selectallfile(Boolean select) {
        Integer i = new Integer(0);
        i = 0;
        while (i < jTable2.getRowCount()) {
            jTable2.setValueAt(select, i, 0);
            i++;

        }

    }

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        selectallfile(false);
    }

    /**
     * Fires for both the deselected and the newly selected item; both calls write the same label,
     * so the double call does nothing extra. Indexes 0 and 2 label the partner field as supplier,
     * 1 and 3 as customer.
     */
    private void jComboBox1ItemStateChanged(java.awt.event.ItemEvent evt) {
        if (jComboBox1.getSelectedIndex() == 0) {
            jLabel6.setText("For Supplier");
        }
        if (jComboBox1.getSelectedIndex() == 1) {
            jLabel6.setText("For Customer");
        }
        if (jComboBox1.getSelectedIndex() == 2) {
            jLabel6.setText("For Supplier");
        }
        if (jComboBox1.getSelectedIndex() == 3) {
            jLabel6.setText("For Customer");
        }

    }

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jTextField4ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        selectall(false);
        CalculateTotal();
    }

    /**
     * Rows with anything in column 8, either a created document or an existing order number, are
     * forced unchecked even on Select All, so only unprocessed rows get selected.
     */
    private void selectall(Boolean bselect) {
        Integer i = new Integer(0);
        i = 0;
        while (i < jTable1.getRowCount()) {
            if (jTable1.getValueAt(i, 8) == null) {
                jTable1.setValueAt(bselect, i, 0);
            } else {
                jTable1.setValueAt(false, i, 0);
            }
            i++;

        }
    }

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        selectall(true);
        CalculateTotal();
    }

    /**
     * JTable fires property changes when a cell editor starts or stops, so toggling a check box in
     * column 0 recalculates the totals. Changes in other columns, or with no row selected, are
     * ignored.
     */
    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {
        Integer col = jTable1.getSelectedColumn();
        Integer row = jTable1.getSelectedRow();
        if (row >= 0) {
            if (col.equals(0) == true) {
                CalculateTotal();
            }
        }
    }

    /**
     * Removes rows from the end so the remaining indexes stay valid during deletion.
     */
    private void ClearGrid() {
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            model.removeRow(row);
        }
    }

    private void ClearGrid2() {
        int row = model1.getRowCount();
        while (row > 0) {
            row--;
            model1.removeRow(row);
        }
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        ListAllDocuments();
    }

    /**
     * Rebuilds the document table from every checked file. The table is cleared first and each
     * file's records are then merged in, so a NOREG spread over several files becomes one row with
     * the quantities summed.
     */
    private void ListAllDocuments() {
        Integer i = new Integer(0);
        this.ClearGrid();
        i = 0;
        String sfilename = "";
        while (i < jTable2.getRowCount()) {
            if (jTable2.getValueAt(i, 0).equals(true) && jTable2.getValueAt(i, 1) != null) {
                // The folder text already uses forward slashes (see jButton4ActionPerformed), so
                // "/" joins it to the bare file name.
                sfilename = this.jTextArea1.getText() + "/" + jTable2.getValueAt(i, 1).toString();
                if (sfilename != "") {
                    this.readTextFile(sfilename);
                }

            }
            i++;
        }

    }

    /**
     * Adds one row per new NOREG and, for a NOREG already listed, adds the record's JUMLAH1 to
     * that row's quantity. NOREG must be a decimal integer string, because it is parsed before the
     * search.
     */
    private void readTextFile(String sfileName) {
        replanishmentdbfcol oreplanishmentdbfcol = new replanishmentdbfcol();
        customer cust = new customer();
        if (oreplanishmentdbfcol.InitData(sfileName) == true) {
            Integer idata = new Integer(0);
            idata = 0;
            while (idata < oreplanishmentdbfcol.size()) {
                // findRow gets the NOREG as an Integer and compares its decimal text with column
                // 1.
                Integer irow = findRow(Integer.parseInt(oreplanishmentdbfcol.get(idata).getNOREG()));
                if (irow == -1) {
                    // New rows start unchecked, which the equals(true) tests in execute() and
                    // CalculateTotal rely on.
                    this.model.addRow(new Object[9]);
                    model.setValueAt(false, model.getRowCount() - 1, 0);
                    model.setValueAt(oreplanishmentdbfcol.get(idata).getNOREG(), model.getRowCount() - 1, 1);
                    model.setValueAt(formater.format(oreplanishmentdbfcol.get(idata).getJUMLAH1()), model.getRowCount() - 1, 2);
                    String scustcode = "";
                    scustcode = scustcode + oreplanishmentdbfcol.get(idata).getKOWILA();
                    scustcode = scustcode + oreplanishmentdbfcol.get(idata).getKORAYON();
                    scustcode = scustcode + oreplanishmentdbfcol.get(idata).getKODELANG();
                    // Same customer-code rule as ProcessSalesOrder. The name column is filled only
                    // when that code loads as a customer.
                    if (scustcode.trim().length() < 10) {
                        scustcode = scustcode.trim() + "000";
                    }

                    model.setValueAt(scustcode, model.getRowCount() - 1, 3);
                    if (cust.InitData(scustcode)) {
                        model.setValueAt(cust.getCustmrName(), model.getRowCount() - 1, 4);
                    }
                    model.setValueAt(oreplanishmentdbfcol.get(idata).getNOREG(), model.getRowCount() - 1, 5);
                    model.setValueAt(oreplanishmentdbfcol.get(idata).getTGLREG(), model.getRowCount() - 1, 6);
                    model.setValueAt(oreplanishmentdbfcol.get(idata).getTGLREG(), model.getRowCount() - 1, 7);
                    // In Sales Order mode, an order that already carries this NOREG in Ref2 shows
                    // its number in column 8, which keeps selectall from checking the row. The
                    // lookup runs only when the row is created, so switching modules afterwards
                    // does not refresh it.
                    if (jComboBox1.getSelectedIndex() == 3) {
                        Integer noorder = m.GetNoOrderByRef2(oreplanishmentdbfcol.get(idata).getNOREG());
                        if (noorder > 0) {
                            model.setValueAt(noorder, model.getRowCount() - 1, 8);
                        }
                    }
                    // Stores the path of the file the NOREG was first seen in; later files only
                    // add to the quantity.
                    model.setValueAt(sfileName, model.getRowCount() - 1, 9);
                } else {
                    // Merges quantities: commas are removed from the displayed text, which is
                    // parsed as a whole number, then JUMLAH1 is added and the sum reformatted. For
                    // example, "1,200" plus 300 gives "1,500".
                    model.setValueAt(formater.format(Integer.parseInt(jTable1.getValueAt(irow, 2).toString().replace(",", "")) + oreplanishmentdbfcol.get(idata).getJUMLAH1()), irow, 2);
                }

                idata++;
            }
        }

    }

    /**
     * Linear search of column 1 for the number's decimal text. It does not stop at a hit, so it
     * returns the last matching row, or -1 when none matches.
     */
    private Integer findRow(Integer docnum) {
        Integer iretur = -1;
        Integer irow = new Integer(0);
        irow = 0;
        while (irow < jTable1.getRowCount()) {
            if (jTable1.getValueAt(irow, 1).toString().equals(docnum.toString())) {
                iretur = irow;
            }
            irow++;
        }
        return iretur;
    }

    /**
     * Sums column 2 over the checked rows after removing commas and shows the result formatted;
     * checked rows "1,500" and "300" give "1,800".
     */
    private void CalculateTotal() {
        Integer irow = new Integer(0);
        Double dQuantity = new Double(0);
        Double dDocTotal = new Double(0);
        Double dDocTotalGross = new Double(0);
        irow = 0;
        while (irow < model.getRowCount()) {
            if (jTable1.getValueAt(irow, 0).equals(true)) {
                dQuantity = dQuantity + (Double.parseDouble(jTable1.getValueAt(irow, 2).toString().replace(",", "")));
            }
            irow++;
        }
        jTextField11.setText(formater.format(dQuantity));
        jTextField13.setText(formater.format(dDocTotal));
        jTextField12.setText(formater.format(dDocTotalGross));
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        // The modal dialog blocks here until it closes. Its value goes into the warehouse field,
        // which the text-based processors use for header and line warehouse.
        BrowseData bd = new BrowseData("warehouse", "");
        bd.setModal(true);
        bd.setVisible(true);
        if ((bd.getValue() != "")) {
            jTextField1.setText(bd.getValue());
            bd.dispose();
        }
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = null;
        // Index 0 browses suppliers; every other index browses customers.
        if (jComboBox1.getSelectedIndex() == 0) {
            bd = new BrowseData("supplier", "");
        } else {
            bd = new BrowseData("customer", "");
        }
        bd.setModal(true);
        bd.setVisible(true);
        if ((bd.getValue() != "")) {
            jTextField4.setText(bd.getValue());
            bd.dispose();
        }
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        // Chooses a folder, starting at the filesystem root, and fills the file table with its
        // .dbf entries.
        JFileChooser c = new JFileChooser();
        c.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        c.setCurrentDirectory(new File("/"));
        int rVal = c.showOpenDialog(this);
        if (rVal == JFileChooser.APPROVE_OPTION) {
            // Backslashes become forward slashes so the path can be joined with "/" in
            // ListAllDocuments.
            jTextArea1.setText(c.getSelectedFile().toString().replace("\\", "/"));
            c.getSelectedFiles().toString();
            File dir = new File(jTextArea1.getText());
            // File.list returns null when the path is not a readable directory, and the file table
            // is then left as it was.
            String[] children = dir.list();
            if (children == null) {
                // Either dir does not exist or is not a directory
            } else {
                ClearGrid2();
                for (int i = 0; i < children.length; i++) {
                    // Get filename of file or directory
                    String filename = children[i];
                    // The test is a substring match for two exact spellings: "ORDER.DBF" and
                    // "x.dbf.bak" are listed, "order.Dbf" is not.
                    if (filename.contains(".dbf") || filename.contains(".DBF")) {
                        this.model1.addRow(new Object[3]);
                        model1.setValueAt(false, model1.getRowCount() - 1, 0);
                        model1.setValueAt(filename, model1.getRowCount() - 1, 1);
                        model1.setValueAt("ready", model1.getRowCount() - 1, 2);
                    }
                }

            }
        }
        // Cancel clears the folder path but keeps the file rows already listed.
        if (rVal == JFileChooser.CANCEL_OPTION) {
            jTextArea1.setText("");

        }

    }

    /**
     * Standalone entry point that builds the frame on the event dispatch thread via invokeLater.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new ImportTransactionFromExternalHOdbf().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify
    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.ButtonGroup Numbering;
    private javax.swing.ButtonGroup Process;
    /**
     * When ticked, a saved sales order that needs no purchase order gets a delivery through
     * createDelivery.
     */
    private javax.swing.JCheckBox chkAutoDelivery;
    /**
     * When ticked, a saved sales order that requires a purchase order gets one through createPO.
     */
    private javax.swing.JCheckBox chkAutoPurchaseOrder;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jHeader;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JRadioButton jRadioButton2;
    private javax.swing.JRadioButton jRadioButton3;
    private javax.swing.JRadioButton jRadioButton4;
    private javax.swing.JRadioButton jRadioButton5;
    private javax.swing.JRadioButton jRadioButton6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JSeparator jSeparator3;
    /**
     * Document list backed by model; its check-box column drives execute() and the totals.
     */
    private javax.swing.JTable jTable1;
    /**
     * File list backed by model1; its checked rows feed ListAllDocuments.
     */
    private javax.swing.JTable jTable2;
    /**
     * Folder path of the import files, set by the chooser and joined to each file name.
     */
    private javax.swing.JTextArea jTextArea1;
    /**
     * Warehouse code for the sales return, purchase return and purchase receive headers and lines.
     */
    private javax.swing.JTextField jTextField1;
    /**
     * Total quantity of the checked document rows, filled by CalculateTotal.
     */
    private javax.swing.JTextField jTextField11;
    private javax.swing.JTextField jTextField12;
    private javax.swing.JTextField jTextField13;
    /**
     * Supplier or customer code. The three text-based processors need it; for sales orders it can
     * be left empty to take the customer from the file.
     */
    private javax.swing.JTextField jTextField4;
    private javax.swing.ButtonGroup source;
    // End of variables declaration
}
