/*
 * Posts and reposts delivery detail lines straight into the database as SQL text built on each
 * call, keeping linked documents in step. insertDetail1 numbers the new line and stores it. It
 * then pushes the line's effects onto its base document (order tables for base type 27, return
 * tables for 29), onto the customer balance and onto the inventory row. updateDetail1 first undoes
 * the effects of the stored line using its saved values, then applies the new ones the same way.
 * Both read the docEntry and customer code from the inherited delivery state, so these must be set
 * before either call.
 */
package torvirio.objectclasses.racking.bufferingmb.extended;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.delivery.deliverydetail1;
import torvirio.objectclasses.racking.bufferingmb.customerext;
import torvirio.objectclasses.racking.bufferingmb.deliveryext;
import torvirio.objectclasses.racking.bufferingmb.itemext;
import torvirio.objectclasses.racking.bufferingmb.npwpext;
import torvirio.objectclasses.racking.bufferingmb.paymenttermext;

/**
 * Overrides the inherited detail insert and update so that the inventory step moves the delivered
 * quantity out of onHand and into consig instead of only reducing stock.
 */
public class deliverybypass extends deliveryext {

    /**
     * Binds this object and its customer, payment term, npwp and item helpers to the same DbBean,
     * so every query they run goes through one connection.
     */
    public deliverybypass(DbBean db) {
        this.db = db;
        objcust = new customerext(db);
        objpayterm = new paymenttermext(db);
        objnpwp = new npwpext(db);
        objitem = new itemext(db);
    }

    /**
     * Doubles backslashes, then single quotes, so a value can sit inside a single-quoted SQL
     * literal; for example R'1 becomes R''1. String.valueOf turns a null argument into the
     * four-letter text null rather than throwing.
     */
    private static String sqlText(Object value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

    @Override
    public Boolean insertDetail1(DbBean db, deliverydetail1 od) {
        String sQuery = "";
        Boolean status = false;
        ResultSet rs = null;
        try {
            rs = db.executeQuery("SELECT max(linenum) as linenum From `deliverydetail1` where docentry=" + this.getDocEntry() + "");
            if (rs != null) {
                rs.next();
                Integer iLinenum = 0;
                iLinenum = rs.getInt("linenum");
                iLinenum = iLinenum + 1;
                sQuery = "Select  checkOnHand from warehouse where whsCode='" + sqlText(od.getWhsCode()) + "'";
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    rs.next();
                    String CheckOnhand = rs.getString("CheckOnhand");
                    Boolean isFromConsignment = false;
                    // For base type 27, the first orderdetail1 row of that base entry decides the
                    // flag. If its basetype is 44, the line counts as from consignment and the
                    // inventory move at the end is skipped.
                    if (od.getBaseType().equals(27)) {
                        sQuery = "Select basetype from `orderdetail1` where docentry=" + od.getBaseEntry();
                        rs = db.executeQuery(sQuery);
                        if (rs.next()) {
                            if (rs.getInt("basetype") == 44) {
                                isFromConsignment = true;
                            }
                        }
                    }
                    Double checkonhand = 0.0;
                    // The value m.checkonhand gives back for this warehouse, item and quantity is
                    // stored as the line's pick quantity.
                    checkonhand = m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity());

                    od.setPickQty(checkonhand);
                    // Open quantity starts at the full quantity. Line total is quantity times
                    // price, with no discount percentages applied: 4 at 25.0 gives 100.0. This
                    // total drives every balance change below.
                    od.setOpenQty(od.getQuantity());
                    od.setLineTotal(od.getQuantity() * od.getPrice());
                    // Each column value, numbers included, goes in as a quoted literal passed
                    // through sqlText. The line number is the one computed above, not the one
                    // carried by od.
                    sQuery = "INSERT INTO `deliverydetail1` (`docEntry`,`lineNum`,`baseRef`,`baseType`,`baseEntry`,`baseLine`,`lineStatus`,`itemCode`,`quantity`,`openQty`,`cost`,`priceCode`,`price`,`discPrcnt1`,`discPrcnt2`,`discPrcnt3`,`isItemBns`,`lineTotal`,`whsCode`,`baseDocNum`,`visOrder`,`baseQty`,`baseOpnQty`,`objType`,`pickQty`,`backupSts`)"
                            + "VALUES ('" + sqlText(this.getDocEntry()) + "'," //docEntry
                            + "'" + iLinenum + "'," //LineNum
                            + "'" + sqlText(od.getBaseRef()) + "'," //BaseRef
                            + "'" + sqlText(od.getBaseType()) + "'," //BaseType
                            + "'" + sqlText(od.getBaseEntry()) + "'," //BaseEntry
                            + "'" + sqlText(od.getBaseLine()) + "'," //BaseLine
                            + "'" + sqlText(od.getLineStatus()) + "'," //LineStatus
                            + "'" + sqlText(od.getItemCode()) + "'," //ItemCode
                            + "'" + sqlText(od.getQuantity()) + "'," //Quantity
                            + "'" + sqlText(od.getOpenQty()) + "'," //OpenQty
                            + "'" + sqlText(od.getCost()) + "'," //Cost
                            + "'" + sqlText(od.getPriceCode()) + "'," //PriceCode
                            + "'" + sqlText(od.getPrice()) + "'," //Price
                            + "'" + sqlText(od.getDiscPrcnt1()) + "'," //DiscPrcnt1
                            + "'" + sqlText(od.getDiscPrcnt2()) + "'," //DiscPrcnt2
                            + "'" + sqlText(od.getDiscPrcnt3()) + "'," //DiscPrcnt3
                            + "'" + sqlText(od.getIsItemBns()) + "'," //IsItemBns
                            + "'" + sqlText(od.getLineTotal()) + "'," //LineTotal
                            + "'" + sqlText(od.getWhsCode()) + "'," //WhsCode
                            + "'" + sqlText(od.getBaseDocNum()) + "'," //BaseDocNum
                            + "'" + sqlText(od.getVisOrder()) + "'," //VisOrder
                            + "'" + sqlText(od.getBaseQty()) + "'," //BaseQty
                            + "'" + sqlText(od.getBaseOpnQty()) + "'," //BaseOpnQty
                            + "'" + sqlText(od.getObjType()) + "'," //ObjType
                            + "'" + sqlText(od.getPickQty()) + "'," //PickQty
                            + "'" + sqlText(od.getBackupSts()) + "')";
                    db.execute(sQuery);

                    if (od.getBaseType().equals(27)) {
                        if (od.getIsItemBns().equalsIgnoreCase("N")) {
                            // Non-bonus lines (isItemBns N in any case) add 1.1 times the line
                            // total to the order's PaidToDate. They take the same amount, rounded
                            // to a whole number, off the customer's OrdersBal. A line total of
                            // 100.0 moves both by 110.
                            sQuery = "UPDATE `order` SET PaidToDate=PaidToDate+(" + od.getLineTotal() + "*1.1),BackupSts='N' "
                                    + "WHERE DocEntry=" + od.getBaseEntry();
                            db.execute(sQuery);
                            sQuery = "UPDATE `customer` SET  OrdersBal=Round(OrdersBal-(" + od.getLineTotal() + "*1.1),0),BackupSts='N' "
                                    + "WHERE custmrcode='" + sqlText(this.getCustmrCode()) + "'";
                            db.execute(sQuery);
                        }
                        System.out.println("Isi BaseOpnQty=" + od.getBaseOpnQty() + ", Isi Quantity=" + od.getQuantity());
                        // Delivering exactly the base line's open quantity closes that order line
                        // with OpenQty 0. Otherwise OpenQty drops by the delivered quantity, so
                        // open 10 and delivered 4 leaves 6 with status O.
                        if (od.getBaseOpnQty().equals(od.getQuantity())) {

                            sQuery = "UPDATE `orderdetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry()
                                    + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        } else {
                            sQuery = "UPDATE `orderdetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry()
                                    + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        }
                        ResultSet rscon = null;
                        // This runs after the line update, so the order's docstatus reflects the
                        // new line state. It stays O while any line of the order is still O and
                        // becomes C once none is.
                        sQuery = "Select linestatus from `orderdetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                        rscon = db.executeQuery(sQuery);
                        if (rscon.next()) {
                            sQuery = "Update `order` set docstatus='O' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        } else {
                            sQuery = "Update `order` set docstatus='C' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }

                    }
                    // Base type 29 mirrors the order path on the return tables. No customer
                    // balance changes here, and OpenSum falls by the line total alongside OpenQty.
                    if (od.getBaseType() == 29) {
                        if (od.getIsItemBns().equalsIgnoreCase("N")) {
                            sQuery = "UPDATE `return` SET  paidToDate=paidToDate+(" + od.getLineTotal() + "*1.1),backupSts='N' "
                                    + "WHERE docEntry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                        if (od.getBaseOpnQty().equals(od.getQuantity())) {

                            sQuery = "UPDATE `returndetail1` SET LineStatus='C',OpenQty=0,OpenSum=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry()
                                    + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        } else {
                            sQuery = "UPDATE `returndetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity()
                                    + ",OpenSum=OpenSum-" + od.getLineTotal() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry()
                                    + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        }
                        ResultSet rsrtr = null;
                        sQuery = "Select linestatus from `returndetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                        rsrtr = db.executeQuery(sQuery);
                        if (rsrtr.next()) {
                            sQuery = "Update `return` set docstatus='O' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        } else {
                            sQuery = "Update `return` set docstatus='C' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                    }


                    // Unless the line came from consignment, the delivered quantity leaves onHand
                    // and is added to consig for the same warehouse and item. For example, 4 units
                    // take onHand from 50 to 46 and consig from 0 to 4.
                    if (!isFromConsignment) {
                        sQuery = "UPDATE `inventory` SET consig=consig+" + od.getQuantity() + ", onHand=onHand-" + od.getQuantity() + ", BackupSts='N' "
                                + "WHERE WhsCode='" + sqlText(od.getWhsCode()) + "' AND ItemCode='" + sqlText(od.getItemCode()) + "'";
                        db.execute(sQuery);
                    }

                }
            }
        } catch (SQLException ex) {
            // The first failing query ends the method: later steps are skipped, db is rolled back
            // and false is returned.
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        // True is also returned when a result set came back null, in which case nothing was
        // written.
        status = true;
        return status;
    }

    @Override
    public Boolean updateDetail1(DbBean db, deliverydetail1 od) {
        String sQuery = "";
        Boolean status = false;
        ResultSet rs = null;
        // The row is found by this delivery's docEntry and the lineNum carried by od, so od must
        // hold the line number of an existing line.
        sQuery = "Select * from `deliverydetail1` where docentry=" + this.getDocEntry() + " "
                + "and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                Integer BaseTypeBef = rs.getInt("basetype");
                String IsItemBnsBef = rs.getString("isitembns");
                Double LineTotalBef = rs.getDouble("linetotal");
                Integer BaseEntryBef = rs.getInt("baseentry");
                Double BaseOpnQtyBef = rs.getDouble("baseopnqty");
                Double QuantityBef = rs.getDouble("quantity");
                Integer BaseLineBef = rs.getInt("baseline");
                String WhsCodeBef = rs.getString("whscode");
                String ItemCodeBef = rs.getString("itemcode");
                String CheckOnhand = "";
                // The warehouse looked up is the stored one, not the new one. If it has no row,
                // nothing is changed and the method still returns true.
                sQuery = "Select  checkOnhand from warehouse where whscode='" + sqlText(WhsCodeBef) + "'";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    CheckOnhand = rs.getString("checkOnhand");
                    Boolean isFromConsignment = false;
                    // The consignment flag uses the new base type but the stored base entry.
                    if (od.getBaseType().equals(27)) {
                        sQuery = "Select basetype from `orderdetail1` where docentry=" + BaseEntryBef;
                        rs = db.executeQuery(sQuery);
                        if (rs.next()) {
                            if (rs.getInt("basetype") == 44) {
                                isFromConsignment = true;
                            }
                        }
                    }

                    //update qty and warehouse
                    if (od.getQuantity() != QuantityBef || od.getWhsCode() != WhsCodeBef) {

                        // Undo step for a stored line based on type 27. A non-bonus line takes 1.1
                        // times the old total back off PaidToDate and returns it to OrdersBal,
                        // without rounding this time. The base line then regains the old quantity
                        // and both line and order are set back to O.
                        if (BaseTypeBef.equals(27)) {
                            if (IsItemBnsBef.equalsIgnoreCase("N")) {
                                sQuery = "UPDATE `order` SET PaidToDate=PaidToDate-(" + LineTotalBef + "*1.1) WHERE DocEntry=" + BaseEntryBef;
                                db.execute(sQuery);
                                sQuery = "UPDATE `customer` SET OrdersBal=OrdersBal+(" + LineTotalBef + "*1.1) WHERE custmrcode='" + sqlText(this.getCustmrCode()) + "'";
                                db.execute(sQuery);
                            }
                            sQuery = "UPDATE `orderdetail1` SET  Linestatus='O', OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                            db.execute(sQuery);
                            sQuery = "Update `order` set docstatus='O' where docentry=" + BaseEntryBef;
                            db.execute(sQuery);
                        }
                        // The same undo on the return tables: PaidToDate and OpenSum are restored
                        // with the old total, and OpenQty with the old quantity.
                        if (BaseTypeBef.equals(29)) {
                            if (IsItemBnsBef.equalsIgnoreCase("N")) {
                                sQuery = "UPDATE `return` SET  PaidToDate=PaidToDate-(" + LineTotalBef + "*1.1),BackupSts='N'"
                                        + "WHERE DocEntry=" + BaseEntryBef;
                                db.execute(sQuery);
                            }
                            sQuery = "UPDATE returndetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef + ",OpenSum=OpenSum+" + LineTotalBef + ",BackupSts='N' "
                                    + "WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                            db.execute(sQuery);
                        }
                        // The old quantity goes back from consig to onHand in the old warehouse
                        // for the old item. The consignment flag is the one computed above.
                        if (!isFromConsignment) {
                            sQuery = "UPDATE `inventory` SET  Consig=Consig-" + QuantityBef + ",OnHand=OnHand+" + QuantityBef + ",BackupSts='N' "
                                    + "WHERE WhsCode='" + sqlText(WhsCodeBef) + "' AND ItemCode='" + sqlText(ItemCodeBef) + "'";
                            db.execute(sQuery);
                        }

                    }

                    // From here the new values are applied as in insertDetail1. Pick quantity,
                    // open quantity and line total are recomputed from od before the row is
                    // rewritten.
                    Double checkonhand = 0.0;
                    checkonhand = m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity());
                    od.setPickQty(checkonhand);
                    od.setOpenQty(od.getQuantity());
                    od.setLineTotal(od.getQuantity() * od.getPrice());
                    // Rewrites every column but docEntry and lineNum, which stay the keys of the
                    // row being changed.
                    sQuery = "UPDATE `deliverydetail1` set"
                            + "`baseRef`='" + sqlText(od.getBaseRef()) + "',"
                            + "`baseType`='" + sqlText(od.getBaseType()) + "',"
                            + "`baseEntry`='" + sqlText(od.getBaseEntry()) + "',"
                            + "`baseLine`='" + sqlText(od.getBaseLine()) + "',"
                            + "`lineStatus`='" + sqlText(od.getLineStatus()) + "',"
                            + "`itemCode`='" + sqlText(od.getItemCode()) + "',"
                            + "`quantity`='" + sqlText(od.getQuantity()) + "',"
                            + "`openQty`='" + sqlText(od.getOpenQty()) + "',"
                            + "`cost`='" + sqlText(od.getCost()) + "',"
                            + "`priceCode`='" + sqlText(od.getPriceCode()) + "',"
                            + "`price`='" + sqlText(od.getPrice()) + "',"
                            + "`discPrcnt1`='" + sqlText(od.getDiscPrcnt1()) + "',"
                            + "`discPrcnt2`='" + sqlText(od.getDiscPrcnt2()) + "',"
                            + "`discPrcnt3`='" + sqlText(od.getDiscPrcnt3()) + "',"
                            + "`isItemBns`='" + sqlText(od.getIsItemBns()) + "',"
                            + "`lineTotal`='" + sqlText(od.getLineTotal()) + "',"
                            + "`whsCode`='" + sqlText(od.getWhsCode()) + "',"
                            + "`baseDocNum`='" + sqlText(od.getBaseDocNum()) + "',"
                            + "`visOrder`='" + sqlText(od.getVisOrder()) + "',"
                            + "`baseQty`='" + sqlText(od.getBaseQty()) + "',"
                            + "`baseOpnQty`='" + sqlText(od.getBaseOpnQty()) + "',"
                            + "`objType`='" + sqlText(od.getObjType()) + "',"
                            + "`pickQty`='" + sqlText(od.getPickQty()) + "',"
                            + "`backupSts`='" + sqlText(od.getBackupSts()) + "' Where `docEntry`=" + this.getDocEntry() + " and `lineNum`=" + od.getLineNum() + "";
                    db.execute(sQuery);

                    // When the undo step ran, the order nets the difference between the old and
                    // new amounts. An old total of 100 and a new one of 60 give −110 then +66, so
                    // PaidToDate falls by 44.
                    if (od.getBaseType().equals(27)) {
                        if (od.getIsItemBns().equalsIgnoreCase("N")) {
                            sQuery = "UPDATE `order` SET PaidToDate=PaidToDate+(" + od.getLineTotal() + "*1.1),BackupSts='N' "
                                    + "WHERE DocEntry=" + od.getBaseEntry();
                            db.execute(sQuery);
                            sQuery = "UPDATE `customer` SET  OrdersBal=Round(OrdersBal-(" + od.getLineTotal() + "*1.1),0),BackupSts='N' "
                                    + "WHERE custmrcode='" + sqlText(this.getCustmrCode()) + "'";
                            db.execute(sQuery);
                        }
                        System.out.println("Isi BaseOpnQty=" + od.getBaseOpnQty() + ", Isi Quantity=" + od.getQuantity());
                        if (od.getBaseOpnQty().equals(od.getQuantity())) {

                            sQuery = "UPDATE `orderdetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry()
                                    + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        } else {
                            sQuery = "UPDATE `orderdetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry()
                                    + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        }
                        ResultSet rscon = null;
                        sQuery = "Select linestatus from `orderdetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                        rscon = db.executeQuery(sQuery);
                        if (rscon.next()) {
                            sQuery = "Update `order` set docstatus='O' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        } else {
                            sQuery = "Update `order` set docstatus='C' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }

                    }
                    // Return-based lines get the same reapplication as on insert, measured against
                    // the new quantity and total.
                    if (od.getBaseType() == 29) {
                        if (od.getIsItemBns().equalsIgnoreCase("N")) {
                            sQuery = "UPDATE `return` SET  paidToDate=paidToDate+(" + od.getLineTotal() + "*1.1),backupSts='N' "
                                    + "WHERE docEntry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                        if (od.getBaseOpnQty().equals(od.getQuantity())) {

                            sQuery = "UPDATE `returndetail1` SET LineStatus='C',OpenQty=0,OpenSum=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry()
                                    + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        } else {
                            sQuery = "UPDATE `returndetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity()
                                    + ",OpenSum=OpenSum-" + od.getLineTotal() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry()
                                    + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        }
                        ResultSet rsrtr = null;
                        sQuery = "Select linestatus from `returndetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                        rsrtr = db.executeQuery(sQuery);
                        if (rsrtr.next()) {
                            sQuery = "Update `return` set docstatus='O' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        } else {
                            sQuery = "Update `return` set docstatus='C' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                    }


                    // Consig and onHand move by the new quantity in the new warehouse, after the
                    // old quantity was put back above.
                    if (!isFromConsignment) {
                        sQuery = "UPDATE `inventory` SET consig=consig+" + od.getQuantity() + ", onHand=onHand-" + od.getQuantity() + ", BackupSts='N' "
                                + "WHERE WhsCode='" + sqlText(od.getWhsCode()) + "' AND ItemCode='" + sqlText(od.getItemCode()) + "'";
                        db.execute(sQuery);
                    }

                }

            }

        } catch (SQLException ex) {
            // As on insert, a failure skips every later step, rolls back through db and returns
            // false.
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        status = true;
        return status;
    }

    /**
     * Stores nodn as quoted text in ref2 of the delivery header with this docEntry. An
     * SQLException goes to the caller instead of being rolled back here.
     */
    public void updateref2(Integer nodn) throws SQLException {
        db.execute("update delivery set ref2='" + nodn + "' where docentry=" + this.getDocEntry());
    }
}
