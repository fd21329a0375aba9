/*
 * Loads sr_transin document headers into this list, either open documents or closed ones with
 * their summed detail quantity. Each loader builds a query, optionally limited by a date range
 * converted through Main, runs it through the DbBean, and for every row replaces ca with a fresh
 * sr_transin, lets FillMe copy the columns into it, then appends it. Find looks an element up by
 * document entry.
 */
package torvirio.objectclasses.racking.sr_transinmdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_transincol extends ArrayList <sr_transin> {
    private sr_transin ca;
    DbBean db = appsettinghandler.getDb();
    /**
     * Used only to convert the date arguments into the form the queries compare against.
     */
    Main m=new Main();
    public sr_transincol(){
         ca = new sr_transin(null);
    }
    /**
     * Copies the header columns into ca by label and returns false if a getter throws, leaving ca
     * partly filled.
     */
    private Boolean FillMe(ResultSet rs){
        Boolean status = false;    
            try {            
                getCa().setDocEntry(rs.getInt("docEntry"));
                getCa().setDocNum(rs.getInt("docNum"));            
                getCa().setDocStatus(rs.getString("docStatus"));
                getCa().setDocDate(rs.getString("docDate"));
                getCa().setproc_Type(rs.getString("proc_Type"));            
                getCa().setreffNo(rs.getString("reffNo"));
                getCa().setreffType(rs.getString("reffType"));
                getCa().setdscription(rs.getString("dscription"));
                getCa().setAuditDate(rs.getString("auditDate"));
                getCa().setAuditUser(rs.getString("auditUser"));                                                             
                status = true;
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        return status;    
    }
    
    public Boolean InitData(String fromdocdate,String todocdate){
        Boolean status= false;
        String sQuery="";
        ResultSet rs = null;
        try {
            // A null fromdocdate throws NullPointerException here, which the SQLException handler
            // does not catch.
            if (fromdocdate.equalsIgnoreCase("")){
                sQuery="Select * from `sr_transin` where docstatus<>'C' order by docnum";
            }else{
                fromdocdate=m.getMySQLDateFormate(fromdocdate);
                todocdate=m.getMySQLDateFormate(todocdate);
                // Without a from-date, only the status filter applies; otherwise both converted
                // dates bound docdate inclusively.
                sQuery="Select * from `sr_transin` where docdate between '"+escapeLiteral(fromdocdate)+"' and '"+escapeLiteral(todocdate)+"' and docstatus<>'C' order by docnum";
            }
            if (!sQuery.trim().equals("")){
                rs = db.executeQuery(sQuery);
                if (rs!=null){
                   int i=0;
                    while (rs.next()) {
                        setCa(new sr_transin(null));
                        // The result is ignored, so a row that fails partway is still added partly
                        // filled.
                        FillMe(rs); 
                        this.add(getCa());                        
                    }
                    // True even when no row matched; rows are appended to what the list already
                    // holds.
                    status= true;    
               }

          }
       }catch (SQLException ex) {
            ex.printStackTrace();
       }
       return status;
     
    }

    public Boolean InitDataForOpenStatus(String refftype,String fromdocdate,String todocdate,String docnum){
        Boolean status= false;
        String sQuery="";
        ResultSet rs = null;
        try {
            // Checks the raw argument, before conversion, to choose between the two queries.
            if (fromdocdate.equalsIgnoreCase("")){
                // Without a from-date, every closed document is returned with its total quantity.
                sQuery="Select o.docEntry,docNum,docStatus,docDate,proc_Type,reffNo,reffType,dscription,auditDate,auditUser,sum(ttlpcsqty) as ttlqty from `sr_transin` o left join sr_transindetail1 od on o.docentry=od.docentry where "+
                  "docstatus='C' group by o.docEntry,docNum,docStatus,docDate,proc_Type,reffNo,reffType,dscription,auditDate,auditUser order by docnum";
            }else{
                fromdocdate=m.getMySQLDateFormate(fromdocdate);
                todocdate=m.getMySQLDateFormate(todocdate);
                refftype=escapeLiteral(refftype);
                fromdocdate=escapeLiteral(fromdocdate);
                todocdate=escapeLiteral(todocdate);
                docnum=escapeLiteral(docnum);
                // Each filter compares against itself when its value is empty, e.g. docnum ''
                // gives docnum=docnum, which holds for every non-null docnum; the inner join drops
                // documents without detail lines.
                sQuery="Select o.docEntry,docNum,docStatus,docDate,proc_Type,reffNo,reffType,dscription,auditDate,auditUser,sum(ttlpcsqty) as ttlqty from `sr_transin` o inner join sr_transindetail1 od on o.docentry=od.docentry where "+
                  "refftype=case when '"+refftype+"'='' then refftype else '"+refftype+"' end and "+
                  "docdate between case when '"+fromdocdate+"'='' then docdate else '"+fromdocdate+"' end and case when '"+todocdate+"'='' then docdate else '"+todocdate+"' end "+
                  "and docstatus='C' and docnum=case when '"+docnum+"'='' then docnum else '"+docnum+"' end group by o.docEntry,docNum,docStatus,docDate,proc_Type,reffNo,reffType,dscription,auditDate,auditUser order by docnum";

            }
            if (!sQuery.trim().equals("")){
                rs = db.executeQuery(sQuery);
                if (rs!=null){
                   int i=0;
                    while (rs.next()) {
                        setCa(new sr_transin(null));
                        // Only rows FillMe read fully are added.
                        if (FillMe(rs)){
                            // getDouble returns 0 when the sum is SQL NULL, as for a document with
                            // no detail lines under the left join.
                            ca.setTtlqty(rs.getDouble("ttlqty"));
                            this.add(getCa());                        
                        }
                    }
                    status= true;    
               }

          }
       }catch (SQLException ex) {
            ex.printStackTrace();
       }
       return status;
     
    }
    
     /**
      * Despite the parameter name, compares each element's docEntry; returns the first match or -1
      * and prints the position.
      */
     public Integer Find(Integer Linenum){
         Integer ipos = -1;
        for (Integer i=0 ;i<=this.size()-1;i++){
            if (this.get(i).getDocEntry().equals(Linenum)){
                ipos=i;
                break;
            }
        };
         System.out.println("ketemu at:"+ipos);
         return ipos;
     }

        /**
     * @return the ca
     */
    public sr_transin getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(sr_transin ca) {
        this.ca = ca;
    }
    
    /**
     * Gives ca a fresh sr_transin without adding it to the list.
     */
    public void Insert(){
        ca = new sr_transin(null);
    }

    /**
     * Doubles backslashes and single quotes so the value stays inside a quoted SQL literal; null
     * stays null.
     */
    private static String escapeLiteral(String value){
        if (value == null) return null;
        return value.replace("\\", "\\\\").replace("'", "''");
    }
}
