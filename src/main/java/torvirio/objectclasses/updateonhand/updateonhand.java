/*
 * Rebuilds monthly stock balances for one warehouse and copies them into current inventory.
 * doUpdate deletes the itemstockbalance rows for a year, month and warehouse, then reinserts them
 * as per-item sums of the previous month's balance and that month's stock movements.
 * UpdateOnHandInv sets inventory.onhand from those rows, so it reflects fresh totals only when run
 * after doUpdate. Both methods escape the warehouse code and splice it with year and month into
 * SQL text. Each runs inside a transaction on the DbBean supplied by appsettinghandler, rolling
 * back and returning false on SQLException.
 */
package torvirio.objectclasses.updateonhand;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class updateonhand {

	Calendar c = new GregorianCalendar();
	int y = c.get(Calendar.YEAR);
	int mm = c.get(Calendar.WEEK_OF_YEAR);
	DbBean db = appsettinghandler.getDb();

	/**
	 * Used only for getAuditDate, which stamps each inserted balance row.
	 */
	Main m = new Main();

	// Escapes a value for use inside a single-quoted MySQL string literal.
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are doubled because MySQL treats them as escapes by default, and each single
		// quote becomes two; for example a'b\c becomes a''b\\c.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	public Boolean UpdateOnHandInv(Integer year, Integer month, String whscode) {
		Boolean result = false;
		ResultSet rs = null;
		String sQuery = "";
		whscode = escapeSql(whscode);
		try {
			db.BeginTransaction(); 
			rs = db.executeQuery("select whsCode, yop, mop from itemstockbalance where yop="+year+" and mop="+month+" and whsCode='"+whscode+"' LIMIT 0,1");
			
			// Only null is checked, not whether the probe returned a row, so the update runs
			// whenever executeQuery yields a ResultSet.
			if (rs !=null) {
			
			// The multi-table update touches only inventory rows with a matching balance row, so
			// items without one keep their old onhand.
			sQuery = "update inventory,itemstockbalance " +
					" set inventory.onhand=itemstockbalance.onHand" +
					" where inventory.whsCode=itemstockbalance.whsCode and inventory.itemCode=itemstockbalance.itemCode" +
					" and yop=" + year + " and mop=" + month + " and inventory.whsCode='" + whscode + "'";

			db.execute(sQuery);
			result = true;
			}
			
			 
			db.CommitTransaction();
		} catch (SQLException ex) {
			ex.printStackTrace();
			db.RollBackTransaction();

		}

		return result;
	}

	public Boolean doUpdate(Integer year, Integer month, String whscode) { 
		Boolean result = false;
		ResultSet rs = null;
		String sQuery = "";
		whscode = escapeSql(whscode);
		try {
			db.BeginTransaction();

			rs = db.executeQuery("select distinct whsCode, yop, mop from itemstockbalance where yop="+year+" and mop="+month+" and whsCode='"+whscode+"'");

			// hapus dlu data nya, lalu insert ulang. klo beginning dapat dari ending bln lalu.
			if (rs != null) {
				sQuery = "delete from itemstockbalance where whsCode='"+whscode+"' and yop="+year+" and mop=" + month;
				db.execute(sQuery);

				// Each union branch yields signed quantities per item, and the outer group by sums
				// them. It starts with a zero row per inventory item so each gets a balance row,
				// then the prior month's balance (month 1 reads month 12 of the previous year).
				// Receipts, goods receipts, incoming transfers and returns are added; purchase
				// returns, issues, outgoing transfers, consignments and deliveries are subtracted.
				// Documents with docstatus 'B' are skipped, as are delivery lines whose base order
				// line has basetype 44. Example: prior 10, receipt 5, delivery 3 gives 0+10+5-3 =
				// 12.
				sQuery ="insert into itemstockbalance (yop,mop,whsCode,itemCode,onHand,auditDate,auditUser,objType,backupSts)  " +
						" select yop,mop,whscode,itemcode,sum(onhand) as onhand,'"+m.getAuditDate()+"' as auditdate,'admin ' as audituser,00 as objtype,'N' as backupsts " +
						" from ( " +
						" select "+year+" as yop,"+month+" as mop, whscode,itemcode,0 as onhand from inventory where whscode='"+whscode+"' " +
						" union all  " +
						" select "+year+" as yop,"+month+" as mop, whscode,itemcode,onhand as onhand  " +
						" from itemstockbalance  " +
						" where  whscode='"+whscode+"' and case when "+month+"=1 then yop="+year+"-1 and mop=12 else yop="+year+" and mop="+month+"-1 end " +
						" union all " +
						" select "+year+" as yop,"+month+" as mop, pd.whscode,itemcode,quantity as onhand  " +
						" from purchasereceivedetail1 pd inner join purchasereceive p on p.docentry=pd.docentry and p.docstatus<>'B' and month(docdate)="+month+" and year(docdate)="+year+" and pd.whscode='"+whscode+"' " +
						" union all " +
						" select "+year+" as yop,"+month+" as mop, pd.whscode,itemcode,quantity * -1 as onhand  " +
						" from purchasereturndetail1 pd inner join purchasereturn p on p.docentry=pd.docentry and p.docstatus<>'B' and month(docdate)="+month+" and year(docdate)="+year+" and pd.whscode='"+whscode+"' " +
						" union all  " +
						" select "+year+" as yop,"+month+" as mop, pd.whscode,itemcode,quantity as onhand  " +
						" from goodsreceiptdetail1 pd inner join goodsreceipt p on p.docentry=pd.docentry and p.docstatus<>'B' and month(docdate)="+month+" and year(docdate)="+year+" " +
						" and pd.whscode='"+whscode+"' " +
						" union all  " +
						" select "+year+" as yop,"+month+" as mop, pd.whscode,itemcode,quantity * -1 as onhand  " +
						" from goodsissuedetail1 pd inner join goodsissue p on p.docentry=pd.docentry and p.docstatus<>'B' and month(docdate)="+month+" and year(docdate)="+year+" " +
						" and pd.whscode='"+whscode+"' " +
						" union all " +
						" select "+year+" as yop,"+month+" as mop, pd.Towhscode as whscode,itemcode,quantity as onhand  " +
						" from goodstransferdetail1 pd inner join goodstransfer p on p.docentry=pd.docentry and p.docstatus<>'B' and month(docdate)="+month+" and year(docdate)="+year+" " +
						" and pd.towhscode='"+whscode+"' " +
						" union all  " +
						" select "+year+" as yop,"+month+" as mop, pd.Frwhscode as whscode,itemcode,quantity * -1 as onhand  " +
						" from goodstransferdetail1 pd inner join goodstransfer p on p.docentry=pd.docentry and p.docstatus<>'B' and month(docdate)="+month+" and year(docdate)="+year+" " +
						" and pd.frwhscode='"+whscode+"' " +
						" union all  " +
						" select "+year+" as yop,"+month+" as mop, pd.whscode,itemcode,quantity * -1 as onhand  " +
						" from consignmentdetail1 pd inner join consignment p on p.docentry=pd.docentry and p.docstatus<>'B' and month(p.docdate)="+month+" and year(p.docdate)="+year+" and pd.whscode='"+whscode+"' " +
						" union all  " +
						" select "+year+" as yop,"+month+" as mop, pd.whscode,itemcode,quantity * -1 as onhand  " +
						" from deliverydetail1 pd inner join delivery p on p.docentry=pd.docentry and p.docstatus<>'B' and month(p.docdate)="+month+" and year(p.docdate)="+year+" and pd.whscode='"+whscode+"' " +
						" and not exists (select basetype from orderdetail1 where docentry=pd.baseentry and linenum=pd.baseline and basetype=44) " +
						" union all   " +
						" select "+year+" as yop,"+month+" as mop, pd.whscode,itemcode,quantity as onhand  " +
						" from returndetail1 pd inner join `return` p on p.docentry=pd.docentry and p.docstatus<>'B' and month(p.docdate)="+month+" and year(p.docdate)="+year+"  " +
						" and pd.whscode='"+whscode+"') as x group by yop,mop,whscode,itemcode  ";

				// Every inserted row gets auditUser 'admin ' with its trailing space, objType 0
				// and backupSts 'N'.
				db.execute(sQuery);
			}

			// Set even when the probe returned null and nothing was deleted or inserted.
			result = true;

			// If an SQL error occurs, the transaction is rolled back and false is returned, so the
			// deleted rows are restored.
			db.CommitTransaction();
		}
		catch (SQLException ex) {
			ex.printStackTrace();
			db.RollBackTransaction();

		}

		return result;

	}
}
