/*
 * Loads open rows of ar_giroregistration into this list, filtered by bank code, check date and
 * document number ranges. InitData first fills any blank or collapsed range from the table's own
 * minimum and maximum. It then runs one filtered query and copies each row into a new detail
 * object through FillMe before adding it. The bounds actually used are kept in the From/To fields
 * for callers to read afterwards. Find returns an element's position by its line number.
 */
package torvirio.objectclasses.armodule.ar_girostockopname;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class ar_girostockopnamedetail1colList extends ArrayList<ar_girostockopnamedetail1> {
    /**
     * Row currently being filled; FillMe writes into whatever this refers to, so InitData installs
     * a fresh object before each row, otherwise every added element would be the same instance
     * holding the last row.
     */
    private ar_girostockopnamedetail1 ca=new ar_girostockopnamedetail1();  
    private ar_girostockopname so = new ar_girostockopname();
    DbBean db=new DbBean();
    Main m=new Main();
    /**
     * Range bounds actually used by the last successful InitData, after blank bounds were replaced
     * from the table; they stay null until then.
     */
    private String BankCodeFr;
    private String BankCodeTo;
    private String CheckDateFr;
    private String CheckDateTo;
    private Integer DocNumFr;
    private Integer DocNumTo;
    
    /**
     * Copies one result-set row into ca; the caller must have positioned rs on a row. Returns
     * false, with ca possibly half filled, if a column read throws.
     */
    private  Boolean FillMe(ResultSet rs){
        Boolean status=false;
        try{
            getCa().setDocNum(rs.getInt("docNum"));
            getCa().setBankCode(rs.getString("bankCode"));
            getCa().setDocDate(rs.getString("docDate"));
            getCa().setCheckNum(rs.getString("checkNum"));
            getCa().setCheckDate(rs.getString("checkDate"));
            getCa().setChckAmount(rs.getInt("chckAmount"));
            getCa().setChckUsedAmount(rs.getInt("chckUsedAmnt"));
            status= true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
   /**
    * Empty bank or document bounds, or equal date bounds, widen that filter to the whole table.
    * Returns true once the filtered query ran, even when nothing matched; false on a database or
    * driver error. Rows are appended to whatever the list already holds.
    */
   public Boolean InitData(String cBankFr,String cBankTo,String cCheckDateFr,String cCheckDateTo,String cDocFr,String cDocTo) {
        Boolean status = false;
        String sQuery="";
        ResultSet rs=null;
        m.getCurrentDate();
        try {
                db.connect();
                // Either bank bound blank replaces both with the table's min and max bankCode,
                // e.g. a blank start and a filled end become the full min..max range.
                if(cBankFr.equalsIgnoreCase("") || cBankTo.equalsIgnoreCase("")){
                    sQuery="select distinct max(bankCode) as bankTo, min(bankCode) as bankFr from ar_giroregistration limit 0,1";
                    rs=db.executeQuery(sQuery);
                    while(rs.next()){
                        cBankTo=rs.getString("bankTo");
                        cBankFr=rs.getString("bankFr");
                    }
                }
                
                // Equal date bounds mean no date filter: the start becomes the earliest checkDate
                // stored, used as the database returns it, while the end is only reformatted.
                // Differing bounds are both converted with getMySQLDateFormate.
                if(cCheckDateFr.equals(cCheckDateTo)){
                    sQuery="select min(checkDate) as checkDateFr from ar_giroregistration limit 0,1";
                    rs=db.executeQuery(sQuery);
                    while(rs.next()){
                        cCheckDateFr=rs.getString("checkDateFr");
                        cCheckDateTo=m.getMySQLDateFormate(cCheckDateTo);
                    }
                }else{
                    cCheckDateFr=m.getMySQLDateFormate(cCheckDateFr);
                    cCheckDateTo=m.getMySQLDateFormate(cCheckDateTo);
                }
                
                // Either document bound blank replaces both with the table's min and max docNum,
                // read back as text.
                if(cDocFr.equals("") || cDocTo.equals("")){
                    sQuery="select max(docNum) as docTo, min(docNum) as docFr from ar_giroregistration limit 0,1";
                    rs=db.executeQuery(sQuery);
                    while(rs.next()){
                        cDocFr=rs.getString("docFr");
                        cDocTo=rs.getString("docTo");
                    }
                }
                
                // Every bound is escaped with esc and quoted; all three ranges are inclusive
                // BETWEENs, combined with the docStatus filter.
                sQuery="select * from ar_giroregistration where docStatus='O' "
                        + "and docNum between '"+esc(cDocFr)+"' and '"+esc(cDocTo)+"' "
                        + "and bankCode between '"+esc(cBankFr)+"' and '"+esc(cBankTo)+"' "
                        + "and checkDate between '"+esc(cCheckDateFr)+"' and '"+esc(cCheckDateTo)+"'";
                if(sQuery.trim() != ""){
                    rs = db.executeQuery(sQuery);
                    if(rs != null){
                        while(rs.next()){
                            // A fresh object per row keeps the list elements distinct, as FillMe
                            // fills ca in place.
                            setCa(new ar_girostockopnamedetail1());
                            FillMe(rs);
                            add(getCa());
                        }
                    status = true;
                    setBankCodeFr(cBankFr);
                    setBankCodeTo(cBankTo);
                    setCheckDateFr(cCheckDateFr);
                    setCheckDateTo(cCheckDateTo);
                    // Document bounds are stored as Integer; text that doesn't parse, such as null
                    // from a table with no rows, becomes null.
                    setDocNumFr(parseDocNum(cDocFr));
                    setDocNumTo(parseDocNum(cDocTo));
                    }
                }
                db.close();
           } catch (ClassNotFoundException e) {
                    e.printStackTrace();
           } catch (SQLException e) {
                   e.printStackTrace();
           }
        return status;
    }
   
    /**
     * Doubles backslashes and single quotes so the value stays inside its quoted SQL literal, e.g.
     * a'b becomes a''b and a\b becomes a\\b; null passes through as null.
     */
    private String esc(String s){
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Returns the integer for text like "12", and null for null or non-numeric text, since
     * Integer.valueOf throws NumberFormatException for both.
     */
    private Integer parseDocNum(String s){
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

     /**
      * Linear scan returning the index of the first element whose lineNum equals Linenum, or -1
      * when none matches or the list is empty; the result is also printed.
      */
     public Integer Find(Integer Linenum){
        Integer i;
        Integer ipos=-1;
        for(i=0;i<=size()-1;i++){
            if(get(i).getLineNum().equals(Linenum)){
                ipos=i;
                break;
            }
        }
        System.out.println("ketemu at: "+ipos);
        return ipos;
    }

    public ar_girostockopnamedetail1 getCa() {
        return ca;
    }

    public void setCa(ar_girostockopnamedetail1 ca) {
        this.ca = ca;
    }

    public String getBankCodeFr() {
        return BankCodeFr;
    }

    public void setBankCodeFr(String BankCodeFr) {
        this.BankCodeFr = BankCodeFr;
    }

    public String getBankCodeTo() {
        return BankCodeTo;
    }

    public void setBankCodeTo(String BankCodeTo) {
        this.BankCodeTo = BankCodeTo;
    }

    public String getcheckDateFr() {
        return CheckDateFr;
    }

    public void setCheckDateFr(String CheckDateFr) {
        this.CheckDateFr = CheckDateFr;
    }

    public String getCheckDateTo() {
        return CheckDateTo;
    }

    public void setCheckDateTo(String CheckDateTo) {
        this.CheckDateTo = CheckDateTo;
    }

    public Integer getDocNumFr() {
        return DocNumFr;
    }

    public void setDocNumFr(Integer DocNumFr) {
        this.DocNumFr = DocNumFr;
    }

    public Integer getDocNumTo() {
        return DocNumTo;
    }

    public void setDocNumTo(Integer DocNumTo) {
        this.DocNumTo = DocNumTo;
    }

}
