/*
 * Writes an inventory receipt document to the database through one stored-procedure call, choosing
 * between the goodsreceipt insert, update and delete procedures by status. doUpdate converts the
 * header dates and sets the audit fields on the object, then packs each detail line's fields into
 * comma-separated lists. The header warehouse code comes from the first detail line, or from the
 * value set with setWhsCode when there are no lines. After the call, the entry number in the
 * returned row is stored and InitData reloads the object. fillme sets status to 0, and doDelete
 * sets it to 3, before doUpdate is used.
 */
package torvirio.objectclasses.extended;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.objectclasses.intransaction.intransaction;
import torvirio.objectclasses.intransaction.intransactiondetail1;

/**
 * Extends intransaction with a save and delete path that mirrors the goods transfer one, except
 * that it sends a single warehouse code instead of a source and destination pair.
 */
public class intransactionext extends intransaction{
        
    /**
     * Used only when the document has no detail lines; see getWhsCode.
     */
    private String whscode;
    
    /**
     * Returns true only when the procedure returns a row and InitData succeeds for the entry
     * number in it. It returns false on no row, on a failed reload, or after logging a
     * SQLException.
     */
    public Boolean doUpdate(){
        // Both dates are replaced in place with the result of getMySQLDateFormate, so the object
        // keeps the converted form after the call.
        setDocDate(m.getMySQLDateFormate(getDocDate()));
        setDocDueDate(m.getMySQLDateFormate(getDocDueDate()));
        // Stamps the current date and the logged-on employee code on every call, including
        // deletes.
        this.setAuditDate(m.getMySQLDateFormate(m.getCurrentDate()));
        this.setAuditUser(m.getUsrLogOnInfo().getEmplCode());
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
            // The discount lists, ppriceCode, pisItemBns and pbaseDocNum are never appended to
            // here, so those positions reach the procedure as empty strings.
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
        
        // detail line values are passed to the stored procedure as comma-separated lists
        int i = 0;
        // Appends each line's value followed by a comma. For example, quantities 5 and 2.5 give
        // "5,2.5,". A null field appears as the text "null".
        for (i = 0; i < getDetail1().size(); i++){
            intransactiondetail1 od = this.getDetail1().get(i);
            pdocEntry += od.getDocEntry() + ",";
            plineNum += od.getLineNum()+ ",";
            pbaseRef += od.getBaseRef()+ ",";
            pbaseType += od.getBaseType()+ ",";
            pbaseEntry += od.getBaseEntry()+ ",";
            pbaseLine += od.getBaseLine()+ ",";
            pitemCode += od.getItemCode()+ ",";
            // The description is the only line field passed through sq, since it may hold quotes
            // or backslashes that would otherwise close the quoted argument early.
            pdscription += sq(od.getDscription())+ ",";
            pquantity += od.getQuantity()+ ",";
            popenQty += od.getOpenQty()+ ",";
            pprice += od.getPrice()+ ",";
            plineTotal += od.getLineTotal()+ ",";
            pvisOrder += od.getVisOrder()+ ",";
            pbaseQty += od.getBaseQty()+ ",";
            pbaseOpnQty += od.getBaseOpnQty()+ ",";
            
        }
        // The trailing comma is cut only when there is at least one line. Without this guard,
        // substring on an empty list would get an end index of -1 and throw.
        if (getDetail1().size() > 0){
        pdocEntry = pdocEntry.substring(0,pdocEntry.length() - 1);
        pbaseRef = pbaseRef.substring(0,pbaseRef.length() - 1);
        pbaseType = pbaseType.substring(0,pbaseType.length() - 1);
        pbaseEntry = pbaseEntry.substring(0,pbaseEntry.length() - 1);
        pbaseLine = pbaseLine.substring(0,pbaseLine.length() - 1);
        pitemCode = pitemCode.substring(0,pitemCode.length() - 1);
        pdscription = pdscription.substring(0,pdscription.length() - 1);
        pquantity = pquantity.substring(0,pquantity.length() - 1);
        popenQty = popenQty.substring(0,popenQty.length() - 1);
        pprice = pprice.substring(0,pprice.length() - 1);
        plineTotal = plineTotal.substring(0,plineTotal.length() - 1);
        pvisOrder = pvisOrder.substring(0,pvisOrder.length() - 1);
        pbaseQty = pbaseQty.substring(0,pbaseQty.length() - 1);
        pbaseOpnQty = pbaseOpnQty.substring(0,pbaseOpnQty.length() - 1);
        }
        
        String squery = "";
        // The insert sends '0' in place of the entry number and omits the pdocEntry and plineNum
        // lists that update and delete include. Fixed blanks, zeros and 0000-00-00 fill the
        // positions this class does not set.
        if (status.equals(1)){
            squery = "call insertgoodsreceipt ('0','" + 
                    getDocNum() + "','" + 
                    getDocDate() + "','" + 
                    getDocDueDate() + "','" +
                    getWhsCode() + "','" +
                    getPriceCode() + "','" + 
                    getCustmrCode() + "','" + 
                    getShipToCode() + "','" + 
                    "','" + 
                    "','" + 
                    "','" + 
                    getTaxPercent() + "','" + 
                    "0','" + 
                    "0','" + 
                    getBfrTaxAmount() + "','" + 
                    getTaxAmount() + "','" + 
                    getAftTaxAmount() + "','" + 
                    "0','" + 
                    "','" + 
                    "0000-00-00','" + 
                    "0','" + 
                    "0','" + 
                    "0','" + 
                    sq(getRef1()) + "','" + 
                    sq(getRef2()) + "','" + 
                    sq(getComments()) + "','" + 
                    getObjType() + "','" + 
                    "','" +
                    getAuditDate() + "','" + 
                    getAuditUser() + "','" + 
                    getTranType() + "','" +
                    getDetail1().size() + "','" +
                    pbaseRef + "','" +
                    pbaseType + "','" +
                    pbaseEntry + "','" +
                    pbaseLine + "','" +
                    pitemCode + "','" +
                    pdscription + "','" +
                    pquantity + "','" +
                    popenQty + "','" +
                    pprice + "','" +
                    pdiscPrcnt1 + "','" +
                    pdiscPrcnt2 + "','" +
                    pdiscPrcnt3 + "','" +
                    pisItemBns + "','" +
                    plineTotal + "','" +
                    pbaseDocNum + "','" +
                    pvisOrder + "','" +
                    pbaseQty + "','" +
                    pbaseOpnQty + "','" +
                    ppriceCode + "')";
            
        }else if (status.equals(0)){
            // The update uses the insert's argument order, but starts with the stored DocEntry and
            // adds the line entry and line number lists after the line count.
            squery = "call updategoodsreceipt ('" + 
                getDocEntry() + "','" + 
                getDocNum() + "','" + 
                getDocDate() + "','" + 
                getDocDueDate() + "','" +
                getWhsCode() + "','" +
                getPriceCode() + "','" + 
                getCustmrCode() + "','" + 
                getShipToCode() + "','" + 
                "','" + 
                "','" + 
                "','" + 
                getTaxPercent() + "','" + 
                "0','" + 
                "0','" + 
                getBfrTaxAmount() + "','" + 
                getTaxAmount() + "','" + 
                getAftTaxAmount() + "','" + 
                "0','" + 
                "','" + 
                "0000-00-00','" + 
                "0','" + 
                "0','" + 
                "0','" + 
                sq(getRef1()) + "','" + 
                sq(getRef2()) + "','" + 
                sq(getComments()) + "','" + 
                getObjType() + "','" + 
                "','" +
                getAuditDate() + "','" + 
                getAuditUser() + "','" + 
                getTranType() + "','" +
                getDetail1().size() + "','" +
                pdocEntry + "','" +
                plineNum + "','" +
                pbaseRef + "','" +
                pbaseType + "','" +
                pbaseEntry + "','" +
                pbaseLine + "','" +
                pitemCode + "','" +
                pdscription + "','" +
                pquantity + "','" +
                popenQty + "','" +
                pprice + "','" +
                pdiscPrcnt1 + "','" +
                pdiscPrcnt2 + "','" +
                pdiscPrcnt3 + "','" +
                pisItemBns + "','" +
                plineTotal + "','" +
                pbaseDocNum + "','" +
                pvisOrder + "','" +
                pbaseQty + "','" +
                pbaseOpnQty + "','" +
                ppriceCode + "')";
            
        }else if (status.equals(3)){
            // The delete repeats the full update argument list, built from the object's current
            // fields.
            squery = "call deletegoodsreceipt ('" + 
                getDocEntry() + "','" + 
                getDocNum() + "','" + 
                getDocDate() + "','" + 
                getDocDueDate() + "','" +
                getWhsCode() + "','" +
                getPriceCode() + "','" + 
                getCustmrCode() + "','" + 
                getShipToCode() + "','" + 
                "','" + 
                "','" + 
                "','" + 
                getTaxPercent() + "','" + 
                "0','" + 
                "0','" + 
                getBfrTaxAmount() + "','" + 
                getTaxAmount() + "','" + 
                getAftTaxAmount() + "','" + 
                "0','" + 
                "','" + 
                "0000-00-00','" + 
                "0','" + 
                "0','" + 
                "0','" + 
                sq(getRef1()) + "','" + 
                sq(getRef2()) + "','" + 
                sq(getComments()) + "','" + 
                getObjType() + "','" + 
                "','" + 
                getAuditDate() + "','" + 
                getAuditUser() + "','" + 
                getTranType() + "','" + 
                getDetail1().size() + "','" + 
                pdocEntry + "','" + 
                plineNum + "','" +
                pbaseRef + "','" +
                pbaseType + "','" +
                pbaseEntry + "','" +
                pbaseLine + "','" +
                pitemCode + "','" +
                pdscription + "','" +
                pquantity + "','" +
                popenQty + "','" +
                pprice + "','" +
                pdiscPrcnt1 + "','" +
                pdiscPrcnt2 + "','" +
                pdiscPrcnt3 + "','" +
                pisItemBns + "','" +
                plineTotal + "','" +
                pbaseDocNum + "','" +
                pvisOrder + "','" +
                pbaseQty + "','" +
                pbaseOpnQty + "','" +
                ppriceCode + "')";
            
        }
        try {
            // squery is still empty here if status is anything other than 1, 0 or 3.
            ResultSet rs = db.executesp(squery);
            if (rs.next()){
                // The first row's pdocentry column becomes DocEntry. After an insert, this is
                // where the newly assigned number is picked up.
                this.setDocEntry(rs.getInt("pdocentry"));
                // Reloads the document from the stored record, so the object matches what the
                // procedure saved.
                if (InitData(getDocEntry().toString(), "")){
                    return true;
                }
            }else{
                return false;
            }
        } catch (SQLException ex) {
            // The exception is logged, and the method then returns false through the final
            // statement.
            Logger.getLogger(intransactionext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    
    /**
     * A delete is a doUpdate run with status 3, so it builds the same lists and reloads afterwards
     * in the same way.
     */
    public Boolean doDelete(){
        status = 3;
        return doUpdate();
        
    }    
    /**
     * Records loaded from a ResultSet are marked with status 0, so a following doUpdate calls the
     * update procedure. The method always reports success.
     */
    public Boolean fillme(ResultSet rs){
        super.fillme(rs);
        status = 0;
        return true;
    }
    
    // falls back to the explicitly set warehouse when there are no detail lines
    private String getWhsCode(){
        if (getDetail1().size() > 0){
            return getDetail1().get(0).getWhsCode();
        }
        return whscode;
    }
    
    /**
     * Only takes effect when the document has no detail lines, because getWhsCode prefers the
     * first line's code.
     */
    public void setWhsCode(String whscode){
        this.whscode = whscode;
    }
    
    /**
     * Doubles backslashes, then single quotes, so a value such as O'Neil is sent as O''Neil inside
     * its quoted argument. A null input becomes the text "null".
     */
    private static String sq(Object v){
        return String.valueOf(v).replace("\\", "\\\\").replace("'", "''");
    }
}
