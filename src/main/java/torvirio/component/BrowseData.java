/*
 * Shows a searchable pick-list dialog over one database table and hands back two column values of
 * the chosen row. The constructor maps the data key to a table and two columns, builds the column
 * headers, opens its own DbBean connection and loads the rows. Each key release in the search box,
 * and the Search button, rebuild the table through RetrieveData. A double click, Enter in the
 * table or the Select button copy the row's first and second columns into Value and SecondValue,
 * which the caller reads through getValue and getSecondValue once the dialog is hidden.
 */
package torvirio.component;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import torvirio.jdbc.DbBean;
import torvirio.tablemodels.bdmodel;

public class BrowseData extends JDialog {
    /**
     * Column 0 of the picked row. It starts as "", so a caller that reads it after Cancel, or
     * after closing the window, gets an empty string unless setValue changed it.
     */
    private String Value="";
    /**
     * Column 1 of the picked row, read from the same row as Value, with the same "" start.
     */
    private String SecondValue="";
    /**
     * The key passed to the constructor. SetFieldInCombo compares it case-insensitively against
     * its list of known keys.
     */
    String datatoshow;
    /**
     * A raw SQL condition that RetrieveData inserts after "Where" or "and". "" means no extra
     * filter. For example, whsType='A' turns the empty-key query into "... Where whsType='A' order
     * by ...".
     */
    String FilterField;
    String addCondition;
    /**
     * Set only by SetFieldInCombo. Tbl is the table name, which goes inside backticks in the
     * query. Field1 and Field2 are the two columns the dialog shows. All three stay null when the
     * key matches nothing.
     */
    String Tbl,Field1,Field2;
    /**
     * A connection object created for this dialog alone. The constructor connects it, and only the
     * Cancel path closes it.
     */
    DbBean db=new DbBean();
    /**
     * Gets its two columns once, in SetColHeader. After that only its rows change: each search
     * clears them and refills them.
     */
    DefaultTableModel tmodel = new bdmodel();
    
    /**
     * The order of these calls matters. initComponents creates cbosearchin, which SetFieldInCombo
     * fills. SetColHeader needs Field1 and Field2, which SetFieldInCombo sets. RetrieveData needs
     * the connection from ConnectToDatabase and a selected combo item.
     */
    public BrowseData(String data,String Filter) {
        datatoshow=data;
        FilterField=Filter;
        initComponents();
        SetFieldInCombo();
        SetColHeader();
        ConnectToDatabase();
        RetrieveData();
        // Puts the caret in the search box, so the first keystrokes already start filtering.
        txtsearch.requestFocusInWindow();
        // A null argument centres the dialog on the screen.
        setLocationRelativeTo(null);
        // doSelect reads a single selected row, so the table allows only one.
        jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTable1.getTableHeader().setReorderingAllowed(false);
        setTitle("Data Browser");
    }
    
    /**
     * Runs a chain of independent if-blocks, then a table-driven loop. Each block that matches
     * sets Tbl and adds Field1 and then Field2 to the search-column combo. No two keys are equal
     * ignoring case, so at most one block runs, and the combo ends with exactly two items, or none
     * for an unknown key. The first item added to an empty combo model becomes selected, so
     * searches use Field1 until the user picks the other column.
     */
    private void SetFieldInCombo(){
        if(datatoshow.equalsIgnoreCase("Customer")){
            Tbl="customer";
            cbosearchin.addItem("custmrcode");
            Field1="custmrcode";
            cbosearchin.addItem("custmrname");
            Field2="custmrname";
        }    
        // ContactPerson and CustomerAddress below both read the address table. They differ only in
        // the code column shown first: cntctprsn here, addrcode there.
        if(datatoshow.equalsIgnoreCase("ContactPerson")){
             Tbl="address";
             cbosearchin.addItem("cntctprsn");
             Field1="cntctprsn";
             cbosearchin.addItem("dscription");
             Field2="dscription";
        }
        if(datatoshow.equalsIgnoreCase("CustomerAddress")){
             Tbl="address";
             cbosearchin.addItem("addrcode");
             Field1="addrcode";
             cbosearchin.addItem("dscription");
             Field2="dscription";
        }
        if(datatoshow.equalsIgnoreCase("Warehouse")){
            Tbl="warehouse";
            cbosearchin.addItem("whscode");
            Field1="whscode";
            cbosearchin.addItem("dscription");
            Field2="dscription";
        }
        if(datatoshow.equalsIgnoreCase("salesman")){
            Tbl="salesman";
            cbosearchin.addItem("slprsncode");
            Field1="slprsncode";
            cbosearchin.addItem("slprsnname");
            Field2="slprsnname";
        }       
        if(datatoshow.equalsIgnoreCase("paymentterm")){
            Tbl="paymentterm";
            cbosearchin.addItem("termcode");
            Field1="termcode";
            cbosearchin.addItem("dscription");
            Field2="dscription";
        } 
        if(datatoshow.equalsIgnoreCase("item")){
            Tbl="item";
            cbosearchin.addItem("itemcode");
            Field1="itemcode";
            cbosearchin.addItem("dscription");
            Field2="dscription";
        } 
        if(datatoshow.equalsIgnoreCase("manufacturing")){
            Tbl="manufacturing";
            cbosearchin.addItem("mnfctrCode");
            Field1="mnfctrCode";
            cbosearchin.addItem("dscription");
            Field2="dscription";
        }
        if(datatoshow.equalsIgnoreCase("optdetail1")){
            Tbl="itemoptionalinfo";
            cbosearchin.addItem("optDtlCode");
            Field1="optDtlCode";
            cbosearchin.addItem("dscription");
            Field2="dscription";
        }
        if(datatoshow.equalsIgnoreCase("custoptdetail1")){
            Tbl="custoptinfo";
            cbosearchin.addItem("optDtlCode");
            Field1="optDtlCode";
            cbosearchin.addItem("dscription");
            Field2="dscription";
        }
        if(datatoshow.equalsIgnoreCase("custoptsett")){
            Tbl="custoptsett";
            cbosearchin.addItem("optionalCode");
            Field1="optionalCode";
            cbosearchin.addItem("dscription");
            Field2="dscription";
        }        
        if(datatoshow.equalsIgnoreCase("bank")){
            Tbl="bank";
            cbosearchin.addItem("bankCode");
            Field1="bankCode";
            cbosearchin.addItem("bankName");
            Field2="bankName";            
        }
        if(datatoshow.equalsIgnoreCase("discount")){
            Tbl="discount";
            cbosearchin.addItem("discCode");
            Field1="discCode";
            cbosearchin.addItem("dscription");
            Field2="dscription";            
        }
        if(datatoshow.equalsIgnoreCase("supplier")){
            Tbl="supplier";
            cbosearchin.addItem("suppCode");
            Field1="suppCode";
            cbosearchin.addItem("suppName");
            Field2="suppName";            
        }
        if(datatoshow.equalsIgnoreCase("price")){
            Tbl="price";
            cbosearchin.addItem("priceCode");
            Field1="priceCode";
            cbosearchin.addItem("dscription");
            Field2="dscription";            
        }
        if(datatoshow.equalsIgnoreCase("collector")){
            Tbl="collector";
            cbosearchin.addItem("clctrCode");
            Field1="clctrCode";
            cbosearchin.addItem("clctrName");
            Field2="clctrName";            
        }
        
        if(datatoshow.equalsIgnoreCase("custoptinfo")){
            Tbl="custoptinfo";
            cbosearchin.addItem("optDtlCode");
            Field1="optDtlCode";
            cbosearchin.addItem("dscription");
            Field2="dscription";            
        }
        
        if(datatoshow.equalsIgnoreCase("area")){
            Tbl="area";
            cbosearchin.addItem("areaCode");
            Field1="areaCode";
            cbosearchin.addItem("dscription");
            Field2="dscription";            
        }
        
        if(datatoshow.equalsIgnoreCase("itemoptsett")){
            Tbl="itemoptsett";
            cbosearchin.addItem("optionalCode");
            Field1="optionalCode";
            cbosearchin.addItem("dscription");
            Field2="dscription";            
        }
        
        if(datatoshow.equalsIgnoreCase("addrtype")){
            Tbl="addrtype";
            cbosearchin.addItem("addrTypeCode");
            Field1="addrTypeCode";
            cbosearchin.addItem("dscription");
            Field2="dscription";            
        }
        
        if(datatoshow.equalsIgnoreCase("warehousetype")){
            Tbl="warehousetype";
            cbosearchin.addItem("whsType");
            Field1="whsType";
            cbosearchin.addItem("dscription");
            Field2="dscription";            
        }
        
        if(datatoshow.equalsIgnoreCase("ordercode")){
            Tbl="ordercode";
            cbosearchin.addItem("orderCode");
            Field1="orderCode";
            cbosearchin.addItem("dscription");
            Field2="dscription";            
        }
        
        if(datatoshow.equalsIgnoreCase("returncode")){
            Tbl="returncode";
            cbosearchin.addItem("returnCode");
            Field1="returnCode";
            cbosearchin.addItem("dscription");
            Field2="dscription";            
        }
        
        if(datatoshow.equalsIgnoreCase("groupoutlet")){
            Tbl="groupoutlet";
            cbosearchin.addItem("grpOltCode");
            Field1="grpOltCode";
            cbosearchin.addItem("dscription");
            Field2="dscription";            
        }
        
        if(datatoshow.equalsIgnoreCase("groupoutlettype")){
            Tbl="groupoutlettype";
            cbosearchin.addItem("grpOltTypeCode");
            Field1="grpOltTypeCode";
            cbosearchin.addItem("dscription");
            Field2="dscription";  
        }
        
        if(datatoshow.equalsIgnoreCase("outlettype")){
            Tbl="outlettype";
            cbosearchin.addItem("outletType");
            Field1="outletType";
            cbosearchin.addItem("dscription");
            Field2="dscription";  
        }
        
        // The keys order and return name tables whose names are SQL reserved words. They work
        // because RetrieveData always wraps Tbl in backticks.
        if(datatoshow.equalsIgnoreCase("order")){
            Tbl="order";
            cbosearchin.addItem("docnum");
            Field1="docnum";
            cbosearchin.addItem("docdate");
            Field2="docdate";  
        }
        
        if(datatoshow.equalsIgnoreCase("npwp")){
            Tbl="npwpoptional";
            cbosearchin.addItem("optionalCode");
            Field1="optionalCode";
            cbosearchin.addItem("Dscription");
            Field2="dscription";  
        }
        
        if(datatoshow.equalsIgnoreCase("invoice")){
            Tbl="invoice";
            cbosearchin.addItem("docnum");
            Field1="docnum";
            cbosearchin.addItem("docdate");
            Field2="docdate";  
        }
        
        if(datatoshow.equalsIgnoreCase("delivery")){
            Tbl="delivery";
            cbosearchin.addItem("docnum");
            Field1="docnum";
            cbosearchin.addItem("docdate");
            Field2="docdate";  
        }
        
        if(datatoshow.equalsIgnoreCase("consignment")){
            Tbl="consignment";
            cbosearchin.addItem("docnum");
            Field1="docnum";
            cbosearchin.addItem("docdate");
            Field2="docdate";  
        }
        
        if(datatoshow.equalsIgnoreCase("return")){
            Tbl="return";
            cbosearchin.addItem("docnum");
            Field1="docnum";
            cbosearchin.addItem("docdate");
            Field2="docdate";  
        }
        
        if(datatoshow.equalsIgnoreCase("purchase")){
            Tbl="purchaseorder";
            cbosearchin.addItem("docnum");
            Field1="docnum";
            cbosearchin.addItem("docdate");
            Field2="docdate";  
        }
        
        if(datatoshow.equalsIgnoreCase("purchasereturn")){
            Tbl="purchasereturn";
            cbosearchin.addItem("docnum");
            Field1="docnum";
            cbosearchin.addItem("docdate");
            Field2="docdate";  
        }
        
        if(datatoshow.equalsIgnoreCase("purchasereceive")){
            Tbl="purchasereceive";
            cbosearchin.addItem("docnum");
            Field1="docnum";
            cbosearchin.addItem("docdate");
            Field2="docdate";  
        }
        
        if(datatoshow.equalsIgnoreCase("goodsissue")){
            Tbl="goodsissue";
            cbosearchin.addItem("docnum");
            Field1="docnum";
            cbosearchin.addItem("docdate");
            Field2="docdate";  
        }
        
        if(datatoshow.equalsIgnoreCase("goodsreceipt")){
            Tbl="goodsreceipt";
            cbosearchin.addItem("docnum");
            Field1="docnum";
            cbosearchin.addItem("docdate");
            Field2="docdate";  
        }
        
        if(datatoshow.equalsIgnoreCase("goodstransfer")){
            Tbl="goodstransfer";
            cbosearchin.addItem("docnum");
            Field1="docnum";
            cbosearchin.addItem("docdate");
            Field2="docdate";  
        }
        
        if(datatoshow.equalsIgnoreCase("creditmemo")){
            Tbl="creditmemo";
            cbosearchin.addItem("docnum");
            Field1="docnum";
            cbosearchin.addItem("docdate");
            Field2="docdate";  
        }
        
        if(datatoshow.equalsIgnoreCase("stockopname")){
            Tbl="stockopname";
            cbosearchin.addItem("docnum");
            Field1="docnum";
            cbosearchin.addItem("docdate");
            Field2="docdate";  
        }
        
        if(datatoshow.equalsIgnoreCase("ar_paymententry")){
            Tbl="ar_paymententry";
            cbosearchin.addItem("batchEntry");
            Field1="batchEntry";
            cbosearchin.addItem("regDate");
            Field2="registerDate";  
        }
        
        if(datatoshow.equalsIgnoreCase("ar_paymentregist")){
            Tbl="ar_paymentregist";
            cbosearchin.addItem("batchEntry");
            Field1="batchEntry";
            cbosearchin.addItem("regDate");
            Field2="registerDate";  
        }
        
        if(datatoshow.equalsIgnoreCase("inv_stockopname")){
            Tbl="inv_stockopname";
            cbosearchin.addItem("docnum");
            Field1="docnum";
            cbosearchin.addItem("docdate");
            Field2="docdate"; 
        }
        
        if(datatoshow.equalsIgnoreCase("taxnoreg")){
            Tbl="taxnoreg";
            cbosearchin.addItem("docno");
            Field1="docno";
            cbosearchin.addItem("docdate");
            Field2="docdate"; 
        }
        
        if(datatoshow.equalsIgnoreCase("adjustmentar")){
            Tbl="adjusmentar";
            cbosearchin.addItem("docno");
            Field1="docno";
            cbosearchin.addItem("docdate");
            Field2="docdate"; 
        }
        
        if(datatoshow.equalsIgnoreCase("ar_entrytypestatus")){
            Tbl="ar_entrytypestatus";
            cbosearchin.addItem("ar_entrytypestatus");
            Field1="ar_entrytypestatus";
            cbosearchin.addItem("dscription");
            Field2="dscription"; 
        }
        
        // The giro key reads ar_giroregistration. Its second column is the check number, not a
        // description or date.
        if(datatoshow.equalsIgnoreCase("giro")){
            Tbl="ar_giroregistration";
            cbosearchin.addItem("docNum");
            Field1="docNum";
            cbosearchin.addItem("checkNum");
            Field2="checkNum"; 
        }

        // keys of the racking, staging and document screens: table, value, second value
        String[][] keys = {
            {"purchaseorder", "purchaseorder", "docnum", "docdate"},
            {"penetration", "penetration", "docNum", "docDate"},
            {"discountsetting", "discountsetting", "docNum", "docDate"},
            {"phoneType", "phonetype", "phonetypeCode", "dscription"},
            {"ar_paymentregistdetail1", "ar_paymentregistdetail1", "docEntry", "custmrCode"},
            {"ar_paymententrydetail1", "ar_paymententrydetail1", "docentry", "custmrCode"},
            {"sr_area", "sr_area", "SR_AreaCode", "Dscription"},
            {"sr_racktype", "sr_racktype", "SR_racktypeCode", "Dscription"},
            {"sr_category", "sr_category", "CatgryCode", "Dscription"},
            {"sr_counter", "sr_counter", "CatgryCode", "Dscription"},
            {"sr_groupcategory", "sr_groupcategory", "GrpCatgryCode", "Dscription"},
            {"sr_locate", "sr_locate", "rackno", "Dscription"},
            {"sr_batchlist", "sr_batchlist", "BatchNo", "ExpireDate"},
            {"sr_batchlistforuse", "sr_itembatchlist", "batchno", "ExpireDate"},
            {"sr_itembatchlist", "sr_itembatchlist", "rackno", "piecesamt"},
            {"sr_transin", "sr_transin", "docnum", "docdate"},
            {"sr_transout", "sr_transout", "docnum", "docdate"},
            {"sr_transtransfer", "sr_transtransfer", "docnum", "docdate"},
            {"sr_soentry", "sr_soentry", "docnum", "docdate"},
            {"stockopnametbl", "stockopnametbl", "id", "itemCode"},
            {"inventorytbl", "inventorytbl", "id", "itemCode"},
            {"inboundtbl", "inboundtbl", "id", "docNum"},
            {"outboundtbl", "outboundtbl", "id", "docNum"},
            {"replanishmentbl", "replanishmentbl", "id", "itemCode"},
            {"producttbl", "producttbl", "id", "itemCode"}};
        // Each row of keys holds the key to match, the table, the first column and the second
        // column. For example, sr_batchlistforuse and sr_itembatchlist both read table
        // sr_itembatchlist. The first shows batchno and ExpireDate, the second rackno and
        // piecesamt.
        for (String[] k : keys) {
            if (datatoshow.equalsIgnoreCase(k[0])) {
                Tbl = k[1];
                cbosearchin.addItem(k[2]);
                Field1 = k[2];
                cbosearchin.addItem(k[3]);
                Field2 = k[3];
            }
        }
    }
    
    /**
     * Any failure is only printed, and the dialog still opens. The RetrieveData call that follows
     * then fails on the missing connection and leaves the table empty.
     */
    private void ConnectToDatabase(){
        try{
            db.connect();
        }catch(Exception e){
            System.out.println(e);
        }
    }
    /**
     * Called only from the Cancel button. A close error is printed and does not stop the dialog
     * from being disposed.
     */
    private void DisconnectDatabase(){
        try{
            db.close();
        }catch(Exception e){
            System.out.println(e);
        }
    }
    /**
     * Rebuilds the table from the current search inputs. It clears the old rows, builds one SELECT
     * from Tbl, Field1, Field2, the selected search column, the escaped key and FilterField, then
     * copies every result row into tmodel and updates the record count. Any exception ends the
     * rebuild and is printed, and rows already added stay in the table.
     */
    private void RetrieveData(){
                ResultSet rs = null;
                try{
                        // Removes rows from the last one down, so removing a row never shifts the
                        // indexes of rows not yet removed.
                        int row = tmodel.getRowCount();
                        while (row > 0) {
                              row--;
                              tmodel.removeRow(row);
                        }
                        // The raw text is kept to test for an empty key. The escaped form sKey is
                        // what goes into the query.
                        String skode=txtsearch.getText();
                        // escape the search key so it stays inside the SQL string literal
                        String sKey=skode.replace("\\","\\\\").replace("'","''");
                        // The search column comes from the combo. It drives both the LIKE test and
                        // the ORDER BY, so switching columns changes the match and the sort order
                        // together.
                        String Mth=cbosearchmth.getSelectedItem().toString();
                        String Fld=cbosearchin.getSelectedItem().toString();
                        // Always selects Field1 and then Field2. This keeps result column 1 under
                        // the Field1 header, and lets doSelect take Value from model column 0 and
                        // SecondValue from column 1.
                        String sFields=Field1+","+Field2;
                        String sQuery="";
                        // With an empty key, every row of the table is listed, narrowed only by
                        // FilterField when one is given.
                        if(skode.equalsIgnoreCase("")){
                          if (FilterField == "") {
                              // Example: for the Customer key with no filter, the query is select
                              // custmrcode,custmrname from torvirio.`customer` order by
                              // custmrcode.
                              sQuery = "select " + sFields + " from torvirio.`" + Tbl + "` order by " + Fld;
                          } else {
                              sQuery = "select " + sFields + " from torvirio.`" + Tbl + "` Where " + FilterField + " order by " + Fld;
                          }
                        }else{
                          if(Mth=="Start With"){
                              if (FilterField == "") {
                                  // Example: key AB on column custmrcode gives ... where
                                  // custmrcode like 'AB%' order by custmrcode. A key of O'Neil
                                  // goes in as 'O''Neil%'.
                                  sQuery = "select " + sFields + " from torvirio.`" + Tbl + "` where " + Fld + " like '" + sKey + "%' order by " + Fld;
                              } else {
                                  sQuery = "select " + sFields + " from torvirio.`" + Tbl + "` where " + Fld + " like '" + sKey + "%' and " + FilterField + " order by " + Fld;
                              }
                          }else{
                              if (FilterField == "" && (addCondition == null || addCondition.isEmpty())) {
                                  sQuery = "select " + sFields + " from torvirio.`" + Tbl + "` where " + Fld + " like '" + sKey + "%' order by " + Fld;
                              } else {
                                  sQuery = "select " + sFields + " from torvirio.`" + Tbl + "` where " + Fld + " like '" + sKey + "%' and " + FilterField + " order by " + Fld;
                              }
                          }
                            
                        }
                        if(sQuery!=""){
                            rs = db.executeQuery(sQuery);
                        } 
                        // Reads the column count from the result itself. With the two-column
                        // select it is 2, which matches the two headers.
                        ResultSetMetaData md = rs.getMetaData();

                        int colcount = md.getColumnCount();
                        // One array is refilled for every row. This relies on addRow copying the
                        // values into a new row, as DefaultTableModel's addRow does.
                        Object[] data = new Object[colcount];
                         while (rs.next()) {
                              for (int i = 1; i <= colcount; i++) {
                                   // Every cell is read as a string, so the table and doSelect see
                                   // text, or null for SQL NULL.
                                   data[i - 1] = rs.getString(i);
                              }
                              tmodel.addRow(data);
                         }
                        // Reports the rows now in the model, which is the number of rows the query
                        // returned.
                        jLabel4.setText("Number of Records Found : "+tmodel.getRowCount()); 
                }catch(Exception e){
                    System.out.println(e);  
                }
    }
    
    /**
     * Uses the raw column names as headers. It must run after SetFieldInCombo, or the headers are
     * null.
     */
    private void SetColHeader(){
        tmodel.addColumn(Field1);
        tmodel.addColumn(Field2);
    }    
    
    /**
     * Creates every widget, wires each event to its handler method and lays them out. It runs
     * first in the constructor, because all later setup uses these fields.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton1 = new JButton();
        jLabel1 = new JLabel();
        cbosearchin = new JComboBox<>();
        jLabel2 = new JLabel();
        cbosearchmth = new JComboBox<>();
        jLabel3 = new JLabel();
        txtsearch = new JTextField();
        btnsearch = new JButton();
        jCheckBox1 = new JCheckBox();
        jButton2 = new JButton();
        jLabel4 = new JLabel();

        // Closing from the window frame disposes the dialog without going through doSelect, so
        // Value and SecondValue keep their earlier contents.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Browse Data");

        jScrollPane1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jScrollPane1KeyPressed(evt);
            }
        });

        // Clicking a header sorts only the view. This is why doSelect converts the selected view
        // row to a model row before it reads values.
        jTable1.setAutoCreateRowSorter(true);
        jTable1.setModel(tmodel
        );
        jTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jButton1.setText("Select");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jLabel1.setText("Search In Field");

        jLabel2.setText("Seach Methode");

        // The search-method list. RetrieveData compares the selected entry's text to choose
        // between its query branches.
        cbosearchmth.setModel(new DefaultComboBoxModel<>(new String[] { "Start With", "Contains" }));

        jLabel3.setText("Search Key");

        txtsearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtsearchActionPerformed(evt);
            }
        });
        txtsearch.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                txtsearchPropertyChange(evt);
            }
        });
        // Key presses handle navigation with the Down arrow, and key releases rerun the search.
        txtsearch.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtsearchKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtsearchKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtsearchKeyTyped(evt);
            }
        });
        txtsearch.addVetoableChangeListener(new VetoableChangeListener() {
            public void vetoableChange(PropertyChangeEvent evt)throws PropertyVetoException {
                txtsearchVetoableChange(evt);
            }
        });

        btnsearch.setText("Search");
        btnsearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnsearchActionPerformed(evt);
            }
        });

        jCheckBox1.setSelected(true);
        jCheckBox1.setText("Automatic Search");
        jCheckBox1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jCheckBox1.setMargin(new Insets(0, 0, 0, 0));

        jButton2.setText("Cancel");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel4.setText("Number of Records Found : ");

        // Uses the swing-layout GroupLayout. The numbers are component sizes in pixels, such as
        // the 430-wide table area and its 171-pixel height. Short.MAX_VALUE lets a component grow
        // with the dialog.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, jScrollPane1, GroupLayout.DEFAULT_SIZE, 430, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(jButton1)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton2)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jLabel4))
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabel1, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel2))
                        .addPreferredGap(LayoutStyle.RELATED, 12, Short.MAX_VALUE)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                                    .add(cbosearchmth, 0, -1, Short.MAX_VALUE)
                                    .add(cbosearchin, 0, 179, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                    .add(btnsearch)
                                    .add(jCheckBox1, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)))
                            .add(layout.createSequentialGroup()
                                .add(txtsearch, GroupLayout.PREFERRED_SIZE, 325, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED))))
                    .add(jLabel3))
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(cbosearchin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel1))
                        .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel2)
                            .add(cbosearchmth, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(btnsearch))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel3)
                            .add(txtsearch, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .add(19, 19, 19))
                    .add(jCheckBox1))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton1)
                    .add(jButton2)
                    .add(jLabel4))
                .add(13, 13, 13))
        );

        // Sizes the dialog to the preferred sizes set in the layout above.
        pack();
    }

    /**
     * A double click picks the row under the selection. doSelect only hides the dialog, so the
     * caller can still read the values.
     */
    private void jTable1MouseClicked(MouseEvent evt) {                                     
        if (evt.getClickCount() == 2) {
            doSelect();
        }
    }                                    

    /**
     * Closes this dialog's own connection before disposing. No row is copied, so Value and
     * SecondValue keep what they held.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {                                         
        DisconnectDatabase();
        this.dispose();
        this.setVisible(false);
    }                                        

    /**
     * Reruns the query on every key release, so the list narrows as the user types. This costs one
     * database round trip per keystroke, including arrow keys.
     */
    private void txtsearchKeyReleased(KeyEvent evt) {                                      
        evt.getKeyCode();
        RetrieveData();
    }           

    /**
     * The Down arrow hands focus to the table and selects its first cell when there is one. The
     * user can then press Enter there to pick that row.
     */
    private void txtsearchKeyPressed(KeyEvent evt) {                                     
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            jTable1.requestFocusInWindow();
            if(jTable1.getRowCount()>0){
                jTable1.setRowSelectionInterval(0, 0);
                jTable1.setColumnSelectionInterval(0,0);
            }            
        }
    }                                    

    /**
     * Empty. It exists only because initComponents registers it, as do the other empty handlers
     * below.
     */
    private void txtsearchVetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {                                         
    }                                        

    private void txtsearchActionPerformed(ActionEvent evt) {                                          
    }                                         

    private void txtsearchKeyTyped(KeyEvent evt) {                                   
    }                                  

    /**
     * Enter picks the selected row, like a double click, and then also disposes the dialog.
     */
    private void jTable1KeyPressed(KeyEvent evt) {                                   
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            doSelect();
            dispose();
        }
    }                                  

    private void jScrollPane1KeyPressed(KeyEvent evt) {                                        
        
    }                                       

    /**
     * Runs the same search that a key release triggers, using the current key, column and method.
     */
    private void btnsearchActionPerformed(ActionEvent evt) {                                          
        RetrieveData();        
    }                                         

    private void txtsearchPropertyChange(PropertyChangeEvent evt) {                                         
    }                                        

    /**
     * The Select button picks the selected row and hides the dialog without disposing it.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {                                         
        doSelect();
    }                                        
    
    /**
     * Copies the selected row's first two model columns into Value and SecondValue, then hides the
     * dialog. These columns are always Field1 and Field2, because of the fixed select list.
     */
    private void doSelect(){
         // the table is sortable, so map the view row back to the model row
         Integer irow=jTable1.convertRowIndexToModel(jTable1.getSelectedRow());
            tmodel.getValueAt(irow, 0).toString();
            Value=tmodel.getValueAt(irow, 0).toString();
            SecondValue=tmodel.getValueAt(irow, 1).toString();
            // Hiding instead of disposing keeps the object usable, so the caller can read the
            // values after the dialog returns.
            setVisible(false);
    }
    


    private JButton btnsearch;
    /**
     * Holds the column names that SetFieldInCombo added. RetrieveData uses its selected item as
     * the search and sort column.
     */
    private JComboBox cbosearchin;
    private JComboBox cbosearchmth;
    private JButton jButton1;
    private JButton jButton2;
    private JCheckBox jCheckBox1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JTextField txtsearch;

    /**
     * The first column of the last picked row, or "" when nothing was picked.
     */
    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    /**
     * The second column of the last picked row, such as a name, description or date, depending on
     * the key.
     */
    public String getSecondValue() {
        return SecondValue;
    }

    public void setSecondValue(String SecondValue) {
        this.SecondValue = SecondValue;
    }
    
}
