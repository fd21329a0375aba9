/*
 * Issues outbound transfer lines straight from stock racks. An insert takes its rack from
 * racklistcolybpass, writes one sr_transoutdetail1 row and subtracts its pieces from
 * sr_itemlocate. It then rebuilds the rack totals and stages a matching detail2 entry and batch
 * lines. An update first puts the stored row's pieces back on its old rack. It then either
 * rewrites the row without taking stock when the new total is zero, or spreads the quantity over
 * candidate racks, reusing the existing row for the first portion and inserting rows for the rest.
 * Both paths use the parent's document entry and call setbase before touching stock; getttlpcs
 * sums the loaded lines.
 */
package torvirio.objectclasses.racking.bufferingmb.extended;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.bufferingmb.sr_transoutext;
import torvirio.objectclasses.racking.sr_batchlist.sr_itembatchlist;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail1;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail2;

/**
 * Replaces the parent's line insert and update with the rack-driven logic below; everything else
 * comes from sr_transoutext.
 */
public class sr_transoutbypass extends sr_transoutext 
{

    public sr_transoutbypass()
    {

    }

	/**
	 * Returns false without writing anything when setbase or the rack lookup fails; otherwise it
	 * runs the insert, stock and batch steps and returns true. Only the first rack row from the
	 * lookup is read, for the pick quantity, the let-down mode and the receive date.
	 */
	@Override
	public Boolean insertDetail1WithRack(DbBean db, sr_transoutdetail1 od) throws java.sql.SQLException 
	{
		String sQuery="";
		Boolean status = false;
		ResultSet rs=null;
		ResultSet rsrack=null;
		Integer iLinenum = 0;
		Boolean bTtlPcsQtyisOverAllow=false;
		if(setbase(db,od))
		{
			racklistcolybpass orack = new racklistcolybpass();
			if(orack.InitDataWithRack(db,od))
			{
				// The pick quantity records how many pieces the chosen rack holds before this line
				// takes from it.
				od.setPickQty(orack.get(0).getPiecesamt());
				Integer irow=0;
				// The next line number is one past the highest in this document, so a highest of 3
				// gives 4; a null max reads as 0 through getInt, so the first line becomes 1.
				rs=db.executeQuery("SELECT max(linenum) as linenum From `sr_transoutdetail1` where docentry="+this.getDocEntry()+""); if (rs.next()){
					iLinenum= rs.getInt("linenum");iLinenum++; } else {iLinenum=1;}
				
				od.setDocEntry(getDocEntry());
				od.setLineNum(iLinenum);
				od.setLetdownby(orack.get(0).getLetdownby());
				// The let-down mode picks the unit factor: 1 uses uom4, 2 uses uom2, and any other
				// value counts single pieces with factor 1.
				if (orack.get(0).getLetdownby().equals(1))
				{
					od.setUom(od.getUom4());
				}
				else if (orack.get(0).getLetdownby().equals(2))
				{
					od.setUom(od.getUom2());
				}
				else
				{
					od.setUom(1.00);
				}
				
				// Called only after setUom so the recalculation sees the factor chosen above.
				od.recalculateqty();
				
				od.setReceivedate(orack.get(irow).getReceivedate());
				// A missing receive date is stored as the zero date string, so the concatenated
				// insert never writes the text null.
				if (od.getReceivedate()==null)
					od.setReceivedate("0000-00-00");
				
				sQuery="Insert into sr_transoutdetail1 (docEntry,lineNum,RackNo,baseType,baseEntry,baseLine,lineStatus,itemCode," +
				"TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,BaseTtlPcsQty,TtlPcsQtyNotCommit,TtlPcsQtyCommit,Uom2,Uom4,letdownby,InCommit,receivedate)"
				+"values ('"+getDocEntry()+"','"+iLinenum+"','"+od.getRackNo()+"','"+od.getBaseType()+"','"+od.getBaseEntry()+"','"+od.getBaseLine()
				+"','"+od.getLineStatus()+"','"+od.getItemCode()
				+"','"+od.getTtlPcsQty()+"','"+od.getPltQty()+"','"+od.getInrQty()+"','"+od.getPcsQty()+"','"+od.getWhsCode()
				+"','"+od.getBaseInrQty()+"','"+od.getBasePcsQty()+"','"+od.getBaseTtlPcsQty()+"','"+od.getTtlPcsQtyNotCommit()+"','"+od.getTtlPcsQtyCommit()+"','"+od.getUom2()+"','"+od.getUom4()+"','"+od.getLetdownby()+"','"+od.getInCommit()+"','"+od.getReceivedate()+"')";
				db.execute(sQuery);
				
				// Normal issues stamp lastoutdate; adjustment lines change only the piece count
				// and leave the last out date as it was.
				if (!od.getForadjustment())
				{
					sQuery = "Update sr_itemlocate set lastoutdate=now(),piecesamt=piecesamt-"+od.getTtlPcsQty() +" where whscode='"+od.getWhsCode()+"' and rackno='"+od.getRackNo()+"' and sr_itemlocate.itemcode='"+od.getItemCode()+"'";
				}
				else
				{
					sQuery = "Update sr_itemlocate set piecesamt=piecesamt-"+od.getTtlPcsQty() +" where whscode='"+od.getWhsCode()+"' and rackno='"+od.getRackNo()+"' and sr_itemlocate.itemcode='"+od.getItemCode()+"'";
				}
				db.execute(sQuery);
				
				// Rack totals are rebuilt after the piece count drops, so they include this line.
				super.recalculaterack(db,od, od.getWhsCode() , od.getItemCode() , od.getRackNo() );
	
				// Reference transaction balances are reduced only when the proc type is the string
				// 2.
				if ("2".equals(this.getproc_Type()))
				{
					updaterefftrans(db,od,"-",od.getBaseType(),od.getBaseEntry(),od.getBaseTtlPcsQty(),od.getTtlPcsQty(),od.getInrQty(),od.getPcsQty(),od.getBaseLine(),od.getWhsCode(),od.getItemCode() , od.getRackNo() );
				}
			
				//insert into detail2
				this.getDetail2().Insert();
				// The detail2 entry copies the line's location and quantities, uses the actual
				// quantities as its base quantities too, and is given document entry 1 here.
				this.getDetail2().getCa().setDocEntry(1);
				this.getDetail2().getCa().setBaseType(od.getBaseType());
				this.getDetail2().getCa().setBaseEntry(od.getBaseEntry());
				this.getDetail2().getCa().setBaseLine(od.getBaseLine());
				this.getDetail2().getCa().setItemCode(od.getItemCode());
				this.getDetail2().getCa().setWhsCode(od.getWhsCode());
				this.getDetail2().getCa().setRackNo(od.getRackNo());
				this.getDetail2().getCa().setInrQty(od.getInrQty());
				this.getDetail2().getCa().setPcsQty(od.getPcsQty());
				this.getDetail2().getCa().setTtlPcsQty(od.getTtlPcsQty());
				this.getDetail2().getCa().setBaseInrQty(od.getInrQty());
				this.getDetail2().getCa().setBasePcsQty(od.getPcsQty());
				this.getDetail2().getCa().setBaseTtlPcsQty(od.getTtlPcsQty());
				this.getDetail2().getCa().setExRackNo(od.getExRackNo());
				this.getDetail2().getCa().setInRackNo(od.getInRackNo());
				this.getDetail2().getCa().setExRackTypeCode(od.getExRackTypeCode());
				this.getDetail2().getCa().setInRackTypeCode(od.getInRackTypeCode());
				this.getDetail2().add(this.getDetail2().getCa() );
				sr_itembatchlist o = new sr_itembatchlist();
				// Empty batches are cleared through a new batch list before this line's batch
				// lines are prepared.
				o.deleteemptybatch();
				if (!od.getForadjustment())
				{
					if (so.getIsCheckBatchNo().equals("Y"))
					{
						if (od.getDetail1().size()==0)
						{
							sr_transoutdetail2 od2 = new sr_transoutdetail2();
							od2.setBatchNo("");
							od2.setTtlPcsQty(od.getTtlPcsQty());
							od2.setSisapcs(od.getTtlPcsQty());
							od2.setisfromauto(true);
							od.getDetail1().add(od2);
						}
						else
						{
							int i=0;
							for(i=0;i<od.getDetail1().size();i++)
							{
								sr_transoutdetail2 od2 = od.getDetail1().get(i);
								od2.setLineNum(0);
								od2.setDocEntry(1);
								if (od2.getisIsfromauto())
								{
									od2.setBatchNo("");
								}
								od2.setTtlPcsQty(od.getTtlPcsQty());
								od2.setSisapcs(od.getTtlPcsQty());
								od.getDetail1().set(i, od2);
							}						
						}
					}
				}
				
				// storebatchinfo runs for every inserted line, adjustments included.
				od.storebatchinfo();
				
				status = true;
			}
		}
		return status;
	}
	/**
	 * Returns true whether or not the stored line was found and setbase passed; when no row
	 * matches the docentry and linenum, nothing is changed.
	 */
	@Override
	public Boolean updateDetail1(DbBean db,sr_transoutdetail1 od) throws SQLException 
	{
		String sQuery="";
		Boolean status = false;
		ResultSet rs=null;ResultSet rsrack=null;
		Integer iLinenum=new Integer(0);
		sQuery="Select * from `sr_transoutdetail1` where docentry="+getDocEntry() +" and linenum="+od.getLineNum();
		rs = db.executeQuery(sQuery);
		if (rs.next())
		{
			Integer BaseTypeBef = rs.getInt("basetype");
			Integer BaseEntryBef = rs.getInt("baseentry");
			// The before values come from the stored row, not from od, so the old stock goes back
			// to the old location even if the rack or item has changed.
			Double BaseTtlPcsQtyBef = rs.getDouble("BaseTtlPcsQty");
			Double TtlPcsQtyBef = rs.getDouble("TtlPcsQty");
			Double InrQtyBef = rs.getDouble("InrQty");
			Double PcsQtyBef = rs.getDouble("pcsqty");
			Integer BaseLineBef = rs.getInt("baseline");
			String WhsCodeBef = rs.getString("whscode");
			String ItemCodeBef = rs.getString("itemcode");
			String RackNoBef = rs.getString("rackno");
			if(super.setbase(db,od))
			{
				ResultSet rsrackexist=null;
				sQuery="select * from sr_itemlocate where whscode='"+WhsCodeBef+"' and rackno='"+RackNoBef+"' and itemcode='"+ItemCodeBef+"'";
				rsrackexist=db.executeQuery(sQuery);
				// The old location row is created if missing, so the add-back below has a row to
				// update.
				if (!rsrackexist.next())
				{
					sQuery = "insert into sr_itemlocate(whscode,rackno,itemcode) values ('"+WhsCodeBef+"','"+RackNoBef+"','"+ItemCodeBef+"')";
					db.execute(sQuery);
				}
				// Old pieces return to the old rack before the new quantity is placed; for
				// example, a stored total of 10 adds 10 to that rack's piecesamt.
				if (!od.getForadjustment())
				{
					sQuery = "Update sr_itemlocate set lastoutdate=now(),piecesamt=piecesamt+"+TtlPcsQtyBef 
					+" where whscode='"+WhsCodeBef+"' and rackno='"+RackNoBef+"' and sr_itemlocate.itemcode='"+ItemCodeBef+"'";
				}
				else
				{
					sQuery = "Update sr_itemlocate set piecesamt=piecesamt+"+TtlPcsQtyBef 
					+" where whscode='"+WhsCodeBef+"' and rackno='"+RackNoBef+"' and sr_itemlocate.itemcode='"+ItemCodeBef+"'";
				}
				db.execute(sQuery);
				recalculaterack(db,od, WhsCodeBef , ItemCodeBef , RackNoBef );
				// With a new total of zero the row keeps its line number but takes no stock, so no
				// deduction, rack rebuild or reference update follows.
				if (od.getTtlPcsQty()==0)
				{
					sQuery = "Update sr_transoutdetail1 set RackNo='"+od.getRackNo()+"',baseType='"+od.getBaseType()+"',baseEntry='"+od.getBaseEntry()+"',baseLine='"+od.getBaseLine()
					+"',lineStatus='"+od.getLineStatus()+"',itemCode='"+od.getItemCode()+"',TtlPcsQty='"+od.getTtlPcsQty()
					+"',PltQty='"+od.getPltQty()+"',InrQty='"+od.getInrQty()+"',PcsQty='"+od.getPcsQty()+"',WhsCode='"+od.getWhsCode()
					+"',BaseInrQty='"+od.getBaseInrQty()+"',BasePcsQty='"+od.getBasePcsQty()+"',BaseTtlPcsQty='"+od.getBaseTtlPcsQty()+"',Uom2='"+od.getUom2()+"',Uom4='"+od.getUom4()
					+"',pickQty='"+od.getPickQty()+"',letdownby='"+od.getLetdownby()				
				+"' Where docEntry="+this.getDocEntry()+" and lineNum="+od.getLineNum()+"";
					db.execute(sQuery);
				}
				else
				{
					
					Integer iloop=new Integer(0);
					racklistcolybpass orack = new racklistcolybpass();
					Boolean initdatarack=false;
						
					// An empty rack number lets InitData choose candidate racks; a given rack
					// number restricts the lookup through InitDataWithRack.
					if (od.getRackNo().equalsIgnoreCase(""))
					{
						initdatarack=orack.InitData(db ,od);
					}
					else
					{
						initdatarack=orack.InitDataWithRack(db ,od);
					}
					
					if (initdatarack)
					{
						
						Integer irow=new Integer(0);
						// Racks are walked until the list ends or sisapcs reaches zero;
						// setdetailbyrack loads od from the current rack, and its result decides
						// whether that rack contributes.
						for (irow=0;irow<orack.size() && od.getSisapcs()>0;irow++ )
						{
								Boolean bcontinue=super.setdetailbyrack(db,od,orack.get(irow) );
								if (bcontinue )
								{
									if (od.getTtlPcsQty()>0)
									{
										// iloop counts the portions actually placed. The first
										// rewrites the existing row, and each later one is
										// inserted with the next free line number.
										iloop=iloop+1;
													rs=db.executeQuery("SELECT max(linenum) as linenum From `sr_transoutdetail1` where docentry="+this.getDocEntry()+""); 
										if (rs.next()){iLinenum= rs.getInt("linenum");iLinenum++; } else {iLinenum=1;}
										if (iloop.equals(1))
										{
											sQuery = "Update sr_transoutdetail1 set RackNo='"+od.getRackNo()+"',baseType='"+od.getBaseType()+"',baseEntry='"+od.getBaseEntry()+"',baseLine='"+od.getBaseLine()
											+"',lineStatus='"+od.getLineStatus()+"',itemCode='"+od.getItemCode()+"',TtlPcsQty='"+od.getTtlPcsQty()
											+"',PltQty='"+od.getPltQty()+"',InrQty='"+od.getInrQty()+"',PcsQty='"+od.getPcsQty()+"',WhsCode='"+od.getWhsCode()
											+"',BaseInrQty='"+od.getBaseInrQty()+"',BasePcsQty='"+od.getBasePcsQty()+"',BaseTtlPcsQty='"+od.getBaseTtlPcsQty()+"',Uom2='"+od.getUom2()+"',Uom4='"+od.getUom4()+"',letdownby='"+od.getLetdownby()				
											+"' Where docEntry="+this.getDocEntry()+" and lineNum="+od.getLineNum()+"";
											db.execute(sQuery);
											if (!od.getForadjustment())
											{
												sQuery = "Update sr_itemlocate set lastoutdate=now(),piecesamt=piecesamt-"+od.getTtlPcsQty() +" where whscode='"+od.getWhsCode()+"' and rackno='"+od.getRackNo()+"' and sr_itemlocate.itemcode='"+od.getItemCode()+"'";
											}
											else
											{
												sQuery = "Update sr_itemlocate set piecesamt=piecesamt-"+od.getTtlPcsQty() +" where whscode='"+od.getWhsCode()+"' and rackno='"+od.getRackNo()+"' and sr_itemlocate.itemcode='"+od.getItemCode()+"'";
											}
											db.execute(sQuery);
											recalculaterack(db,od, od.getWhsCode() , od.getItemCode() , od.getRackNo() );
	
											// Each placed portion deducts its pieces, rebuilds
											// rack totals and reduces the reference transaction,
											// whatever the proc type.
											updaterefftrans(db,od,"-",od.getBaseType(),od.getBaseEntry(),od.getBaseTtlPcsQty(),od.getTtlPcsQty(),od.getInrQty(),od.getPcsQty(),od.getBaseLine(),od.getWhsCode(),od.getItemCode() , od.getRackNo() );
									
										}
										else
										{
											// Added rows carry pickQty but no PltQty, receive date
											// or commit columns, unlike rows written by
											// insertDetail1WithRack.
											sQuery="Insert into sr_transoutdetail1 (docEntry,lineNum,RackNo,baseType,baseEntry,baseLine,lineStatus,itemCode," +
											"TtlPcsQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,Uom2,Uom4,letdownby,pickQty,BaseTtlPcsQty)"
											+"values ('"+getDocEntry()+"','"+iLinenum+"','"+od.getRackNo()+"','"+od.getBaseType()+"','"+od.getBaseEntry()+"','"+od.getBaseLine()
											+"','"+od.getLineStatus()+"','"+od.getItemCode()
											+"','"+od.getTtlPcsQty()+"','"+od.getInrQty()+"','"+od.getPcsQty()+"','"+od.getWhsCode()
											+"','"+od.getBaseInrQty()+"','"+od.getBasePcsQty()+"','"+od.getUom2()+"','"+od.getUom4()+"','"+od.getLetdownby()+"','"+od.getPickQty()+"','"+od.getBaseTtlPcsQty()+"')";
											db.execute(sQuery);
											if (!od.getForadjustment())
											{
												sQuery = "Update sr_itemlocate set lastoutdate=now(),piecesamt=piecesamt-"+od.getTtlPcsQty() +" where whscode='"+od.getWhsCode()+"' and rackno='"+od.getRackNo()+"' and sr_itemlocate.itemcode='"+od.getItemCode()+"'";
											}
											else
											{
												sQuery = "Update sr_itemlocate set piecesamt=piecesamt-"+od.getTtlPcsQty() +" where whscode='"+od.getWhsCode()+"' and rackno='"+od.getRackNo()+"' and sr_itemlocate.itemcode='"+od.getItemCode()+"'";
											}
											db.execute(sQuery);
											recalculaterack(db,od, od.getWhsCode() , od.getItemCode() , od.getRackNo() );
	
											updaterefftrans(db,od,"-",od.getBaseType(),od.getBaseEntry(),od.getBaseTtlPcsQty(),od.getTtlPcsQty(),od.getInrQty(),od.getPcsQty(),od.getBaseLine(),od.getWhsCode(),od.getItemCode() , od.getRackNo() );
									
										}
									}
								}
						}
					}
				}
			}
		}
		status = true;
		return status;
	}
	/**
	 * Sums TtlPcsQty over the loaded detail1 lines; an empty list gives 0.0, and lines of 4 and 6
	 * give 10.0.
	 */
	public Double getttlpcs()
	{
		int i=0;
		Double ttlpcs = 0.00;
		for(i=0;i<this.getDetail1().size();i++)
		{
			ttlpcs = ttlpcs + this.getDetail1().get(i).getTtlPcsQty();
		}
		return ttlpcs;
	}    
    
}
