/*
 * Lets a user list purchase-order documents in a grid with tick boxes and export the ticked ones
 * as fixed-width text lines into files in a chosen directory. The Filter button loads documents
 * through exportPOCol into the table model, and ticking rows refreshes the quantity and total
 * fields through CalculateTotal. execute passes the document numbers to ProcessPurchaseOrder,
 * either all in one comma list or one at a time. ProcessPurchaseOrder loads their lines into an
 * exportpurchaseorderforsemblogprocol collection and hands it to SetData, which writes through the
 * shared writer field out that CreateFile opens and CloseFile closes. Rows that export
 * successfully get Completed in status column 8.
 */
package torvirio.component;

import java.awt.Component;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.NumberFormat;

import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import torvirio.Main;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.exportdata.exportPOCol;
import torvirio.objectclasses.exportdata.exportpurchaseorderforsemblogprocol;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.items.supplier;
import torvirio.objectclasses.preference;
import torvirio.tablemodels.CheckBoxRenderer;
import torvirio.tablemodels.listdocumentmodel;
import torvirio.utils.GlobalUtils;

/**
 * Internal frame built around one grid. The column order set in setTableCol is relied on by
 * execute, CalculateTotal and the filter handler: 0 is the tick, 1 the document number, 2 the
 * quantity, 3 the gross, 4 the total and 8 the status.
 */
public class ExpPurchaseOrderForSemblog extends javax.swing.JInternalFrame {
    /**
     * Passed together with status to the toolbar call each time the frame is activated; neither
     * field is changed anywhere in this class, since the methods declare their own local status
     * variables.
     */
    Integer formtype=new Integer(2);
   Integer status=new Integer(0);
   /**
    * Default-locale number format used for the grid's number cells and the three total fields;
    * CalculateTotal parses those cell strings back, so both sides depend on the same separator.
    */
   NumberFormat formater  = NumberFormat.getNumberInstance();
   /**
    * Backing model of jTable1. The constructor adds its columns before initComponents installs it
    * on the table, and the filter handler replaces its rows.
    */
   listdocumentmodel model=new listdocumentmodel();
   /**
    * Writer for the export file currently open. CreateFile replaces it and CloseFile closes it, so
    * SetData closes the current file before asking CreateFile for the next one.
    */
   BufferedWriter out = null;
   Main m=new Main();
   /**
    * Reused for every export: SetData reloads it with InitData from the first record's customer
    * code, so it holds whichever customer was loaded last.
    */
   customer mCustomer=new customer();
   /**
    * Reused for every record: SetData calls InitData with each record's item code before reading
    * getUom2, so the split always uses the current item's unit.
    */
   item mProduct=new item(true);
   /**
    * Incremented once per record in SetData across all exports made from this frame and never
    * reset.
    */
   Integer lrow=new Integer(0);
   /**
    * Replaced by a fresh collection on each ProcessPurchaseOrder call and keeps the lines of the
    * most recent export.
    */
   exportpurchaseorderforsemblogprocol oexportorderforsemblogprocol=null;
   /**
    * Order matters. setTableCol adds the columns before initComponents gives the model to jTable1,
    * so the table builds its columns from them. renderColumn, setColumnWidth and the checkbox
    * setup run afterwards because jTable1 is null until initComponents creates it.
    */
   public ExpPurchaseOrderForSemblog() {
        setTableCol();
        initComponents();
        renderColumn(1, true, false);
        renderColumn(2, true, false);
        renderColumn(3, true, false);
        renderColumn(4, true, false);
        // Caps column 0 at 20 pixels, enough for the tick box.
        setColumnWidth (0,20);
        // Column 0 is shown and edited as a centered checkbox holding Boolean values; execute,
        // CalculateTotal and selectall all read or write this column as Boolean.
        TableColumn selectbox = jTable1.getColumnModel().getColumn(0);
        JCheckBox checkBox = new JCheckBox();
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        selectbox.setCellRenderer(new CheckBoxRenderer());
        selectbox.setCellEditor(new DefaultCellEditor(checkBox) );
        // Adds one row of nine nulls as row 0; execute (in summary mode) and CalculateTotal skip it
        // because its cells are empty.
        model.addRow(new Object[9]);
    }
    /**
     * Needs a non-empty output directory in jTextArea1. In summary mode it joins the ticked, not
     * yet completed document numbers into one comma list and exports them in a single
     * ProcessPurchaseOrder call. In detail mode it calls ProcessPurchaseOrder once per ticked row.
     * Both modes ask for confirmation first and write Completed into column 8 after success.
     */
    public void execute()
    {
        Integer ialloc=new Integer(0);
        String sDocnum="";
        Integer irow=new Integer(0);
        String sFilePath="";
        // Only an empty string is rejected here; whether the text names an existing directory is
        // not checked before exporting.
        sFilePath=jTextArea1.getText();
        if(sFilePath.equalsIgnoreCase(""))
        {
            JOptionPane.showMessageDialog(this, "invalid path or file name");
        }
        else
        {
            sDocnum="";
            irow=0;
            // jRadioButton1 is Summary; jRadioButton2, Detail, is selected by default and leads to
            // the per-document branch below.
            if(jRadioButton1.isSelected())
            {
                irow=0;
                while(irow<jTable1.getRowCount())
                {
                    // A row joins the list when it is ticked, has a document number and has a null
                    // or empty status cell. Rows already marked Completed and the placeholder row,
                    // whose tick cell is null, are left out.
                    if(Boolean.TRUE.equals(jTable1.getValueAt(irow, 0)) && jTable1.getValueAt(irow, 1)!=null
                    && (jTable1.getValueAt(irow, 8)==null || jTable1.getValueAt(irow, 8).equals("")))
                    {
                        // The first qualifying row starts the list and each later one is appended
                        // after a comma. Example: ticked rows with document numbers 101 and 105
                        // and no status give 101,105.
                        if(irow.equals(0))
                        {
                            sDocnum=jTable1.getValueAt(irow, 1).toString();
                        }
                        else
                        {
                            if(sDocnum.equals(""))
                            {
                                sDocnum=jTable1.getValueAt(irow, 1).toString();
                            }
                            else
                            {
                                sDocnum=sDocnum+","+jTable1.getValueAt(irow, 1);
                            }
                        }
                    }
                    irow++;
                }
                // Confirmation comes after the list is built, and declining leaves the grid
                // unchanged. If no row qualified, an empty list is still passed on.
                int n = JOptionPane.showConfirmDialog(
                        this, "System will start to run Export PurchaseOrder Process, Continue?",
                        "Execute", JOptionPane.YES_NO_OPTION);
                if(n == JOptionPane.YES_OPTION)
                {
                    // Brand comes from jTextField1 and priority from the jcmbPrio choice, 1 to 4,
                    // converted with m.CNomorInt.
                    if(ProcessPurchaseOrder(jTextArea1.getText(),sDocnum,jTextField1.getText()
                    ,m.CNomorInt(jcmbPrio.getSelectedItem().toString())))
                    {
                        // After success every ticked row is marked Completed, including ticked
                        // rows that were left out of the list because they already had a status.
                        irow=0;
                        while(irow<jTable1.getRowCount())
                        {
                            if(Boolean.TRUE.equals(jTable1.getValueAt(irow, 0)))
                            {
                                jTable1.setValueAt("Completed", irow, 8);
                            }
                            irow++;
                        }
                        JOptionPane.showMessageDialog(this, "Auto PurchaseOrder Process Completed with PurchaseOrder Number: ");
                    }
                }
            }
            else
            {
                // Detail mode exports each ticked row on its own, so one failed document does not
                // stop the others and only the rows that succeed get Completed. Ticked rows
                // already marked Completed are exported again here.
                int n = JOptionPane.showConfirmDialog(
                        this, "System will start to run Export PurchaseOrder Process, Continue?",
                        "Execute", JOptionPane.YES_NO_OPTION);
                if(n == JOptionPane.YES_OPTION)
                {
                    irow=0;
                    while(irow<jTable1.getRowCount())
                    {
                        // Calls equals on the cell, so column 0 must hold a Boolean in every row;
                        // the filter handler writes false into each row it adds.
                        if(jTable1.getValueAt(irow, 0).equals(true))
                        {
                            sDocnum=jTable1.getValueAt(irow, 1).toString();
                            if(ProcessPurchaseOrder(jTextArea1.getText(),sDocnum,jTextField1.getText()
                            ,m.CNomorInt(jcmbPrio.getSelectedItem().toString())))
                            {
                                jTable1.setValueAt("Completed", irow, 8);
                            }
                        }
                        irow++;
                    }
                }
            }
        }
    }
    /**
     * Returns true only when the collection loads and SetData then finishes. showall is 1 when
     * jCheckBox1, pieces only, is ticked, the same flag the filter handler uses to list documents.
     */
    private Boolean ProcessPurchaseOrder(String sFilePath, String sDocnum,String brandcode,Integer priority)
    {
        Boolean status=false;
        // A new collection is made per call, so lines from an earlier export do not carry over
        // into this one.
        oexportorderforsemblogprocol=new exportpurchaseorderforsemblogprocol();
        Integer showall=new Integer(0);
        if(jCheckBox1.isSelected())
        {
            showall=1;
        }
        if (oexportorderforsemblogprocol.InitData(showall,sDocnum,brandcode,priority))
        {
            if(SetData(sFilePath,oexportorderforsemblogprocol))
            {
                status=true;
            }
            System.out.println(oexportorderforsemblogprocol.size());
        }
        return status;
    }
    /**
     * Opens sFilePath/sDocnum.txt, replacing any existing file of that name, and stores the writer
     * in out. Callers pass document number, supplier code and company id joined together: path
     * /exp with 500, S01 and C1 gives /exp/500S01C1.txt. On IOException it prints the trace,
     * returns false and leaves out as it was.
     */
    private Boolean CreateFile(String sFilePath,String sDocnum)
    {
        Boolean status=false;
        try{
            out = new BufferedWriter(new FileWriter(sFilePath+"/" +sDocnum+".txt"));
            status=true;
        }catch (IOException ex){
            ex.printStackTrace ();
        }
        return status;
    }    
    /**
     * Writes each record of opo as one fixed-width line. With jCheckBox2 ticked, a new file starts
     * whenever the supplier code changes; otherwise every record goes into one file named after
     * the first record. It returns true unless writing raises an IOException, and a file that
     * could not be opened does not by itself make it false.
     */
    private Boolean SetData(String sFilePath,exportpurchaseorderforsemblogprocol opo)
    {
        Boolean status=false;
        String skodemb="";
        Boolean bInit=false;
        Boolean binitcust=false;
        Double dInner=0.0;
        Double dPcs= 0.0 ;
        String sCmpny="";
        Boolean bCreateFile=false;
        supplier mSupplier=new supplier();
        preference mpreference=new preference();
        
        try{
            // If preferences do not load, sCmpny stays empty and file names carry no company part.
            if(mpreference.InitData())
            {
                sCmpny=mpreference.getCmpnyID();
            }
            if(jCheckBox2.isSelected())
            {
                // Customer data is loaded once, from the first record, and reused for all records.
                binitcust=mCustomer.InitData(opo.get(0).getCustmrcode());
                Integer jmlFile=0;
                String sSuppcode1=opo.get(0).getSupplcode();
                String sSuppCode2=opo.get(0).getSupplcode();;
                // BP item codes come from the supplier typed in jTextField2, not from each
                // record's supplier.
                bInit=mSupplier.InitData(jTextField2.getText());
                // The first file is opened before the loop with the first record's supplier code,
                // so records up to the first supplier change are written to it.
                bCreateFile=CreateFile(sFilePath,opo.get(0).getDocnum()+sSuppcode1.trim()+sCmpny.trim());
                if(bCreateFile)
                {
                    jmlFile=jmlFile+1;   
                }
                Integer iarr=new Integer(0);
                iarr=0;
                while(iarr<opo.size())
                {
                    sSuppCode2=opo.get(iarr).getSupplcode();
                    // Supplier codes are compared ignoring case. Records must arrive grouped by
                    // supplier: if supplier A comes back after B, the A file name is opened again
                    // and its earlier lines are replaced.
                    if(!sSuppcode1.equalsIgnoreCase(sSuppCode2))
                    {
                        if(bCreateFile)
                        {
                            CloseFile();
                        }
                        sSuppcode1=opo.get(iarr).getSupplcode();
                        sSuppCode2=opo.get(iarr).getSupplcode();
                        // Each split file is named with the first record's document number, not
                        // the current record's, plus the new supplier code and company id. This
                        // call's result is not stored, so bCreateFile keeps the result of the
                        // first CreateFile for the whole loop.
                        CreateFile(sFilePath, opo.get(0).getDocnum()+sSuppcode1.trim()+sCmpny.trim());
                        if(bCreateFile)
                        {
                            jmlFile=jmlFile+1;
                        }
                    }
                    // Reset for each record so that an item that fails to load exports zeros
                    // rather than the previous record's split.
                    dInner=new Double(0.0);
                    dPcs=new Double(0.0);
                    // skodemb becomes the supplier's BP item for this item code, or empty when the
                    // item is not in the supplier's list.
                    if(bInit)
                    {
                        Integer ifound=mSupplier.getDetail1().Find(opo.get(iarr).getItemCode(),""); 
                        if(ifound>-1)
                        {
                            skodemb=mSupplier.getDetail1().get(ifound).getBPItem();   
                        }
                        else
                        {
                            skodemb="";
                        }
                    }
                    String shiptocode="";
                    if(binitcust)
                    {
                        shiptocode=m.getShipToCode(mCustomer);
                        Integer ifound=mCustomer.getDetail1().Find(shiptocode);
                        if(ifound>-1)
                        {
                            mCustomer.getDetail1().get(ifound).getAddress();
                            mCustomer.getDetail1().get(ifound).getCity();
                        }
                    }
                    lrow=lrow+1;
                    
                    // Splits the quantity by the product's uom2. A quantity below uom2 is all
                    // pieces. Otherwise dInner is the whole part of quantity/uom2 and dPcs is what is left after
                    // dInner*uom2. If the product does not load, both stay 0.
                    if(mProduct.InitData(opo.get(iarr).getItemCode()))
                    {
                        if(opo.get(iarr).getQuantity()<mProduct.getUom2())
                        {
                            dPcs=m.CNomor(opo.get(iarr).getQuantity().toString());
                        }
                        else
                        {
                            dInner=Math.floor(opo.get(iarr).getQuantity()/mProduct.getUom2());
                            dPcs=opo.get(iarr).getQuantity()-(dInner*mProduct.getUom2());
                        }
                    }
                    // When the first file failed to open, no lines are written, but the loop still
                    // runs to the end and the method still returns true.
                    if(bCreateFile)
                    {
                        // With jCheckBox1 ticked, the two middle quantity fields are 0 and the
                        // full quantity; otherwise they are the inner and piece counts from the
                        // split above. The last field holds the full quantity in both layouts.
                        if(jCheckBox1.isSelected())
                        {
                            // Records with zero or negative quantity produce no line.
                            if(opo.get(iarr).getQuantity()>0)
                            {
                                // Field widths 30, 10, 8, 15, 10, 10 and 10 give a 93-character
                                // line when no value is longer than its width. WriteValue does not
                                // cut longer values, so an overlong value shifts every later
                                // field. The document number gets the prefix 27 before padding.
                                String sValue= 
                                    WriteValue(opo.get(iarr).getCustmrcode().trim(),30 ,1)+
                                    WriteValue("27"+opo.get(iarr).getDocnum().toString(),10 ,1)+
                                    WriteValue(m.getConvertMySQLDate(opo.get(iarr).getDocdate()),8 ,2)+
                                    WriteValue(skodemb,15 ,1)+
                                    WriteValue("0",10 ,3)+
                                    WriteValue(opo.get(iarr).getQuantity().toString(),10 ,3)+
                                    WriteValue(opo.get(iarr).getQuantity().toString(),10 ,3);
                                out.write(sValue);
                                out.newLine();                            
                            }
                        }
                        else
                        {
                            if(opo.get(iarr).getQuantity()>0)
                            {
                                // Double values are written with toString, so an inner count of 2
                                // appears as 2.0 right-aligned in ten characters.
                                String sValue= 
                                    WriteValue(opo.get(iarr).getCustmrcode().trim(),30 ,1)+
                                    WriteValue("27"+opo.get(iarr).getDocnum().toString(),10 ,1)+
                                    WriteValue(m.getConvertMySQLDate(opo.get(iarr).getDocdate()),8 ,2)+
                                    WriteValue(skodemb,15 ,1)+
                                    WriteValue(dInner.toString(),10 ,3)+
                                    WriteValue(dPcs.toString(),10 ,3)+
                                    WriteValue(opo.get(iarr).getQuantity().toString(),10 ,3);
                                out.write(sValue);
                                out.newLine();
                            }
                        }
                    }
                    iarr=iarr+1;
                }
                // Closes the last supplier's file; earlier ones were closed when the supplier
                // changed.
                if(bCreateFile)
                {
                    CloseFile();
                }
            }
            else
            {
                // All records go into one file named from the first record's document number and
                // supplier. mSupplier is not loaded on this path, so bInit stays false, the BP
                // item lookup below is skipped and the item field is written as fifteen spaces.
                String sSuppcode1=opo.get(0).getSupplcode();
                bCreateFile=CreateFile(sFilePath,opo.get(0).getDocnum()+sSuppcode1.trim()+sCmpny.trim());
                // Customer data is loaded once from the first record, as in the split branch.
                binitcust=mCustomer.InitData(opo.get(0).getCustmrcode());
                Integer iarr=new Integer(0);
                iarr=0;
                while(iarr<opo.size())
                {
                    dInner=new Double(0.0);
                    dPcs=new Double(0.0);
                    if(bInit)
                    {
                        Integer ifound=mSupplier.getDetail1().Find(opo.get(iarr).getItemCode(),"");
                        if(ifound>0)
                        {
                            skodemb=mSupplier.getDetail1().get(ifound).getBPItem();   
                        }
                        else
                        {
                            skodemb="";
                        }
                    }
                    String shiptocode="";
                    if(binitcust)
                    {
                        shiptocode=m.getShipToCode(mCustomer);
                        Integer ifound=mCustomer.getDetail1().Find(shiptocode);
                        if(ifound>-1)
                        {
                            mCustomer.getDetail1().get(ifound).getAddress();
                            mCustomer.getDetail1().get(ifound).getCity();
                        }
                    }
                    lrow=lrow+1;
                    if(mProduct.InitData(opo.get(iarr).getItemCode()))
                    {
                        if(opo.get(iarr).getQuantity()<mProduct.getUom2())
                        {
                            dPcs=m.CNomor(opo.get(iarr).getQuantity().toString());
                        }
                        else
                        {
                            dInner=Math.floor(opo.get(iarr).getQuantity()/mProduct.getUom2());
                            dPcs=opo.get(iarr).getQuantity()-(dInner*mProduct.getUom2());
                        }
                    }
                    // Uses the same two line layouts as the split branch, chosen by jCheckBox1,
                    // and also writes only records with a positive quantity.
                    if(jCheckBox1.isSelected())
                    {
                        if(opo.get(iarr).getQuantity()>0)
                        {
                            String sValue= 
                                    WriteValue(opo.get(iarr).getCustmrcode().trim(),30 ,1)+
                                    WriteValue("27"+opo.get(iarr).getDocnum().toString(),10 ,1)+
                                    WriteValue(m.getConvertMySQLDate(opo.get(iarr).getDocdate()),8 ,2)+
                                    WriteValue(skodemb,15 ,1)+
                                    WriteValue("0",10 ,3)+
                                    WriteValue(opo.get(iarr).getQuantity().toString(),10 ,3)+
                                    WriteValue(opo.get(iarr).getQuantity().toString(),10 ,3);
                            out.write(sValue);
                            out.newLine();
                        }
                    }
                    else
                    {
                        if(opo.get(iarr).getQuantity()>0)
                        {
                            String sValue= 
                                    WriteValue(opo.get(iarr).getCustmrcode().trim(),30 ,1)+
                                    WriteValue("27"+opo.get(iarr).getDocnum().toString(),10 ,1)+
                                    WriteValue(m.getConvertMySQLDate(opo.get(iarr).getDocdate()),8 ,2)+
                                    WriteValue(skodemb,15 ,1)+
                                    WriteValue(dInner.toString(),10 ,3)+
                                    WriteValue(dPcs.toString(),10 ,3)+
                                    WriteValue(opo.get(iarr).getQuantity().toString(),10 ,3);
                            out.write(sValue);
                            out.newLine();
                        }
                    }

                    iarr=iarr+1;
                }
                if(bCreateFile)
                {
                    CloseFile();
                }
            }
            // Reached after every record has been processed, whether or not any file was opened.
            status=true;
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        return status;
    }
    /**
     * Closing the BufferedWriter flushes its buffered lines to disk; an IOException here is
     * printed and not passed on.
     */
    private void CloseFile()
    {
        try{
            out.close();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }
    // Pads a value to a fixed width: Tipe 1 left-aligned, 2 as a yyyymmdd date, 3 right-aligned
    private String WriteValue(String oVar, Integer Spasi,Integer Tipe)
    {
        String result="";
        String sSpasi="";
        Integer i=new Integer(0);
        // oVar must not be null, since its length is read first. The padding is Spasi minus that
        // length, and a value as long as Spasi or longer gets none and is not cut. Example:
        // ("AB",5,1) gives "AB" plus three spaces and ("7",4,3) gives three spaces then "7".
        Integer ilen=oVar.length();
        System.out.println("oVar:"+oVar);
        // An empty value becomes Spasi spaces.
        if(oVar.equals(null) || oVar.equals(""))
        {
            i=0;
            while(i<Spasi)
            {
                sSpasi=sSpasi+" ";
                i++;
            }
        }
        else
        {
            i=0;
            while(i<Spasi-ilen)
            {
                sSpasi=sSpasi+" ";
                i++;
            }
        }
        // Any Tipe other than 1, 2 or 3 returns an empty string.
        switch(Tipe)
        {
            case 1:
                result=oVar+sSpasi; 
                break;
            // Padding is computed from the incoming text, not the eight-digit result, so input of
            // eight or more characters yields just year, month and day. Month and day are
            // zero-padded to two digits; the year is written as returned.
            case 2:
               Integer Thn=new Integer(0);
               Integer Bln=new Integer(0);
               Integer tgl=new Integer(0);
               Thn=m.getYear(oVar);
               Bln=m.getMonth(oVar);
               tgl=m.getDay(oVar);
               result=sSpasi+
                   KasihNoldidepan(Thn)+
                   KasihNoldidepan(Bln)+
                   KasihNoldidepan(tgl);                  
               break;
            case 3:
               result=sSpasi+oVar;                 
               break;
        }
        return result;
    }     
    /**
     * Adds a leading zero below 10, so 7 gives 07, 0 gives 00 and 12 stays 12.
     */
    private String KasihNoldidepan(Integer Jml)
    {
        String result="";
        if(Jml<10)
        {
            result="0"+Jml.toString();        
        }
        else
        {
            result=Jml.toString();
        }
        return result;
    }
    /**
     * Returns true without reading sFilePath or touching any file.
     */
    private Boolean DeleteFile(String sFilePath)
    {
        Boolean status=false;
        status=true;
        return status;
    }
    /**
     * The renderer sets the alignment each time a cell is drawn. If both flags are true, center
     * wins because it is applied last, and with neither flag the renderer keeps its default
     * alignment. The constructor right-aligns columns 1 to 4.
     */
    private void renderColumn(final Integer ColumnIdx, final Boolean RightAlignment,final Boolean CenterAlignment) {
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(
                new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table,
                    Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                if (RightAlignment) {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                }
                if (CenterAlignment) {
                    setHorizontalAlignment(SwingConstants.CENTER);
                }
                return super.getTableCellRendererComponent(
                        table, value, isSelected, hasFocus, row, column);
            }
        });
    }
    /**
     * Minimum 0 with maximum and preferred both equal to Width, so the column can be shrunk but
     * never dragged wider than Width.
     */
    private void setColumnWidth(Integer ColumnIdx, Integer Width)
    {
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);        
    }
    /**
     * Adds nine columns in the index order that execute, CalculateTotal and the filter handler
     * rely on; reordering them changes which values those methods read.
     */
    private void setTableCol() {
        model.addColumn("#");
        model.addColumn("Doc. No");
        model.addColumn("Quantity");
        model.addColumn("Doc Total Gross");
        model.addColumn("Doc Total");
        model.addColumn("Reference");
        model.addColumn("Doc Date");
        model.addColumn("Doc Due Date");
        model.addColumn("Status");
    }
    /**
     * Creates the widgets, wires each button and the table to its handler, and lays everything out
     * with GroupLayout. It must run before any other code touches jTable1 or the other widget
     * fields, which are null until then.
     */
    private void initComponents() {
        Process = new javax.swing.ButtonGroup();
        Numbering = new javax.swing.ButtonGroup();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jRadioButton1 = new javax.swing.JRadioButton();
        jRadioButton2 = new javax.swing.JRadioButton();
        jRadioButton3 = new javax.swing.JRadioButton();
        jRadioButton4 = new javax.swing.JRadioButton();
        jTextField1 = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();
        jTextField4 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jTextField5 = new javax.swing.JTextField();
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
        kazaoCalendarDate1 = new org.kazao.calendar.KazaoCalendarDate();
        kazaoCalendarDate2 = new org.kazao.calendar.KazaoCalendarDate();
        jCheckBox1 = new javax.swing.JCheckBox();
        jLabel7 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jTextArea1 = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jButton7 = new javax.swing.JButton();
        jTextArea2 = new javax.swing.JTextField();
        jCheckBox2 = new javax.swing.JCheckBox();
        jcmbPrio = new javax.swing.JComboBox<>();
        jLabel9 = new javax.swing.JLabel();
        jCheckBox3 = new javax.swing.JCheckBox();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Export Purchase Order For Semblog");
        // Activation is the only frame event with a handler; it refreshes the toolbar state for
        // this frame.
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

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel1.setText("Process Type");

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel2.setText("Numbering Type");

        jLabel3.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel3.setText("Brand");

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel4.setText("From Date");

        jLabel5.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel5.setText("To Date");

        jLabel6.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel6.setText("For Supplier");

        Process.add(jRadioButton1);
        jRadioButton1.setFont(new java.awt.Font("Dialog", 1, 10));
        jRadioButton1.setText("Summary");
        jRadioButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));

        Process.add(jRadioButton2);
        jRadioButton2.setFont(new java.awt.Font("Dialog", 1, 10));
        // Detail is the default process type, so execute exports one document per call unless
        // Summary is chosen.
        jRadioButton2.setSelected(true);
        jRadioButton2.setText("Detail");
        jRadioButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));

        Numbering.add(jRadioButton3);
        jRadioButton3.setFont(new java.awt.Font("Dialog", 1, 10));
        jRadioButton3.setText("Manual");
        jRadioButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));

        Numbering.add(jRadioButton4);
        jRadioButton4.setFont(new java.awt.Font("Dialog", 1, 10));
        jRadioButton4.setSelected(true);
        jRadioButton4.setText("Auto");
        jRadioButton4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));

        jTextField1.setFont(new java.awt.Font("Dialog", 0, 10));

        jButton2.setText("...");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jTextField4.setFont(new java.awt.Font("Dialog", 1, 10));

        jButton3.setText("...");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jTextField5.setFont(new java.awt.Font("Dialog", 1, 10));

        jButton1.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton1.setText("Filter Document");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel2.setBackground(new java.awt.Color(153, 153, 153));

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        jButton5.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton5.setText("Select All Document");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton6.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton6.setText("Unselect All Document");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jLabel12.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel12.setText("Total Quantity");

        jTextField11.setFont(new java.awt.Font("Dialog", 1, 10));
        jTextField11.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel13.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel13.setText("Doc. Total Gross");

        jTextField12.setFont(new java.awt.Font("Dialog", 1, 10));
        jTextField12.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel14.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel14.setText("Total Doc. Total");

        jTextField13.setFont(new java.awt.Font("Dialog", 1, 10));
        jTextField13.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        kazaoCalendarDate1.setFontDate(new java.awt.Font("Dialog", 0, 10));

        kazaoCalendarDate2.setFontDate(new java.awt.Font("Dialog", 0, 10));

        // Ticked by default. It makes showall 1 both when listing documents and when loading their
        // lines, and it selects the pieces-only line layout in SetData.
        jCheckBox1.setFont(new java.awt.Font("Dialog", 1, 10));
        jCheckBox1.setSelected(true);
        jCheckBox1.setText("Export Pieces Quantity Only");
        jCheckBox1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jCheckBox1.setMargin(new java.awt.Insets(0, 0, 0, 0));

        jLabel7.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel7.setText("Path File");

        jButton4.setText("...");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jTable1.setModel(model);
        // JTable fires property changes for several reasons, including a cell editor starting or
        // stopping, so finishing an edit of a tick box reaches jTable1PropertyChange and refreshes
        // the totals.
        jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel8.setText("Read BP Item From");

        jTextField2.setFont(new java.awt.Font("Dialog", 0, 10));

        jButton7.setText("...");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jCheckBox2.setFont(new java.awt.Font("Dialog", 1, 10));
        // Ticked by default. SetData uses it to choose between one file per supplier run and one
        // file for all records.
        jCheckBox2.setSelected(true);
        jCheckBox2.setText("Split File By Supplier");
        jCheckBox2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jCheckBox2.setMargin(new java.awt.Insets(0, 0, 0, 0));

        jcmbPrio.setFont(new java.awt.Font("Dialog", 1, 10));
        // Priority choices are held as strings; execute converts the selected one with m.CNomorInt
        // before passing it to the collection.
        jcmbPrio.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1", "2", "3", "4"}));

        jLabel9.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel9.setText("Select Priority");

        jCheckBox3.setFont(new java.awt.Font("Dialog", 1, 10));
        jCheckBox3.setSelected(true);
        jCheckBox3.setText("Instantly create receing entry and outgoing");
        jCheckBox3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jCheckBox3.setMargin(new java.awt.Insets(0, 0, 0, 0));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 689, Short.MAX_VALUE)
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
                                            .addComponent(jRadioButton3))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 53, Short.MAX_VALUE)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(jLabel8)
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(jLabel7)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 32, Short.MAX_VALUE)
                                                .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(jTextArea1, GroupLayout.PREFERRED_SIZE, 332, GroupLayout.PREFERRED_SIZE)
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addGroup(layout.createSequentialGroup()
                                                    .addComponent(jLabel9)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(jcmbPrio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                .addComponent(jTextArea2, GroupLayout.PREFERRED_SIZE, 332, GroupLayout.PREFERRED_SIZE)))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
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
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addGroup(layout.createSequentialGroup()
                                                        .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(jTextField5, GroupLayout.DEFAULT_SIZE, 365, Short.MAX_VALUE))
                                                    .addGroup(layout.createSequentialGroup()
                                                        .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 371, Short.MAX_VALUE)))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jButton1))
                                            .addComponent(jCheckBox2)
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(jCheckBox1)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 125, Short.MAX_VALUE)
                                                .addComponent(jCheckBox3)))))))
                        .addGap(34, 34, 34)
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton6)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel12)
                        .addGap(5, 5, 5)
                        .addComponent(jTextField11, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel13)
                            .addComponent(jLabel14))
                        .addGap(24, 24, 24)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jTextField12, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                            .addComponent(jTextField13, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE))
                        .addGap(44, 44, 44))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(239, 239, 239)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(jRadioButton1)
                            .addComponent(jRadioButton2)
                            .addComponent(jLabel7)
                            .addComponent(jTextArea1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(jRadioButton4)
                            .addComponent(jRadioButton3)
                            .addComponent(jLabel8)
                            .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTextArea2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel4)
                            .addComponent(kazaoCalendarDate1, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jcmbPrio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel9))
                                .addComponent(jCheckBox2)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel5)
                            .addComponent(kazaoCalendarDate2, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jCheckBox1)
                            .addComponent(jCheckBox3))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel6)
                                .addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jTextField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 256, GroupLayout.PREFERRED_SIZE)))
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
                    .addComponent(jTextField13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(35, Short.MAX_VALUE))
        );
        pack();
    }

    /**
     * Because the dialog is modal, setVisible returns only after it closes. The first value
     * becomes the supplier code in jTextField2 that SetData uses for BP item lookup; the second is
     * shown in jTextArea2.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("supplier", "");
        bd.setModal(true);
        bd.setVisible(true);
        if(bd.getValue() != ""){
            jTextField2.setText(bd.getValue());
            jTextArea2.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

    /**
     * Runs on every activation and passes formtype, status and the last accessed class recorded
     * for this class name to m.dosettoolbar.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
        m.dosettoolbar(formtype,status,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    /**
     * Unticks every row, so the refreshed totals come out as zero.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        selectall(false);
        CalculateTotal();
    }
    /**
     * Writes the flag into column 0 of every row through the view, the placeholder row included.
     */
    private void selectall(Boolean bselect)
    {
        Integer i=new Integer(0);
        i=0;
        while(i<jTable1.getRowCount())
        {
            jTable1.setValueAt(bselect, i, 0);
            i=i+1;
        }
    }
    /**
     * Ticks every row and totals them. The placeholder row is ticked too but skipped by
     * CalculateTotal because its quantity cell is null.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        selectall(true);
        CalculateTotal();
    }

    /**
     * Recalculates only when a row is selected and the selected column is the tick column, so
     * property changes caused by editing other cells or by other table events do not trigger it.
     */
    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {
        Integer col=jTable1.getSelectedColumn();
        Integer row=jTable1.getSelectedRow();

        if(row>=0 && col.equals(0))
        {
            CalculateTotal();
        }        
    }
    /**
     * Removes rows from the last index down, so each removal leaves the remaining indexes valid;
     * the placeholder row goes too.
     */
    private void ClearGrid()
    {
        int row = model.getRowCount();
        while(row > 0){
            model.removeRow(--row);
        }    
    }    
    /**
     * Lists documents matching brand, date range and customer code, passing the status filter
     * ('N') and the same showall flag the export uses. The grid is cleared only after InitData
     * succeeds, so a failed load keeps the previous rows.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        exportPOCol oexportOrderCol=new exportPOCol();
        Integer showall=new Integer(0);
        if(jCheckBox1.isSelected())
        {
            showall=1;
        }
        String brandcode=jTextField1.getText();
        String fromdocdate=kazaoCalendarDate1.getDate();
        String todocdate=kazaoCalendarDate2.getDate();
        String custmrcode=jTextField4.getText();
        if(oexportOrderCol.InitData(showall,brandcode,fromdocdate,todocdate,custmrcode,"('N')"))
        {
            ClearGrid();
            Integer i=new Integer(0);
            i=0;
            while(i<oexportOrderCol.size())
            {
                // Each new row starts unticked with a null status in column 8, so summary mode
                // includes it once it is ticked. Numbers are stored as formatted strings, which
                // CalculateTotal later parses back.
                model.addRow(new Object[9]);
                model.setValueAt(false, model.getRowCount()-1, 0);
                model.setValueAt(oexportOrderCol.get(i).getDocNum(), model.getRowCount()-1, 1);
                model.setValueAt(formater.format(oexportOrderCol.get(i).getQuantity()), model.getRowCount()-1, 2);
                model.setValueAt(formater.format(oexportOrderCol.get(i).getDocGross()), model.getRowCount()-1, 3);
                model.setValueAt(formater.format(oexportOrderCol.get(i).getDocTotal()), model.getRowCount()-1, 4);
                model.setValueAt(oexportOrderCol.get(i).getRef2(), model.getRowCount()-1, 5);
                model.setValueAt(oexportOrderCol.get(i).getDocDate(), model.getRowCount()-1, 6);
                model.setValueAt(oexportOrderCol.get(i).getDocDueDate(), model.getRowCount()-1, 7);
                i=i+1;
            }
            System.out.println(oexportOrderCol.size());
        }
    }
    /**
     * Adds up quantity, gross and total of the ticked document rows. Commas are removed
     * before parsing, for example "1,234.5" is read as 1234.5, which assumes the formatter uses
     * commas for grouping.
     */
    private void CalculateTotal()
    {
        Integer irow=new Integer(0);
        Double dQuantity=new Double(0);
        Double dDocTotal=new Double(0);
        Double dDocTotalGross=new Double(0);
        irow=0;
        while(irow<model.getRowCount())
        {
            // Only column 2 is checked for null; ticked rows must also hold values in columns 3
            // and 4, or parsing fails.
            if(Boolean.TRUE.equals(jTable1.getValueAt(irow, 0)) && jTable1.getValueAt(irow, 2)!=null)
            {
                dQuantity=dQuantity+Double.parseDouble(jTable1.getValueAt(irow, 2).toString().replace(",", ""));
                dDocTotal=dDocTotal+Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",", ""));
                dDocTotalGross=dDocTotalGross+Double.parseDouble(jTable1.getValueAt(irow, 3).toString().replace(",", ""));
            }
            irow=irow+1;
        }
        // Quantity goes to jTextField11, doc total to jTextField13 and gross to jTextField12,
        // matching the labels laid out beside each field.
        jTextField11.setText(formater.format(dQuantity));
        jTextField13.setText(formater.format(dDocTotal));
        jTextField12.setText(formater.format(dDocTotalGross));
    }
    /**
     * Browses entries restricted by optionalcode='01'; the chosen code goes into jTextField1,
     * which serves as the brand for both the filter and the export.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("optdetail1", "optionalcode='01'");
        bd.setModal(true);
        bd.setVisible(true);
        if(bd.getValue() != ""){
            jTextField1.setText(bd.getValue());
            bd.dispose();
        }
    }

    /**
     * Browses customers. The code goes into jTextField4, which the filter passes as the customer,
     * and the second value into jTextField5.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("customer", "");
        bd.setModal(true);
        bd.setVisible(true);
        if(bd.getValue() != ""){
            jTextField4.setText(bd.getValue());
            jTextField5.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

    /**
     * Offers a directory chooser that starts at the file-system root. Approving stores the chosen
     * path in jTextArea1 for execute, and cancelling clears it, so execute then refuses to run.
     * Any other outcome leaves the path unchanged.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser c = new JFileChooser();
        c.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
        c.setCurrentDirectory(new File("/"));
        int rVal = c.showOpenDialog(this);
        if (rVal == JFileChooser.APPROVE_OPTION) {
            jTextArea1.setText(c.getSelectedFile().toString());
            String filelist=c.getSelectedFiles().toString();
            System.out.println(filelist);
        }
        if (rVal == JFileChooser.CANCEL_OPTION) {
            jTextArea1.setText("");
        }
    }
    /**
     * Creates the frame and makes it visible on the Swing event thread.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new ExpPurchaseOrderForSemblog().setVisible(true);
            }
        });
    }
    private javax.swing.ButtonGroup Numbering;
    private javax.swing.ButtonGroup Process;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JLabel jLabel1;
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
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JRadioButton jRadioButton2;
    private javax.swing.JRadioButton jRadioButton3;
    private javax.swing.JRadioButton jRadioButton4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    /**
     * Holds the output directory that execute checks for emptiness and CreateFile writes into.
     */
    private javax.swing.JTextField jTextArea1;
    /**
     * Shows the second value picked in the supplier browser next to the supplier code.
     */
    private javax.swing.JTextField jTextArea2;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField11;
    private javax.swing.JTextField jTextField12;
    private javax.swing.JTextField jTextField13;
    /**
     * Supplier code whose BP item list SetData reads when splitting files by supplier.
     */
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JComboBox<String> jcmbPrio;
    private org.kazao.calendar.KazaoCalendarDate kazaoCalendarDate1;
    private org.kazao.calendar.KazaoCalendarDate kazaoCalendarDate2;
}
