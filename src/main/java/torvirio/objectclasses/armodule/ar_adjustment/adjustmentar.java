/*
 * Loads, saves, deletes and posts one AR adjustment header from `adjusmentar`, together with its
 * detail lines in detail1. InitData and the Move methods fill the header through fillMe and then
 * reload detail1 for the loaded docEntry; MovePrevious and MoveNext step from the docEntry the
 * object already holds. Insert sets bInsert, so the next doUpdate inserts a new header instead of
 * updating the current one, and doUpdate reads each detail line's docEntry as an edit code.
 * ProcessAdjustment posts the saved lines into ar_invoicehdetail1, ar_invoiceh and invoice in one
 * transaction for the period of docDate, then marks the header processed.
 */
package torvirio.objectclasses.armodule.ar_adjustment;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class adjustmentar
{

	/**
	 * Header key; it stays 0 until a row is loaded or doUpdate assigns a new key on insert.
	 */
	private Integer 	docEntry	=0;
	private String  	docNo		="";
	private String  	docDate		="";
	private String  	dscription	="";
	private String  	arType		="";
	/**
	 * doUpdate passes this through getMySQLDateFormate before writing it, so it holds display
	 * format until saved.
	 */
	private String  	auditDate	="00/00/0000";
	private String  	auditUser	="";
	/**
	 * Stays "N" until ProcessAdjustment sets the row to 'Y'; adjustmentarcol lists only rows still
	 * at 'N'.
	 */
	private String  	processed	="N";
	private String  	backupSts	="N";
	private adjustmentardetail1col 
				detail1 = new adjustmentardetail1col();					
	/**
	 * Set by Insert and cleared only after an insert commits, so a failed insert leaves it set and
	 * the next doUpdate inserts again.
	 */
	Boolean  bInsert=false;
	Main m = new Main();

	/**
	 * Doubles backslashes and single quotes so the value can sit inside a quoted SQL literal, e.g.
	 * it's becomes it''s; null comes back as null, and concatenation then writes the text null.
	 */
	private static String sqlText(String value)
	{
		if (value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * The statements must run in this order: each one reads totals that the statement before it
	 * has written. All of them share one transaction, which is rolled back on SQLException.
	 */
	public Boolean ProcessAdjustment()
 	{
 		Boolean bstatus=false;
 		String sQuery="";
 		DbBean db=new DbBean();
 		
 		try       	
 		{
			Integer i=new Integer(0);
			db.connect();
			db.BeginTransaction();
			
			Integer Yop=new Integer(0),Mop=new Integer(0);
			
			// Year and month come from the adjustment date, so every posting lands in that
			// period's ar_invoiceh rows.
			String docdate = m.getConvertMySQLDate(this.docDate);
			
			Yop = m.getYear(docdate);
			Mop = m.getMonth(docdate);
			
			System.out.println("docdate: "+this.docDate);
			
			// Adds one payment-detail row per adjustment line, with entry type 12 when artype is
			// 'D' and 11 otherwise, and the outstanding amount exactly as stored, sign included.
			sQuery = "Insert into `ar_invoicehdetail1` (Yop, Mop, Docnum, EntryTypeCode, PayTotal, checkNum, checkDate)" +
 					 "select "+Yop+" as Yop,"+Mop+" as Mop,docnum,case when artype='D' then 12 else 11 end EntryTypeCode, " +
 					 "outstanding as PayTotal,'' as checkNum, '0000-00-00' as checkDate from adjusmentardetail1 ad " +  
 					 "inner join adjusmentar a on ad.docentry=a.docentry where a.docentry="+this.docEntry;
 			db.execute(sQuery);
 					
 			// Sums absolute amounts per invoice: type 12 lowers payment and type 11 raises it.
 			// Example: artype 'D' with lines -50 and 30 on one docnum gives PayTotal 80, so
 			// payment drops by 80.
 			sQuery = "update `ar_invoiceh`, " + 
 					 " (select "+Yop+" as Yop,"+Mop+" as Mop,docnum,case when artype='D' then 12 else 11 end EntryTypeCode, "+  
 					 " sum(abs(outstanding)) as PayTotal,'' as checkNum, '0000-00-00' as checkDate from adjusmentardetail1 ad "+
 					 "inner join adjusmentar a on ad.docentry=a.docentry where a.docentry="+this.docEntry+" group by docnum, artype) as x "+
 					 "set payment=case when EntryTypeCode='12' then payment-abs(PayTotal) else payment+abs(PayTotal) end where " +
 					 "`ar_invoiceh`.yop="+Yop+" and `ar_invoiceh`.mop="+Mop+" and `ar_invoiceh`.docnum=x.docnum ";
 			db.execute(sQuery);

 			// Has to follow the payment update, because EndBalance = (BgnBalance+DocTotal)-Payment
 			// uses the new Payment.
 			sQuery = "update `ar_invoiceh`, " + 
 					 " (select "+Yop+" as Yop,"+Mop+" as Mop,docnum,case when artype='D' then 12 else 11 end EntryTypeCode, "+  
 					 " outstanding as PayTotal,'' as checkNum, '0000-00-00' as checkDate from adjusmentardetail1 ad "+
 					 "inner join adjusmentar a on ad.docentry=a.docentry where a.docentry="+this.docEntry+") as x "+
 					 "set EndBalance=(BgnBalance+DocTotal)-Payment where " +
 					 "`ar_invoiceh`.yop="+Yop+" and `ar_invoiceh`.mop="+Mop+" and `ar_invoiceh`.docnum=x.docnum ";
 			db.execute(sQuery);
 			
 			// Sets paidToDate to the sum of payment over every period of each invoice. It covers
 			// every invoice that has a row in this period, not only the adjusted ones.
 			sQuery="Update invoice, (select docnum,sum(payment) as payment from ar_invoiceh group by docnum) as x, ar_invoiceh y "+
 				   "set paidToDate=x.payment where invoice.docnum=x.docnum and invoice.docnum=y.docnum and y.Yop="+Yop+" and y.Mop="+Mop;
 			db.execute(sQuery);

 			// Closes only this adjustment's invoices, and only those whose AftTaxAmount now equals
 			// paidtodate.
 			sQuery = "update `invoice`, " +    
 					 "(select "+Yop+" as Yop,"+Mop+" as Mop,docnum,case when artype='D' then 12 else 11 end EntryTypeCode, "+ 
 					 " outstanding as PayTotal,'' as checkNum, '0000-00-00' as checkDate from adjusmentardetail1 ad "+
 					 "inner join adjusmentar a on ad.docentry=a.docentry where a.docentry="+this.docEntry+") as x set "+
 					 "docstatus='C' where `invoice`.docnum=x.docnum and AftTaxAmount=paidtodate";
 			db.execute(sQuery);

 			// Marking the header processed last, inside the transaction, means a failed run leaves
 			// it at 'N'.
 			sQuery = "update `adjusmentar` set processed='Y' where docentry="+this.docEntry;
 			db.execute(sQuery);
 			
 			db.CommitTransaction();
 			
 			db.close();
 			bstatus=true;
 		}
 		catch (SQLException ex)
 		{
 			ex.printStackTrace();
 			db.RollBackTransaction();
 		} catch (ClassNotFoundException ex)
 		{
 			ex.printStackTrace();
 		}
 		return bstatus;
 	} 

	/**
	 * Replaces detail1 with the lines saved for the current docEntry. It returns true once that
	 * load returns, whatever the load's own result.
	 */
	public Boolean getsisainvoice()
 	{
 		Boolean bstatus=false;
 		String sQuery="";
 		ResultSet rs=null; 
 		DbBean db=new DbBean();
 		
 		try       	
 		{
			db.connect();
			detail1 	   = new adjustmentardetail1col();
			detail1.InitData(this.docEntry);
			bstatus=true;
 			db.close();
		} catch (SQLException ex)
		{
			ex.printStackTrace();
		} catch (ClassNotFoundException ex)
		{
			ex.printStackTrace();
		}
 		return bstatus;
 	}	
	
	
	/**
	 * Deletes the detail lines before the header in one transaction, and returns true only after
	 * the commit.
	 */
	public Boolean dodelete()
 	{
 		Boolean bstatus=false;
 		String sQuery="";
 		DbBean db=new DbBean();
 		
 		try       	
 		{
			db.connect();
			db.BeginTransaction();
			sQuery ="delete `adjusmentardetail1` from `adjusmentardetail1`,`adjusmentar` where "+  
					"`adjusmentardetail1`.docentry=`adjusmentar`.docentry and `adjusmentar`.docentry="+this.docEntry;
			db.execute(sQuery);
		 	sQuery ="delete from `adjusmentar` where docentry="+this.docEntry;
			db.execute(sQuery);
			db.CommitTransaction();
			bstatus=true;
 			db.close();
		} catch (SQLException ex)
		{
			ex.printStackTrace();
		} catch (ClassNotFoundException ex)
		{
			ex.printStackTrace();
		}
 		return bstatus;
 	}	
	private Boolean deletedetail1(DbBean db, adjustmentardetail1 od)
 	{
		return false;
 	}

	private Boolean updatedetail1(DbBean db, adjustmentardetail1 od)
 	{
		return false;
 	}

	/**
	 * Rewrites the line's three dates to MySQL form in place before building the insert.
	 */
	private Boolean insertdetail1(DbBean db, adjustmentardetail1 od)
 	{
 		Boolean bstatus=false;
 		String sQuery="";
 		ResultSet rs=null; 
 		
 		try
		{
			od.setDocDate(m.getMySQLDateFormate(od.getDocDate()));
			od.setDocDueDate(m.getMySQLDateFormate(od.getDocDueDate()));
			od.setCheckDate(m.getMySQLDateFormate(od.getCheckDate()));
			// The next lineNum is the highest for this header plus one. With no lines yet, max
			// gives NULL, getInt reads it as 0, and the first line gets 1.
			sQuery ="Select max(linenum) as linenum from `adjusmentardetail1` where docentry="+this.docEntry;
			rs=db.executeQuery(sQuery);
			if (rs.next())
			{
				Integer linenum=0;
				linenum=rs.getInt("linenum");
				linenum++;
				sQuery ="Insert into `adjusmentardetail1` (docEntry, lineNum, docNum, docDate, docDueDate, checkDate, " +
						"outstanding,spbNum, backupSts) values ('"+this.docEntry+"','"+linenum;
				sQuery+="','"+od.getDocNum()+"','"+sqlText(od.getDocDate())+"','"+sqlText(od.getDocDueDate())+"','"+sqlText(od.getCheckDate())+"','"+od.getOutstanding()+ 
						"','"+od.getSpbNum()+"','"+sqlText(od.getBackupSts())+"')";
				System.out.println(sQuery);
				db.execute(sQuery);
			}
			bstatus=true;
		} catch (SQLException ex)
		{
			ex.printStackTrace();
			// Rolls back the whole transaction the caller opened; the caller then sees false.
			db.RollBackTransaction();
		}
 		return bstatus;
 	}

	/**
	 * Saves the header and applies each detail line's edit state; the result reflects the last
	 * detail line handled (an update with none handled succeeds), and commit happens only if that is true.
	 */
	public Boolean doUpdate()
 	{
 		Boolean bstatus=false;
 		DbBean db=new DbBean();
 		ResultSet rs=null; 
 		String sQuery="";
 		
 		try
		{
			// Both branches write these converted values, and auditUser is always replaced by the
			// logged-on user's code.
			this.docDate 	= m.getMySQLDateFormate(this.docDate);
			this.auditDate 	= m.getMySQLDateFormate(this.auditDate);
			auditUser 		= m.getUsrLogOnInfo().getEmplCode();

			if (bInsert)
 			{
 				db.connect();
 	 			db.BeginTransaction();
 				// The new key is one more than the highest docentry in adjusmentardetail1. An
 				// empty table gives NULL, which reads as 0, so the key becomes 1.
 				sQuery = "Select max(docentry) as docentry from `adjusmentardetail1`";
 				rs = db.executeQuery(sQuery);
 				if (rs.next())
 				{
 					this.docEntry = rs.getInt("docentry");
 					this.docEntry++;
 					
 					sQuery = "Insert into `adjusmentar` (docEntry, docNo, docDate, dscription, arType, auditDate, auditUser, processed, " +
 					 		 "backupSts) values ('"+this.docEntry+"','"+sqlText(this.docNo)+"','"+sqlText(this.docDate) +"','"+sqlText(this.dscription)+"','"+sqlText(this.arType)+
 					 		 "','"+sqlText(this.auditDate)+"','"+sqlText(this.auditUser)+"','"+sqlText(this.processed)+"','"+sqlText(this.backupSts)+"')";
 					System.out.println(sQuery);
 					db.execute(sQuery);

 					Integer ists=new Integer(0);
 					for (Integer i=0;i<detail1.size();i++)
 					{
 						// a detail line's docEntry carries its edit state: 1 insert, 2 update, 3 delete
 						ists=(detail1.get(i)).getDocEntry();
	 					switch (ists)
	 					{
	 						case 1:
	 						 	bstatus=insertdetail1(db,detail1.get(i));
	 						 	break;
	 						case 2:
							 	bstatus=updatedetail1(db,detail1.get(i));
	 							break;
	 						case 3:
							 	bstatus=deletedetail1(db,detail1.get(i));
							 	break;
	 					}
	 					// A failed insert stops the loop, but a failed update or delete does not,
	 					// so a later line can overwrite bstatus.
	 					if (ists==1 && !bstatus) break;
 					}
 				}
				// bstatus starts false in this branch, so a new header saved with no detail lines
				// is rolled back.
				if (bstatus)
				{
					db.CommitTransaction();
					bInsert=false;
				}
				else
					db.RollBackTransaction();
	 			db.close();
 			}
 			else
 			{
 				db.connect();
 			 	db.BeginTransaction();

 				// processed and backupSts are not part of the update, so saving never changes
 				// them.
 				sQuery = "Update adjusmentar set docNo='"+sqlText(this.docNo)+"',docDate='"+sqlText(this.docDate) +"',dscription='"+sqlText(this.dscription)+"',arType='"+sqlText(this.arType)+
 					 	 "',auditDate='"+sqlText(this.auditDate)+"',auditUser='"+sqlText(this.auditUser)+"'" +
 					 	 "where docEntry="+this.docEntry;
	 			db.execute(sQuery);
	 			
				Integer ists=new Integer(0);
				// bstatus starts true here, so the update commits unless a handled line returns
				// false.
				bstatus=true;
			 	
				for (Integer i=0;i<detail1.size();i++)
				{
					ists=(detail1.get(i)).getDocEntry();
	 					switch (ists)
				 	 	{
				 	 		case 1:
								bstatus=insertdetail1(db,detail1.get(i));
								break;
	 						case 2:
	 							bstatus=updatedetail1(db,detail1.get(i));
	 							break;
				 	 		case 3:
				 	 			bstatus=deletedetail1(db,detail1.get(i));
				 	 			break;
				 	 	}
				 	 	if (ists==1 && !bstatus) break;
				}
				if (bstatus)
					db.CommitTransaction();
				else
					db.RollBackTransaction();
				db.close();
			 	
 		 	}
		} catch (ClassNotFoundException ex)
		{
			ex.printStackTrace();
		} catch (SQLException ex)
		{
			ex.printStackTrace();
			db.RollBackTransaction();
		}
		return bstatus;
 	}
	
	/**
	 * Copies all nine header columns. If a read fails part way, the fields already copied keep
	 * their new values and the method returns false.
	 */
	private Boolean fillMe(ResultSet rs)
 	{
		Boolean bstatus=false;
		try
		{
 			docEntry = rs.getInt("docEntry");
 			docNo = rs.getString("docNo");
 			docDate = rs.getString("docDate");
 			dscription = rs.getString("dscription");
 			arType = rs.getString("arType");
 			auditDate = rs.getString("auditDate");
 			auditUser = rs.getString("auditUser");
 			processed = rs.getString("processed");
 			backupSts = rs.getString("backupSts");
 			
			bstatus=true;
		} catch (SQLException ex)
		{
			ex.printStackTrace();
		}
 		return bstatus;
 	}
	
	/**
	 * A non-empty Key2 (docno) takes precedence over Key1 (docentry). With both empty, the first
	 * row of an unordered select is taken, and only the first row ever loads.
	 */
	public Boolean InitData(String Key1,String Key2)
 	{
 		Boolean bstatus=false;
 		String sQuery="";
 		ResultSet rs=null; 
 		DbBean db=new DbBean();
 		
 		try
		{
			db.connect();
			if (Key2.equals(""))
 			{
				if (Key1.equals(""))
 				{
					sQuery =  "Select docEntry, docNo, docDate, dscription, arType, auditDate, auditUser, processed, backupSts " +
 		            		  "from `adjusmentar`";
				} else
				{
					sQuery =  "Select docEntry, docNo, docDate, dscription, arType, auditDate, auditUser, processed, backupSts " +
							  "from `adjusmentar` where docentry='"+sqlText(Key1)+"'";
				}
			} else
				{
					sQuery=	  "Select docEntry, docNo, docDate, dscription, arType, auditDate, auditUser, processed, backupSts " +
							  "from `adjusmentar` where docno='"+sqlText(Key2)+"'";
				}
			rs = db.executeQuery(sQuery);
			if (rs.next())
			{
				if (fillMe(rs))
 				{
					detail1 = new adjustmentardetail1col();
					detail1.InitData(this.docEntry);
 					bstatus=true;
 				}
			}
 			db.close();
		} catch (SQLException ex)
		{
			ex.printStackTrace();
		} catch (ClassNotFoundException ex)
		{
			ex.printStackTrace();
		}
		return bstatus;
 	}
	public Boolean MoveFirst()
 	{
 		Boolean bstatus=false;
 		String sQuery="";
 		ResultSet rs=null; 
 		DbBean db=new DbBean();
 		
 		try
		{
			db.connect();
			sQuery =  "Select docEntry, docNo, docDate, dscription, arType, auditDate, auditUser, processed, backupSts " +
					  "from `adjusmentar` order by docentry asc limit 0,1";
			rs = db.executeQuery(sQuery);
			if (rs.next())
 			{
				if (fillMe(rs))
 				{
					detail1 = new adjustmentardetail1col();
					detail1.InitData(this.docEntry);
 					bstatus=true;
 				}
			}
 			db.close();
		} catch (SQLException ex)
		{
			ex.printStackTrace();
		} catch (ClassNotFoundException ex)
		{
			ex.printStackTrace();
		}
		return bstatus;
 	}
	/**
	 * Loads the nearest lower docEntry. When no lower row exists, it returns false and leaves the
	 * object unchanged.
	 */
	public Boolean MovePrevious()
 	{
 		Boolean bstatus=false;
 		String sQuery="";
 		ResultSet rs=null; 
 		DbBean db=new DbBean();
 		
 		try
		{
			db.connect();
			sQuery =  "Select docEntry, docNo, docDate, dscription, arType, auditDate, auditUser, processed, backupSts " +
					  "from `adjusmentar` where docentry<"+this.docEntry+" order by docentry desc limit 0,1";
			rs = db.executeQuery(sQuery);
			if (rs.next())
 			{
				if (fillMe(rs))
 				{
					detail1 = new adjustmentardetail1col();
					detail1.InitData(this.docEntry);
 					bstatus=true;
 				}
			}
 			db.close();
		} catch (SQLException ex)
		{
			ex.printStackTrace();
		} catch (ClassNotFoundException ex)
		{
			ex.printStackTrace();
		}
		return bstatus;
 	}
	/**
	 * Mirrors MovePrevious, taking the nearest higher docEntry instead.
	 */
	public Boolean MoveNext()
 	{
 		Boolean bstatus=false;
 		String sQuery="";
 		ResultSet rs=null; 
 		DbBean db=new DbBean();
 		
 		try
		{
			db.connect();
			sQuery =  "Select docEntry, docNo, docDate, dscription, arType, auditDate, auditUser, processed, backupSts " +
					  "from `adjusmentar` where docentry>"+this.docEntry+" order by docentry asc limit 0,1";
			rs = db.executeQuery(sQuery);
			if (rs.next())
 			{
				if (fillMe(rs))
 				{
					detail1 = new adjustmentardetail1col();
					detail1.InitData(this.docEntry);
 					bstatus=true;
 				}
			}
 			db.close();
		} catch (SQLException ex)
		{
			ex.printStackTrace();
		} catch (ClassNotFoundException ex)
		{
			ex.printStackTrace();
		}
		return bstatus;
 	}
	public Boolean MoveLast()
 	{
 		Boolean bstatus=false;
 		String sQuery="";
 		ResultSet rs=null; 
 		DbBean db=new DbBean();
 		
 		try
		{
			db.connect();
			sQuery =  "Select docEntry, docNo, docDate, dscription, arType, auditDate, auditUser, processed, backupSts " +
					  "from `adjusmentar` order by docentry desc limit 0,1";
			rs = db.executeQuery(sQuery);
			if (rs.next())
 			{
				if (fillMe(rs))
 				{
					detail1 = new adjustmentardetail1col();
					detail1.InitData(this.docEntry);
 					bstatus=true;
 				}
			}
 			db.close();
		} catch (SQLException ex)
		{
			ex.printStackTrace();
		} catch (ClassNotFoundException ex)
		{
			ex.printStackTrace();
		}
		return bstatus;
 	}
 	/**
 	 * Clears detail1 but keeps the old header field values, which doUpdate will then insert under
 	 * a new key.
 	 */
 	public Boolean Insert()
 	{
 		bInsert=true;
 		detail1	 		   = 	   new adjustmentardetail1col();
 		return true;
 	}
	
	public Integer getDocEntry()
	{
		return docEntry;
	}
	
	public void setDocEntry(Integer docEntry)
	{
		this.docEntry = docEntry;
	}
	
	public String getDocNo()
	{
		return docNo;
	}
	
	public void setDocNo(String docNo)
	{
		this.docNo = docNo;
	}
	
	public String getDocDate()
	{
		return docDate;
	}
	
	public void setDocDate(String docDate)
	{
		this.docDate = docDate;
	}
	
	public String getDscription()
	{
		return dscription;
	}
	
	public void setDscription(String dscription)
	{
		this.dscription = dscription;
	}
	
	public String getArType()
	{
		return arType;
	}
	
	public void setArType(String arType)
	{
		this.arType = arType;
	}
	
	public String getAuditDate()
	{
		return auditDate;
	}
	
	public void setAuditDate(String auditDate)
	{
		this.auditDate = auditDate;
	}
	
	public String getAuditUser()
	{
		return auditUser;
	}
	
	public void setAuditUser(String auditUser)
	{
		this.auditUser = auditUser;
	}
	
	public String getProcessed()
	{
		return processed;
	}
	
	public void setProcessed(String processed)
	{
		this.processed = processed;
	}
	
	public String getBackupSts()
	{
		return backupSts;
	}
	
	public void setBackupSts(String backupSts)
	{
		this.backupSts = backupSts;
	}
	
	
	public adjustmentardetail1col getDetail1() {
		return detail1;
	}
	
	public void setDetail1(adjustmentardetail1col detail1) {
		this.detail1 = detail1;
	}
	
	
}
