/*
 * Holds one header row of the `taxnoreg` table plus two detail collections, and moves them between
 * memory and the database through a DbBean. The loading methods (InitData and the four Move
 * methods) read one header row, copy its columns in with fillme, then rebuild detail1 for that
 * docEntry. Writing depends on the status field: Insert sets it to 1, so doUpdate allocates new
 * keys and inserts the header and lines in one transaction; any other value updates the header and
 * applies each detail1 line by the mode code it carries. getTaxDate and its helpers derive a tax
 * date from a document date in MM/dd/yyyy form.
 */
package torvirio.objectclasses.taxnoreg;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.preference;

public class taxnoreg {

	private Integer docEntry = 0; // internal key
	private Integer docNum = 0;	// document number
	private String docDate = "";
	private String ref1 = "";
	private String ref2 = "";
	private String dscription = "";
	private Integer fromNo = 0;
	private Integer toNo = 0;
	private Integer noCounted = 0;
	/**
	 * noUsed is recomputed in the database by an update-mode save from the detail rows. This field
	 * is not refreshed until the object is loaded again.
	 */
	private Integer noUsed = 0;
	private String auditDate = "";
	private String auditUser = "";
	private String docStatus = "";
        /**
         * A value of "Z" on an insert makes every detail2 entry be saved as well. An update-mode
         * save always writes 'N' to the header.
         */
        private String backupSts = "";
        /**
         * The load methods never fill detail2. It holds only what the caller supplied since the
         * last Insert.
         */
        private taxnoregdetail2col detail2 = new taxnoregdetail2col();
	private taxnoregdetail1col detail1 = new taxnoregdetail1col();

	/**
	 * This bean is shared by all database methods. Each public method connects at its start and
	 * closes at its end, so no connection outlives a call.
	 */
	private DbBean db = new DbBean();
	/**
	 * Used for date conversion, date arithmetic, integer parsing and the logged-on user code.
	 */
	private Main m = new Main();
	

        /**
         * Holds 0 after a load or save and 1 after Insert. doUpdate uses it to choose between its
         * insert and update branches.
         */
        private Integer status = 0; // Operating status
        /**
         * Package-visible and reused by doUpdate, doDelete and the private helpers. InitData and
         * the Move methods declare their own local instead.
         */
        String sQuery = "";

    /**
     * Backslashes are doubled before quotes so that the quotes added by the second replace are not
     * altered again. For example a\'b becomes a\\''b. A null input becomes the text "null". Only
     * ref1, ref2 and dscription are passed through it.
     */
    private static String sqlText(Object v) {
        return String.valueOf(v).replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Chooses among four results. If the preference's TaxDt1Month is "N", a "Y" flag gives the
     * last day of the document's month and any other flag gives the last day of the next month.
     * Otherwise, a "Y" flag returns docdate unchanged and any other flag uses gettaxdateall.
     */
    public String getTaxDate(preference mpre,String taxInSameMonth, String docdate)
    {
        String hasil= "";
           if (mpre.getTaxDt1Month().equals("N")) {
            if (taxInSameMonth.equalsIgnoreCase("Y")) {
                hasil = getmaxnextmonth(docdate, 0);
            } else {
              hasil = getmaxnextmonth(docdate, 1);
            }
        } else {
          if (taxInSameMonth.equalsIgnoreCase("Y")) {
               hasil = docdate;
            } else {
              hasil = gettaxdateall(docdate);
            }
    }
 return hasil;
    }
    
        
    /**
     * Starts from the date 30 days after docdate, as returned by getDocDueDate, and then adjusts
     * it by comparing its month with docdate's month. The substrings below require both dates to
     * be in MM/dd/yyyy layout.
     */
    public String gettaxdateall(String docdate)
    {
        String hasil="00/00/0000";
        hasil = m.getDocDueDate(docdate, 30);
        String month = hasil.substring(0, 2);
        String day = hasil.substring(3, 5);
        String year = hasil.substring(6, 10);
        Integer imonth = 0;
        Integer iyear = 0;

       String monthd = docdate.substring(0, 2);
        String dayd = docdate.substring(3, 5);
        String yeard = docdate.substring(6, 10);
        Integer imonthd = 0;
        Integer iyeard = 0;

        imonth = m.CNomorInt(month);
        iyear = m.CNomorInt(year);
        imonthd = m.CNomorInt(monthd);
        iyeard = m.CNomorInt(yeard);

        // A date 30 days later can stay in the same month only when the month has 31 days and the
        // day is the 1st. In December that case becomes January 1 of the next year; other months
        // keep the due date.
        if (imonthd.equals(imonth)) {
            if (imonthd.equals(12)) {
                hasil = "01/01/" + (iyear + 1);
            }
        } else {
            // A gap of two months happens when, for example, the 31st of January plus 30 days
            // lands in March. The result is then the last day of February. A December-to-January
            // wrap gives a gap of -11, so the due date is kept.
            if ((imonth - imonthd) > 1) {
                hasil = getmaxnextmonth(docdate, 1);
            }
        }

        return hasil;
    }
    
    
    /**
     * Returns the last day of the month that is iNc months after docdate's month. It builds the
     * 1st of the month after that one and steps back one day. For example, month 12 with iNc 1
     * gives 12+1+1 = 14, which wraps to 2 in the next year, so the result is the last day of
     * January of that year.
     */
    public String getmaxnextmonth(String docdate, Integer iNc)
    {
        String hasil = "00/00/0000";

        String month = docdate.substring(0, 2);
        String day = docdate.substring(3, 5);
        String year = docdate.substring(6, 10);
        Integer imonth = 0;
        Integer iyear = 0;

        imonth = m.CNomorInt(month);
        imonth = imonth + iNc;
        imonth += 1;
        iyear = m.CNomorInt(year);

        // Only one year wrap is handled. The computed month must therefore stay at or below 24,
        // which holds for the values 0 and 1 that getTaxDate and gettaxdateall pass.
        if (imonth > 12) {
            imonth = imonth - 12;
            iyear += 1;
        }
        System.out.println(docdate + ";day:" + day + ";month:" + imonth + ";year:" + iyear);

        // two-digit month, MM/dd/yyyy
        imonth = 100 + imonth;
        // Adding 100 and dropping the first character zero-pads the month, so 4 becomes 104 and
        // then "04".
        month = imonth.toString().substring(1);

        hasil = month + "/01/" + iyear;

        // last day of the preceding month
        hasil = m.getDocDueDate(hasil, -1);
       return hasil;
    }
    
	/**
	 * Copies the header columns by name; the docNo column fills docNum. On an SQLException it
	 * returns false, and fields assigned before the failing column keep their new values.
	 */
	public Boolean fillme(ResultSet rs) {
		Boolean result = false;
		try {
                        docEntry = rs.getInt("docEntry"); // internal key
			docNum = rs.getInt("docNo");	// document number
			docDate = rs.getString("docDate");
			ref1 = rs.getString("ref1");
	                ref2 = rs.getString("ref2");
	                dscription = rs.getString("dscription");
			fromNo = rs.getInt("fromNo");
			toNo = rs.getInt("toNo");
			noCounted = rs.getInt("noCounted");
			noUsed=rs.getInt("noUsed");
			auditDate = rs.getString("auditDate");
			auditUser=rs.getString("auditUser");
			docStatus=rs.getString("docStatus");
			backupSts=rs.getString("backupSts");
			result = true;
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * A non-empty Key2 wins and selects by docno. Otherwise a non-empty Key1 selects by docentry.
	 * If both are empty, the whole table is queried and only the first row returned is used.
	 * Returns true only if a row was found and copied.
	 */
	public Boolean InitData(String Key1,String Key2) {
		Boolean status = false;
		ResultSet rs = null;
		String sQuery = "";

		try {
			db.connect(); // connecting
			try {
				// Searching from Databases

			        if(Key2.equals(""))	
				 {
				   if("".equals(Key1))
				     sQuery = "Select * from `taxnoreg`";
		                   else
					 sQuery = "Select * from `taxnoreg` where docentry=" + Key1 + "";
				 }
	                         else
					 sQuery = "Select * from `taxnoreg` where docno=" + Key2 + "";
				rs = db.executeQuery(sQuery);
				if (rs.next()) {
					if (fillme(rs)) { // Fill the object
						// Only detail1 is rebuilt for the loaded docEntry. detail2 keeps whatever
						// it held before.
						detail1 = new taxnoregdetail1col();
						detail1.InitData(docEntry); // Filling the details
						status = true;
					}
					// Runs whenever a row is found, even if fillme failed, so the object leaves
					// insert mode.
					setStatus(0);

				}
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			db.close(); // close opened connection

		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		return status;
	}
        /**
         * Only the mode and the two collections are reset; the header fields keep their current
         * values. Callers set the header fields and add detail lines before calling doUpdate.
         */
        public Boolean Insert() {
		setStatus(1); // Set the object in Insert Mode
                detail1 = new taxnoregdetail1col();
                detail2 = new taxnoregdetail2col();
		return true;

	}

	public Boolean doUpdate() {
		Boolean result = false;
		ResultSet rs = null;
		try {
			// docDate is left in the converted MySQL form after this call, in both branches.
			setDocDate(m.getMySQLDateFormate(getDocDate()));
			setAuditDate(m.getMySQLDateFormate(m.getCurrentDate()));
			setAuditUser(m.getUsrLogOnInfo().getEmplCode());
			db.connect();

			if (getStatus() == 1) // looks like Insert
			{
				db.BeginTransaction(); // Start Transaction
				// On an empty table MAX returns SQL NULL, which getInt reads as 0, so the first
				// docEntry becomes 1.
				rs = db.executeQuery("SELECT MAX(docentry) as docentry from `taxnoreg`");
				if (rs != null) { // Got at least 1 record, there can't be null value
					rs.next();
					setDocEntry((rs.getInt("docentry") + 1));
				}
				else setDocEntry(1);// first record.
				
                                
				// next document number
				rs = db.executeQuery("SELECT max(`DocNo`) as Docno from `taxnoreg`");
				if (rs != null) { // Got at least 1 record, there can't be null value
					rs.next();
					// Same rule for the document number: NULL reads as 0, so the first docNum is
					// 1. JDBC column labels are matched case-insensitively, so "DocNo" finds the
					// "Docno" alias.
					docNum = rs.getInt("DocNo");
					docNum++;
				}
				else docNum = 1;// first record.
			
				// save the header information to the databases
				sQuery = "insert ignore into `taxnoreg` (docEntry,docNo,docDate,ref1,ref2,dscription,fromNo,"+
                                        "toNo,noCounted,noUsed,auditDate,"+
                                        "auditUser,docStatus,backupSts) "+
                                        "values ('"+docEntry + "','" 
                                        + docNum + "','"+ docDate + "','"+sqlText(ref1)+"','"+ sqlText(ref2) + "','"+ sqlText(dscription) +"','"+ 
                                        fromNo+"','" +toNo +"','"+noCounted+ "','"+noUsed+"','"+
					auditDate + "','" +
					auditUser + "','" +
					docStatus +"','"+backupSts+"')";	
				// MySQL's insert ignore skips a row whose key already exists instead of raising an
				// error.
				db.execute(sQuery);

				Integer i = 0;
				// A failed detail1 insert throws, so the catch below rolls back the header too.
				// result becomes true only if at least one line is inserted. With no detail1
				// lines, the header is committed but false is returned.
				for (i = 0; i < getDetail1().size(); i++) {
					if (insertDetail1(db,getDetail1().get(i)) )// if inserting first detail successfully
                                        {
                                            if(backupSts.equalsIgnoreCase("Z")) {
                                                // at the same time it's also will be backup
                                                for(int ii=0;ii<getDetail2().size();ii++)
                                                {
                                                // Every detail2 entry is inserted under each detail1
                                                // line. With 3 lines and 2 entries, that is 6
                                                // detail2 inserts.
                                                if(insertDetail2(db,getDetail2().get(ii),getDetail1().get(i)))
                                                    result = true;
                                                 }
                                            }
                                            // even detail 2 not success ar now, but not need to stop here
                                            result = true;
                                        }
                                        else throw new SQLException("Detail line could not be saved");
				}
                               
				setStatus(0);
				// After the commit, status is 0, so a later doUpdate on this object takes the
				// update branch for the same docEntry.
				db.CommitTransaction(); // Commit all data into databases
				setStatus(0);
			}
			else { //Update Mode
			
				db.BeginTransaction(); // Start Transaction
							// update operation for header already has docentry value
				
				rs = db.executeQuery("SELECT * From `taxnoreg` where docentry='" + getDocEntry() + "'");
			
				if(rs!=null) { // if data found
                                         rs.next();
                                        Integer i;
                                        Integer dtlsts = 0; // row mode: 1 insert, 2 update, 3 delete
                                        // noCounted is not written here, and backupSts is forced
                                        // to 'N' whatever the field holds.
                                        sQuery = "update `taxnoreg` set docDate='"+getDocDate()+"',"
                                                +"ref1='"+ sqlText(getRef1())+"',"
                                                +"ref2='"+sqlText(getRef2())+"',"
                                                +"dscription='"+ sqlText(getDscription())+"',"
                                                +"fromNo='"+ getFromNo() + "',"
					        +"toNo='"+ getToNo()+"',"
                                                +"noUsed='"+ getNoUsed()+"',"
                                                +"auditDate='"+ getAuditDate()+"',"
                                                +"auditUser='"+ getAuditUser()+"',"
                                                +"docStatus='"+ getDocStatus() + "',"
                                                + "backupSts='N'"
					        + "where docEntry='"+ getDocEntry() + "'";

 					System.out.println(sQuery);
					db.execute(sQuery);

				      for(i=0;i <=getDetail1().size()-1;i++) {
					
				      // In update mode, a detail line's docEntry field carries its row mode: 1
				      // insert, 2 update, 3 delete. Any other value, such as 0, matches no case
				      // and leaves the row untouched.
				      dtlsts = getDetail1().get(i).getDocEntry();
                                        System.out.println("isi dtlsts:"+dtlsts+" arr:"+i);
					switch(dtlsts.intValue())
					{
					case 3: // delete mode
                                                if(deleteDetail1(db,getDetail1().get(i)))
                                                    result = true;
                                                else throw new SQLException("Detail line could not be saved");
						break;
					// For each updated detail1 line, the whole detail2 collection is applied under
					// it: mode 1 entries are inserted, mode 2 entries go to updateDetail2, and
					// others are skipped.
					case 2: // Update Mode
						if(updateDetail1(db, getDetail1().get(i)))
						{
                                                    Integer i2 = new Integer(0);
                                                    for (i2=0;i2<getDetail2().size();i2++) {
                                                    switch(getDetail2().get(i2).getDocEntry().intValue())
                                                    {
                                                     case 1: // insert
                                                    if(insertDetail2(db,getDetail2().get(i2),getDetail1().get(i)))
													result = true;
								break;
                                                    case 2: // update
                                                    if(updateDetail2(db,getDetail2().get(i2),getDetail1().get(i)))
							   result = true;
                                                                break;
                                                    }	
                                                   }
                                                    result=true;
						}
						else throw new SQLException("Detail line could not be saved");
						break;
					// Follows the same rule as the insert branch: detail2 entries are added only
					// when backupSts is "Z".
					case 1: // Insert mode
                                                if(insertDetail1(db, getDetail1().get(i))) {
						  if (getBackupSts().equalsIgnoreCase("Z")) {
						  for (int ii = 0; ii < getDetail2().size(); ii++)
						  if(insertDetail2(db,getDetail2().get(ii),getDetail1().get(i)))
							  result = true;
						  }
						result = true;
						}
						else throw new SQLException("Detail line could not be saved");
						break;
					}
				   }
				  
                                //update [noUsed]
                                sQuery = "update taxnoreg set noused="+
                                        "(select max(linenum) from "+
                                        "taxnoregdetail1 where "+
                                        "docentry="+ docEntry +" and docnum<>0) "+
                                        "where docentry="+ docEntry;
	              	      
	              	       // Runs after all detail changes in the same transaction, so it sees
	              	       // them. Rows cleared by deleteDetail1 have docnum 0 and are excluded.
	              	       // If every row is cleared, MAX gives NULL.
	              	       db.execute(sQuery);
			    }

			  db.CommitTransaction(); // Commit for all document where no error
                          setStatus(0);
		    }
		} catch(SQLException ex) {
			// Any SQLException, including those thrown for failed detail lines, rolls back the
			// header and all detail changes made so far.
			db.RollBackTransaction();
                        ex.printStackTrace();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} finally {
			try {
				// Runs on every path, so the connection opened above is closed even after a
				// rollback.
				db.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return result;
	}

    public Boolean doDelete() {
		Boolean status = false;
		// A second bean reads the child rows while db runs the deletes inside the transaction.
		DbBean dbb = new DbBean();
		ResultSet rsl = null;
		ResultSet rs = null;
		
		System.out.println("Delete taxnoreg entry");
		try {
			dbb.connect();
			db.connect();
		
			    sQuery = "Select * from `taxnoregdetail2` where docentry="+ getDocEntry();
		      	    rsl = dbb.executeQuery(sQuery);
		    	    db.BeginTransaction(); // Start Transaction

				// The first pass deletes every detail2 row for this docEntry, so later passes
				// delete nothing. If there are no rows, no delete is issued.
				while (rsl.next()) {
                                    sQuery = "delete from `taxnoregdetail2` where docentry="+ getDocEntry();
                                    db.execute(sQuery);
                                }

                        
                                sQuery = "Select * from `taxnoregdetail1` where docentry="+ getDocEntry();
                                rsl = dbb.executeQuery(sQuery);
                                db.BeginTransaction(); // Start Transaction

                                while (rsl.next()) {
                                    sQuery = "delete from `taxnoregdetail1` where docentry="+ getDocEntry();
                                    db.execute(sQuery);
                                }

				// The header is deleted after its children, all inside one transaction.
				sQuery = "delete from `taxnoreg` where docentry="+ getDocEntry();
				db.execute(sQuery);

				db.CommitTransaction();

				// Set only after the commit, so any failure returns false.
				status = true;
			} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			db.RollBackTransaction();
			ex.printStackTrace();
		} finally {
			try {
				dbb.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			try {
				db.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return status;
	}

	// Helper methods

	private Boolean insertDetail1(DbBean db,taxnoregdetail1 od) {
		// Appends od as the next line of this header and rewrites od's taxDate to the MySQL form
		// in place. The caller's transaction covers the insert, and an SQLException returns false
		// so the caller can throw.
		Boolean status = false;
		ResultSet rs = null;
		try {
                        // Next lineNum = highest existing line + 1. With no lines, MAX is NULL,
                        // which reads as 0, so numbering starts at 1.
                        rs = db.executeQuery("SELECT max(linenum) as linenum From `taxnoregdetail1` "+
                                "where docentry="+docEntry+"");
			if (rs != null) {
				rs.next();
				Integer iLinenum = 0;
				iLinenum = rs.getInt("linenum"); // get last linenum of child object in MySQL
			        iLinenum++;

                               System.out.println("iLinenum:"+ iLinenum);
                               od.setTaxDate(m.getMySQLDateFormate(od.getTaxDate()));
                               sQuery = "insert into `taxnoregdetail1` "+  
                                        "(docEntry ,lineNum ,noseri ,docNum ,objType "+ 
                                        ",NPWPNumber ,taxDate ,kodeSeri"+ 
                                        ",kodeSts ,backupSts) "+
                                        "values ('" +docEntry+"','" +iLinenum+ "','"+od.getNoseri()+"','"+
                                         od.getDocNum()+"','"+od.getObjType()+ "','"+ od.getNPWPNumber()+"','"+ 
                                         od.getTaxDate()+"','"+od.getKodeSeri()+"','"+od.getKodeSts()+"','"+od.getBackupSts()+"')";
                              	
                               System.out.println(sQuery);
				db.execute(sQuery);

				
			} // got some detail records
			// Also reached when the query returns no result set.
			status = true;
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return status;
	}

	/**
	 * Overwrites the stored line matching od's lineNum and resets its backupSts to 'N'.
	 */
	private Boolean updateDetail1(DbBean db, taxnoregdetail1 od) {
                Boolean status = false;
                ResultSet rs = null;
                sQuery = "Select * from `taxnoregdetail1` where docentry=" + getDocEntry()+ " and linenum="+od.getLineNum();
                // only rows carrying an NPWP number are updated
                if (od.getNPWPNumber() != null && !od.getNPWPNumber().equals("") && !od.getNPWPNumber().equals("null")) {
                    try {
                        rs = db.executeQuery(sQuery);
                        if (rs != null) { // Got a record, it must be an exact the same one.
                            rs.next();
                            od.setTaxDate(m.getMySQLDateFormate(od.getTaxDate()));
                            sQuery = "update `taxnoregdetail1` set noseri='" + od.getNoseri() + "',"
                                    + "docNum='" + od.getDocNum() + "',"
                                    + "objType='" + od.getObjType() + "',"
                                    + "NPWPNumber='" + od.getNPWPNumber() + "',"
                                    + "taxDate='" + od.getTaxDate() + "',"
                                    + "kodeSeri='" + od.getKodeSeri() + "',"
                                    + "kodeSts='" + od.getKodeSts() + "',"
                                    + "backupSts='N' "
                                    + "where docEntry='" + docEntry + "' and lineNum='" + od.getLineNum() + "'";


                            db.execute(sQuery);

                        }
                        status = true;
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    System.out.println("Non PKP");
                    status = true;
                }
               return status;
		
	}
        /**
         * Clears the line instead of removing it, so lineNum and noseri stay in place. The docNum
         * of 0 is what the noUsed recomputation in doUpdate excludes.
         */
        private Boolean deleteDetail1(DbBean db, taxnoregdetail1 od) {
		Boolean status = false;
		ResultSet rs = null;
		sQuery = "Select * from `taxnoregdetail1` where docentry=" + getDocEntry()+ " and linenum="+od.getLineNum();
		try {
			rs = db.executeQuery(sQuery);
			if (rs != null) { // Got a record, it must be an exact the same one.

			        rs.next(); // we just need the first record
			        // the row is cleared rather than removed, keeping its serial number
                                sQuery = "UPDATE taxnoregdetail1 SET docNum=0, objType=0, "
                                        + "NPWPNumber='', taxDate='0000-00-00', kodeSeri='', kodeSts=0, "
                                        + "backupSts='' "
                                        + "WHERE docentry=" + getDocEntry() +  " and linenum="+od.getLineNum() ;

				db.execute(sQuery);

			}
			status = true;
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return status;
	}
	
	/**
	 * Stores od under the parent detail1 line's lineNum, which is written into detail2's docEntry
	 * column. The new lineNum is one past the highest under that parent. Returns true even when an
	 * SQLException was caught.
	 */
	private Boolean insertDetail2(DbBean db, taxnoregdetail2 od,taxnoregdetail1 od1) {
                Boolean status = false;
                ResultSet rs = null;
               try {
                   Integer iLinenum = 0;
                   rs = db.executeQuery("SELECT max(linenum) as linenum From `taxnoregdetail2` "
                           + "where docentry=" + od1.getLineNum() + "");
                   //if got some record
                   if (rs.next()) iLinenum = rs.getInt("linenum"); // get last linenum of child object in MySQL
                   else iLinenum = 0;
                   iLinenum++;
                   
                 sQuery = "insert into `taxnoregdetail2` (docEntry ,lineNum "
                            + ",docNum ,status) values (" +
                            od.getLineNum() + "," + "'" + iLinenum + "'," +
                            "'" + od.getDocNum() + "'," +
                            "'"+ od.getSts() + "')";	
			db.execute(sQuery);
                } catch(SQLException ex) {
			ex.printStackTrace();
		}
		status = true;
		return status;
	}
        
	private Boolean updateDetail2(DbBean db, taxnoregdetail2 od,taxnoregdetail1 od1) {
		Boolean status = false;
		ResultSet rs = null;
		try {
                    String sQuery = "select * from taxnoregdetail2 limit 1";
                    db.execute(sQuery);
		} 
		catch(SQLException ex) {
			ex.printStackTrace();
		}
		status = true;
		return status;
	}
	private Boolean deleteDetail2(DbBean db,taxnoregdetail1 od) {
		Boolean status = false;
		ResultSet rs = null;
		sQuery = "Select * from `taxnoregdetail2` where docentry=" + getDocEntry()+ " and linenum="+od.getLineNum();
		try {
			rs = db.executeQuery(sQuery);
			if (rs != null) { // Got a record, it must be an exact the same one.
                                rs.next();
				sQuery = "DELETE FROM `taxnoregdetail2`  Where `docEntry`=" + docEntry+ " and `lineNum`="+od.getLineNum()+"";
				db.execute(sQuery);
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		status = true;
		return status;
	}
        // Navigation methods: first, previous, next, last
	 public Boolean MoveFirst() {
		// Loads the header with the lowest docEntry. Like the other Move methods, it leaves status
		// unchanged, unlike InitData.
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;

		try {
			db.connect(); // connecting
			try {
				sQuery = "Select * from taxnoreg order by docentry asc limit 0,1";
				rs = db.executeQuery(sQuery);
				if (rs.next()) {
					if (fillme(rs)) { // Fill the object
						detail1 = new taxnoregdetail1col();
						detail1.InitData(docEntry); // Filling the details
						status = true;
					}
				}
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			db.close(); // close opened connection


		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		return status;
	}


	 public Boolean MovePrevious() {
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;

		try {
			db.connect(); // connecting
			try {
				// Loads the nearest lower docEntry. At the first record no row matches, so false
				// is returned and the object keeps its current values.
				sQuery = "Select * from taxnoreg where docentry <'" + docEntry + "' order by docentry desc limit 0,1";
				rs = db.executeQuery(sQuery);
				if (rs.next()) {
					if (fillme(rs)) { // Fill the object
						detail1 = new taxnoregdetail1col();
						detail1.InitData(docEntry); // Filling the details
						status = true;
					}
				}
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			db.close(); // close opened connection
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		return status;
	}

	 public Boolean MoveNext() {
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;

		try {
			db.connect(); // connecting
			try {
				// Loads the nearest higher docEntry. At the last record it returns false without
				// changing the object.
				sQuery = "Select * from taxnoreg where docentry>'" + docEntry + "' order by docentry asc limit 0,1";
				rs = db.executeQuery(sQuery);
				if (rs.next()) {
					if (fillme(rs)) { // Fill the object
						detail1 = new taxnoregdetail1col();
						detail1.InitData(docEntry); // Filling the details
						status = true;
					}
				}
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			db.close(); // close opened connection
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		return status;
	}

	 public Boolean MoveLast() {
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;

		try {
			db.connect(); // connecting
			try {
				// Loads the header with the highest docEntry; on an empty table it returns false.
				sQuery = "Select * from taxnoreg order by docentry desc limit 0,1";
				rs = db.executeQuery(sQuery);
				if (rs.next()) {
					if (fillme(rs)) { // Fill the object
						detail1 = new taxnoregdetail1col();
						detail1.InitData(docEntry); // Filling the details
						status = true;
					}
				}
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			db.close(); // close opened connection
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		return status;
	}

	public Integer getDocEntry() {
		return docEntry;
	}

	public void setDocEntry(Integer docEntry) {
		this.docEntry = docEntry;
	}

	/**
	 * Set from the docNo column on load, and to max + 1 by an insert-mode doUpdate.
	 */
	public Integer getdocNum() {
		return docNum;
	}

	public void setdocNum(Integer docNum) {
		this.docNum = docNum;
	}
    

    public String getDocDate() {
        return docDate;
    }
    
    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    public String getRef1() {
        return ref1;
    }
    
    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

     public String getDscription() {
        return dscription;
    }
    
    public void setDscription(String dscription) {
        this.dscription = dscription;
    }

     public Integer getFromNo() {
        return fromNo;
    }
    
    public void setFromNo(Integer fromNo) {
        this.fromNo = fromNo;
    }

    public Integer getToNo() {
        return toNo;
    }
    
    public void setToNo(Integer toNo) {
        this.toNo = toNo;
    }

    public Integer getNoCounted() {
        return noCounted;
    }
    
    public void setNoCounted(Integer noCounted) {
        this.noCounted = noCounted;
    }

    /**
     * After an update-mode save, this returns the caller's value, not the recomputed database
     * value, until the object is reloaded.
     */
    public Integer getNoUsed() {
        return noUsed;
    }
    
    public void setNoUsed(Integer noUsed) {
        this.noUsed = noUsed;
    }

     public String getAuditDate() {
        return auditDate;
    }
        
    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getAuditUser() {
        return auditUser;
    }
    
    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getDocStatus() {
        return docStatus;
    }
    
    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
    }

     public String getBackupSts() {
        return backupSts;
    }
    
    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }
    
	public taxnoregdetail1col getDetail1() {
		return detail1;
	}

	/**
	 * For an update-mode save, each line's docEntry must hold a mode from 1 to 3. In insert mode
	 * every line is inserted, whatever that field holds.
	 */
	public void setDetail1(taxnoregdetail1col detail1) {
		this.detail1 = detail1;
	}

	/**
	 * 1 means the next doUpdate inserts a new header; any other value means it updates the row for
	 * docEntry.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

    /**
     * Read by doUpdate only for insert-mode saves with backupSts "Z" and for detail1 lines in
     * update mode 1 or 2.
     */
    public taxnoregdetail2col getDetail2() {
        return detail2;
    }

    public void setDetail2(taxnoregdetail2col detail2) {
        this.detail2 = detail2;
    }

}
