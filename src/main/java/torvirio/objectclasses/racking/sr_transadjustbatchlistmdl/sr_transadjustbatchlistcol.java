/*
 * Loads rows of the sr_transadjustbatchlist table into this list, with one sr_transadjustbatchlist
 * element per row. InitData and InitDataForOpenStatus build a SQL string and run it through the
 * shared DbBean. For each row they put a fresh element in the field ca, copy the columns into it
 * with FillMe, and append it. FillMe writes into whatever ca holds, so ca must be replaced before
 * each row or the previous element would be overwritten. Find returns an element's position by
 * docEntry.
 */
package torvirio.objectclasses.racking.sr_transadjustbatchlistmdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_transadjustbatchlistcol extends ArrayList<sr_transadjustbatchlist>{
	/**
	 * Working element that FillMe fills; getCa, setCa and Insert read or replace it without
	 * touching the list.
	 */
	private sr_transadjustbatchlist ca=new sr_transadjustbatchlist(null);
	DbBean db=appsettinghandler.getDb();
        Main main=new Main();
	/**
	 * Copies ten named columns of the current row into ca; if a read throws, ca keeps the fields
	 * set so far and false is returned.
	 */
	private Boolean FillMe(ResultSet rs)
	   { 
	    Boolean status=false; 
	    try
	    {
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
	     status=true; 
	    } 
	    catch(SQLException ex){ ex.printStackTrace(); }
	    return status;
	   }

	private String escapeLiteral(String value)
	{
		// String.valueOf turns null into the text "null"; doubling backslashes and single quotes
		// keeps the value inside a quoted SQL literal, e.g. O'Neil becomes O''Neil.
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}
	
	/*===========================
	 ,Return : Boolean
	 ,Parameter(s) : fromdocdate, todocdate: document date range, empty fromdocdate for all dates
	 ,Purpose : to initiate value from database
	 ,Function/Sub Proc Used : none
	===============================*/ 
	public Boolean InitData(String fromdocdate,String todocdate)
	{ 
	 Boolean status=false; 
	 String sQuery="";
	 ResultSet rs=null; 
	 try
	 {
	        if(fromdocdate.equalsIgnoreCase("")){
	    	sQuery="Select * from `sr_transadjustbatchlist` where docstatus<>'C' order by docnum";
	    	}
	    	else
	    	{
	    	fromdocdate=main.getMySQLDateFormate(fromdocdate);
                todocdate=main.getMySQLDateFormate(todocdate);
    		sQuery="Select * from `sr_transadjustbatchlist` where docdate between '"+escapeLiteral(fromdocdate)+"' and '"+escapeLiteral(todocdate)+"' and docstatus<>'C' order by docnum";
    	    	}	 
	 if(sQuery.trim()!="")
	 { 
	  rs = db.executeQuery(sQuery); 
	  if(rs!=null){ 
	  int i=0; 
            // Rows are appended to what the list already holds, so a second call without clearing
            // adds the same documents again.
            while(rs.next()){ 
   	    ca=new sr_transadjustbatchlist(null);
   	    FillMe(rs);
    	add(ca); 
            }
	     // True even when no row matched; false only when executeQuery returns null or an
	     // SQLException is thrown.
	     status=true; 
	    } 
     } 
} 
	    catch(SQLException ex){ ex.printStackTrace(); } 
	    return status;
	}
        /**
         * Selects documents whose docstatus is 'C', each with ttlqty, the sum of ttlpcsqty over
         * its sr_transadjustbatchlistdetail1 lines.
         */
        public Boolean InitDataForOpenStatus(String refftype,String fromdocdate,String todocdate,String docnum)
	{ 
	 Boolean status=false; 
	 String sQuery="";
	 ResultSet rs=null; 
	 try
	 {
	        if(fromdocdate.equalsIgnoreCase("")){
	    	sQuery="Select o.*,(select sum(od.ttlpcsqty) from sr_transadjustbatchlistdetail1 od where od.docentry=o.docentry) as ttlqty from `sr_transadjustbatchlist` o where docstatus='C' order by docnum";
	    	}
	    	else
	    	{
	    	fromdocdate=main.getMySQLDateFormate(fromdocdate);
                todocdate=main.getMySQLDateFormate(todocdate);
                refftype=escapeLiteral(refftype);
                fromdocdate=escapeLiteral(fromdocdate);
                todocdate=escapeLiteral(todocdate);
                docnum=escapeLiteral(docnum);
    		// The inner join drops documents without detail lines. Each CASE turns an empty
    		// parameter into a column compared with itself, e.g. refftype '' gives
    		// refftype=refftype, which matches every non-null value.
    		sQuery="Select o.docEntry,docNum,docStatus,docDate,proc_Type,reffNo,reffType,dscription,auditDate,auditUser,sum(ttlpcsqty) as ttlqty from `sr_transadjustbatchlist` o inner join sr_transadjustbatchlistdetail1 od on o.docentry=od.docentry where refftype=case when '"+refftype+"'='' then refftype else '"+refftype+"' end and docdate between case when '"+fromdocdate+"'='' then docdate else '"+fromdocdate+"' end and case when '"+todocdate+"'='' then docdate else '"+todocdate+"' end and docstatus='C' and docnum=case when '"+docnum+"'='' then docnum else '"+docnum+"' end group by o.docEntry, docNum, docStatus, docDate, proc_Type, reffNo, reffType, dscription, auditDate, auditUser order by docnum";
    	    	}	 
	 if(sQuery.trim()!="")
	 { 
	  rs = db.executeQuery(sQuery); 
	  if(rs!=null){ 
	  int i=0; 
            while(rs.next()){ 
   	    ca=new sr_transadjustbatchlist(null);
   	    // Only rows that FillMe read completely are added.
   	    if(FillMe(rs)) {
                    ca.setTtlqty(rs.getDouble("ttlqty"));
    	        add(ca); 
            }
            }
	     status=true; 
	    } 
     } 
} 
	    catch(SQLException ex){ ex.printStackTrace(); } 
	    return status;
	}
        
	/*===========================
	 ,Return : Integer
	 ,Parameter(s) : Linenum: docEntry to search for
	 ,Purpose : to search from Objectcolection
	 ,Function/Sub Proc Used : none
	===============================*/ 
	 public Integer Find(Integer Linenum)
	 {
		 Integer i=0; Integer ipos=-1;
		 // Linear scan that returns the first index whose docEntry equals Linenum, or -1 when none
		 // does.
		 for(i=0;i<=this.size()-1;i++){
			if(this.get(i).getDocEntry().equals(Linenum))
			{
				ipos=i;
				break ;
			} 
		 }
		 System.out.println("ketemu at:"+ipos);		 
		 return ipos; 		 
		 
	 }
	public sr_transadjustbatchlist getCa() {
		return ca;
	}
	public void setCa(sr_transadjustbatchlist ca) {
		this.ca = ca;
	}
	/**
	 * Gives ca a new empty element; it is not added to the list.
	 */
	public void Insert()
	{
		ca=new sr_transadjustbatchlist(null);
	}
}
