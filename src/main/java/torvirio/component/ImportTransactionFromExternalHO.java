/*
 * Imports tab-separated text files exported by another office and turns them into local documents:
 * purchase receipts, sales returns, purchase returns or sales orders, as chosen in the module
 * combo box. The user picks a folder, and listfile fills the file table. ListAllDocuments reads
 * each ticked file and groups its lines by document number into the document table. doexecute then
 * rescans each ticked document's lines into one new saved document, writes the new number into the
 * Status column, and moves a file to a processed subfolder after its last ticked document. A chain
 * of 3-second timer runs can repeat all of this unattended.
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
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import torvirio.Main;
import torvirio.objectclasses.Consignment.consignment;
import torvirio.objectclasses.SalesReturn.salesreturn;
import torvirio.objectclasses.customers.bpitem;
import torvirio.objectclasses.customers.customer;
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
 * Internal frame holding both tables, the option fields and the import logic. All table and field
 * access happens on the Swing event thread, including the timer work, which reaches that thread
 * through invokeLater. Several fields below are shared between methods: the reader, the DBF
 * writer, the flag for taking customer codes from the file, and the last built document of each
 * kind.
 */
public class ImportTransactionFromExternalHO extends javax.swing.JInternalFrame {
        
        /**
         * Default-locale number format used to show quantities and totals in the document table
         * and total fields. readTextFile and CalculateTotal remove commas from its output before
         * parsing it back, so they depend on the comma being the grouping mark.
         */
        NumberFormat formater = NumberFormat.getNumberInstance();
        /**
         * Document table model with one row per document number; its column layout comes from
         * setTableCol and is fixed before initComponents attaches it to jTable1.
         */
        listdocumentmodel model = new listdocumentmodel();
        /**
         * File table model with one row per text file in the chosen folder; listfile fills it and
         * ListAllDocuments reads its ticked rows.
         */
        listdocumentmodel model1 = new listdocumentmodel();
        /**
         * DBF writer that SetData appends records to and then writes out. CreateFile replaces it
         * with a new writer that carries the 25 field definitions, which also drops any records
         * queued in the old one.
         */
        DBFWriter writer = new DBFWriter();

        BufferedWriter out = null;
        /**
         * Reader shared by every method that opens a text file; each opening overwrites the field.
         * This works because the readers are used one after another on the event thread and never
         * overlap.
         */
        BufferedReader in = null;  
        /**
         * Helper instance used for toolbar setup, text and number conversion (churuf, CNomor),
         * date handling, order lookup and moving processed files.
         */
        Main m = new Main();
        /**
         * Purchase receipt built by the latest ProcessPurchaseReceive call; every call replaces
         * it, and doexecute reads its DocNum right after a successful call.
         */
        receivingentry poreceive = new receivingentry();
        /**
         * Sales return built by the latest ProcessSalesReturn call; replaced on every call and
         * read by doexecute for the new document number.
         */
        salesreturn msalesreturn = new salesreturn();
        /**
         * Sales order built by the latest ProcessSalesOrder call; replaced on every call and read
         * by doexecute for the new document number.
         */
        order msalesorder = new order();
        /**
         * Purchase return built by the latest ProcessPurchaseReturn call; replaced on every call
         * and read by doexecute for the new document number.
         */
        purchasereturn poreturn = new purchasereturn();
        
        /**
         * Set by doexecute at the start of every confirmed run and read only by ProcessSalesOrder.
         * True means the customer code and ship-to code come from each file line. False means the
         * customer typed or browsed into the partner field is used.
         */
        Boolean bcustfromtext = false;
        
        /**
         * Timer behind the automatic run. chkautoActionPerformed swaps in a new Timer before
         * starting, because a cancelled Timer rejects new tasks.
         */
        Timer timer = new Timer();
        
    /**
     * Fills the column headers first, because initComponents hands the models to the tables and
     * the styling calls below look columns up by index. It then builds the controls, installs the
     * toolbar and close listeners, and sets renderers, widths and checkbox editors, which all need
     * the tables that initComponents creates.
     */
    public ImportTransactionFromExternalHO() {
        setTableCol();
        setTableCol1();
        initComponents();
        // Report/process form (type 2): the toolbar's Execute runs it, so enable it on activation.
        addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
            @Override
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                m.dosettoolbar(2, 0, torvirio.utils.GlobalUtils.getlast_class_accessed(ImportTransactionFromExternalHO.class.getCanonicalName()));
            }
            @Override
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
                // Unticking chkauto makes a run already posted to the event thread skip its work
                // and not reschedule. Cancelling the timer drops any task still waiting, so
                // closing the frame stops the automatic chain completely.
                chkauto.setSelected(false);
                timer.cancel();
            }
        });
        // Columns 1 to 4 (document number, quantity, gross total and document total) are drawn
        // right-aligned, with no centring.
        renderColumn(1, true,  false);
        renderColumn(2, true,  false);
        renderColumn(3, true,  false);
        renderColumn(4, true,  false);
        // Column 0 of both tables holds the tick box, so it is capped at 20 pixels; the file
        // table's status column (index 2) is capped at 100.
        setColumnWidth(0, 20);
        setColumnWidth1(0,20);
        setColumnWidth1(2,100);
        
        // The document table's column 0 is drawn and edited as a checkbox. doexecute, selectall,
        // isLastSelectedInFile and CalculateTotal compare this cell with true, so it must hold a
        // Boolean and never null.
        TableColumn selectbox = jTable1.getColumnModel().getColumn(0);
        JCheckBox checkBox = new JCheckBox();
        checkBox.setHorizontalAlignment(JLabel.CENTER);
        selectbox.setCellRenderer(new CheckBoxRenderer());
        selectbox.setCellEditor(new DefaultCellEditor(checkBox));
        
        // Same checkbox setup for the file table, whose column 0 ListAllDocuments tests before
        // reading a file.
        TableColumn selectbox1 = jTable2.getColumnModel().getColumn(0);
        JCheckBox checkBox1 = new JCheckBox();
        checkBox1.setHorizontalAlignment(JLabel.CENTER);
        selectbox1.setCellRenderer(new CheckBoxRenderer());
        selectbox1.setCellEditor(new DefaultCellEditor(checkBox1));
        
    }
    
    /**
     * Schedules a single run 3000 ms from now on the current timer. The run reschedules itself
     * only while chkauto stays ticked, so the automatic mode is a chain of one-shot tasks. Each
     * run starts about 3 seconds after the previous one finished, so two runs never overlap even
     * when an import takes longer than 3 seconds.
     */
    public void starttimer(){
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The timer thread only posts the work, because the work reads and writes
                    // Swing tables, fields and dialogs, which belong on the event thread.
                    java.awt.EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            playSound();
                        }
                    });
                }
               
                // With auto mode on, the run refreshes the file list. If any text file is present,
                // it ticks all files, rebuilds the document table, ticks every document whose
                // status is still empty, updates the totals and imports. It then queues the next
                // run. With auto mode off nothing happens and the chain ends.
                private void playSound() {
                    if(chkauto.isSelected()){
                        System.out.println("Refreshing Files");
                        listfile();
                        // With an empty folder nothing is imported, but the chain still continues
                        // below, so files dropped in later are picked up.
                        if(model1.getRowCount()>0){
                            selectallfile(true);
                            ListAllDocuments();
                            selectall(true);
                            CalculateTotal();
                            doexecute(); 
                        }
                        // Queued only after the import has finished, which spaces runs 3 seconds
                        // apart.
                        starttimer();
                    }
                }

            }, 3000 );
        
    }
    
    /**
     * Entry point for the toolbar's Execute button; it runs the same import as the timer, with the
     * confirmation dialogs shown unless auto mode is on.
     */
    public void execute(){
       doexecute(); 
    }
    
    /**
     * Imports each ticked document row with the processor chosen by the combo box: index 0
     * purchase receipt, 1 sales return, 2 purchase return, 3 sales order. The row's document
     * number (column 1) and full file path (column 9) are passed in. On success the new document's
     * number goes into column 8, which keeps selectall from ticking that row again. Rows are
     * handled top to bottom.
     */
    public void doexecute(){
        Integer inumber = new Integer(0);
        String sDocnum = "";
        Integer irow = new Integer(0);
        String sFilePath = "";
        String sFileName = "";
        
        sFilePath = jTextArea1.getText();
        
        // n stays 0 in auto mode. 0 equals JOptionPane.YES_OPTION, so an unattended run proceeds
        // without any dialog.
        Integer n = 0;
        if(!chkauto.isSelected()){
            n = JOptionPane.showConfirmDialog(this,"System will start to run Export Purchase Receive Process, Continue?","Execute",JOptionPane.YES_NO_OPTION);
        }
        
        if( n == 0){
            // Reset on every confirmed run so a choice from an earlier run does not carry over.
            this.bcustfromtext = false;
            System.out.println("jTextField4:"+jTextField4.getText());
            if(!chkauto.isSelected()){
                // Manual run with an empty partner field: the user may let ProcessSalesOrder take
                // the customer from each line. Answering No leaves the flag false, and that path
                // then looks up an empty customer code.
                if(jTextField4.getText().equals(null) || jTextField4.getText().equals("")){
                    Integer o = JOptionPane.showConfirmDialog(this,"You have not select any customer/supplier, System will set this from text file selected, Continue?","Execute",JOptionPane.YES_NO_OPTION);
                    if(o == JOptionPane.YES_OPTION){
                        this.bcustfromtext = true;
                    } 
                }
            }else{
               // Auto mode always takes customer codes from the file lines, whatever the partner
               // field holds.
               this.bcustfromtext = true; 
            }
            
            irow = 0;
            // Top-to-bottom order matters: isLastSelectedInFile moves a file only when no ticked
            // row below the current one still needs it.
            while(irow < jTable1.getRowCount()){
                 if(jTable1.getValueAt(irow, 0).equals(true)){
                     sDocnum = jTable1.getValueAt(irow, 1).toString();
                     // churuf turns the file path cell into text; the path was stored by
                     // readTextFile as folder plus "/" plus file name.
                     sFileName = m.churuf(jTable1.getValueAt(irow, 9));
                     if(sFileName != ""){
                         // The index test comes first, so the && skips every processor except the
                         // chosen one. The table cell is updated only when that processor reports
                         // success.
                         if(jComboBox1.getSelectedIndex() ==0 && ProcessPurchaseReceive(sDocnum,sFileName)){
                             jTable1.setValueAt(poreceive.getDocNum(), irow, 8);
                         }
                         if(jComboBox1.getSelectedIndex() ==1 && ProcessSalesReturn(sDocnum,sFileName)){
                             jTable1.setValueAt(msalesreturn.getDocNum(), irow, 8);
                         }
                         if(jComboBox1.getSelectedIndex() ==2 && ProcessPurchaseReturn(sDocnum,sFileName)){
                             jTable1.setValueAt(poreturn.getDocNum(), irow, 8);
                         }

                         if(jComboBox1.getSelectedIndex() ==3 && ProcessSalesOrder(sDocnum,sFileName)){
                             jTable1.setValueAt(msalesorder.getDocNum(), irow, 8);
                         }
                     }
                 }
                 irow++;
            }            
        }
    }
    
    /**
     * Returns the address code of the first entry in the customer's address list whose type code
     * matches addrtype, ignoring case. With an empty list or no match it returns an empty string.
     * Example: addresses typed "02" then "01" with addrtype "01" give the second entry's code, and
     * a later "01" entry is never reached because of the break.
     */
    private String getShipToCode(customer cust,String addrtype){
        String sreturn = "";
        if(cust.getDetail1().size() > 0){
            Integer iarr = new Integer(0);
            while(iarr < cust.getDetail1().size()){
                if(cust.getDetail1().get(iarr).getAddrTypeCode().equalsIgnoreCase(addrtype)){
                    sreturn = cust.getDetail1().get(iarr).getAddrCode();
                    break;
                }
                iarr++;
            }
        }
        
        return sreturn;
    }
    
    /**
     * Same search as getShipToCode, but returns the contact person of the first address whose type
     * matches addrtype, ignoring case. It returns an empty string when the list is empty or
     * nothing matches.
     */
    private String getContactPerson(customer cust,String addrtype){
        String sreturn = "";
        if(cust.getDetail1().size() > 0){
            Integer iarr = new Integer(0);
            while(iarr < cust.getDetail1().size()){
                if(cust.getDetail1().get(iarr).getAddrTypeCode().equalsIgnoreCase(addrtype)){
                    sreturn = cust.getDetail1().get(iarr).getCntctPrsn();
                    break;
                }
                iarr++;
            }
        }
        
        return sreturn;
    }
    
    /**
     * Tells whether no ticked row below the row of sDocnum comes from the same file, scanning the
     * document table top to bottom. The row itself never counts, because bfound is set only after
     * the test on that row. Example: rows 101 and 102 are both ticked and both come from a.txt.
     * For 101 the scan meets 102 and returns false; for 102 it returns true, so the file moves
     * after 102. A document number not in the table also gives true.
     */
    private Boolean isLastSelectedInFile(String sDocnum, String FileName){
        Boolean bfound = false;
        Integer irow = 0;
        while(irow < jTable1.getRowCount()){
            if(bfound && jTable1.getValueAt(irow, 0).equals(true) && FileName.equals(m.churuf(jTable1.getValueAt(irow, 9)))){
                return false;
            }
            if(jTable1.getValueAt(irow, 1).toString().equals(sDocnum)) bfound = true;
            irow++;
        }
        return true;
    }
    
    /**
     * Builds one sales order from every line of the file whose column 1 equals sDocnum, saves it,
     * and with chkAutoDelivery ticked creates a matching delivery. The header comes from the first
     * matching line whose customer is found. Every matching line becomes an order line if its item
     * exists and has a price for the customer's price code. Returns true only when both the order
     * and the delivery are saved.
     */
    private Boolean ProcessSalesOrder(String sDocnum,String FileName){
        Boolean status = false;
        Boolean bSetHeader = false;
        Boolean bpretran = false;
        // New object on every call, so lines of an earlier document never carry over; doexecute
        // reads this field after the call.
        msalesorder = new order();
        
        // Consignment looked up through column 21 of the header line; its lines supply the base
        // links of matching order lines.
        consignment mconsignment = new consignment();
        
        try{
            // Reopens the file from the start, so each ticked document costs a full scan of its
            // file.
            in	= new BufferedReader(new FileReader(FileName));
            try {
                // Read File Line By Line
                String str = in.readLine(); 
                paymentterm payterm = new paymentterm();
                customer cust = new customer();
                item mitem = new item(true);

                String[] temp = null;
                // Stays true until a header is actually filled. A line whose customer is not found
                // leaves the next matching line to try again, and the line itself is still offered
                // as an order line below.
                bSetHeader = true;
                
                Integer ilinenum = 0;
                // Running sums over the added lines; the three discount sums are later subtracted
                // from the gross total before tax.
                Double dTotal   = new Double(0);
                Double dDiscSumP1   = new Double(0);
                Double dDiscSumP2   = new Double(0);
                Double dDiscSumP3   = new Double(0);

                // The line read before the loop is never split, so the file's first line is taken
                // as a heading. The loop reads the next line before testing it, which also ends it
                // cleanly at end of file.
                while(str != null){
                    str = in.readLine(); 
                    if(str != null){
                        // split drops trailing empty fields, so a line whose last columns are
                        // blank yields a shorter array. Lines of this document are read up to
                        // column 34 and need that many fields.
                        temp = str.split("\t");
                        // Only lines of the requested document are used; other documents in the
                        // same file are left for their own rows.
                        if(temp[1].equals(sDocnum)){
                            try{
                                if(bSetHeader ){
                                    String scustcode = "";
                                    String addrcode  = "";
                                    if(this.bcustfromtext.equals(true)){
                                        // Customer code from column 0, trimmed. A code shorter
                                        // than 10 characters gets "000" appended; for example
                                        // "C12345" becomes "C12345000", while a 10-character code
                                        // is kept as is. The ship-to code joins the
                                        // untrimmed-then-trimmed column 0 and column 9, such as
                                        // "C12345" plus "07" giving "C1234507".
                                        scustcode = temp[0].trim();
                                        if(scustcode.trim().length()<10){
                                            scustcode = scustcode.trim() + "000";
                                        }
                                        addrcode = temp[0].trim()+temp[9].trim();
                                    }else{
                                        // With a chosen customer the code comes from the partner
                                        // field, and the ship-to code stays empty.
                                        scustcode = jTextField4.getText();
                                    }
                                    
                                    // Header fields are filled only for a customer that exists;
                                    // otherwise the order has no header yet.
                                    if(cust.InitData(scustcode)){
                                        msalesorder.Insert();
                                        // DocNum starts at 0; the saved number is read back
                                        // through getDocNum after doUpdate.
                                        msalesorder.setDocNum(0);
                                        msalesorder.setDocDate(m.getCurrentDate());
                                        // The due date is set only when the customer's payment
                                        // term is found. It is today plus the term's due days,
                                        // computed by getDocDueDate.
                                        if(payterm.InitData(cust.getTermCode())){
                                            msalesorder.setDocDueDate(m.getDocDueDate(m.getCurrentDate(),payterm.getDueDay()));
                                        }
                                        
                                        msalesorder.setWhsCode(cust.getWhsCode());
                                        msalesorder.setPriceCode(cust.getPriceCode());
                                        msalesorder.setCustmrCode(cust.getCustmrCode());

                                        msalesorder.setShipToCode(addrcode);
                                        // Bill-to is the customer's first address of type "01";
                                        // ship-to comes from the file or stays empty, as set
                                        // above.
                                        msalesorder.setBillToCode(getShipToCode(cust,"01"));
                                        
                                        msalesorder.setSlPrsnCode(cust.getSlPrsnCode());
                                        msalesorder.setClctrCode(cust.getClctrCode());
                                        msalesorder.setPkpSts(cust.getPkpSts());
                                        npwp np = new npwp();
                                        // Tax registration number and date are copied only when a
                                        // record exists for this customer.
                                        if(np.InitData(cust.getCustmrCode())){
                                            msalesorder.setNpwpNo(np.getNpwpNumber());
                                            msalesorder.setNpwpDate(np.getNpwpDate());
                                        }
                                        msalesorder.setReceiptNo("N");
                                        // Ref1 holds the contact person of the customer's first
                                        // type "02" address, or an empty string.
                                        msalesorder.setRef1(getContactPerson(cust, "02"));
                                        
                                        // A consignment is looked up only when column 21 is
                                        // non-empty; the column is converted with CNomor before
                                        // the lookup.
                                        if(!temp[21].equalsIgnoreCase(null) && !temp[21].equalsIgnoreCase("")){
                                            bpretran = mconsignment.InitData("",m.CNomor(temp[21]).toString());
                                        }
                                        
                                        // Ref2 keeps the source document number; readTextFile
                                        // passes the same column-1 value to GetNoOrderByRef2 when
                                        // listing documents in sales order mode.
                                        msalesorder.setRef2(temp[1]);
                                        msalesorder.setComments("Base On Order "+ temp[0] + " No: "+ temp[1]);
                                        msalesorder.setTermCode(cust.getTermCode());
                                        bSetHeader = false;
                                    }
                                }


                                // Item code from column 26. If a bpitem record exists for this
                                // customer and code, its item code replaces the one from the file.
                                String itemcode = temp[26];
                                bpitem bp = new bpitem();
                                if(bp.InitData(cust.getCustmrCode(),itemcode,"")){
                                    itemcode = bp.getItemCode();
                                }
                                
                                // A line is added only when the item exists and has a price row
                                // for the customer's price code; otherwise it is dropped with no
                                // message.
                                if(mitem.InitData(itemcode)){
                                    if(mitem.getDetail3().getCa().InitData(mitem.getItemCode(),cust.getPriceCode())){
                                        // Line numbers count only added lines and start at 1, so
                                        // dropped lines leave no gaps.
                                        ilinenum++;
                                        msalesorder.getDetail1().Insert();
                                        msalesorder.getDetail1().getCa().setDocEntry(1);
                                        msalesorder.getDetail1().getCa().setLineNum(ilinenum);

                                        if(bpretran){
                                            Integer iarr = new Integer(0);
                                            // Every consignment line whose item code equals column
                                            // 26 sets the base fields, so with several matches the
                                            // last one wins. Base quantity and base open quantity
                                            // both take that line's quantity. With no match the
                                            // base fields keep whatever Insert gave them.
                                            while(iarr < mconsignment.getDetail1().size()){
                                                if( mconsignment.getDetail1().get(iarr).getItemCode().equals( temp[26]) ){
                                                    msalesorder.getDetail1().getCa().setBaseRef(mconsignment.getRef2());
                                                    msalesorder.getDetail1().getCa().setBaseType(mconsignment.getObjType());
                                                    msalesorder.getDetail1().getCa().setBaseEntry(mconsignment.getDocEntry());  
                                                    msalesorder.getDetail1().getCa().setBaseLine(mconsignment.getDetail1().get(iarr).getLineNum()); //set order line
                                                    msalesorder.getDetail1().getCa().setBaseDocNum(mconsignment.getDocNum());
                                                    msalesorder.getDetail1().getCa().setBaseQty(mconsignment.getDetail1().get(iarr).getQuantity());
                                                    msalesorder.getDetail1().getCa().setBaseOpnQty(mconsignment.getDetail1().get(iarr).getQuantity());
                                                }
                                                iarr++;
                                            }
                                        }

                                        msalesorder.getDetail1().getCa().setItemCode(mitem.getItemCode());
                                        // Quantity comes from column 25, the three discount values
                                        // from columns 31 to 33 through CNomor, and the bonus flag
                                        // from column 34. The price always comes from the price
                                        // list, never from the file.
                                        msalesorder.getDetail1().getCa().setQuantity(Double.parseDouble(temp[25]));
                                        msalesorder.getDetail1().getCa().setPriceCode(cust.getPriceCode());
                                        msalesorder.getDetail1().getCa().setPrice(mitem.getDetail3().getCa().getPrice());
                                        msalesorder.getDetail1().getCa().setDiscPrcnt1(m.CNomor(temp[31]));
                                        msalesorder.getDetail1().getCa().setDiscPrcnt2(m.CNomor(temp[32]));
                                        msalesorder.getDetail1().getCa().setDiscPrcnt3(m.CNomor(temp[33]));
                                        msalesorder.getDetail1().getCa().setIsItemBns(temp[34]); 
                                        
                                        Double lineTotal = new Double(0);
                                        // Example: quantity 4 at price 2500 gives a line total of
                                        // 10000. Each discount value is multiplied straight into
                                        // the line total, so a DiscPrcnt1 of 0.05 adds 500 to
                                        // dDiscSumP1.
                                        lineTotal = msalesorder.getDetail1().getCa().getQuantity() * msalesorder.getDetail1().getCa().getPrice();
                                        dTotal   = dTotal + lineTotal;
                                        dDiscSumP1  = dDiscSumP1 + ( msalesorder.getDetail1().getCa().getDiscPrcnt1() * lineTotal );
                                        dDiscSumP2  = dDiscSumP2 + ( msalesorder.getDetail1().getCa().getDiscPrcnt2() * lineTotal );
                                        dDiscSumP3  = dDiscSumP3 + ( msalesorder.getDetail1().getCa().getDiscPrcnt3() * lineTotal );
                                        
                                        msalesorder.getDetail1().getCa().setLineTotal(lineTotal);
                                        msalesorder.getDetail1().getCa().setWhsCode(cust.getWhsCode());
                                        msalesorder.getDetail1().getCa().setVisOrder(ilinenum);
                                        // The line buffer is added only after all of its fields
                                        // are set.
                                        msalesorder.getDetail1().add(msalesorder.getDetail1().getCa());
                                     }
                                }
                            } catch(NumberFormatException ex){ 
                                // A number that fails to parse ends work on that line only.
                                // Reading continues with the next line, and lines added before
                                // stay in the order.
                                ex.printStackTrace();
                            }
                            
                        }
                    }                 
                }
                
                // Closing first means the file is no longer held open when MoveFile moves it
                // below.
                in.close();
                // Nothing is saved when no line qualified, and the method returns false with the
                // file left in place.
                if(msalesorder.getDetail1().size()>0){
                    // Fixed 10 % tax on the net amount. Example: gross 10000 with discount sums
                    // 500, 0 and 0 gives 9500 before tax, 950 tax and 10450 after tax.
                    msalesorder.setTaxPercent(new Double(10));
                    msalesorder.setTotalAmount(dTotal);
                    msalesorder.setBfrTaxAmount(dTotal - dDiscSumP1 - dDiscSumP2 - dDiscSumP3);
                    msalesorder.setTaxAmount((dTotal - dDiscSumP1 - dDiscSumP2 - dDiscSumP3 )*.1);
                    msalesorder.setAftTaxAmount((dTotal - dDiscSumP1 - dDiscSumP2 - dDiscSumP3)*1.1);
                    
                    msalesorder.setDiscSumP1(dDiscSumP1);
                    msalesorder.setDiscSumP2(dDiscSumP2);
                    msalesorder.setDiscSumP3(dDiscSumP3);
                    
                    if(msalesorder.doUpdate()){
                        // The file moves to the processed subfolder right after the order is
                        // saved, before the delivery step, and only when this is the last ticked
                        // document of that file.
                        if(isLastSelectedInFile(sDocnum, FileName)) m.MoveFile(FileName,jTextArea1.getText()+"/processed");
                        // The saved order is reloaded by its DocEntry so createDelivery copies the
                        // stored header and lines. With chkAutoDelivery unticked no delivery is
                        // made and status stays false.
                        if( msalesorder.InitData(msalesorder.getDocEntry().toString(), "" ) && chkAutoDelivery.isSelected()){
                            if(createDelivery(msalesorder) ){
                                status = true; 
                            }
                        }
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }catch(FileNotFoundException ex){
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Creates a delivery copying the order's header (dates, partner, addresses, amounts, tax and
     * discount sums) and one line per order line. Each line is linked back through its base fields
     * to the order and the order line. Dates go through getConvertMySQLDate, and Ref2 carries the
     * order's document number. Returns true only when the order has at least one line and the
     * delivery saves.
     */
    public Boolean createDelivery(order ord){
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
        o.setRef2(ord.getDocNum().toString());
        o.setComments("Base On Sales Order "+ ord.getCustmrCode() + " No."+ ord.getDocNum().toString());
        o.setTermCode(ord.getTermCode());
        
        Integer irow = 0;
        Integer ilinenum = 0;
        
        irow = 0;
        // Lines keep the order's sequence. LineNum counts from 1, while VisOrder uses the 0-based
        // position; for example, the third order line gets LineNum 3 and VisOrder 2.
        while(irow < ord.getDetail1().size()){
            ilinenum++;
            o.getDetail1().Insert();
            o.getDetail1().getCa().setDocEntry(1);
            o.getDetail1().getCa().setLineNum(ilinenum);
            o.getDetail1().getCa().setBaseRef(ord.getRef2());
            o.getDetail1().getCa().setBaseType(ord.getObjType());
            o.getDetail1().getCa().setBaseEntry(ord.getDocEntry());
            o.getDetail1().getCa().setBaseLine( ord.getDetail1().get(irow).getLineNum() ); //set order line
            o.getDetail1().getCa().setBaseDocNum( ord.getDocNum());
            o.getDetail1().getCa().setBaseQty( ord.getDetail1().get(irow).getQuantity());
            // Base open quantity is the order line's open quantity, and the delivered quantity is
            // the full ordered quantity.
            o.getDetail1().getCa().setBaseOpnQty( ord.getDetail1().get(irow).getOpenQty());
            
            o.getDetail1().getCa().setItemCode(ord.getDetail1().get(irow).getItemCode());
            o.getDetail1().getCa().setQuantity(ord.getDetail1().get(irow).getQuantity());
            o.getDetail1().getCa().setPriceCode(ord.getDetail1().get(irow).getPriceCode());
            o.getDetail1().getCa().setPrice(ord.getDetail1().get(irow).getPrice());
            o.getDetail1().getCa().setDiscPrcnt1(ord.getDetail1().get(irow).getDiscPrcnt1());
            o.getDetail1().getCa().setDiscPrcnt2(ord.getDetail1().get(irow).getDiscPrcnt2());
            o.getDetail1().getCa().setIsItemBns(ord.getDetail1().get(irow).getIsItemBns());
            o.getDetail1().getCa().setDiscPrcnt3(ord.getDetail1().get(irow).getDiscPrcnt3());

            // Line totals are copied as stored, not recomputed, so the delivery's amounts match
            // the order's.
            o.getDetail1().getCa().setLineTotal(ord.getDetail1().get(irow).getLineTotal());
            o.getDetail1().getCa().setWhsCode(ord.getDetail1().get(irow).getWhsCode());
            o.getDetail1().getCa().setVisOrder(irow);
            o.getDetail1().add(o.getDetail1().getCa());
            o.getDetail1().getCa().setVisOrder(irow);
            
            irow++;
        }

        // A delivery without lines is never saved, which happens when the reloaded order has no
        // lines.
        if(o.getDetail1().size()>0){
            if(o.doUpdate()){
                status = true;
            }
        }
        
        return status;
    }
    
    /**
     * Builds one sales return from every line of the file whose column 1 equals sDocnum, using the
     * customer chosen on the form and the warehouse field. It saves the return and moves the file
     * when this is its last ticked document. If the customer is not found, the file is not scanned
     * and false is returned without a message. Unlike the sales order path, item codes are used as
     * they appear in column 26, with no bpitem mapping.
     */
    private Boolean ProcessSalesReturn(String sDocnum, String FileName){
        Boolean status = false;
        Boolean bSetHeader = false;
        Boolean bpretran = false;
        
        msalesreturn = new salesreturn();
        
        delivery mdelivery = new delivery();
        
        try{
            System.out.println(FileName);
            in	= new BufferedReader(new FileReader(FileName));
            try {
                // Read File Line By Line
                String str = in.readLine(); 
                String[] temp = null;
                
                paymentterm payterm = new paymentterm();
                customer cust = new customer();
                item mitem = new item(false);
                
                // The whole import depends on this lookup; the header is then built from the first
                // matching line.
                if(cust.InitData(jTextField4.getText())){
                    bSetHeader = true;

                    Integer ilinenum = 0;
                    Double dTotal   = new Double(0);
                    Double dDiscSumP1   = new Double(0);
                    Double dDiscSumP2   = new Double(0);
                    Double dDiscSumP3   = new Double(0);

                    while(str != null){
                        str = in.readLine(); 
                        if(str != null){
                            temp = str.split("\t"); 
                            if(temp[1].equals(sDocnum)){
                                try{

                                    if(bSetHeader ){
                                        msalesreturn.Insert();
                                        msalesreturn.setDocNum(0);
                                        msalesreturn.setDocDate(m.getCurrentDate());
                                        if(payterm.InitData(cust.getTermCode())){
                                            msalesreturn.setDocDueDate(m.getDocDueDate(m.getCurrentDate(),payterm.getDueDay()));
                                        }

                                        // Header and line warehouses come from the warehouse
                                        // field, not from the customer record; an empty field
                                        // gives an empty warehouse code.
                                        msalesreturn.setWhsCode(jTextField1.getText());
                                        msalesreturn.setPriceCode(cust.getPriceCode());
                                        msalesreturn.setCustmrCode(cust.getCustmrCode());

                                        // Ship-to is the customer's first type "02" address and
                                        // bill-to the first type "01" address.
                                        msalesreturn.setShipToCode(getShipToCode(cust,"02"));
                                        msalesreturn.setBillToCode(getShipToCode(cust,"01"));
                                        
                                        msalesreturn.setSlPrsnCode(cust.getSlPrsnCode());
                                        msalesreturn.setClctrCode(cust.getClctrCode());
                                        msalesreturn.setPkpSts(cust.getPkpSts());
                                        npwp np = new npwp();
                                        if(np.InitData(cust.getCustmrCode())){
                                            msalesreturn.setNpwpNo(np.getNpwpNumber());
                                            msalesreturn.setNpwpDate(np.getNpwpDate());
                                        }
                                        msalesreturn.setReceiptNo("N");
                                        // Ref1 records column 21 with a "PO No:" prefix. The same
                                        // value, unconverted, looks up the delivery this return
                                        // refers to, and only when it is non-empty.
                                        msalesreturn.setRef1("PO No:"+ temp[21] );
                                        
                                        if(!temp[21].equalsIgnoreCase(null) && !temp[21].equalsIgnoreCase("")){
                                            bpretran = mdelivery.InitData("",temp[21]);
                                        }

                                        msalesreturn.setRef2(temp[1]);
                                        msalesreturn.setComments("Sales Purchase Return "+ temp[0] + " No: "+ temp[1]);
                                        msalesreturn.setTermCode(cust.getTermCode());
                                        bSetHeader = false;
                                    }

                                    if(mitem.InitData(temp[26])){
                                        // Price row looked up with the raw column-26 code and the
                                        // customer's price code; lines without one are dropped.
                                        if(mitem.getDetail3().getCa().InitData(temp[26],cust.getPriceCode())){
                                            ilinenum++;
                                            msalesreturn.getDetail1().Insert();
                                            msalesreturn.getDetail1().getCa().setDocEntry(1);
                                            msalesreturn.getDetail1().getCa().setLineNum(ilinenum);
                                            
                                            if(bpretran){
                                                Integer iarr = new Integer(0);
                                                // Same base-link rule as the sales order path: each
                                                // delivery line with the same item code overwrites
                                                // the base fields, so the last match wins.
                                                while(iarr < mdelivery.getDetail1().size()){
                                                    if( mdelivery.getDetail1().get(iarr).getItemCode().equals( temp[26]) ){
                                                        msalesreturn.getDetail1().getCa().setBaseRef(mdelivery.getRef2());
                                                        msalesreturn.getDetail1().getCa().setBaseType(mdelivery.getObjType());
                                                        msalesreturn.getDetail1().getCa().setBaseEntry(mdelivery.getDocEntry());  
                                                        msalesreturn.getDetail1().getCa().setBaseLine(mdelivery.getDetail1().get(iarr).getLineNum()); //set order line
                                                        msalesreturn.getDetail1().getCa().setBaseDocNum(mdelivery.getDocNum());
                                                        msalesreturn.getDetail1().getCa().setBaseQty(mdelivery.getDetail1().get(iarr).getQuantity());
                                                        msalesreturn.getDetail1().getCa().setBaseOpnQty(mdelivery.getDetail1().get(iarr).getQuantity());
                                                    }
                                                    iarr++;
                                                }
                                            }
                                            
                                            msalesreturn.getDetail1().getCa().setItemCode(temp[26]);
                                            msalesreturn.getDetail1().getCa().setQuantity(Double.parseDouble(temp[25]));
                                            msalesreturn.getDetail1().getCa().setPriceCode(cust.getPriceCode());
                                            msalesreturn.getDetail1().getCa().setPrice(mitem.getDetail3().getCa().getPrice());
                                            
                                            // The first discount comes from the item's discount
                                            // row for the customer's discount code. The other two
                                            // discounts are 0 and the bonus flag is "N".
                                            if(mitem.getDetail2().getCa().InitData(mitem.getItemCode(),cust.getDiscCode())){
                                                msalesreturn.getDetail1().getCa().setDiscPrcnt1(mitem.getDetail2().getCa().getDiscount());
                                            }
                                            msalesreturn.getDetail1().getCa().setDiscPrcnt2(new Double(0));
                                            msalesreturn.getDetail1().getCa().setDiscPrcnt3(new Double(0));
                                            msalesreturn.getDetail1().getCa().setIsItemBns("N"); 
                                            
                                            Double lineTotal = new Double(0);
                                            // Same arithmetic as the sales order path. Example: 2
                                            // at 1500 gives 3000, and a first discount of 0.1 adds
                                            // 300 to dDiscSumP1.
                                            lineTotal = msalesreturn.getDetail1().getCa().getQuantity() * msalesreturn.getDetail1().getCa().getPrice();
                                            dTotal   = dTotal + lineTotal;
                                            dDiscSumP1  = dDiscSumP1 + ( msalesreturn.getDetail1().getCa().getDiscPrcnt1() * lineTotal );
                                            dDiscSumP2  = dDiscSumP2 + ( msalesreturn.getDetail1().getCa().getDiscPrcnt2() * lineTotal );
                                            dDiscSumP3  = dDiscSumP3 + ( msalesreturn.getDetail1().getCa().getDiscPrcnt3() * lineTotal );
                                            
                                            msalesreturn.getDetail1().getCa().setLineTotal(lineTotal);
                                            msalesreturn.getDetail1().getCa().setWhsCode(jTextField1.getText());
                                            msalesreturn.getDetail1().getCa().setVisOrder(ilinenum);
                                            msalesreturn.getDetail1().add(msalesreturn.getDetail1().getCa());
                                         }
                                    }
                                } catch(NumberFormatException ex){ 
                                    ex.printStackTrace();
                                }
                            }
                        }                 
                    }
                    
                    in.close();
                    if(msalesreturn.getDetail1().size()>0){
                        msalesreturn.setTaxPercent(new Double(10));
                        msalesreturn.setTotalAmount(dTotal);
                        msalesreturn.setBfrTaxAmount(dTotal - dDiscSumP1 - dDiscSumP2 - dDiscSumP3);
                        msalesreturn.setTaxAmount((dTotal - dDiscSumP1 - dDiscSumP2 - dDiscSumP3 )*.1);
                        msalesreturn.setAftTaxAmount((dTotal - dDiscSumP1 - dDiscSumP2 - dDiscSumP3)*1.1);
                        
                        msalesreturn.setDiscSumP1(dDiscSumP1);
                        msalesreturn.setDiscSumP2(dDiscSumP2);
                        msalesreturn.setDiscSumP3(dDiscSumP3);
                        // A failed save returns false before the file is moved, so the file stays
                        // for another try.
                        if(!msalesreturn.doUpdate()) return status;
                        if(isLastSelectedInFile(sDocnum, FileName)) m.MoveFile(FileName,jTextArea1.getText()+"/processed");
                        
                        status = true;
                        
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            
            
        }catch(FileNotFoundException ex){
            ex.printStackTrace();
        }
        
        return status;
    }
    
    /**
     * Builds one purchase return for the supplier chosen on the form from every line whose column
     * 1 equals sDocnum. Prices come from the supplier's price code, there are no discounts, and
     * tax is a fixed 10 %. Lines link back to the purchase document looked up through column 21.
     * If the supplier is not found, a message is shown and the file is not scanned.
     */
    private Boolean ProcessPurchaseReturn(String sDocnum, String FileName){
        Boolean status = false;
        Boolean bSetHeader = false;
        Boolean bpretran = false;
        
        poreturn = new purchasereturn();
        purchase purchasereceive = new purchase();
        
        try{
            System.out.println(FileName);
            in	= new BufferedReader(new FileReader(FileName));
            try {
                // Read File Line By Line
                String str = in.readLine(); 
                String[] temp = null;
                
                paymentterm payterm = new paymentterm();
                supplier supp = new supplier();
                item mitem = new item(false);

                if(supp.InitData(jTextField4.getText())){
                    bSetHeader = true;

                    Integer ilinenum = 0;
                    Double dTotal   = new Double(0);

                    while(str != null){
                        str = in.readLine(); 
                        if(str != null){
                            temp = str.split("\t"); 
                            if(temp[1].equals(sDocnum)){
                                try{

                                    if(bSetHeader ){
                                        poreturn.Insert();
                                        poreturn.setDocNum(0);
                                        poreturn.setDocDate(m.getCurrentDate());
                                        if(payterm.InitData(supp.getTermCode())){
                                            poreturn.setDocDueDate(m.getDocDueDate(m.getCurrentDate(),payterm.getDueDay()));
                                        }

                                        // Warehouse from the warehouse field for the header and
                                        // every line.
                                        poreturn.setWhsCode(jTextField1.getText());
                                        poreturn.setPriceCode(supp.getPriceCode());
                                        poreturn.setCustmrCode(supp.getSuppCode());

                                        // Sales person and collector codes are fixed at "00", the
                                        // tax status and tax number are blank, and the tax date is
                                        // today.
                                        poreturn.setSlPrsnCode("00");
                                        poreturn.setClctrCode("00");
                                        poreturn.setPkpSts("");
                                        poreturn.setNpwpNo("");
                                        poreturn.setNpwpDate(m.getCurrentDate());
                                        poreturn.setReceiptNo("N");
                                        poreturn.setRef1("PO No:"+ temp[21] );
                                        System.out.println("isitemp21:"+ poreturn.getRef1()); 
                                        
                                        // The purchase document is looked up only when column 21
                                        // is non-empty, using the raw value.
                                        if(!temp[21].equalsIgnoreCase("") ){
                                            bpretran = purchasereceive.InitData("",temp[21]);
                                        }
                                        
                                        poreturn.setRef2(temp[1]);
                                        poreturn.setComments("Sales Confirmation HO No: "+ temp[1]);
                                        poreturn.setTermCode(supp.getTermCode());
                                        bSetHeader = false;
                                    }

                                    if(mitem.InitData(temp[26])){ 
                                        // Price row for the raw column-26 code under the
                                        // supplier's price code; items without one are dropped.
                                        if(mitem.getDetail3().getCa().InitData(temp[26],supp.getPriceCode())){
                                            ilinenum++;
                                            poreturn.getDetail1().Insert();
                                            poreturn.getDetail1().getCa().setDocEntry(1);
                                            poreturn.getDetail1().getCa().setLineNum(ilinenum);
                                            if(bpretran){
                                                Integer iarr = new Integer(0);
                                                // Each purchase document line with the same item
                                                // code overwrites the base fields, so with several
                                                // matches the last one wins.
                                                while(iarr < purchasereceive.getDetail1().size()){
                                                    if( purchasereceive.getDetail1().get(iarr).getItemCode().equals( temp[26]) ){
                                                        poreturn.getDetail1().getCa().setBaseRef(purchasereceive.getRef2());
                                                        poreturn.getDetail1().getCa().setBaseType(purchasereceive.getObjType());
                                                        poreturn.getDetail1().getCa().setBaseEntry(purchasereceive.getDocEntry());  
                                                        poreturn.getDetail1().getCa().setBaseLine(purchasereceive.getDetail1().get(iarr).getLineNum()); //set order line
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
                                            // All discounts are 0, so before-tax equals the gross
                                            // total.
                                            poreturn.getDetail1().getCa().setDiscPrcnt1(new Double(0));
                                            poreturn.getDetail1().getCa().setDiscPrcnt2(new Double(0));
                                            poreturn.getDetail1().getCa().setDiscPrcnt3(new Double(0));
                                            poreturn.getDetail1().getCa().setIsItemBns("N"); 
                                            
                                            Double lineTotal = new Double(0);
                                            lineTotal = poreturn.getDetail1().getCa().getQuantity() * poreturn.getDetail1().getCa().getPrice();
                                            dTotal   = dTotal + lineTotal;
                                            poreturn.getDetail1().getCa().setLineTotal(lineTotal);
                                            poreturn.getDetail1().getCa().setWhsCode(jTextField1.getText());
                                            poreturn.getDetail1().getCa().setVisOrder(ilinenum);
                                            poreturn.getDetail1().add(poreturn.getDetail1().getCa());
                                         }
                                    }
                                } catch(NumberFormatException ex){ 
                                    ex.printStackTrace();
                                }
                            }
                        }                 
                    }
                    
                    in.close();
                    if(poreturn.getDetail1().size()>0){
                        poreturn.setTaxPercent(new Double(10));
                        poreturn.setTotalAmount(dTotal);
                        // Example: gross 8000 gives 8000 before tax, 800 tax and 8800 after tax.
                        poreturn.setBfrTaxAmount(dTotal);
                        poreturn.setTaxAmount(dTotal *.1);
                        poreturn.setAftTaxAmount(dTotal *1.1);
                        // A failed save returns false and leaves the file in place.
                        if(!poreturn.doUpdate()) return status;
                        if(isLastSelectedInFile(sDocnum, FileName)) m.MoveFile(FileName,jTextArea1.getText()+"/processed");
                        
                        status = true;
                    }
                }else{
                    JOptionPane.showMessageDialog(this,"Supplier Cannot be found,Process Canceled");
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }catch(FileNotFoundException ex){
            ex.printStackTrace();
        }
        
        return status;
    }
    
    /**
     * Builds one purchase receipt from every line whose column 1 equals sDocnum, saves it, calls
     * createSC on it, and moves the file when this is its last ticked document. The supplier comes
     * from the partner field, or from column 0 when that field is empty. The header comes from the
     * first matching line whose supplier is found. Lines link back to the purchase order found
     * through column 21, and codes pass through the bpitem mapping.
     */
    private Boolean ProcessPurchaseReceive(String sDocnum, String FileName){
        Boolean status = false;
        Boolean bSetHeader = false;
        Boolean bpretran = false;
        
        poreceive = new receivingentry();
        purchase purchaseorder = new purchase();
        
        try{
            System.out.println(FileName);
            in	= new BufferedReader(new FileReader(FileName));
            try {
                // Read File Line By Line
                String str = in.readLine(); 
                String[] temp = null;
                
                paymentterm payterm = new paymentterm();
                supplier supp = new supplier();
                item mitem = new item(true);

                bSetHeader = true;

                Integer ilinenum = 0;
                Double dTotal   = new Double(0);

                while(str != null){
                    str = in.readLine(); 
                    if(str != null){
                        temp = str.split("\t"); 
                        if(temp[1].equals(sDocnum)){
                            try{

                                if(bSetHeader ){
                                    String ssuppcode = "";
                                    // With an empty partner field, column 0 of the line supplies
                                    // the supplier code, unchanged and untrimmed.
                                    if(jTextField4.getText().equalsIgnoreCase("")){
                                        ssuppcode = temp[0];
                                    }else{
                                        ssuppcode = jTextField4.getText();
                                    }
                                    if(supp.InitData(ssuppcode)){
                                        poreceive.Insert();
                                        poreceive.setDocNum(0);
                                        poreceive.setDocDate(m.getCurrentDate());
                                        if(payterm.InitData(supp.getTermCode())){
                                            poreceive.setDocDueDate(m.getDocDueDate(m.getCurrentDate(),payterm.getDueDay()));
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
                                        poreceive.setRef1("PO No:"+ temp[21] ); 
                                        
                                        // The purchase order is looked up with column 21 passed
                                        // through CNomor. When it is found and the warehouse field
                                        // was empty, the order's warehouse fills the header.
                                        bpretran = purchaseorder.InitData("",m.CNomor(temp[21]).toString());
                                        if(bpretran && poreceive.getWhsCode().equalsIgnoreCase("")){
                                            poreceive.setWhsCode(purchaseorder.getWhsCode());
                                        }
                                        
                                        poreceive.setRef2(temp[1]);
                                        poreceive.setComments("Sales Confirmation HO No: "+ temp[1]);
                                        poreceive.setTermCode(supp.getTermCode());

                                        bSetHeader = false;
                                    }
                                }

                                String sitemcode = temp[26];
                                bpitem bp = new bpitem();
                                // bpitem mapping as in the sales order path, keyed by the
                                // supplier's code; a found record replaces the item code.
                                if(bp.InitData(supp.getSuppCode(),sitemcode,"")){
                                    sitemcode = bp.getItemCode();
                                }
                                
                                if(mitem.InitData(sitemcode)){ 
                                    if(mitem.getDetail3().getCa().InitData(mitem.getItemCode(),supp.getPriceCode())){
                                        ilinenum++;
                                        poreceive.getDetail1().Insert();
                                        poreceive.getDetail1().getCa().setDocEntry(1);
                                        poreceive.getDetail1().getCa().setLineNum(ilinenum);
                                        
                                        if(bpretran){
                                            Integer iarr = new Integer(0);
                                            while(iarr < purchaseorder.getDetail1().size()){
                                                // Base links compare the order's item codes with the
                                                // raw column 26; the last matching order line wins.
                                                if( purchaseorder.getDetail1().get(iarr).getItemCode().equals( temp[26]) ){
                                                    poreceive.getDetail1().getCa().setBaseRef(purchaseorder.getRef2());
                                                    poreceive.getDetail1().getCa().setBaseType(purchaseorder.getObjType());
                                                    poreceive.getDetail1().getCa().setBaseEntry(purchaseorder.getDocEntry());  
                                                    poreceive.getDetail1().getCa().setBaseLine(purchaseorder.getDetail1().get(iarr).getLineNum()); //set order line
                                                    poreceive.getDetail1().getCa().setBaseDocNum(purchaseorder.getDocNum());
                                                    poreceive.getDetail1().getCa().setBaseQty(purchaseorder.getDetail1().get(iarr).getQuantity());
                                                    poreceive.getDetail1().getCa().setBaseOpnQty(purchaseorder.getDetail1().get(iarr).getQuantity());
                                                }
                                                iarr++;
                                            }
                                        }
                                        
                                        poreceive.getDetail1().getCa().setItemCode(mitem.getItemCode());
                                        
                                        poreceive.getDetail1().getCa().setQuantity(Double.parseDouble(temp[25]));
                                        poreceive.getDetail1().getCa().setPrice(mitem.getDetail3().getCa().getPrice());
                                        poreceive.getDetail1().getCa().setDiscPrcnt1(new Double(0));
                                        poreceive.getDetail1().getCa().setDiscPrcnt2(new Double(0));
                                        poreceive.getDetail1().getCa().setDiscPrcnt3(new Double(0));
                                        poreceive.getDetail1().getCa().setIsItemBns("N"); 
                                        Double lineTotal = new Double(0);
                                        lineTotal = poreceive.getDetail1().getCa().getQuantity() * poreceive.getDetail1().getCa().getPrice();
                                        dTotal   = dTotal + lineTotal;
                                        poreceive.getDetail1().getCa().setLineTotal(lineTotal);
                                        // Each line takes the header warehouse, which already
                                        // includes the fallback from the purchase order.
                                        poreceive.getDetail1().getCa().setWhsCode(poreceive.getWhsCode());
                                        poreceive.getDetail1().getCa().setVisOrder(ilinenum);
                                        poreceive.getDetail1().add(poreceive.getDetail1().getCa());
                                     }
                                }
                            } catch(NumberFormatException ex){ 
                                ex.printStackTrace();
                            }
                        }
                    }                 
                }

                in.close();
                if(poreceive.getDetail1().size()>0){
                    poreceive.setTaxPercent(new Double(10));
                    poreceive.setTotalAmount(dTotal);
                    // No discounts, so before-tax equals gross. Example: 12000 gives 1200 tax and
                    // 13200 after tax.
                    poreceive.setBfrTaxAmount(dTotal);
                    poreceive.setTaxAmount(dTotal *.1);
                    poreceive.setAftTaxAmount(dTotal *1.1);
                    if(poreceive.doUpdate()){
                        // createSC runs only after a successful save and before the file is moved.
                        poreceive.createSC();
                        if(isLastSelectedInFile(sDocnum, FileName)) m.MoveFile(FileName,jTextArea1.getText()+"/processed");
                        status = true;
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }catch(FileNotFoundException ex){
            ex.printStackTrace();
        }
        
        return status;
    }
    
    /**
     * Loads export rows for sDocnum and brandcode with showall 0. When any are found, it passes
     * them to SetData and prints how many there were.
     */
    private Boolean ProcessPurchaseOrder(String sDocnum,String brandcode){
        Boolean status = false;
        exportpoprocol oexportpoprocol = new exportpoprocol();
        Integer showall = new Integer(0);
        if(oexportpoprocol.InitData(showall, sDocnum, brandcode)){
            if(SetData(oexportpoprocol)){
            }
            System.out.println(oexportpoprocol.size());
        }
        
        return status;
    }
    
    /**
     * Appends one DBF record per row of opo to writer and writes the whole writer to /coba.dbf at
     * the file system root. Record values must follow the 25 fields CreateFile defines, in the
     * same order. The first row's document date, converted by getConvertMySQLDate and parsed as
     * MM/dd/yyyy, is used for every record, so opo must hold at least one row. Returns true once
     * the file is written.
     */
    private Boolean SetData(exportpoprocol opo){
        Boolean status = false;
        FileOutputStream fos = null;
        Integer i = new Integer(0);
        
        DateFormat dateformate = new SimpleDateFormat("MM/dd/yyyy");
        Calendar c=Calendar.getInstance();
    
        try {
            // A date that does not parse skips the whole write, and the method returns false.
            Date d = dateformate.parse(m.getConvertMySQLDate(opo.get(i).getDocdate().toString()));
            try {
                i = 0;
                while(i < opo.size()){
                    Object[] rowData = new Object[25];
                    rowData[0] = "2";
                    
                    // The customer code is cut into characters 0-1, 2-3 and 4-6, so it needs at
                    // least 7 characters. For example, "ABCDEFG" gives "AB", "CD" and "EFG".
                    rowData[1] = opo.get(i).getCustmrcode().substring(0, 2); //kowila 2
                    rowData[2] = opo.get(i).getCustmrcode().substring(2, 4); //korayon 2
                    
                    rowData[3] = opo.get(i).getCustmrcode().substring(4, 7); //kodelang 3
                    // The address code fills the KDALMTK field, which is 3 characters wide.
                    rowData[4] = opo.get(i).getAddrCode();
                    rowData[5] = "2";
                    rowData[6] = "1";
                    rowData[7] = "04";
                    rowData[8] = opo.get(i).getDocnum().toString();
                    // The same parsed date goes into every record's TGLREG field.
                    rowData[9] = d;
                    // The item code fills both the KODEBRG and KODEMB fields, which are 7 and 15
                    // characters wide.
                    rowData[10] = opo.get(i).getItemCode(); //kodebrg
                    rowData[11] = opo.get(i).getItemCode(); //kodemb
                    // Quantity is turned into a Double through its text, since the numeric DBF
                    // field takes a number.
                    rowData[12] = Double.parseDouble(opo.get(i).getQuantity().toString());
                    rowData[13] = "A01";
                    rowData[14] = new Double(1);
                    rowData[15] ="0";
                    rowData[16] = new Double(1);
                    rowData[17] = new Double(0);
                    rowData[18] = new Double(0);
                    rowData[19] = new Double(0);
                    rowData[20] = new Double(0);
                    rowData[21] = new Double(0);
                    rowData[22] = new Double(0);
                    rowData[23] = new Double(0);
                    rowData[24] = "01";
                    // Records gather in writer, so every call adds to those already queued unless
                    // CreateFile has replaced the writer in between.
                    writer.addRecord(rowData);
                    i++;
                }
                
                fos = new FileOutputStream("/coba.dbf");
                
                // Writes every queued record to the stream in one go.
                writer.write(fos);
                fos.close();
                
                status = true;
            } catch (IOException ex) {
                ex.printStackTrace();
                try {
                    fos.close();
                } catch (IOException ex1) {
                    ex1.printStackTrace();
                }
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        
        return status;
    }
    
    /**
     * Defines the 25 DBF fields in the order SetData fills them. They are character fields of
     * fixed lengths, one date field for TGLREG, and numeric fields with no decimals. The field set
     * goes on a new DBFWriter assigned to writer, so records queued earlier are dropped. Returns
     * true when setFields succeeds and false when it throws IOException.
     */
    private Boolean CreateFile(String sFilePath){
        Boolean status = false;
        
        try {
            DBFField[] fields = new DBFField[25];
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
            // DBF date fields have a fixed 8-character width, so no length is set.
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
            // Numeric fields have a total width and zero decimals, so values are stored as whole
            // numbers.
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
            
            // Each call gives a fresh writer, resetting both the record queue and the layout.
            writer = new DBFWriter();
            writer.setFields(fields);

            status = true;
            
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        return status;
    }
    
    /**
     * Returns true without touching the file system.
     */
    private Boolean DeleteFile(String sFilePath){
        Boolean status = false;
        status = true;
        return status;
    }
    
    /**
     * Installs a renderer on a document table column that sets the alignment each time a cell is
     * drawn. If both flags are true, centre wins because it is applied last. If both are false,
     * the renderer keeps its default alignment.
     */
    private void renderColumn(Integer ColumnIdx,Boolean RightAlignment,Boolean CenterAlignment) {
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(
                new DefaultTableCellRenderer() {
            // This method is called each time a cell in a column
            // using this renderer needs to be rendered.
            @Override
            public Component getTableCellRendererComponent(
                    JTable table,
                    Object value,
                    boolean isSelected,
                    boolean hasFocus,
                    int row, int column) {

                if(RightAlignment) setHorizontalAlignment( SwingConstants.RIGHT );
                if(CenterAlignment) setHorizontalAlignment( SwingConstants.CENTER );
                
                return super.getTableCellRendererComponent(
                        table, 
                        value, 
                        isSelected, 
                        hasFocus, 
                        row, 
                        column);
            }
        }
        );
    }
    
    /**
     * Caps a document table column at Width pixels while letting it shrink to 0; Width 20 keeps
     * the tick box column narrow.
     */
    private void setColumnWidth(Integer ColumnIdx,Integer Width){
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }
    
    /**
     * Same width cap as setColumnWidth, applied to the file table.
     */
    private void setColumnWidth1(Integer ColumnIdx,Integer Width){
        TableColumn column = jTable2.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }
    
    /**
     * Column order fixes the indexes used throughout the class. They are 0 tick box, 1 document
     * number, 2 quantity, 3 gross total, 4 document total, 5 reference, 6 and 7 dates, 8 status
     * (the new or existing document number), and 9 source file path.
     */
    private void setTableCol(){
        model.addColumn("#");
        model.addColumn("Doc. No");
        model.addColumn("Quantity");
        model.addColumn("Doc Total Gross");
        model.addColumn("Doc Total");
        model.addColumn("Reference");
        model.addColumn("Doc Date");
        model.addColumn("Doc Due Date");
        model.addColumn("Status");
        model.addColumn("FileName");
        
    }
    /**
     * File table columns: 0 tick box, 1 file name, 2 status text set to "ready" by listfile.
     */
    private void setTableCol1(){
        model1.addColumn("#");
        model1.addColumn("File Name");
        model1.addColumn("Status");
    }
    
    /**
     * Creates and lays out every control with GroupLayout. The tables receive the models already
     * filled with columns, and the listeners route button, combo box, checkbox and table events to
     * the handlers below.
     */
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
        chkauto = new javax.swing.JCheckBox();

        // Closing disposes the frame, which fires internalFrameClosed and stops the automatic
        // timer chain.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Import Transaction From External HO");

        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);

        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : Import Transaction From External HO");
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

        // Database and Text File share one group, so only one can be on; Text File starts
        // selected.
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

        // Auto and Manual numbering share one group; Auto starts selected.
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

        // The document table shows model, so rows added to model appear here. Row indexes match
        // between model and table because no sorter is set.
        jTable1.setModel(model);
        // JTable fires property changes when a cell editor starts or stops. That is how ticking a
        // checkbox reaches jTable1PropertyChange and refreshes the totals.
        jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel8.setText("Module To Import");

        jComboBox1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        // The item order sets the indexes checked by doexecute, the label handler and the browse
        // handler: 0 purchase receive, 1 sales return, 2 purchase return, 3 sales order.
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

        // Summary and Detail share one group; summary starts selected.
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

        // The file table shows model1, which listfile fills.
        jTable2.setModel(model1);
        jScrollPane3.setViewportView(jTable2);

        chkAutoDelivery.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        // Starts ticked. It only affects the sales order path, where it decides whether a delivery
        // is created after the order is saved.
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

        chkauto.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        chkauto.setText("Run Automatically");
        chkauto.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkauto.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // Ticking or unticking starts or stops the timer chain through chkautoActionPerformed.
        chkauto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkautoActionPerformed(evt);
            }
        });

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
                                    .addComponent(chkAutoDelivery))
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
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(HorizontalLine, javax.swing.GroupLayout.DEFAULT_SIZE, 538, Short.MAX_VALUE)
                            .addComponent(chkauto))))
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
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(jHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(chkauto))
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
                                    .addComponent(chkAutoDelivery))
                                .addGap(100, 100, 100)
                                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, 567, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(195, 195, 195)
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 252, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(99, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Ticking cancels any running timer and starts a fresh one whose first run comes after 3
     * seconds. A new instance is needed because a cancelled Timer rejects new tasks. Unticking
     * cancels the timer, and a run already posted to the event thread sees chkauto off and stops.
     */
    private void chkautoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkautoActionPerformed
        if(chkauto.isSelected()){
            timer.cancel();
            timer = new Timer();
            starttimer();
        }else{
            timer.cancel();
        }
    }//GEN-LAST:event_chkautoActionPerformed

    /**
     * Ticks every file in the file table.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        this.selectallfile(true);
    }//GEN-LAST:event_jButton8ActionPerformed

    /**
     * Sets the tick box of every file row to select; ListAllDocuments reads only ticked files. An
     * empty table is left as it is.
     */
    private void selectallfile(Boolean select){
        Integer i = new Integer(0);
        i = 0;
        while(i < jTable2.getRowCount()){
            jTable2.setValueAt(select, i, 0);
            i++;
        }        
    }
    
    /**
     * Unticks every file in the file table.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        this.selectallfile(false);
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Relabels the partner field: "For Supplier" for receipts and purchase returns, "For Customer"
     * for sales returns and orders. Only the label changes; the field keeps its value.
     */
    private void jComboBox1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox1ItemStateChanged
        if(jComboBox1.getSelectedIndex()==0) jLabel6.setText("For Supplier");
        if(jComboBox1.getSelectedIndex()==1) jLabel6.setText("For Customer");
        if(jComboBox1.getSelectedIndex()==2) jLabel6.setText("For Supplier");
        if(jComboBox1.getSelectedIndex()==3) jLabel6.setText("For Customer");
    }//GEN-LAST:event_jComboBox1ItemStateChanged

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
    }//GEN-LAST:event_jComboBox1ActionPerformed

    private void jTextField4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField4ActionPerformed
    }//GEN-LAST:event_jTextField4ActionPerformed

    /**
     * Unticks every document and refreshes the totals, which then show 0.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        selectall(false);
        CalculateTotal();
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Ticks or unticks every document row. A row whose status column 8 holds a value is always
     * unticked, so documents already imported, or already ordered in sales order mode, are never
     * picked through select-all.
     */
    private void selectall(Boolean bselect){
        Integer i = new Integer(0);
        i = 0;
        while(i < jTable1.getRowCount()){
            if(jTable1.getValueAt(i, 8) == null) 
            {
                jTable1.setValueAt(bselect, i, 0);
            }else{
                jTable1.setValueAt(false, i, 0);
            }
            i++;
        }
    }
    
    /**
     * Ticks every document not yet imported and refreshes the totals.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        selectall(true);
        CalculateTotal();
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Recalculates only when a row is selected and the selected column is the tick box; other
     * property changes are ignored.
     */
    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange
        Integer col = jTable1.getSelectedColumn();
        Integer row = jTable1.getSelectedRow();
        if( row >=0 && col.equals(0) ) CalculateTotal();
    }//GEN-LAST:event_jTable1PropertyChange

    /**
     * Removes rows from the last to the first, so each index is still valid when removeRow runs.
     */
    private void ClearGrid(){
        int row = model.getRowCount();
        while(row > 0){
            row--;
            model.removeRow(row);
        }
    }
    
    /**
     * Same last-to-first clearing for the file table.
     */
    private void ClearGrid2(){
        int row = model1.getRowCount();
        while(row > 0){
            row--;
            model1.removeRow(row);
        }
    }
    
    /**
     * Rebuilds the document table from the ticked files.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        ListAllDocuments();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Rebuilds the document table from scratch, reading each ticked file row from the folder in
     * the path field joined to its name with "/". Files are read in table order. A document number
     * already listed from an earlier file adds its lines to that earlier row.
     */
    private void ListAllDocuments(){
        Integer i = new Integer(0);
        ClearGrid();
        
        i = 0;
        while(i < jTable2.getRowCount()){ 
             if(jTable2.getValueAt(i, 0).equals(true) && jTable2.getValueAt(i, 1) != null){
                 String sfilename = jTextArea1.getText() + "/" + jTable2.getValueAt(i,1).toString();
                 if(sfilename != "") readTextFile(sfilename);
             }
            i++;
        }
    }
    
    /**
     * Groups the file's lines by document number in column 1. The first line of a document adds a
     * row with quantity (column 25), gross total as quantity times price (columns 25 and 30),
     * document total (column 18), reference (21), dates (2 and 3) and the file path. Later lines
     * of the same document add to quantity and gross. Example: lines with quantity 2 at 1500 and 3
     * at 1000 give quantity 5 and gross 6000.
     */
    private void readTextFile(String sfileName){
        try{
            in	= new BufferedReader(new FileReader(sfileName));
            // A line with too few columns throws ArrayIndexOutOfBoundsException, caught below
            // without a message. Reading of this file stops there, and the rows added so far stay.
            try {
                // Read File Line By Line
                String str = in.readLine();                  
                String[] temp = null;
                Integer irow;
                Integer noorder = 0;
                // As in the processors, the first line is read before the loop and skipped as a
                // heading.
                while(str != null){
                    str = in.readLine(); 
                    if(str != null){
                        temp = str.split("\t");              
                        // The document number must parse as an integer; findRow compares the
                        // parsed value's text with column 1.
                        irow = findRow(Integer.parseInt(temp[1]));
                        if(irow==-1){
                           model.addRow(new Object[9]);

                           model.setValueAt(false, model.getRowCount()-1, 0);
                           model.setValueAt(temp[1], model.getRowCount()-1, 1);

                           Double quantity = m.CNomor(temp[25]);
                           model.setValueAt(formater.format( quantity ), model.getRowCount()-1, 2);   
                           // Gross total for this first line only; the document total in column 4
                           // is taken from this line and never summed.
                           model.setValueAt(formater.format( Double.parseDouble(temp[25]) * Double.parseDouble(temp[30])  ), model.getRowCount()-1, 3);   
                           model.setValueAt(formater.format( Double.parseDouble(temp[18]) ), model.getRowCount()-1, 4);   
                           model.setValueAt(temp[21], model.getRowCount()-1, 5);
                           model.setValueAt(temp[2], model.getRowCount()-1, 6);
                           model.setValueAt(temp[3], model.getRowCount()-1, 7);
                           // In sales order mode, a document that already has an order found
                           // through its number shows that order number in column 8, which keeps
                           // selectall from ticking it.
                           if(jComboBox1.getSelectedIndex()==3){
                                noorder = m.GetNoOrderByRef2(temp[1]);
                                if(noorder>0) model.setValueAt(noorder, model.getRowCount()-1, 8); 
                           }
                           model.setValueAt(sfileName, model.getRowCount()-1, 9); 
                        }else{
                           // Adds to the displayed totals by removing commas from the formatted
                           // text, parsing it, adding this line's values and formatting again.
                           model.setValueAt(formater.format(Double.parseDouble(jTable1.getValueAt(irow,2).toString().replace(",", "") ) + Double.parseDouble(temp[25])), irow, 2);   
                           model.setValueAt(formater.format(Double.parseDouble(jTable1.getValueAt(irow,3).toString().replace(",", "") ) + (Double.parseDouble(temp[25])*Double.parseDouble(temp[30]) )), irow, 3);
                        }
                    }
                } // end while str
                
                // In sales order mode, when the last new document read already had an order, the
                // file is closed and moved to the processed subfolder at once.
                if(noorder>0){ //close file
                    in.close();
                    m.MoveFile(sfileName, jTextArea1.getText()+"/processed" );
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e){
                
            }
        }catch(FileNotFoundException ex){
            ex.printStackTrace();
        }        
    }
    
    /**
     * Returns the index of the last document table row whose column 1 text equals docnum's text,
     * or -1 when none does or the table is empty.
     */
    private Integer findRow(Integer docnum){
        Integer iretur = -1;
        Integer irow = new Integer(0);
        
        irow = 0;
        while(irow < jTable1.getRowCount()){
            if( jTable1.getValueAt(irow, 1).toString().equals(docnum.toString()) ){
                iretur = irow;
            }
            irow++;
        }        
        
        return iretur;
    }
    
    /**
     * Sums quantity (column 2), document total (column 4) and gross total (column 3) over ticked
     * rows, parsing the formatted text after removing commas, and shows the sums in the three
     * total fields. Unticked rows add nothing, and an empty table shows 0 in all three.
     */
    private void CalculateTotal(){
        Integer irow = new Integer(0);
        Double dQuantity = new Double(0);
        Double dDocTotal = new Double(0);
        Double dDocTotalGross = new Double(0);

        irow = 0;
        while(irow < model.getRowCount() ){
            if(jTable1.getValueAt(irow, 0).equals(true)){
               dQuantity = dQuantity + m.CNomor(jTable1.getValueAt(irow, 2).toString().replace(",", "") );
               dDocTotal = dDocTotal + m.CNomor(m.churuf(jTable1.getValueAt(irow, 4)).replace(",", ""));
               dDocTotalGross = dDocTotalGross + m.CNomor(m.churuf(jTable1.getValueAt(irow, 3)).replace(",", ""));
            }
            irow++;       
        }
        
        jTextField11.setText(formater.format(dQuantity));
        jTextField13.setText(formater.format(dDocTotal));
        jTextField12.setText(formater.format(dDocTotalGross));
        
    }
    
    /**
     * Opens a modal warehouse browser; setVisible blocks until it closes, then a non-empty choice
     * fills the warehouse field.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // select warehouse
        BrowseData bd = new BrowseData("warehouse","");
        bd.setModal(true);
        bd.setVisible(true);
        
        if(bd.getValue()!=""){
            jTextField1.setText(bd.getValue());
            bd.dispose();
        }
        
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Browses suppliers for purchase receive and purchase return, customers for the other modules.
     * The choice fills the partner field the processors read.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // select supplier/customer
        BrowseData bd = null;
        if(jComboBox1.getSelectedIndex()==0 || jComboBox1.getSelectedIndex()==2) {
            bd = new BrowseData("supplier","");
        }else{
            bd = new BrowseData("customer","");
        }
        
        bd.setModal(true);
        bd.setVisible(true);
        
        if(bd.getValue()!=""){
            jTextField4.setText(bd.getValue());
            bd.dispose();
        }
        
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Opens a folder chooser at the file system root. An approved folder becomes the path, with
     * backslashes turned into slashes so the "/" joins elsewhere give one separator style, and the
     * file list is refreshed. Cancel clears the path.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        // choose the folder holding the text files
        JFileChooser c = new JFileChooser();

        c.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        c.setCurrentDirectory(new File("/"));

        int rVal = c.showOpenDialog(this);

        if (rVal == JFileChooser.APPROVE_OPTION) {
            jTextArea1.setText( c.getSelectedFile().toString().replace("\\", "/"));
            c.getSelectedFiles().toString();
            listfile();
        }
        if (rVal == JFileChooser.CANCEL_OPTION) {
            jTextArea1.setText("");
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Lists the chosen folder. When the folder cannot be listed (File.list returns null for a
     * missing path, a non-directory or an I/O error), the file table is left as it is. Otherwise
     * the table is cleared and each name containing ".txt" or ".TXT" is added unticked with status
     * "ready". The processed subfolder has no such name, so it is not listed.
     */
    private void listfile() {
        if(jTextArea1.getText()!=""){
            File dir = new File(jTextArea1.getText());
            String[] children = dir.list();
            if (children == null) {
            // Either dir does not exist or is not a directory
            } else {
                this.ClearGrid2();
                for (int i=0; i< children.length; i++) {
                    // Get filename of file or directory
                    String filename = children[i];
                    if(filename.contains(".txt") || filename.contains(".TXT")){
                        model1.addRow(new Object[3]);

                        model1.setValueAt(false, model1.getRowCount()-1, 0);
                        model1.setValueAt(filename, model1.getRowCount()-1, 1);
                        model1.setValueAt("ready", model1.getRowCount()-1, 2);
                    }
                }
            }            
        }
    }

    /**
     * Standalone start that builds and shows the frame on the event thread.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new ImportTransactionFromExternalHO().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.ButtonGroup Numbering;
    private javax.swing.ButtonGroup Process;
    /**
     * Read only by ProcessSalesOrder after a successful save.
     */
    private javax.swing.JCheckBox chkAutoDelivery;
    /**
     * Auto mode flag: doexecute reads it to skip dialogs and take customers from the file, and
     * each timer run reads it to decide whether to continue.
     */
    private javax.swing.JCheckBox chkauto;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    /**
     * Module choice; its index picks the processor in doexecute and the browse type in
     * jButton3ActionPerformed.
     */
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
     * Document table over model; column indexes follow setTableCol.
     */
    private javax.swing.JTable jTable1;
    /**
     * File table over model1.
     */
    private javax.swing.JTable jTable2;
    /**
     * Folder holding the text files; processed files move into its processed subfolder.
     */
    private javax.swing.JTextArea jTextArea1;
    /**
     * Warehouse code used by the sales return, purchase return and purchase receive processors.
     */
    private javax.swing.JTextField jTextField1;
    /**
     * Total quantity of the ticked documents, written by CalculateTotal.
     */
    private javax.swing.JTextField jTextField11;
    /**
     * Total gross amount of the ticked documents, written by CalculateTotal.
     */
    private javax.swing.JTextField jTextField12;
    /**
     * Total document amount of the ticked documents, written by CalculateTotal.
     */
    private javax.swing.JTextField jTextField13;
    /**
     * Customer or supplier code. When it is empty, sales orders can take the customer from the
     * file and purchase receipts always take the supplier from column 0.
     */
    private javax.swing.JTextField jTextField4;
    private javax.swing.ButtonGroup source;
    // End of variables declaration//GEN-END:variables
}
