/*
 * Holds the detail lines of AR adjustments. InitData loads the saved lines of one header, and
 * getsisainvoice builds candidate lines from the period balances in ar_invoiceh. Both reuse the ca
 * scratch field: they assign it a fresh object per row, fill it, then append it. Find locates a
 * loaded line by lineNum.
 */
package torvirio.objectclasses.armodule.ar_adjustment;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class adjustmentardetail1col extends ArrayList<adjustmentardetail1>
{
	/**
	 * Replaced by a new object before each row is filled, so each appended line is distinct.
	 */
	private adjustmentardetail1 ca = new adjustmentardetail1();

	DbBean db =new DbBean ();
	
	private Boolean FillMe(ResultSet rs) {
		Boolean status;
		status=false;
		try {
			
			getCa().setDocEntry (rs.getInt("docEntry"));
			getCa().setLineNum (rs.getInt("lineNum"));
			getCa().setDocNum (rs.getInt("docNum"));
			getCa().setDocDate (rs.getString("docDate"));
			getCa().setDocDueDate (rs.getString("docDueDate"));
			getCa().setCheckDate (rs.getString("checkDate"));
			getCa().setOutstanding (rs.getInt("outstanding"));
			getCa().setSpbNum (rs.getInt("spbNum"));
			getCa().setBackupSts (rs.getString("backupSts"));

			status=true;
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return status;
	}
	

	/**
	 * Sets only the invoice fields; docEntry, lineNum and backupSts are not set here.
	 */
	private Boolean FillSisaInvoice(ResultSet rs) {
		Boolean status;
		status=false;
		try {
			
			getCa().setDocNum (rs.getInt("docNum"));
			getCa().setDocDate (rs.getString("docDate"));
			getCa().setDocDueDate (rs.getString("docDueDate"));
			getCa().setCheckDate (rs.getString("checkDate"));
			getCa().setOutstanding (rs.getInt("outstanding"));
			getCa().setSpbNum (rs.getInt("spbNum"));

			status=true;
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return status;
	}
	
	/**
	 * iLimit 0 selects balances strictly between -2000 and 0, and any other value selects balances
	 * strictly between 0 and 2000. Example: with iLimit 1, an EndBalance of 1500 is taken and 2500
	 * is not. The balance becomes outstanding, and rows are appended to whatever the list already
	 * holds.
	 */
	public Boolean getsisainvoice(Integer Yop,Integer Mop,Integer iLimit) {
		Boolean status;
		status=false;
		ResultSet rs=null;
		try {
			db.connect();
			String sQuery;
			String skriteria="";
			if (iLimit.equals(0)) {
				skriteria= " and endbalance<0 and endbalance>-2000 ";
			}
			else
			{
				skriteria= " and endbalance>0 and endbalance<2000 ";
			}
			sQuery = "select docNum, docDate, docDueDate, '0000-00-00' as checkDate, "+
					 "EndBalance as outstanding, 0 as spbNum from ar_invoiceh "+
					 "where ar_invoiceh.yop="+Yop+" and ar_invoiceh.mop="+Mop+skriteria;
			if (sQuery.trim() != "")
			{
					rs = db.executeQuery(sQuery);
					if (rs != null) 
					{
						while (rs.next()) 
						{
							setCa(new adjustmentardetail1());
							FillSisaInvoice(rs);
							add(getCa());
						}
						status=true;
					}
			}
			db.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} catch (ClassNotFoundException ex){
			ex.printStackTrace();
		}
		return status;
	}
	
	
	
	
	/**
	 * Appends every saved line of one header. Callers start from a new collection so lines from an
	 * earlier load don't remain.
	 */
	public Boolean InitData(Integer Key1) {
		Boolean status;
		status=false;
		ResultSet rs=null;
		try {
			db.connect();
			String sQuery;
			sQuery = "select * from `adjusmentardetail1` where docentry="+Key1;
			if (sQuery.trim() != "")
			{
					rs = db.executeQuery(sQuery);
					if (rs != null) 
					{
						while (rs.next()) 
						{
							setCa(new adjustmentardetail1());
							FillMe(rs);
							add(getCa());
						}
						status=true;
					}
			}
			db.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} catch (ClassNotFoundException ex){
			ex.printStackTrace();
		}
		return status;
	}
	
	/**
	 * Returns the index of the first line whose lineNum equals the argument, or -1 when none does.
	 */
	public Integer Find(Integer Linenum)
 	{
		Integer i=0;
 		Integer ipos=-1;
 		for (i=0;i<=this.size()-1;i++)
 		{
 			if (get(i).getLineNum().equals(Linenum))
 			{
 				ipos=i;
 				break;
 			}
 		}
 		System.out.println("ketemu at: "+ipos ); 		
 		return ipos;
 	}

	public adjustmentardetail1 getCa() {
		return ca;
	}
	public void setCa(adjustmentardetail1 ca) {
		this.ca = ca;
	}
	
	/**
	 * Resets only the scratch line and leaves the list's contents unchanged.
	 */
	public void Insert()
 	{
 		this.ca=new adjustmentardetail1();
 	}
	
}
