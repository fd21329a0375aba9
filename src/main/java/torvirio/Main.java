/*
 * Main holds the program's startup logic and a set of shared helpers that screens call through an
 * instance of it. main loads the application settings and then either starts a timer-driven
 * console mode or shows the one static MainFrame that all instances share. The dosetmenu,
 * dosettoolbar and employee methods simply hand their values to that frame. The other helpers
 * convert dates between MM/dd/yyyy and yyyy-MM-dd strings, parse numbers with a 0 fallback, and
 * look up prices, discounts, customer addresses and on-hand stock, some through DbBean queries.
 * The connection fields start with defaults until setGlobal copies in the values held by
 * appsettinghandler.
 */
package torvirio;

import autorun.autorunmode;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.kazao.calendar.KazaoCalendarDate;
import org.kazao.calendar.KazaoCalendarDateTimeException;

import torvirio.common_function.appsettinghandler;
import torvirio.component.MainFrame;
import torvirio.jdbc.DbBean;
import torvirio.jdbc.DbInsysCommon;
import torvirio.objectclasses.Documents.documents;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.employeemdl.employee;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.paymentterm;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;

public class Main {
    private Integer DBType = 2;
    private String ServerIP = "";
    private String Database = "";
    private String UserId = "sa";
    private String Password = "<password>";
    private String currentdir = appsettinghandler.getAppPath();
    private String counter = "";
    private String DataSelected = "";
    /**
     * Created once when the class loads and shared by every Main instance and by main, so all the
     * delegating methods below act on the same window.
     */
    private static MainFrame mf = new MainFrame();
    private documents odoc = new documents();
    private String AuditUser = "User";
    private String AuditDate = "";
    /**
     * Static, so a value set through any Main instance is seen by all of them.
     */
    private static String last_class_accessed="";
    /**
     * Overwrites the field defaults above with the connection settings and application path
     * currently held by appsettinghandler.
     */
    public void setGlobal() {
        ServerIP = appsettinghandler.getServerIP();
        Database = appsettinghandler.getDatabaseName();
        UserId = appsettinghandler.getUsername();
        Password = appsettinghandler.getPassword();
        currentdir = appsettinghandler.getAppPath();
    }
   /**
    * Turns any object into text, mapping null to an empty string instead of the text null.
    */
   public String churuf(Object o){
        String result="";
        if(o==null){
            result="";
        }else{
            result=o.toString();
        }
        return result;
    }
    public void doSetDatabase(String db) {
        mf.setDatabase(db);
    }

    /**
     * Builds the string by appending each char in order; an empty array gives an empty string.
     */
    public String extractPassword(char[] spass) {
        Integer i = new Integer(0);
        String spassword = "";
        for (i = 0; i < spass.length; i++) {
            spassword = spassword + spass[i];
    }
return spassword;
    }

    public MainFrame getMainFrame() {
        return mf;
    }
    public employee getUsrLogOnInfo(){
        return mf.getEmployee();
    }
    /**
     * Startup runs three nested checks in order: the application directory, then the connection
     * settings, then the mode. If either of the first two fails, neither mode starts, but the
     * argument echo at the end still runs.
     */
    public static void main(String[] args) {
       // The default locale is set before anything else, so later date and number formatting that
       // relies on the default uses it.
       Locale englishLocale = new Locale("en", "ID");        
        Locale.setDefault(englishLocale);
        appsettinghandler oapp=new appsettinghandler();
        if(oapp.getAppDir()){
            if(oapp.InitConnection()){
                if(oapp.getconsolmode()){
                   // Console mode order: the common-database connection first, then the default
                   // database name is stored, then a DbBean is created and connected, and only
                   // then the autorun timer starts.
                   appsettinghandler.setDbInsysCommon(new DbInsysCommon());
                   oapp.connectDBInsysCommon();
                   appsettinghandler.setDatabaseName(oapp.getdefaultdb());
                   appsettinghandler.setDb(new DbBean());
                   appsettinghandler.connectDB();
                   autorunmode oauto= new autorunmode();
                   oauto.starttimer();
                }else{
                    // GUI mode connects only the common database before showing the shared frame;
                    // the default database is not connected on this path.
                    appsettinghandler.setDbInsysCommon(new DbInsysCommon());
                    oapp.connectDBInsysCommon();
                    mf.setVisible(true);
                }
            }
        }
        if (args.length > 0) {
            System.out.println(args[0]);
        }
    }

    public void WinOpen() {
        mf.WindowOpened();
    }

    /**
     * Returns the price of the first detail3 entry whose price code equals pricecode, stopping
     * there; returns 0 if no entry matches or the list is empty.
     */
    public Double GetProductPrice(item mItem, String pricecode) {
        Double sresult = new Double(0);
        Integer i = new Integer(0);
        for (i = 0; i < mItem.getDetail3().size(); i++) {
            if (mItem.getDetail3().get(i).getPriceCode().equals(pricecode)) {
                return mItem.getDetail3().get(i).getPrice();
            }
        }
        return sresult;
    }

    /**
     * Picks the address code of entries with address type 02. The loop does not stop at a match,
     * so the last match wins: for types 04, 02 with code A1, 02 with code A2, the result is A2.
     * Returns "" if none match.
     */
    public String getShipToCode(customer ocustomer) {
        String sresult = "";
        Integer i = new Integer(0);
        for (i = 0; i < ocustomer.getDetail1().size(); i++) {
            if (ocustomer.getDetail1().get(i).getAddrTypeCode().equals("02")) {
                sresult = ocustomer.getDetail1().get(i).getAddrCode();
            }
        }
        return sresult;
    }
     /**
      * Same scan as getShipToCode, type 02 with the last match winning, but returns the contact
      * person instead of the address code.
      */
     public String getCntcShipToCode(customer ocustomer) {
        String sresult = "";
        Integer i = new Integer(0);
        for (i = 0; i < ocustomer.getDetail1().size(); i++) {
            if (ocustomer.getDetail1().get(i).getAddrTypeCode().equals("02")) {
                sresult = ocustomer.getDetail1().get(i).getCntctPrsn();
            }
        }
        return sresult;
    }

    /**
     * Same last-match scan as getShipToCode, but for address type 04.
     */
    public String getBillToCode(customer ocustomer) {
        String sresult = "";
        Integer i = new Integer(0);
        for (i = 0; i < ocustomer.getDetail1().size(); i++) {
            if (ocustomer.getDetail1().get(i).getAddrTypeCode().equals("04")) {
                sresult = ocustomer.getDetail1().get(i).getAddrCode();
            }
        }
        return sresult;
    }
    /**
     * Uses KazaoCalendarDate only to validate the text. An accepted value is returned unchanged,
     * and a rejected one becomes 00/00/0000.
     */
    public String CDate(String str){
        String hasil="00/00/0000";
        KazaoCalendarDate odate=new KazaoCalendarDate();
        try{
            odate.setDate(str);
            hasil=str;
        }catch(KazaoCalendarDateTimeException ex){
            hasil="00/00/0000";
        }
        return hasil;
    }

    /**
     * Parses the text as a double, with a NumberFormatException giving 0. For example, 12.5 gives
     * 12.5 and abc gives 0.0.
     */
    public Double CNomor(String str) {
        Double dresult = new Double(0);
        try {
            dresult = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            dresult = new Double(0);
        }
        return dresult;
    }
    /**
     * Integer parse with the same 0 fallback, so 007 gives 7 and 1.5 gives 0.
     */
    public Integer CNomorInt(String str) {
        Integer dresult = new Integer(0);
        try {
            dresult = Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            dresult= new Integer(0);
        }
        return dresult;
    }

    public String formatNoDoc(Integer docNum) {
        // adds a leading digit so the number is zero-padded to eight digits, then drops it
        Integer i = 100000000;
        // Worked example: docNum 42 gives 100000042, and dropping the first character leaves
        // 00000042.
        i = i + docNum;
        return i.toString().substring(1);
    }

    public void dosetEmployee(employee oempl) {
        mf.setEmployee(oempl);
    }

    public void dosetmenu(Boolean blogin) {
        mf.setMenu(blogin);
    }

    public void dosetMenuByAcceess() {
        mf.setMenuByAcceess();
    }

    /**
     * Passes the form type, the form status and the calling class name straight to the frame's
     * toolbar setup.
     */
    public void dosettoolbar(Integer iFormType, Integer iStatus,String classname) {
        mf.SetToolBar(iFormType, iStatus,classname);
    }

    public String getServerIP() {
        return ServerIP;
    }

    public void setServerIP(String ServerIP) {
        this.ServerIP = ServerIP;
    }

    public String getDatabase() {
        return Database;
    }

    public void setDatabase(String Database) {
        this.Database = Database;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public Integer getDBType() {
        return DBType;
    }

    public void setDBType(Integer DBType) {
        this.DBType = DBType;
       
    }

    public String getDataSelected() {
        return DataSelected;
    }

    public void setDataSelected(String DataSelected) {
        this.DataSelected = DataSelected;
    }

    /**
     * An unset audit date, or the all-zero datetime, is replaced by the current time as yyyy-MM-dd
     * HH:mm:ss. The field itself is not changed, so each such call returns a fresh time.
     */
    public String getAuditDate() {
        String result=AuditDate;
        if(AuditDate.equals("")|| AuditDate.equals("0000-00-00 00:00:00")){
                    DateFormat dateformate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    //get current date time with Date()
                    java.util.Date date = new java.util.Date();
                    result=dateformate.format(date);
                }
                return result;
    }

    /**
     * Moves by renaming into destfolder while keeping the file's own name. Failure shows up only
     * as false, because File.renameTo throws no exception for it.
     */
    public Boolean MoveFile(String filename,String destfolder){
         // File (or directory) to be moved
        File file = new File(filename);
        // Destination directory
        File dir = new File (destfolder);
        // Move file to new directory
        boolean success = file.renameTo(new File(dir, file.getName()));
        if (!success) {
            return false;
            // File was not successfully moved
        }else{
            return true;
        }
    }

    /**
     * Formats now as month/day/year followed by hh:mm:ss, where hh is the 1 to 12 hour field of
     * SimpleDateFormat.
     */
    public String getCurrentDate() {
        DateFormat dateformate;
        dateformate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
        //get current date time with Date()
        java.util.Date date = new java.util.Date();
        return dateformate.format(date);
    }

    /**
     * Parses tgl as MM/dd/yyyy, adds term days through Calendar, and formats the result back the
     * same way. Calendar carries into the next month, so the 25th of a 31-day month plus 10 days
     * gives the 4th of the following month.
     */
    public String getDocDueDate(String tgl, Integer term) {
        java.util.Date newdate = null;
        DateFormat dateformate;
        dateformate = new SimpleDateFormat("MM/dd/yyyy");
        try {
            Calendar cal = Calendar.getInstance();
            java.util.Date d = dateformate.parse(tgl);
            cal.setTime(d);
            cal.add(Calendar.DATE, term);
            newdate = cal.getTime();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return dateformate.format(newdate);
    }
    /**
     * Expects MM/dd/yyyy, so the day sits at characters 3 and 4. Non-numeric text yields 0 through
     * CNomorInt.
     */
    public Integer getDay(String tgl)
    {
        Integer iresult=new Integer(0);
        iresult=CNomorInt(tgl.substring(3,5));
        return iresult;
    }
    /**
     * The month is read from the first two characters of an MM/dd/yyyy string.
     */
    public Integer getMonth(String tgl)
    {
        Integer iresult=new Integer(0);
        iresult=CNomorInt(tgl.substring(0,2));
        return iresult;
    }
    /**
     * The year is everything from character 6 on, so a trailing time part would make the parse
     * fall back to 0.
     */
    public Integer getYear(String tgl)
    {
        Integer iresult=new Integer(0);
        iresult=CNomorInt(tgl.substring(6));
        return iresult;
    }

    /**
     * Rearranges MM/dd/yyyy into yyyy-MM-dd by fixed positions, so the input needs at least 10
     * characters. Null or blank input gives 0000-00-00.
     */
    public String getMySQLDateFormate(String tgl) {
        String d="";
        String m="";
        String y="";
        System.out.println(tgl);
        if (tgl != null) {
            if(tgl.trim().equals("")){
                tgl="0000-00-00";
            }else{
                y= tgl.substring(6, 10);
                d = tgl.substring(3, 5);
                m = tgl.substring(0, 2);
                tgl = y + "-" + m + "-" + d;
            }
        } else {
            tgl = "0000-00-00";
        }
        return tgl;
    }
     /**
      * Reverse of getMySQLDateFormate: reads the year, month and day from fixed positions of
      * yyyy-MM-dd and returns MM/dd/yyyy. Characters after the tenth, such as a time part, are
      * ignored. Null returns 00/00/0000 at once, and blank text gives the same value.
      */
     public String getConvertMySQLDate(String tgl) {
       String d="";
        String m="";
        String y="";
        System.out.println(tgl);
        if (tgl != null) {
            if(tgl.trim().equals("")){
                tgl="00/00/0000";
            }else{
                y= tgl.substring(0, 4);
                d = tgl.substring(8, 10);
                m = tgl.substring(5, 7);
                tgl = m + "/" + d + "/" + y;
            }
        } else {
             return "00/00/0000";
        }
        System.out.println(tgl);
        return tgl;
    }
     /**
      * If the payment term loads, the result is PostDate plus its due days as MM/dd/yyyy.
      * Otherwise the result is getCurrentDate, which also carries a time part.
      */
     public String Getduedate(String TermCode,String PostDate){
         String result="";
         paymentterm p=new paymentterm();
         if(p.InitData(TermCode)){
             result=getDocDueDate(PostDate,p.getDueDay());
         }else{
             result=getCurrentDate();
         }
         return result;
     }
    /**
     * Returns 0 unless both the item and its discount record for sDiscountCode load.
     */
    public Double GetProductDiscount(String itemCode,String sDiscountCode){
        item i=new item(true);
        Double result=new Double(0);
        if(i.InitData(itemCode)){
            if(i.getDetail2().getCa().InitData(i.getItemCode(),sDiscountCode))
            {
                result=i.getDetail2().getCa().getDiscount();
            }
        }
        return result;
    }
    /**
     * Loads the item, then its price record for priceCode through detail1. Returns 0 unless both
     * loads succeed.
     */
    public Double getProductPrice(String itemCode,String priceCode){
        item i=new item(true);
        Double result=new Double(0);
        if(i.InitData(itemCode)){
            if(i.getDetail1().InitData(i.getItemCode(),priceCode))
            {
                result=i.getDetail1().getPrice();
            }
        }
        return result;
    }

    // escapes a value for use inside a quoted SQL string literal
    private String escapeSql(String value) {
        if (value == null) {
            return null;
        }
        // Doubles backslashes and single quotes, so it's becomes it''s and a\b becomes a\\b. A
        // null value passes through as null.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Uses the caller's DbBean and leaves it open. Only the first row is read, and the stock found
     * is clamped between 0 and Quantity: on hand 5 for 8 wanted gives 5, on hand 12 gives 8, and
     * on hand -2 gives 0.
     */
    public Double checkonhand(DbBean db,String whsCode,String itemCode,Double Quantity){
       Double onHand = new Double(0);
        ResultSet rs = null;
        String sQuery = "";
        sQuery = "Select Onhand from inventory where itemcode='" + escapeSql(itemCode) + "' and WhsCode='" + escapeSql(whsCode) + "'";
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                onHand = rs.getDouble("Onhand");
                if (onHand <= 0) {
                    onHand = new Double(0);
                } else if (onHand >= Quantity) {
                    onHand = Quantity;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return onHand;
    }
    /**
     * Opens its own connection and closes it in finally, ignoring any error from close. Every row
     * is read, so the docnum of the last row returned wins, and 0 means no row matched. order is
     * backquoted because ORDER is a reserved SQL word.
     */
    public Integer GetNoOrderByRef2(String docNum) {
        DbBean db = new DbBean();
        Integer docNo = new Integer(0);
        ResultSet rs = null;
        try {
            db.connect();
            String sQuery = "";
            sQuery = "Select docnum from `order` where ref2='" + escapeSql(docNum) + "'";
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                while (rs.next()) {
                    docNo = rs.getInt("docnum");
                }
            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            try { db.close(); } catch (Exception e) { }
        }
        return docNo;

    }

    /**
     * Same clamping as checkonhand, but this method opens its own connection, closes it in finally
     * and prints the result.
     */
    public Double getonhand(String whsCode, String itemCode, Double Quantity) {
        DbBean db = new DbBean();
        Double onHand = new Double(0);
        ResultSet rs = null;
        try {
            db.connect();
            String sQuery = "";
            sQuery = "Select Onhand from inventory where itemcode='" + escapeSql(itemCode) + "' and WhsCode='" + escapeSql(whsCode) + "'";
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                onHand = rs.getDouble("Onhand");
                if (onHand <= 0) {
                    onHand = new Double(0);
                } else if (onHand >= Quantity) {
                    onHand = Quantity;
                }
            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            try { db.close(); } catch (Exception e) { }
        }
        System.out.println("Onhand available:" + onHand);
        return onHand;
    }

    public documents getOdoc() {
        return odoc;
    }

    public void setOdoc(documents odoc) {
        this.odoc = odoc;
    }

    public String getCurrentdir() {
        return currentdir;
    }

    public void setCurrentdir(String currentdir) {
        this.currentdir = currentdir;
    }

    public String getAuditUser() {
        return AuditUser;
    }

    public void setAuditUser(String AuditUser) {
        this.AuditUser = AuditUser;
    }

    

    public void setAuditDate(String AuditDate) {
        this.AuditDate = AuditDate;
    }

    public String getCounter() {
        return counter;
    }

    public void setCounter(String counter) {
        this.counter = counter;
    }

    /**
     * Keeps only the text after the last dot, so a.b.CustomerForm is stored as CustomerForm.
     */
    public void setlast_class_accessed(String canonicalName) {
        String[] results;
        results = canonicalName.split("\\.");
        if (results.length > 0) {
            last_class_accessed = results[results.length - 1];
        }
    }

    public String getlast_class_accessed() {
        return last_class_accessed;
    }

    public void setMenuAll() {
       mf.setMenuAll();
    }

    /**
     * Hands the transfer-out record to the frame's generatereceive.
     */
    public void generaterecive(sr_transout o) {
       mf.generatereceive(o);
    }

    /**
     * Does the same as dosetEmployee: it stores the employee on the shared frame.
     */
    public void setUsrLogOnInfo(employee oemployee) {
        mf.setEmployee(oemployee);
    }
    

}
