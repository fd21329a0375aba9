/*
 * Reads open purchase-return documents into a list of exportPO rows, one per return document,
 * grouping detail lines into summed gross, discounted total and quantity. InitData converts the
 * dates and chooses among eight query variants according to which of brand code, start date and
 * customer code are empty. It then executes the chosen query with positional parameters through
 * DbBean. For each result row a new exportPO becomes ca, FillMe fills it from the row, and it is
 * appended to the list. Find returns the position of a document number in the filled list.
 */
package torvirio.objectclasses.exportdata;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

import torvirio.Main;
import torvirio.jdbc.DbBean;

/**
 * Results accumulate in this list across InitData calls, because nothing in the class removes
 * entries.
 */
public class exportPOReturnCol extends ArrayList<exportPO>{
	
    /**
     * Target object that FillMe writes into; InitData swaps in a new instance before every row so
     * earlier list entries are left unchanged.
     */
    private exportPO ca = new exportPO();
    private Main m=new Main(); 
    DbBean db=new DbBean();
     
     
    /**
     * Reads docnum, Ref2, Docdate, Custmrcode, suppname, DocDueDate, DocGross, DocTotal, TermCode
     * and Quantity from the cursor's current row into ca. On an SQLException it prints the trace
     * and returns false, leaving the columns read so far in place.
     */
    private Boolean FillMe(ResultSet rs){
   
        Boolean status=false;
        try{

		getCa().setDocNum(rs.getInt("docnum"));
		getCa().setRef2(rs.getString("Ref2"));
		getCa().setDocDate(rs.getString("Docdate"));
		getCa().setCustmrCode(rs.getString("Custmrcode"));
		getCa().setSuppName(rs.getString("suppname"));
	        getCa().setDocDueDate(rs.getString("DocDueDate"));
	        getCa().setDocGross(rs.getDouble("DocGross"));
	        getCa().setDocTotal(rs.getDouble("DocTotal"));
	        getCa().setTermCode(rs.getString("TermCode"));
	        getCa().setQuantity(rs.getInt("Quantity"));
	        status=true;
                        
        }catch(SQLException ex){
            ex.printStackTrace();
        }
        return status;
    }

    
    /**
     * The status is true once a non-null result set has been read to the end, including one with
     * zero rows. It is false if DbBean returned null or either caught exception occurred.
     * includeprocessed becomes part of the SQL text after "expsts in", so it must already be a
     * well-formed list expression.
     */
    public Boolean InitData(Integer showall, String brandcode,String fromdocdate, String todocdate, String custmrcode, String includeprocessed){
   
        
	Boolean status=false;
	String sQuery="";
	Object[] params={};
	ResultSet rs=null;
	String KriteriaSts="";
        // Both dates are converted first, so the empty-string checks below act on the converted
        // strings. Whether a date range is applied depends on fromdocdate alone.
        fromdocdate=m.getMySQLDateFormate(fromdocdate);
	todocdate=m.getMySQLDateFormate(todocdate);
	/*0 : yg ditamplikan belum expoert, 1 : semua data yg ada */
	if (showall.equals(0))
	    	KriteriaSts= "and docstatus='O' and linestatus='O' and expsts in "+includeprocessed+" ";
        
         
        try{
		db.connect();
	                
	        // Outer test on brand, middle test on start date, inner test on customer. Each of the
	        // eight leaves pairs its query with a params array holding exactly its ? values, in
	        // query order.
	        if (brandcode.equalsIgnoreCase("")){ // kondisi brand kosong
	        	if (fromdocdate.equalsIgnoreCase("")){//kondisi tgl kosong
	        		if (custmrcode.equalsIgnoreCase("")){ //lbh dari 2 klo kosong
        // Same aggregation as for purchase orders, but over purchasereturn and
        // purchasereturndetail1, with docstatus left unqualified. DocTotal takes each discount as
        // a percentage of the full line amount and scales the result by 1.1. For example, 3 units
        // at 50 with discounts 20, 0 and 0 give 150 - 30 = 120, then 132.
        sQuery= "Select  DocNum,Ref2,o.DocDate,CustmrCode,suppname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity " +
                        "from purchasereturn as o, purchasereturndetail1 as od, item as i,itemoptdetail1 id1,supplier s  "+
			"where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.suppcode=o.custmrcode and "+
			"optionalcode='01' and docstatus='O' and linestatus='O' and expsts in "+includeprocessed+" group by DocNum,Ref2,o.DocDate,CustmrCode,suppname,DocDueDate, o.TermCode  order by docnum " ;  
		}else { // ini lbh dari 2 dan lainnya kosng beda sbg cotoh ada 4 khemungkinan semua tdk kosong, customer kosong, brand kosong, dan semuan nya kosong
sQuery= "Select  DocNum,Ref2,o.DocDate,CustmrCode,suppname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity " +
                        "from purchasereturn as o, purchasereturndetail1 as od, item as i,itemoptdetail1 id1,supplier s  "+
			"where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.suppcode=o.custmrcode and "+
			"optionalcode='01' and docstatus='O' and linestatus='O' and expsts in "+includeprocessed+" and o.custmrcode=? group by DocNum,Ref2,o.DocDate,CustmrCode,suppname,DocDueDate, o.TermCode  order by docnum " ;
		params=new Object[]{custmrcode};
                    
		}

		}else{
			if (custmrcode.equalsIgnoreCase("")){ 
// between makes both date bounds inclusive.
sQuery= "Select  DocNum,Ref2,o.DocDate,CustmrCode,suppname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity " +
                        "from purchasereturn as o, purchasereturndetail1 as od, item as i,itemoptdetail1 id1,supplier s  "+
			"where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.suppcode=o.custmrcode and "+
			"optionalcode='01' and o.Docdate between ? and ? and docstatus='O' and linestatus='O' and expsts in "+includeprocessed+" group by DocNum,Ref2,o.DocDate,CustmrCode,suppname,DocDueDate, o.TermCode  order by docnum " ;  
		params=new Object[]{fromdocdate,todocdate};
			}
		    else {
	    		
sQuery= "Select  DocNum,Ref2,o.DocDate,CustmrCode,suppname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity " +
                        "from purchasereturn as o, purchasereturndetail1 as od, item as i,itemoptdetail1 id1,supplier s  "+
			"where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.suppcode=o.custmrcode and "+
			"optionalcode='01' and o.Docdate between ? and ? and docstatus='O' and linestatus='O' and expsts in "+includeprocessed+" and o.custmrcode=? group by DocNum,Ref2,o.DocDate,CustmrCode,suppname,DocDueDate, o.TermCode  order by docnum " ;  
		params=new Object[]{fromdocdate,todocdate,custmrcode};
			}

		}
	}else{
		if (fromdocdate.equalsIgnoreCase("")){
			if (custmrcode.equalsIgnoreCase("")){ 
	// With a brand given, optdtlcode must equal brandcode on the item-option row joined through
	// id1.ownercode.
	sQuery= "Select  DocNum,Ref2,o.DocDate,CustmrCode,suppname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity " +
                        "from purchasereturn as o, purchasereturndetail1 as od, item as i,itemoptdetail1 id1,supplier s  "+
			"where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.suppcode=o.custmrcode and "+
			"optionalcode='01' and docstatus='O' and linestatus='O' and expsts in "+includeprocessed+"  and optdtlcode=? group by DocNum,Ref2,o.DocDate,CustmrCode,suppname,DocDueDate, o.TermCode  order by docnum " ;   
		params=new Object[]{brandcode};
			}
		    else{
sQuery= "Select  DocNum,Ref2,o.DocDate,CustmrCode,suppname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity " +
                        "from purchasereturn as o, purchasereturndetail1 as od, item as i,itemoptdetail1 id1,supplier s  "+
			"where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.suppcode=o.custmrcode and "+
			"optionalcode='01' and docstatus='O' and linestatus='O' and expsts in "+includeprocessed+"  and optdtlcode=? and o.custmrcode=? group by DocNum,Ref2,o.DocDate,CustmrCode,suppname,DocDueDate, o.TermCode  order by docnum " ;   
		params=new Object[]{brandcode,custmrcode};
			}
		}else{
			if (custmrcode.equalsIgnoreCase("")){ 
sQuery= "Select  DocNum,Ref2,o.DocDate,CustmrCode,suppname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity " +
                        "from purchasereturn as o, purchasereturndetail1 as od, item as i,itemoptdetail1 id1,supplier s  "+
			"where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.suppcode=o.custmrcode and "+
			"optionalcode='01' and o.Docdate between ? and ? and docstatus='O' and linestatus='O' and expsts in "+includeprocessed+"  and optdtlcode=? group by DocNum,Ref2,o.DocDate,CustmrCode,suppname,DocDueDate, o.TermCode  order by docnum " ;   	
		params=new Object[]{fromdocdate,todocdate,brandcode};
	    		}
		    else {
sQuery= "Select  DocNum,Ref2,o.DocDate,CustmrCode,suppname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity " +
                        "from purchasereturn as o, purchasereturndetail1 as od, item as i,itemoptdetail1 id1,supplier s  "+
			"where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.suppcode=o.custmrcode and "+
			"optionalcode='01' and o.Docdate between ? and ? and docstatus='O' and linestatus='O' and expsts in "+includeprocessed+"  and optdtlcode=? and o.custmrcode=? group by DocNum,Ref2,o.DocDate,CustmrCode,suppname,DocDueDate, o.TermCode  order by docnum " ;   
		params=new Object[]{fromdocdate,todocdate,brandcode,custmrcode};
		    }
			
		}

		}

	
	if (sQuery.trim() != ""){
           	// Binds params in the order built by the branch above.
           	rs=db.executeQuery(sQuery, params);
	        if (rs!=null){
                     int i=0;
	            while (rs.next()){
	                // A fresh object is created before FillMe, otherwise every appended entry
	                // would be the same instance overwritten by the last row.
	                setCa(new exportPO());
	                FillMe(rs);
	                add(getCa());
	            }
	            status=true;
	        }
	    }
      
        }catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }catch(SQLException ex){
            ex.printStackTrace();
        
        }
	return status;
    }



    
    /**
     * Walks the list in order and stops at the first row whose document number equals Linenum
     * under Objects.equals. Gives -1 when none matches, and prints the found index to standard
     * output.
     */
    public Integer Find (Integer Linenum){
        
	Integer i=0,ipos=-1;
        for (i=0; i<=size()-1;i++)
            if (Objects.equals(get(i).getDocNum(),Linenum)) {
                ipos=i;
                break;
            }
        System.out.println("ketemu at:"+ipos);
	return ipos;
    }
    
    public exportPO getCa() {
        return ca;
    }

    /**
     * Only changes the working row; the list is not modified.
     */
    public void setCa(exportPO ca) {
        this.ca = ca;
    }
    
    
    /**
     * Gives ca a blank exportPO; the list stays as it was.
     */
    public void Insert(){
        ca=new exportPO();
    }

}
