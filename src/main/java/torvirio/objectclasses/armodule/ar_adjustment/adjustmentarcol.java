/*
 * Loads every adjustment header with processed='N' into a list of adjustmentar objects, optionally
 * narrowed to one docentry or docno, and finds a loaded header by docEntry.
 */
package torvirio.objectclasses.armodule.ar_adjustment;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

import torvirio.jdbc.DbBean;

public class adjustmentarcol extends ArrayList<adjustmentar>
{
	/**
	 * Scratch object that FillMe writes into; InitData replaces it for each row, so every element
	 * added to the list is a separate object.
	 */
	private adjustmentar ca = new adjustmentar();

	DbBean db =new DbBean ();

	private static String sqlText(String value)
	{
		if (value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	private Boolean FillMe(ResultSet rs) {
		Boolean status;
		status=false;
		try {
			
			getCa().setDocEntry(rs.getInt("docEntry"));
			getCa().setDocNo (rs.getString("docNo"));
			getCa().setDocDate (rs.getString("docDate"));
			getCa().setDscription (rs.getString("dscription"));
			getCa().setArType (rs.getString("arType"));
			getCa().setAuditDate (rs.getString("auditDate"));
			getCa().setAuditUser (rs.getString("auditUser"));
			getCa().setProcessed (rs.getString("processed"));
			getCa().setBackupSts (rs.getString("backupSts"));

			status=true;
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return status;
	}
		
	/**
	 * A non-empty Key2 (docno) takes precedence over Key1. Rows are appended without clearing the
	 * list, so calling this twice lists each header twice.
	 */
	public Boolean InitData(String Key1,String Key2) {
		Boolean status;
		status=false;
		ResultSet rs=null;
		try {
			db.connect();
			String sQuery;
			if (Key2.equals(""))
			{
				if (Key1.equals("")) 
				{
						sQuery = "select * from `adjusmentar` where processed='N'";
				}
				else
				{
					sQuery = "select * from `adjusmentar` where processed='N' and docentry='"+sqlText(Key1)+"'";
				}
			}
			else
			{
				sQuery = "select * from `adjusmentar` where processed='N' and docno='"+sqlText(Key2)+"'";
			}
			if (sQuery.trim() != "")
			{
					rs = db.executeQuery(sQuery);
					if (rs != null) 
					{
						while (rs.next()) 
						{
							setCa(new adjustmentar());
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
	 * Compares each header's docEntry with the argument and returns the first matching index, or
	 * -1 when none matches.
	 */
	public Integer Find(Integer Linenum)
 	{
		Integer i=0;
 		Integer ipos=-1;
 		for (i=0;i<=this.size()-1;i++)
 		{
 			if (Objects.equals(get(i).getDocEntry(), Linenum))
 			{
 				ipos=i;
 				break;
 			}
 		}
 		System.out.println("ketemu at: "+ipos ); 		
 		return ipos;
 	}

	public adjustmentar getCa() {
		return ca;
	}
	public void setCa(adjustmentar ca) {
		this.ca = ca;
	}
	
	public void Insert()
 	{
 		this.ca=new adjustmentar();
 	}
	
}
