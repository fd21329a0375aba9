/*
 * Saves a receiving entry and its detail lines by building one stored-procedure call, chosen by
 * the inherited status field: 1 calls insertpurchasereceive, 0 calls updatepurchasereceive and 3
 * calls deletepurchasereceive. Detail lines are flattened column by column into comma-joined
 * strings, so the procedure receives one argument per column plus the line count. After the call,
 * the returned pdocentry is stored and the object reloads itself through InitData. fillme sets
 * status to 0 after loading, and doDelete sets it to 3 before reusing doUpdate, so the caller's
 * order of calls decides the mode.
 */
package torvirio.objectclasses.extended;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.objectclasses.receivingentry.receivingentry;
import torvirio.objectclasses.receivingentry.receivingentrydetail1;

/**
 * Overrides doUpdate, doDelete and fillme of receivingentry; status, db and m are inherited from
 * the superclass.
 */
public class receivingentryext extends receivingentry {
    
     /**
      * Returns true only when the call yields a row and InitData then succeeds; it returns false
      * on an SQLException, on an empty result or on a failed reload.
      */
     @Override
     public Boolean doUpdate(){
            // The header dates are rewritten in place before they are escaped into the query, so
            // the object keeps the converted values after the save as well.
            setDocDate(m.getMySQLDateFormate(getDocDate()));// convert to mysql format date                
            setDocDueDate(m.getMySQLDateFormate(getDocDueDate()));// convert to mysql format date                
            // NpwpDate is filled from an empty string rather than from its current value, so any
            // earlier value is replaced on every save.
            setNpwpDate(m.getMySQLDateFormate(""));// convert to mysql format date                
            setAuditDate(m.getMySQLDateFormate(m.getCurrentDate()));// convert to mysql format date
            setAuditUser(m.getUsrLogOnInfo().getEmplCode());
            
            // child table parameter
            String pdocEntry="";
            String plineNum="";
            String pbaseRef="";
            String pbaseType="";
            String pbaseEntry="";
            String pbaseLine="";
            String pitemCode="";
            String pdscription="";
            String pquantity="";
            String popenQty="";
            String pprice="";
            String pdiscPrcnt1="";
            String pdiscPrcnt2="";
            String pdiscPrcnt3="";
            String pisItemBns="";
            String plineTotal="";
            String popenSum="";
            String pbaseDocNum="";
            String pvisOrder="";
            String pbackOrdr="";
            String pbaseQty="";
            String pbaseOpnQty="";                        
            String ppriceCode="";            
            // i is declared outside the loop so the trimming step can tell whether any line was
            // appended; with zero detail lines it stays 0 and every joined string stays empty.
            int i=0; // index of detail
           
            
            // Each pass appends one value plus a comma to every column string, so the columns stay
            // aligned by position; for item codes A01 and B'2 the loop builds "A01,B'2,".
            for (i = 0; i < getDetail1().size(); i++) { // array of detail collection
                receivingentrydetail1 od = getDetail1().get(i);
                pdocEntry += od.getDocEntry()+ ",";
                plineNum += od.getLineNum()+ ",";
                pbaseRef += od.getBaseRef()+ ",";
                pbaseType += od.getBaseType()+ ",";
                pbaseEntry += od.getBaseEntry()+ ",";
                pbaseLine += od.getBaseLine()+ ",";
                pitemCode += od.getItemCode()+ ",";
                pdscription += od.getDscription()+ ",";
                pquantity += od.getQuantity()+ ",";
                popenQty += od.getOpenQty()+ ",";
                pprice += od.getPrice()+ ",";
                pdiscPrcnt1 += od.getDiscPrcnt1()+ ",";
                pdiscPrcnt2 += od.getDiscPrcnt2()+ ",";
                pdiscPrcnt3 += od.getDiscPrcnt3()+ ",";
                pisItemBns += od.getIsItemBns()+ ",";
                plineTotal += od.getLineTotal()+ ",";                
                pbaseDocNum += od.getBaseDocNum()+ ",";
                pvisOrder += od.getVisOrder()+ ",";                
                pbaseQty += od.getBaseQty()+ ",";
                pbaseOpnQty += od.getBaseOpnQty()+ ",";                           
            }
            // end of array
            
            // substring to remove extra ","
            if (i > 0) {
            // Each joined string ends with exactly one comma, and dropping the last character
            // turns "A01,B'2," into "A01,B'2".
            pdocEntry = pdocEntry.substring(0,pdocEntry.length()-1);
            pbaseRef = pbaseRef.substring(0,pbaseRef.length()-1);
            pbaseType = pbaseType.substring(0,pbaseType.length()-1);
            pbaseEntry = pbaseEntry.substring(0,pbaseEntry.length()-1);
            pbaseLine = pbaseLine.substring(0,pbaseLine.length()-1);
            pitemCode = pitemCode.substring(0,pitemCode.length()-1);
            pdscription = pdscription.substring(0,pdscription.length()-1);
            pquantity = pquantity.substring(0,pquantity.length()-1);
            popenQty = popenQty.substring(0,popenQty.length()-1);
            pprice = pprice.substring(0,pprice.length()-1);
            pdiscPrcnt1 = pdiscPrcnt1.substring(0,pdiscPrcnt1.length()-1);
            pdiscPrcnt2 = pdiscPrcnt2.substring(0,pdiscPrcnt2.length()-1);
            pdiscPrcnt3 = pdiscPrcnt3.substring(0,pdiscPrcnt3.length()-1);
            pisItemBns = pisItemBns.substring(0,pisItemBns.length()-1);
            plineTotal = plineTotal.substring(0,plineTotal.length()-1);
            pbaseDocNum = pbaseDocNum.substring(0,pbaseDocNum.length()-1);
            pvisOrder = pvisOrder.substring(0,pvisOrder.length()-1);
            pbaseQty = pbaseQty.substring(0,pbaseQty.length()-1);
            pbaseOpnQty = pbaseOpnQty.substring(0,pbaseOpnQty.length()-1);
            }
            
            // escape quote characters in the detail values
            pdocEntry = esc(pdocEntry);
            plineNum = esc(plineNum);
            pbaseRef = esc(pbaseRef);
            pbaseType = esc(pbaseType);
            pbaseEntry = esc(pbaseEntry);
            pbaseLine = esc(pbaseLine);
            // Escaping runs on the already joined string, so "A01,B'2" becomes "A01,B''2"; commas
            // inside a value are left as they are and would read as extra separators.
            pitemCode = esc(pitemCode);
            pdscription = esc(pdscription);
            pquantity = esc(pquantity);
            popenQty = esc(popenQty);
            pprice = esc(pprice);
            pdiscPrcnt1 = esc(pdiscPrcnt1);
            pdiscPrcnt2 = esc(pdiscPrcnt2);
            pdiscPrcnt3 = esc(pdiscPrcnt3);
            pisItemBns = esc(pisItemBns);
            plineTotal = esc(plineTotal);
            pbaseDocNum = esc(pbaseDocNum);
            pvisOrder = esc(pvisOrder);
            pbaseQty = esc(pbaseQty);
            pbaseOpnQty = esc(pbaseOpnQty);
            ppriceCode = esc(ppriceCode);
            
          String squery = "";
          if (status.equals(1)) { // insert mode 
              // Insert passes '0' as the first argument in place of a document entry and does not
              // send the detail docEntry and lineNum lists; the line count comes from
              // getDetail1().size().
              squery = "call insertpurchasereceive ('0','" + esc(getDocNum()) + "','" + esc(getDocDate()) + "','" + esc(getDocDueDate()) + "',"
                    + "'" + esc(getWhsCode()) + "','" + esc(getPriceCode()) + "','" + esc(getCustmrCode()) + "','" + esc(getShipToCode()) + "','" + esc(getBillToCode()) + "',"
                    + "'" + esc(getSlPrsnCode()) + "','','" + esc(getTaxPercent()) + "','" + esc(getTotalAmount()) + "','" + esc(getDiscAmount()) + "','" + esc(getBfrTaxAmount()) + "',"
                    + "'" + esc(getTaxAmount()) + "','" + esc(getAftTaxAmount()) + "','0','" + esc(getNpwpNo()) + "','" + esc(getNpwpDate()) + "','" + esc(getDiscSumP1()) + "',"
                    + "'" + esc(getDiscSumP2()) + "','" + esc(getDiscSumP3()) + "','" + esc(getRef1()) + "','" + esc(getRef2()) + "','" + esc(getComments()) + "','" + esc(getObjType()) + "',"
                    + "'" + esc(getTermCode()) + "','" + esc(getAuditDate()) + "','" + esc(getAuditUser()) + "','" + getDetail1().size() + "','" + pbaseRef + "','" + pbaseType + "',"
                    + "'" + pbaseEntry + "','" + pbaseLine + "','" + pitemCode + "','" + pdscription + "','" + pquantity + "','" + popenQty + "',"
                    + "'" + pprice + "','" + pdiscPrcnt1 + "','" + pdiscPrcnt2 + "','" + pdiscPrcnt3 + "','" + pisItemBns + "','" + plineTotal + "',"
                    + "'" + pbaseDocNum + "','" + pvisOrder + "','" + pbaseQty + "','" + pbaseOpnQty + "','" + ppriceCode + "')";
        }
        else if(status.equals(0)) { // update mode
             // Update passes the current docEntry first and adds the detail docEntry and lineNum
             // lists right after the line count, so the procedure can match existing lines.
             squery = "call updatepurchasereceive ('" + esc(getDocEntry()) + "','" + esc(getDocNum()) + "','" + esc(getDocDate()) + "','" + esc(getDocDueDate()) + "',"
                    + "'" + esc(getWhsCode()) + "','" + esc(getPriceCode()) + "','" + esc(getCustmrCode()) + "','" + esc(getShipToCode()) + "','" + esc(getBillToCode()) + "',"
                    + "'" + esc(getSlPrsnCode()) + "','','" + esc(getTaxPercent()) + "','" + esc(getTotalAmount()) + "','" + esc(getDiscAmount()) + "','" + esc(getBfrTaxAmount()) + "',"
                    + "'" + esc(getTaxAmount()) + "','" + esc(getAftTaxAmount()) + "','0','" + esc(getNpwpNo()) + "','" + esc(getNpwpDate()) + "','" + esc(getDiscSumP1()) + "',"
                    + "'" + esc(getDiscSumP2()) + "','" + esc(getDiscSumP3()) + "','" + esc(getRef1()) + "','" + esc(getRef2()) + "','" + esc(getComments()) + "','" + esc(getObjType()) + "',"
                    + "'" + esc(getTermCode()) + "','" + esc(getAuditDate()) + "','" + esc(getAuditUser()) + "','" + getDetail1().size() + "','"+pdocEntry+ "','" + plineNum + "'," 
                    + "'" + pbaseRef + "','" + pbaseType + "','" + pbaseEntry + "','" + pbaseLine + "','" + pitemCode + "','" + pdscription + "','" + pquantity + "',"
                    + "'" + popenQty + "','" + pprice + "','" + pdiscPrcnt1 + "','" + pdiscPrcnt2 + "','" + pdiscPrcnt3 + "','" + pisItemBns + "',"
                    + "'" + plineTotal + "','" + pbaseDocNum + "','" + pvisOrder + "','" + pbaseQty + "','" + pbaseOpnQty + "','" + ppriceCode + "')";
        }
        else if(status.equals(3)) { // delete mode
            // Delete sends the same argument list as update; only the procedure name differs.
            squery = "call deletepurchasereceive ('" + esc(getDocEntry()) + "','" + esc(getDocNum()) + "','" + esc(getDocDate()) + "','" + esc(getDocDueDate()) + "',"
                    + "'" + esc(getWhsCode()) + "','" + esc(getPriceCode()) + "','" + esc(getCustmrCode()) + "','" + esc(getShipToCode()) + "','" + esc(getBillToCode()) + "',"
                    + "'" + esc(getSlPrsnCode()) + "','','" + esc(getTaxPercent()) + "','" + esc(getTotalAmount()) + "','" + esc(getDiscAmount()) + "','" + esc(getBfrTaxAmount()) + "',"
                    + "'" + esc(getTaxAmount()) + "','" + esc(getAftTaxAmount()) + "','0','" + esc(getNpwpNo()) + "','" + esc(getNpwpDate()) + "','" + esc(getDiscSumP1()) + "',"
                    + "'" + esc(getDiscSumP2()) + "','" + esc(getDiscSumP3()) + "','" + esc(getRef1()) + "','" + esc(getRef2()) + "','" + esc(getComments()) + "','" + esc(getObjType()) + "',"
                    + "'" + esc(getTermCode()) + "','" + esc(getAuditDate()) + "','" + esc(getAuditUser()) + "','" + getDetail1().size() + "','"+pdocEntry+ "','" + plineNum + "'," 
                    + "'" + pbaseRef + "','" + pbaseType + "','" + pbaseEntry + "','" + pbaseLine + "','" + pitemCode + "','" + pdscription + "','" + pquantity + "',"
                    + "'" + popenQty + "','" + pprice + "','" + pdiscPrcnt1 + "','" + pdiscPrcnt2 + "','" + pdiscPrcnt3 + "','" + pisItemBns + "',"
                    + "'" + plineTotal + "','" + pbaseDocNum + "','" + pvisOrder + "','" + pbaseQty + "','" + pbaseOpnQty + "','" + ppriceCode + "')";
        }                       
            ResultSet rs;
            try {
                rs = db.executesp(squery); // run the stored procedure
                // Only the first row is read, and its pdocentry column replaces the entry number,
                // so after an insert the 0 sent is replaced by the returned value.
                if(rs.next()){
                   setDocEntry(rs.getInt("pdocentry"));
                   // Reloading by the new entry refreshes the header and details from the stored
                   // data, and the save only counts as successful if this reload succeeds.
                   if(this.InitData(this.getDocEntry().toString(),"")){
                        return true;
                   } 
                } 
            } catch (SQLException ex) {
               // The error is logged and control falls through to return false.
               Logger.getLogger(receivingentryext.class.getName()).log(Level.SEVERE, null, ex);
            } 
                             
             return false;
        }

       
        
        
        /**
         * String.valueOf turns null into "null". Backslashes are doubled and single quotes are
         * doubled, so O'Brien\ becomes O''Brien\\.
         */
        private static String esc(Object value) {
            return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
        }
        
        @Override
        public Boolean doDelete(){
             // Status 3 selects deletepurchasereceive, and it stays 3 after the call.
             status=3;
             return doUpdate();               
        }
        
         @Override
         public Boolean fillme(ResultSet rs)
         {
             // After the superclass fills the fields from the row, status is set to 0 so the next
             // doUpdate runs in update mode; true is returned regardless of the superclass result.
             super.fillme(rs);
             status=0;
             return true;
         } 

}
