/*
 * Saves, updates or deletes a consignment document and all its detail lines through one stored
 * procedure call, then reads the document back. doUpdate converts the header dates, stamps the
 * audit date and user, and joins each detail field across all lines into one comma-separated
 * string. It escapes every value and picks insertconsignment, updateconsignment or
 * deleteconsignment when the inherited status is 1, 0 or 3. fillme sets status to 0 after loading
 * and doDelete sets it to 3, so a loaded document is next saved as an update and a delete goes
 * through the same path. After the call, the returned pdocentry is stored and the document is
 * reloaded through InitData.
 */
package torvirio.objectclasses.extended;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.objectclasses.Consignment.consignment;
import torvirio.objectclasses.Consignment.consignmentdetail1;

public class consignmentext  extends consignment{
      @Override
    public Boolean doUpdate() {
        
          // Dates are rewritten in place through m.getMySQLDateFormate, so the object keeps the
          // converted form after this call whether or not the save succeeds.
          this.setDocDate(this.m.getMySQLDateFormate(this.getDocDate()));
        this.setDocDueDate(this.m.getMySQLDateFormate(this.getDocDueDate()));
        // NpwpDate is rebuilt from an empty input on every save, not from its current value.
        this.setNpwpDate(this.m.getMySQLDateFormate(""));
        this.setAuditDate(this.m.getMySQLDateFormate(this.m.getCurrentDate()));
        // The audit user is the logged-on employee's code, read again on each save.
        this.setAuditUser(this.m.getUsrLogOnInfo().getEmplCode());
        // There is one accumulator per detail field. Each gathers that field across all lines in
        // list order, so position k in every list belongs to the same detail line.
        String pdocEntry = "";
        String plineNum = "";
        String pbaseRef = "";
        String pbaseType = "";
        String pbaseEntry = "";
        String pbaseLine = "";
        String pitemCode = "";
        String pdscription = "";
        String pquantity = "";
        String popenQty = "";
        String pprice = "";
        String pdiscPrcnt1 = "";
        String pdiscPrcnt2 = "";
        String pdiscPrcnt3 = "";
        String pisItemBns = "";
        String plineTotal = "";
        String popenSum = "";
        String pbaseDocNum = "";
        String pvisOrder = "";
        String pbackOrdr = "";
        String pbaseQty = "";
        String pbaseOpnQty = "";
        String ppriceCode = "";
        int i = 0;
        // Example: two lines with item codes A1 and B2 leave pitemCode as "A1,B2," after the loop,
        // and the trailing comma is cut below. Values are joined by string concatenation, so a
        // null field becomes the text "null".
        for (i = 0; i < this.getDetail1().size(); i++) {
             consignmentdetail1 od=this.getDetail1().get(i);
            pdocEntry = pdocEntry + od.getDocEntry()+ ",";
            plineNum = plineNum + od.getLineNum()+ ",";
            pbaseRef = pbaseRef + od.getBaseRef()+ ",";
            pbaseType = pbaseType + od.getBaseType()+ ",";
            pbaseEntry = pbaseEntry + od.getBaseEntry()+ ",";
            pbaseLine = pbaseLine + od.getBaseLine()+ ",";
            pitemCode = pitemCode + od.getItemCode()+ ",";
            pdscription = pdscription + od.getDscription()+ ",";
            pquantity = pquantity + od.getQuantity()+ ",";
            popenQty = popenQty + od.getOpenQty()+ ",";
            pprice = pprice + od.getPrice()+ ",";
            pdiscPrcnt1 = pdiscPrcnt1 + od.getDiscPrcnt1()+ ",";
            pdiscPrcnt2 = pdiscPrcnt2 + od.getDiscPrcnt2()+ ",";
            pdiscPrcnt3 = pdiscPrcnt3 + od.getDiscPrcnt3()+ ",";
            pisItemBns = pisItemBns + od.getIsItemBns()+ ",";
            plineTotal = plineTotal + od.getLineTotal()+ ",";
            pbaseDocNum = pbaseDocNum + this.getDetail1().get(i).getBaseDocNum()+ ",";
            pvisOrder = pvisOrder + this.getDetail1().get(i).getVisOrder()+ ",";
            pbaseQty = pbaseQty + this.getDetail1().get(i).getBaseQty()+ ",";
            pbaseOpnQty = pbaseOpnQty + this.getDetail1().get(i).getBaseOpnQty()+ ",";
            ppriceCode = ppriceCode + this.getDetail1().get(i).getPriceCode()+ ",";
        }
        // Cuts the trailing comma from each list except plineNum. With no detail lines every list
        // is empty, so substring(0, -1) throws StringIndexOutOfBoundsException before any call is
        // built. At least one line is therefore required.
        pdocEntry = pdocEntry.substring(0, pdocEntry.length() - 1);
        pbaseRef = pbaseRef.substring(0, pbaseRef.length() - 1);
        pbaseType = pbaseType.substring(0, pbaseType.length() - 1);
        pbaseEntry = pbaseEntry.substring(0, pbaseEntry.length() - 1);
        pbaseLine = pbaseLine.substring(0, pbaseLine.length() - 1);
        pitemCode = pitemCode.substring(0, pitemCode.length() - 1);
        pdscription = pdscription.substring(0, pdscription.length() - 1);
        pquantity = pquantity.substring(0, pquantity.length() - 1);
        popenQty = popenQty.substring(0, popenQty.length() - 1);
        pprice = pprice.substring(0, pprice.length() - 1);
        pdiscPrcnt1 = pdiscPrcnt1.substring(0, pdiscPrcnt1.length() - 1);
        pdiscPrcnt2 = pdiscPrcnt2.substring(0, pdiscPrcnt2.length() - 1);
        pdiscPrcnt3 = pdiscPrcnt3.substring(0, pdiscPrcnt3.length() - 1);
        pisItemBns = pisItemBns.substring(0, pisItemBns.length() - 1);
        plineTotal = plineTotal.substring(0, plineTotal.length() - 1);
        pbaseDocNum = pbaseDocNum.substring(0, pbaseDocNum.length() - 1);
        pvisOrder = pvisOrder.substring(0, pvisOrder.length() - 1);
        pbaseQty = pbaseQty.substring(0, pbaseQty.length() - 1);
        pbaseOpnQty = pbaseOpnQty.substring(0, pbaseOpnQty.length() - 1);
        ppriceCode = ppriceCode.substring(0, ppriceCode.length() - 1);
        // Escaping runs on the joined lists, so a quote in any line's value is doubled as well;
        // for example, O'Brien becomes O''Brien. This keeps each whole list inside one quoted
        // argument.
        pdocEntry = esc(pdocEntry);
        plineNum = esc(plineNum);
        pbaseRef = esc(pbaseRef);
        pbaseType = esc(pbaseType);
        pbaseEntry = esc(pbaseEntry);
        pbaseLine = esc(pbaseLine);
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
        // Status 1 sends insertconsignment, with '0' in the DocEntry position and without the
        // detail DocEntry and LineNum lists. Arguments are positional, so their order must match
        // the procedure's parameter order exactly.
        if (this.status.equals(1)){
        squery="call insertconsignment ("
                +"'0',"
                + "'" + esc(this.getDocNum()) + "','" + esc(this.getDocDate()) + "'," //DocNum,DocDate
                + "'" + esc(this.getDocDueDate()) + "','" + esc(this.getWhsCode()) + "'," // DocDueDate WhsCode
                + "'" + esc(this.getPriceCode()) + "','" + esc(this.getCustmrCode()) + "'," //PricCode CustmrCode
                + "'" + esc(this.getShipToCode()) + "','" + esc(this.getBillToCode()) + "'," //ShipToCode,BillToCode
                + "'" + esc(this.getSlPrsnCode()) + "','" + "" + "'," //SlprsnCode, curCode
                + "'" + esc(this.getTaxPercent()) + "','" + esc(this.getTotalAmount()) + "'," //TaxPercent TTL
                + "'" + esc(this.getDiscAmount()) + "','" + esc(this.getBfrTaxAmount()) + "'," //DiscAmount BfrTaxAmount
                + "'" + esc(this.getTaxAmount()) + "','" + esc(this.getAftTaxAmount()) + "'," //TaxAmount, AftTaxAmount
                + "'" + 0 + "','" + esc(this.getNpwpNo()) + "'," // NPWPNo
                + "'" + esc(this.getNpwpDate()) + "','" + esc(this.getDiscSumP1()) + "'," // NPWPDate DiscSumP1
                + "'" + esc(this.getDiscSumP2()) + "','" + esc(this.getDiscSumP3()) + "'," // DiscSumP2 DiscSumP3
                + "'" + esc(this.getRef1()) + "','" + esc(this.getRef2()) + "'," // Ref1 Ref2
                + "'" + esc(this.getComments()) + "','" + esc(this.getObjType()) + "'," // Comments ObjType
                + "'" + esc(this.getTermCode()) + "',"//TermCode
                + "'" + esc(this.getAuditDate()) + "','" + esc(this.getAuditUser()) + "'," // AuditDate AuditUser
                + "'" + this.getDetail1().size() + "'," + "'" + pbaseRef + "','" + pbaseType + "','" //lineCount,detailBaseRefStr,detailBaseTypeStr
                + pbaseEntry + "','" + pbaseLine + "','" //detailBaseEntryStr,detailBaseLineStr
                + pitemCode + "','" + pdscription + "','" //detailItemCodeStr,detailDscriptionStr
                + pquantity + "','" + popenQty + "','" //detailquantityStr,detailopenQtyStr
                + pprice + "','" + pdiscPrcnt1 + "','" //detailpriceStr,detaildiscPrcnt1Str
                + pdiscPrcnt2 + "','" + pdiscPrcnt3 + "','" //detaildiscPrcnt2Str,detaildiscPrcnt3Str
                + pisItemBns + "','" + plineTotal + "','" + pbaseDocNum + "','" //detailisItemBns,detaillineTotal,detailbaseDocNum
                + pvisOrder + "','" + pbaseQty + "','" + pbaseOpnQty + "','" + ppriceCode + "')"; //detailvisOrder,detailbaseQty,detailbaseOpnQty,detailpriceCode
        }
        else if (this.status.equals(0)){
             // The update passes the current DocEntry and then, after lineCount, the detail
             // DocEntry and LineNum lists ahead of the other detail lists.
             squery = "call updateconsignment ("
                + "'" + esc(this.getDocEntry()) + "'," //DocEntry
                + "'" + esc(this.getDocNum()) + "','" + esc(this.getDocDate()) + "'," //DocNum,DocDate
                + "'" + esc(this.getDocDueDate()) + "','" + esc(this.getWhsCode()) + "'," // DocDueDate WhsCode
                + "'" + esc(this.getPriceCode()) + "','" + esc(this.getCustmrCode()) + "'," //PricCode CustmrCode
                + "'" + esc(this.getShipToCode()) + "','" + esc(this.getBillToCode()) + "'," //ShipToCode,BillToCode
                + "'" + esc(this.getSlPrsnCode()) + "','" + "" + "'," //SlprsnCode, curCode
                + "'" + esc(this.getTaxPercent()) + "','" + esc(this.getTotalAmount()) + "'," //TaxPercent TTL
                + "'" + esc(this.getDiscAmount()) + "','" + esc(this.getBfrTaxAmount()) + "'," //DiscAmount BfrTaxAmount
                + "'" + esc(this.getTaxAmount()) + "','" + esc(this.getAftTaxAmount()) + "'," //TaxAmount, AftTaxAmount
                + "'" + 0 + "','" + esc(this.getNpwpNo()) + "'," // NPWPNo
                + "'" + esc(this.getNpwpDate()) + "','" + esc(this.getDiscSumP1()) + "'," // NPWPDate DiscSumP1
                + "'" + esc(this.getDiscSumP2()) + "','" + esc(this.getDiscSumP3()) + "'," // DiscSumP2 DiscSumP3
                + "'" + esc(this.getRef1()) + "','" + esc(this.getRef2()) + "'," // Ref1 Ref2
                + "'" + esc(this.getComments()) + "','" + esc(this.getObjType()) + "'," // Comments ObjType
                + "'" + esc(this.getTermCode()) + "',"//TermCode
                + "'" + esc(this.getAuditDate()) + "','" + esc(this.getAuditUser()) + "'," // AuditDate AuditUser
                + "'" + this.getDetail1().size() + "'," //lineCount
                + "'" + pdocEntry + "','" + plineNum + "'," //detailDocEntryStr,detailLineNumStr
                + "'" + pbaseRef + "','" + pbaseType + "','" //detailBaseRefStr,detailBaseTypeStr
                + pbaseEntry + "','" + pbaseLine + "','" //detailBaseEntryStr,detailBaseLineStr
                + pitemCode + "','" + pdscription + "','" //detailItemCodeStr,detailDscriptionStr
                + pquantity + "','" + popenQty + "','" //detailquantityStr,detailopenQtyStr
                + pprice + "','" + pdiscPrcnt1 + "','" //detailpriceStr,detaildiscPrcnt1Str
                + pdiscPrcnt2 + "','" + pdiscPrcnt3 + "','" //detaildiscPrcnt2Str,detaildiscPrcnt3Str
                + pisItemBns + "','" + plineTotal + "','" //detailisItemBns,detaillineTotal
                + pbaseDocNum + "','" + pvisOrder + "','" //detailbaseDocNum,detailvisOrder
                + pbaseQty + "','" + pbaseOpnQty + "','" + ppriceCode + "')"; //detailbaseQty,detailbaseOpnQty,detailpriceCode
        }
        else if (this.status.equals(3)) {
            // The delete passes the same arguments in the same order as the update call; only the
            // procedure name differs.
            squery = "call deleteconsignment ("
                    + "'" + esc(this.getDocEntry()) + "'," //DocEntry
                    + "'" + esc(this.getDocNum()) + "','" + esc(this.getDocDate()) + "'," //DocNum,DocDate
                    + "'" + esc(this.getDocDueDate()) + "','" + esc(this.getWhsCode()) + "'," // DocDueDate WhsCode
                    + "'" + esc(this.getPriceCode()) + "','" + esc(this.getCustmrCode()) + "'," //PricCode CustmrCode
                    + "'" + esc(this.getShipToCode()) + "','" + esc(this.getBillToCode()) + "'," //ShipToCode,BillToCode
                    + "'" + esc(this.getSlPrsnCode()) + "','" + "" + "'," //SlprsnCode, curCode
                    + "'" + esc(this.getTaxPercent()) + "','" + esc(this.getTotalAmount()) + "'," //TaxPercent TTL
                    + "'" + esc(this.getDiscAmount()) + "','" + esc(this.getBfrTaxAmount()) + "'," //DiscAmount BfrTaxAmount
                    + "'" + esc(this.getTaxAmount()) + "','" + esc(this.getAftTaxAmount()) + "'," //TaxAmount, AftTaxAmount
                    + "'" + 0 + "','" + esc(this.getNpwpNo()) + "'," // NPWPNo
                    + "'" + esc(this.getNpwpDate()) + "','" + esc(this.getDiscSumP1()) + "'," // NPWPDate DiscSumP1
                    + "'" + esc(this.getDiscSumP2()) + "','" + esc(this.getDiscSumP3()) + "'," // DiscSumP2 DiscSumP3
                    + "'" + esc(this.getRef1()) + "','" + esc(this.getRef2()) + "'," // Ref1 Ref2
                    + "'" + esc(this.getComments()) + "','" + esc(this.getObjType()) + "'," // Comments ObjType
                    + "'" + esc(this.getTermCode()) + "',"//TermCode
                    + "'" + esc(this.getAuditDate()) + "','" + esc(this.getAuditUser()) + "'," // AuditDate AuditUser
                    + "'" + this.getDetail1().size() + "'," //lineCount
                    + "'" + pdocEntry + "','" + plineNum + "'," //detailDocEntryStr,detailLineNumStr
                    + "'" + pbaseRef + "','" + pbaseType + "','" //detailBaseRefStr,detailBaseTypeStr
                    + pbaseEntry + "','" + pbaseLine + "','" //detailBaseEntryStr,detailBaseLineStr
                    + pitemCode + "','" + pdscription + "','" //detailItemCodeStr,detailDscriptionStr
                    + pquantity + "','" + popenQty + "','" //detailquantityStr,detailopenQtyStr
                    + pprice + "','" + pdiscPrcnt1 + "','" //detailpriceStr,detaildiscPrcnt1Str
                    + pdiscPrcnt2 + "','" + pdiscPrcnt3 + "','" //detaildiscPrcnt2Str,detaildiscPrcnt3Str
                    + pisItemBns + "','" + plineTotal + "','" //detailisItemBns,detaillineTotal
                    + pbaseDocNum + "','" + pvisOrder + "','" //detailbaseDocNum,detailvisOrder
                    + pbaseQty + "','" + pbaseOpnQty + "','" + ppriceCode + "')"; //detailbaseQty,detailbaseOpnQty,detailpriceCode
        }
        // For any status other than 1, 0 or 3, squery is still the empty string when it is passed
        // to executesp.
        try {
            ResultSet rs = this.db.executesp(squery);
             // Only the first returned row is read. Its pdocentry column becomes the document's
             // DocEntry, and the document is then reloaded by that entry. true is returned only if
             // that reload succeeds; no row or a failed reload falls through to false.
             if (rs.next()) {
                 
                    this.setDocEntry(rs.getInt("pdocentry"));
                    if (this.InitData(this.getDocEntry().toString(), "")) {
                        return true;
                    }
                }
        } catch (SQLException ex) {
            // A SQLException is logged at SEVERE and turns into false. Other exceptions propagate
            // to the caller.
            Logger.getLogger(consignmentext.class.getName()).log(Level.SEVERE, null, ex);
        }

        return false;     
    }


    /**
     * Doubles backslashes first and then single quotes, so a\b'c becomes a\\b''c. String.valueOf
     * turns null into "null" and numbers into their text form, which lets any getter's value go
     * through one helper.
     */
    private static String esc(Object value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Sets status to 3 so that doUpdate builds the deleteconsignment call. The header dates and
     * audit fields are still converted and stamped, as for any save.
     */
    @Override
    public Boolean doDelete() {
        this.status=3;
        return this.doUpdate();
    }


    /**
     * After the superclass copies the row, status 0 marks the document as existing, so the next
     * doUpdate issues updateconsignment. true is returned whatever the superclass call returned.
     */
    @Override
    public Boolean fillme(ResultSet rs) {
         super.fillme(rs);
        this.status=0;
        return true;
    }
}
