/*
 * Saves a sales order with its detail lines by turning header fields and per-line values into one
 * stored-procedure call string, then reloading the record by the entry the procedure returns.
 * doUpdate reads the inherited status to choose insertorder (1), updateorder (0) or deleteorder
 * (3), executes the call through the inherited db helper and reads pdocentry from the first row
 * before calling InitData. doDelete and fillme only set status, to 3 and 0 respectively, so every
 * write goes through doUpdate. esc doubles quotes and backslashes in comments, references and line
 * descriptions.
 */
package torvirio.objectclasses.extended;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.objectclasses.salesorder.order;
import torvirio.objectclasses.salesorder.orderdetail1;

/**
 * Extends order; status, db and the detail list come from that parent class and are read here
 * without local copies.
 */
public class orderext extends order {

    /**
     * Success requires both a returned row and a true result from InitData; an SQLException or an
     * empty result gives false. The method reassigns the order's date and audit fields before
     * building the query, so the object keeps the converted values whatever the outcome.
     */
    @Override
    public Boolean doUpdate() {
        setDocDate(m.getMySQLDateFormate(getDocDate()));
        setDocDueDate(m.getMySQLDateFormate(getDocDueDate()));
        // NpwpDate is always set from the formatter's result for an empty input, so any value
        // loaded into the object is not passed on.
        setNpwpDate(m.getMySQLDateFormate(""));
        // The audit stamp uses the current date and the logged-on employee's code, replacing any
        // audit values the object carried.
        setAuditDate(m.getMySQLDateFormate(m.getCurrentDate()));
        setAuditUser(m.getUsrLogOnInfo().getEmplCode());

        // Each accumulator receives one entry per detail line in the same loop pass, which keeps
        // positions aligned across all the lists.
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

        // detail lines are passed to the stored procedure as comma-separated lists
        int i = 0;
        for (i = 0; i < getDetail1().size(); i++) {
            orderdetail1 od = getDetail1().get(i);
            pdocEntry += od.getDocEntry() + ",";
            plineNum += od.getLineNum() + ",";
            // Here base reference is appended unescaped; among the detail columns only the
            // description goes through esc.
            pbaseRef += od.getBaseRef() + ",";
            pbaseType += od.getBaseType() + ",";
            pbaseEntry += od.getBaseEntry() + ",";
            pbaseLine += od.getBaseLine() + ",";
            pitemCode += od.getItemCode() + ",";
            pdscription += esc(od.getDscription()) + ",";
            pquantity += od.getQuantity() + ",";
            popenQty += od.getOpenQty() + ",";
            pprice += od.getPrice() + ",";
            pdiscPrcnt1 += od.getDiscPrcnt1() + ",";
            pdiscPrcnt2 += od.getDiscPrcnt2() + ",";
            pdiscPrcnt3 += od.getDiscPrcnt3() + ",";
            pisItemBns += od.getIsItemBns() + ",";
            plineTotal += od.getLineTotal() + ",";
            pbaseDocNum += od.getBaseDocNum() + ",";
            pvisOrder += od.getVisOrder() + ",";
            pbaseQty += od.getBaseQty() + ",";
            pbaseOpnQty += od.getBaseOpnQty() + ",";
            ppriceCode += od.getPriceCode() + ",";
        }
        // Strips the final comma from each list, so three prices 10, 20 and 30 go from "10,20,30,"
        // to "10,20,30". The guard skips this for an empty detail list, where substring(0, -1)
        // would throw.
        if (getDetail1().size() > 0) {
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
        }

        String squery = "";
        // status decides the call: 1 inserts, 0 updates and 3 deletes. Any other value leaves
        // squery empty.
        if (status.equals(1)) {
            // The procedure's arguments are positional, so adding or reordering one means changing
            // this string to match. The insert sends '0' as its first value and omits the docEntry
            // and lineNum lists that update and delete carry.
            squery = "call insertorder ('0'"
                    + ",'" + getDocNum() + "','" + getDocDate() + "','" + getDocDueDate() + "'"
                    + ",'" + getWhsCode() + "','" + getPriceCode() + "','" + getCustmrCode() + "'"
                    + ",'" + getShipToCode() + "','" + getBillToCode() + "','" + getSlPrsnCode() + "'"
                    + ",'','" + getTaxPercent() + "','" + getTotalAmount() + "'"
                    + ",'" + getDiscAmount() + "','" + getBfrTaxAmount() + "','" + getTaxAmount() + "'"
                    + ",'" + getAftTaxAmount() + "'"
                    + ",'0','" + getNpwpNo() + "'"
                    + ",'" + getNpwpDate() + "'"
                    + ",'" + getDiscSumP1() + "'"
                    + ",'" + getDiscSumP2() + "'"
                    + ",'" + getDiscSumP3() + "','" + esc(getRef1()) + "','" + esc(getRef2()) + "'"
                    + ",'" + esc(getComments()) + "','" + getObjType() + "','" + getTermCode() + "'"
                    + ",'" + getAuditDate() + "','" + getAuditUser() + "'"
                    + ",'" + getDetail1().size() + "','" + pbaseRef + "'"
                    + ",'" + pbaseType + "','" + pbaseEntry + "','" + pbaseLine + "'"
                    + ",'" + pitemCode + "','" + pdscription + "','" + pquantity + "'"
                    + ",'" + popenQty + "','" + pprice + "','" + pdiscPrcnt1 + "'"
                    + ",'" + pdiscPrcnt2 + "','" + pdiscPrcnt3 + "','" + pisItemBns + "'"
                    + ",'" + plineTotal + "'"
                    + ",'" + pbaseDocNum + "','" + pvisOrder + "'"
                    + ",'" + pbaseQty + "','" + pbaseOpnQty + "','" + ppriceCode + "')";
        } else if (status.equals(0)) {
            // The update keys on the current DocEntry and passes each line's own docEntry and
            // lineNum alongside the other column lists. The detail count is sent first so it
            // matches the number of items in each list.
            squery = "call updateorder ('" + getDocEntry() + "'"
                    + ",'" + getDocNum() + "','" + getDocDate() + "'"
                    + ",'" + getDocDueDate() + "','" + getWhsCode() + "'"
                    + ",'" + getPriceCode() + "','" + getCustmrCode() + "','" + getShipToCode() + "'"
                    + ",'" + getBillToCode() + "','" + getSlPrsnCode() + "','','" + getTaxPercent() + "'"
                    + ",'" + getTotalAmount() + "','" + getDiscAmount() + "','" + getBfrTaxAmount() + "'"
                    + ",'" + getTaxAmount() + "','" + getAftTaxAmount() + "','0','" + getNpwpNo() + "'"
                    + ",'" + getNpwpDate() + "','" + getDiscSumP1() + "','" + getDiscSumP2() + "','" + getDiscSumP3() + "'"
                    + ",'" + esc(getRef1()) + "','" + esc(getRef2()) + "','" + esc(getComments()) + "','" + getObjType() + "'"
                    + ",'" + getTermCode() + "','" + getAuditDate() + "','" + getAuditUser() + "'"
                    + ",'" + getDetail1().size() + "'"
                    + ",'" + pdocEntry + "','" + plineNum + "','" + pbaseRef + "','" + pbaseType + "'"
                    + ",'" + pbaseEntry + "','" + pbaseLine + "','" + pitemCode + "','" + pdscription + "'"
                    + ",'" + pquantity + "','" + popenQty + "','" + pprice + "','" + pdiscPrcnt1 + "'"
                    + ",'" + pdiscPrcnt2 + "','" + pdiscPrcnt3 + "','" + pisItemBns + "','" + plineTotal + "'"
                    + ",'" + pbaseDocNum + "','" + pvisOrder + "','" + pbaseQty + "'"
                    + ",'" + pbaseOpnQty + "','" + ppriceCode + "')";
        } else if (status.equals(3)) {
            // The delete sends the same argument set as the update, taken from the object's
            // current state.
            squery = "call deleteorder ('" + getDocEntry() + "'"
                    + ",'" + getDocNum() + "','" + getDocDate() + "'"
                    + ",'" + getDocDueDate() + "','" + getWhsCode() + "','" + getPriceCode() + "'"
                    + ",'" + getCustmrCode() + "','" + getShipToCode() + "','" + getBillToCode() + "'"
                    + ",'" + getSlPrsnCode() + "','','" + getTaxPercent() + "','" + getTotalAmount() + "'"
                    + ",'" + getDiscAmount() + "','" + getBfrTaxAmount() + "','" + getTaxAmount() + "'"
                    + ",'" + getAftTaxAmount() + "','0','" + getNpwpNo() + "','" + getNpwpDate() + "'"
                    + ",'" + getDiscSumP1() + "','" + getDiscSumP2() + "','" + getDiscSumP3() + "'"
                    + ",'" + esc(getRef1()) + "','" + esc(getRef2()) + "','" + esc(getComments()) + "','" + getObjType() + "'"
                    + ",'" + getTermCode() + "','" + getAuditDate() + "','" + getAuditUser() + "'"
                    + ",'" + getDetail1().size() + "','" + pdocEntry + "','" + plineNum + "'"
                    + ",'" + pbaseRef + "','" + pbaseType + "','" + pbaseEntry + "','" + pbaseLine + "'"
                    + ",'" + pitemCode + "','" + pdscription + "','" + pquantity + "','" + popenQty + "'"
                    + ",'" + pprice + "','" + pdiscPrcnt1 + "','" + pdiscPrcnt2 + "','" + pdiscPrcnt3 + "'"
                    + ",'" + pisItemBns + "','" + plineTotal + "'"
                    + ",'" + pbaseDocNum + "','" + pvisOrder + "','" + pbaseQty + "'"
                    + ",'" + pbaseOpnQty + "','" + ppriceCode + "')";
        }
        try {
            ResultSet rs = db.executesp(squery);
            // Only the first row is consulted. Its pdocentry value becomes this object's DocEntry
            // and the key for the reload that follows.
            if (rs.next()) {
                setDocEntry(rs.getInt("pdocentry"));
                // InitData is called with the new entry and an empty second argument, and its
                // result decides whether the save reports success.
                if (InitData(getDocEntry().toString(), "")) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            // Any SQLException is logged at SEVERE under this class's logger, and the method then
            // returns false.
            Logger.getLogger(orderext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Doubles backslashes and single quotes so text stays inside its quoted literal; for example,
     * it's becomes it''s. A null argument returns null, which string concatenation then writes as
     * "null".
     */
    private static String esc(Object o) {
        if (o == null) {
            return null;
        }
        return o.toString().replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * A delete reuses doUpdate with status 3, so the deleteorder call, the pdocentry read and the
     * reload all happen there.
     */
    @Override
    public Boolean doDelete() {
        status = 3;
        return doUpdate();
    }

    /**
     * The parent fills the fields, then status becomes 0 so a loaded order is updated rather than
     * inserted on its next save. It always returns true.
     */
    @Override
    public Boolean fillme(ResultSet rs) {
        super.fillme(rs);
        status = 0;
        return true;
    }
}
