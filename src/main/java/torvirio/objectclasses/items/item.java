/*
 * Maps one row of the item table, joined to its manufacturer's description, onto public fields,
 * and can also load related price, discount, inventory, supplier, option and location collections
 * keyed by the item code. The InitData variants and the four Move methods build a query, pass the
 * first row to fillme, and then refill the detail collections; navigation steps by itemCode order
 * from the code currently loaded. Saving goes through doUpdate, which inserts or updates depending
 * on the private status flag that Insert sets, so Insert must come first to create a new row.
 * doDelete and doUpdate run their statements in one transaction on the shared DbBean, and text
 * values reach the SQL only after passing through esc.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.sr_itemlocatemdl.sr_itemlocatecol;
import torvirio.utils.GlobalUtils;

/**
 * One mutable record that also serves as a cursor: when a lookup or Move call finds a row, the
 * fields are overwritten in place, and the detail collections are replaced when that call loads
 * children.
 */
public class item {

    /**
     * Key for every child lookup, navigation comparison, delete and update WHERE clause; the
     * update statement never assigns it, so changing it on a loaded object redirects the UPDATE to
     * another row rather than renaming this one.
     */
    public String itemCode = "";
    public String dscription = "";
    public String codeBars = "";
    public String mnfctrCode = "";
    public String salesItem = "";
    public String purchItem = "";
    public String returnItem = "";
    public String classCode = "";
    public Double uom1 = 0d;
    public Double uom2 = 0d;
    public Double uom3 = 0d;
    public Double uom4 = 0d;
    public Double length = 0d;
    public Double length1 = 0d;
    public Double width = 0d;
    public Double width1 = 0d;
    public Double height = 0d;
    public Double height1 = 0d;
    public Double weight1 = 0d;
    public Double weight2 = 0d;
    /**
     * The placeholder dates are passed through GlobalUtils.formatDate in doUpdate before they are
     * written, the same as dates read from the database.
     */
    public String lstSalDate = "0000-00-00";
    public String lstPurDate = "0000-00-00";
    public String regDate = "0000-00-00";
    public String locked = "N";
    /**
     * Written by the insert statement, but the update statement leaves the objType column
     * untouched; fillme replaces this value with the stored one.
     */
    public Integer objType = 6;
    public String auditDate;
    public String auditUser;
    public String backupSts = "N";
    /**
     * Taken from appsettinghandler when the object is constructed; queries, transactions and the
     * detail update helpers all use this one DbBean, so the helpers' rollbacks affect the
     * transaction doUpdate opened.
     */
    public DbBean db = appsettinghandler.getDb();
    /**
     * Holds one itemprice rather than a collection; loaders swap in a new instance through
     * setDetail1 before calling its InitData.
     */
    public itemprice detail1 = new itemprice();
    /**
     * The detail collections start as fresh instances and loaders replace each with a new one
     * before filling it, so rows belonging to a previously loaded item are dropped along with the
     * old instance.
     */
    private itempricecol detail3 = new itempricecol();
    private itemdiscountcol detail2 = new itemdiscountcol();
    private inventorycol detail4 = new inventorycol();
    private itemsuppliercol detail5 = new itemsuppliercol();
    private itemoptdetail1col detail6 = new itemoptdetail1col();
    private itempricecol detail7 = new itempricecol();
    /**
     * Replaced and loaded only when detail4 has at least one row after loading; otherwise the
     * previous instance stays in place.
     */
    private sr_itemlocatecol detail8 = new sr_itemlocatecol();
    /**
     * Controls whether the one-argument and two-argument InitData load the detail collections; the
     * Move methods load them regardless of this flag.
     */
    public Boolean composed;
    /**
     * Filled from the mnfctrName column alias in the lookup queries; doUpdate does not write it
     * back.
     */
    private String mnfctrName;
    /**
     * Supplies the current date and the logged-on employee code that doUpdate stamps into
     * auditDate and auditUser.
     */
    public Main m = new Main();
    /**
     * 0 means doUpdate issues an UPDATE, 1 means it inserts a new row; Insert sets 1 and a
     * successful doUpdate commit resets it to 0.
     */
    private Integer status = 0;
    /**
     * Scratch buffer shared by doDelete, the update helpers and the four-argument InitData; the
     * methods that declare a local sQuery shadow it and do not touch this field.
     */
    String sQuery;
    /**
     * price, discount and onhand are set only by the four-argument InitData, from the joined
     * price, discount and inventory rows.
     */
    private double price = new Double(0);
    private double discount = new Double(0);
    private int onhand = new Integer(0);

    public item(Boolean composed) {
        this.composed = composed;
    }

    /**
     * Doubles backslashes and single quotes so the text can sit inside a single-quoted SQL
     * literal: O'Brien becomes O''Brien and a\b becomes a\\b. Because String.valueOf is used, a
     * null field becomes the four-letter text null, and numbers become their toString form.
     */
    private static String esc(Object value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

    public item() {
        this.composed = false;
    }

    /**
     * Copies the named columns, so the query must supply every one, including the mnfctrName alias
     * that every caller creates from m.dscription. Per JDBC, getDouble and getInt return 0 for SQL
     * NULL and getString returns null. A missing column throws partway through, which leaves the
     * earlier fields already overwritten and returns false.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            itemCode = rs.getString("itemCode");
            dscription = rs.getString("dscription");
            codeBars = rs.getString("codeBars");
            mnfctrCode = rs.getString("mnfctrCode");
            salesItem = rs.getString("salesItem");
            purchItem = rs.getString("purchItem");
            returnItem = rs.getString("returnItem");
            classCode = rs.getString("classCode");
            uom1 = rs.getDouble("uom1");
            uom2 = rs.getDouble("uom2");
            uom3 = rs.getDouble("uom3");
            uom4 = rs.getDouble("uom4");
            length = rs.getDouble("length");
            length1 = rs.getDouble("length1");
            width = rs.getDouble("width");
            width1 = rs.getDouble("width1");
            height = rs.getDouble("height");
            height1 = rs.getDouble("height1");
            weight1 = rs.getDouble("weight1");
            weight2 = rs.getDouble("weight2");
            lstSalDate = rs.getString("lstSalDate");
            lstPurDate = rs.getString("lstPurDate");
            regDate = rs.getString("regDate");
            locked = rs.getString("locked");
            objType = rs.getInt("objType");
            auditDate = rs.getString("auditDate");
            auditUser = rs.getString("auditUser");
            backupSts = rs.getString("backupSts");
            mnfctrName = rs.getString("mnfctrName");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * With an empty Key1 the WHERE clause is dropped, and whichever row the database returns first
     * is used, since there is no ORDER BY. When composed is true, the result is true only if at
     * least one child load reports success, so a found header whose child loads all fail returns
     * false even though the fields are already filled.
     */
    public Boolean InitData(String Key1) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            if ("".equals(Key1)) {
                sQuery = "Select m.dscription as mnfctrName,i.* from item i left outer join manufacturing m on m.mnfctrCode=i.mnfctrCode";
            } else {
                sQuery = "Select m.dscription as mnfctrName,i.* from item i left outer join manufacturing m on m.mnfctrCode=i.mnfctrCode where itemcode='" + esc(Key1) + "'";
            }
            rs = this.db.executeQuery(sQuery);
            // Only the first row is read; if there is none, the fields keep their previous values
            // and false is returned.
            if (rs.next()) {
                if (fillme(rs) == true) {
                    // Without composed, the header row alone makes the result true and the detail
                    // collections keep whatever they held before.
                    if (composed) {
                        this.setDetail1(new itemprice());
                        this.setDetail2(new itemdiscountcol());
                        this.setDetail3(new itempricecol());
                        this.setDetail4(new inventorycol());
                        this.setDetail5(new itemsuppliercol());
                        this.setDetail6(new itemoptdetail1col());
                        this.setDetail7(new itempricecol());
                        // Each child loader gets the item code and an empty second argument, and
                        // the results are OR-ed: if prices load but discounts do not, status is
                        // still true.
                        if (this.getDetail1().InitData(this.itemCode, "")) {
                            status = true;
                        }
                        if (this.getDetail2().InitData(this.itemCode, "")) {
                            status = true;
                        }
                        if (this.getDetail3().InitData(this.itemCode, "")) {
                            status = true;
                        }
                        if (this.getDetail4().InitData(this.itemCode, "")) {
                            status = true;
                        }
                        if (this.getDetail5().InitData(this.itemCode, "")) {
                            status = true;
                        }
                        if (this.getDetail6().InitData(this.itemCode, "")) {
                            status = true;
                        }
                        if (this.getDetail7().InitData(this.itemCode, "")) {
                            status = true;
                        }
                        // This block reads detail4 after its load just above; placing it earlier
                        // would take the warehouse from a collection that has not been filled yet.
                        if (this.detail4.size() > 0) {
                            this.setDetail8(new sr_itemlocatecol());
                            // Only the first inventory row's whsCode is used, so the location
                            // collection covers that single warehouse.
                            if (this.getDetail8().InitData(this.detail4.get(0).getWhsCode(), "", this.itemCode)) {
                                status = true;
                            }
                        }
                    } else {
                        status = true;
                    }

                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Runs the same header query and child loading as InitData(String), under the same composed
     * rule and the same success rule.
     */
    public Boolean InitData(String Key1, String Unitcode) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            if ("".equals(Key1)) {
                sQuery = "Select m.dscription as mnfctrName,i.* from item i left outer join manufacturing m on m.mnfctrCode=i.mnfctrCode";
            } else {
                sQuery = "Select m.dscription as mnfctrName,i.* from item i left outer join manufacturing m on m.mnfctrCode=i.mnfctrCode where itemcode='" + esc(Key1) + "'";
            }
            rs = this.db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs) == true) {
                    if (composed) {
                        this.setDetail1(new itemprice());
                        this.setDetail2(new itemdiscountcol());
                        this.setDetail3(new itempricecol());
                        this.setDetail4(new inventorycol());
                        this.setDetail5(new itemsuppliercol());
                        this.setDetail6(new itemoptdetail1col());
                        this.setDetail7(new itempricecol());
                        if (this.getDetail1().InitData(this.itemCode, "")) {
                            status = true;
                        }
                        if (this.getDetail2().InitData(this.itemCode, "")) {
                            status = true;
                        }
                        if (this.getDetail3().InitData(this.itemCode, "")) {
                            status = true;
                        }
                        if (this.getDetail4().InitData(this.itemCode, "")) {
                            status = true;
                        }
                        if (this.getDetail5().InitData(this.itemCode, "")) {
                            status = true;
                        }
                        if (this.getDetail6().InitData(this.itemCode, "")) {
                            status = true;
                        }
                        if (this.getDetail7().InitData(this.itemCode, "")) {
                            status = true;
                        }
                        if (this.detail4.size() > 0) {
                            this.setDetail8(new sr_itemlocatecol());
                            if (this.getDetail8().InitData(this.detail4.get(0).getWhsCode(), "", this.itemCode)) {
                                status = true;
                            }
                        }
                    } else {
                        status = true;
                    }

                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * LIMIT 0,1 is MySQL offset-and-count syntax, so this takes the smallest itemCode. Children
     * are loaded even when composed is false, and true is returned only if at least one child load
     * succeeds.
     */
    public Boolean MoveFirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select m.dscription as mnfctrName,i.* from item i left outer join manufacturing m on m.mnfctrCode=i.mnfctrCode order by itemCode asc limit 0,1";
            rs = this.db.executeQuery(sQuery);
            if (rs.next()) {
                if (this.fillme(rs) == true) {
                    this.setDetail1(new itemprice());
                    this.setDetail2(new itemdiscountcol());
                    this.setDetail3(new itempricecol());
                    this.setDetail4(new inventorycol());
                    this.setDetail5(new itemsuppliercol());
                    this.setDetail6(new itemoptdetail1col());
                    this.setDetail7(new itempricecol());
                    if (this.getDetail1().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail2().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail3().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail4().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail5().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail6().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail7().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.detail4.size() > 0) {
                        this.setDetail8(new sr_itemlocatecol());
                        if (this.getDetail8().InitData(this.detail4.get(0).getWhsCode(), "", this.itemCode)) {
                            status = true;
                        }
                    }
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (NullPointerException ex) {
            System.out.println("ada yang aneh di data");
        }
        return status;
    }

    /**
     * Steps to the largest code below the current one, comparing text rather than numbers: with
     * codes A1, A10 and A2 loaded at A2, the previous one is A10. At the first record no row
     * matches, so the fields stay unchanged and false is returned.
     */
    public Boolean MovePrevious() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select m.dscription as mnfctrName,i.* from item i left outer join manufacturing m on m.mnfctrCode=i.mnfctrCode where itemCode <'" + esc(this.itemCode) + "' order by itemCode desc limit 0,1";
            rs = this.db.executeQuery(sQuery);
            if (rs.next()) {
                if (this.fillme(rs) == true) {
                    this.setDetail1(new itemprice());
                    this.setDetail2(new itemdiscountcol());
                    this.setDetail3(new itempricecol());
                    this.setDetail4(new inventorycol());
                    this.setDetail5(new itemsuppliercol());
                    this.setDetail6(new itemoptdetail1col());
                    this.setDetail7(new itempricecol());
                    if (this.getDetail1().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail2().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail3().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail4().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail5().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail6().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail7().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.detail4.size() > 0) {
                        this.setDetail8(new sr_itemlocatecol());
                        if (this.getDetail8().InitData(this.detail4.get(0).getWhsCode(), "", this.itemCode)) {
                            status = true;
                        }
                    }
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Mirror of MovePrevious: the smallest code above the current one, in ascending order. At the
     * last record it returns false and leaves the object where it was.
     */
    public Boolean MoveNext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select m.dscription as mnfctrName,i.* from item i left outer join manufacturing m on m.mnfctrCode=i.mnfctrCode where itemCode >'" + esc(this.getItemCode()) + "' order by itemCode asc limit 0,1";
            rs = this.db.executeQuery(sQuery);
            if (rs.next()) {
                if (this.fillme(rs) == true) {
                    this.setDetail1(new itemprice());
                    this.setDetail2(new itemdiscountcol());
                    this.setDetail3(new itempricecol());
                    this.setDetail4(new inventorycol());
                    this.setDetail5(new itemsuppliercol());
                    this.setDetail6(new itemoptdetail1col());
                    this.setDetail7(new itempricecol());
                    if (this.getDetail1().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail2().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail3().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail4().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail5().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail6().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail7().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.detail4.size() > 0) {
                        this.setDetail8(new sr_itemlocatecol());
                        if (this.getDetail8().InitData(this.detail4.get(0).getWhsCode(), "", this.itemCode)) {
                            status = true;
                        }
                    }
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Sorts codes in descending order and takes the first, so this lands on the largest itemCode
     * in text order, loading children just as MoveFirst does.
     */
    public Boolean MoveLast() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select m.dscription as mnfctrName,i.* from item i left outer join manufacturing m on m.mnfctrCode=i.mnfctrCode order by itemCode desc limit 0,1";
            rs = this.db.executeQuery(sQuery);
            if (rs.next()) {
                if (this.fillme(rs) == true) {
                    this.setDetail1(new itemprice());
                    this.setDetail2(new itemdiscountcol());
                    this.setDetail3(new itempricecol());
                    this.setDetail4(new inventorycol());
                    this.setDetail5(new itemsuppliercol());
                    this.setDetail6(new itemoptdetail1col());
                    this.setDetail7(new itempricecol());
                    if (this.getDetail1().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail2().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail3().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail4().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail5().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail6().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.getDetail7().InitData(this.itemCode, "")) {
                        status = true;
                    }
                    if (this.detail4.size() > 0) {
                        this.setDetail8(new sr_itemlocatecol());
                        if (this.getDetail8().InitData(this.detail4.get(0).getWhsCode(), "", this.itemCode)) {
                            status = true;
                        }
                    }
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getDscription() {
        return dscription;
    }

    public void setDscription(String dscription) {
        this.dscription = dscription;
    }

    public String getCodeBars() {
        return codeBars;
    }

    public void setCodeBars(String codeBars) {
        this.codeBars = codeBars;
    }

    public String getMnfctrCode() {
        return mnfctrCode;
    }

    public void setMnfctrCode(String mnfctrCode) {
        this.mnfctrCode = mnfctrCode;
    }

    public String getSalesItem() {
        return salesItem;
    }

    public void setSalesItem(String salesItem) {
        this.salesItem = salesItem;
    }

    public String getPurchItem() {
        return purchItem;
    }

    public void setPurchItem(String purchItem) {
        this.purchItem = purchItem;
    }

    public String getReturnItem() {
        return returnItem;
    }

    public void setReturnItem(String returnItem) {
        this.returnItem = returnItem;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public Double getUom1() {
        return uom1;
    }

    public void setUom1(Double uom1) {
        this.uom1 = uom1;
    }

    public Double getUom2() {
        return uom2;
    }

    public void setUom2(Double uom2) {
        this.uom2 = uom2;
    }

    public Double getUom3() {
        return uom3;
    }

    public void setUom3(Double uom3) {
        this.uom3 = uom3;
    }

    public Double getLength() {
        return length;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    public Double getLength1() {
        return length1;
    }

    public void setLength1(Double length1) {
        this.length1 = length1;
    }

    public Double getWidth() {
        return width;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    public Double getWidth1() {
        return width1;
    }

    public void setWidth1(Double width1) {
        this.width1 = width1;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Double getHeight1() {
        return height1;
    }

    public void setHeight1(Double height1) {
        this.height1 = height1;
    }

    public Double getWeight1() {
        return weight1;
    }

    public void setWeight1(Double weight1) {
        this.weight1 = weight1;
    }

    public Double getWeight2() {
        return weight2;
    }

    public void setWeight2(Double weight2) {
        this.weight2 = weight2;
    }

    public String getlstSalDate() {
        return lstSalDate;
    }

    public void setlstSalDate(String lstSalDate) {
        this.lstSalDate = lstSalDate;
    }

    public String getlstPurDate() {
        return lstPurDate;
    }

    public void setlstPurDate(String lstPurDate) {
        this.lstPurDate = lstPurDate;
    }

    public String getregDate() {
        return regDate;
    }

    public void setregDate(String regDate) {
        this.regDate = regDate;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public Integer getObjType() {
        return objType;
    }

    public String getauditDate() {
        return auditDate;
    }

    public void setauditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getBackupSts() {
        return backupSts;
    }

    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }

    /**
     * Touches no database; it returns true unconditionally and only arms the flag so the next
     * doUpdate takes the insert branch.
     */
    public Boolean Insert() {
        this.status = 1;
        return true;
    }

    /**
     * Deletes the item row and the matching rows in five child tables, with option rows matched by
     * ownerCode, all in one transaction. An SQLException rolls every delete back, so none is kept,
     * and returns false. The in-memory fields are not cleared either way.
     */
    public Boolean doDelete() {
        Boolean status = false;
        try {
            // The transaction has to be open before the first delete so that the rollback in the
            // catch block also undoes the item row itself.
            this.db.BeginTransaction();
            sQuery = "Delete from `item` where itemCode='" + esc(this.itemCode) + "'";
            db.execute(sQuery);
            sQuery = "delete from itemprice where itemCode='" + esc(this.itemCode) + "'";
            db.execute(sQuery);
            sQuery = "delete from itemdiscount where itemCode='" + esc(this.itemCode) + "'";
            db.execute(sQuery);
            sQuery = "delete from inventory where itemCode='" + esc(this.itemCode) + "'";
            db.execute(sQuery);
            sQuery = "delete from itemsupplier where itemCode='" + esc(this.itemCode) + "'";
            db.execute(sQuery);
            sQuery = "delete from itemoptdetail1 where ownerCode='" + esc(this.itemCode) + "'";
            db.execute(sQuery);
            db.CommitTransaction();
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * The audit fields and the three dates are rewritten on the object before the branch, so even
     * a failed save leaves them changed in memory. The status flag picks between an insert that
     * also seeds the child tables and an update that writes the header and then the flagged detail
     * rows. The method returns true only after a commit.
     */
    public Boolean doUpdate() {
        Boolean result = false;
        ResultSet rs = null;
        try {
            // The current date from Main is reduced to yyyy-MM-dd, and auditUser is taken from the
            // logged-on employee code.
            this.auditDate = GlobalUtils.formatDate(this.m.getCurrentDate(), "yyyy-MM-dd");
            this.auditUser = m.getUsrLogOnInfo().getEmplCode();
            this.lstPurDate = GlobalUtils.formatDate(this.lstPurDate, "yyyy-MM-dd");
            this.lstSalDate = GlobalUtils.formatDate(this.lstSalDate, "yyyy-MM-dd");
            this.regDate = GlobalUtils.formatDate(this.regDate, "yyyy-MM-dd");
            if (status.equals(1)) {
                db.BeginTransaction();
                // Text fields are escaped and quoted, while the Double fields are concatenated
                // bare: 1.5 stays 1.5, a large value such as 10000000.0 prints as 1.0E7, and a
                // null Double becomes the SQL keyword NULL.
                String sQuery = "insert into item (itemCode, dscription, codeBars, mnfctrCode, salesItem, purchItem, returnItem, classCode, uom1,"
                        + "uom2, uom3, uom4, length, length1, width, width1, height, height1, weight1, weight2, lstSalDate, lstPurDate, regDate, "
                        + "locked, objType, auditDate, auditUser, backupSts) values ('" + esc(itemCode) + "','"
                        + esc(dscription) + "','" + esc(codeBars) + "','" + esc(mnfctrCode) + "','" + esc(salesItem) + "','"
                        + esc(purchItem) + "','" + esc(returnItem) + "','" + esc(classCode) + "'," + uom1 + ","
                        + uom2 + "," + uom3 + "," + uom4 + "," + length + ","
                        + length1 + "," + width + "," + width1 + "," + height + ","
                        + height1 + "," + weight1 + "," + weight2 + ",'"
                        + esc(lstSalDate) + "','" + esc(lstPurDate) + "','" + esc(regDate) + "','"
                        + esc(locked) + "'," + objType + ",'" + esc(auditDate) + "','"
                        + esc(auditUser) + "','" + esc(backupSts) + "')";
                db.execute(sQuery);
                //create inventory record for each warehouse for new item
                sQuery = "insert into inventory (itemCode, whsCode, trackDate, auditUser) select distinct '" + esc(this.itemCode) + "' as itemCode, whsCode, NOW() as trackDate, '" + esc(this.auditUser) + "' as auditUser from warehouse";
                db.execute(sQuery);
                //create itemprice record for each price for new item
                sQuery = "insert into itemprice (itemCode, priceCode, startDate, endDate, auditUser) select distinct '" + esc(this.itemCode) + "' as itemCode, priceCode, NOW() as startDate, NOW() as endDate, '" + esc(this.auditUser) + "' as auditUser from price";
                db.execute(sQuery);
                //create itemdiscount record for each discount for new item
                sQuery = "insert into itemdiscount (itemCode, discCode, auditUser) select distinct '" + esc(this.itemCode) + "' as itemCode, discCode, '" + esc(this.auditUser) + "' as auditUser from discount";
                db.execute(sQuery);
                sQuery = "insert into itemsupplier (itemCode, suppCode, auditUser) select distinct '" + esc(this.itemCode) + "' as itemCode, suppCode, '" + esc(this.auditUser) + "' as auditUser from supplier";
                db.execute(sQuery);
                // Each seeded option row gets the item code as ownerCode and an empty optDtlCode,
                // which is the pair updateDetail5 later targets by ownerCode and optionalCode.
                sQuery = "insert into itemoptdetail1 (ownerCode, optionalCode,optDtlCode) select distinct '" + esc(this.itemCode) + "' as ownerCode, optionalCode,'' from itemoptsett";
                db.execute(sQuery);
                // One commit covers the header row and all five seeding inserts, so a failure in
                // any of them rolls back the new item as a whole.
                db.CommitTransaction();
                // Resetting the flag makes a second doUpdate on the same object update the row
                // rather than inserting it again.
                status = 0;
                result = true;
            } else {
                db.BeginTransaction();
                // Assigns every header column except itemCode and objType; itemCode appears only
                // in the WHERE clause that picks the row.
                String sQuery = "update item set dscription='" + esc(this.dscription) + "', codeBars='"
                        + esc(this.codeBars) + "', mnfctrCode='" + esc(this.mnfctrCode) + "', salesItem='" + esc(this.salesItem)
                        + "', purchItem='" + esc(this.purchItem) + "', returnItem='" + esc(this.returnItem) + "', classCode='"
                        + esc(this.classCode) + "', uom1=" + this.uom1 + ", uom2=" + this.uom2
                        + ", uom3=" + this.uom3 + ", uom4=" + this.uom4 + ", length=" + this.length
                        + ", length1=" + this.length1 + ", width=" + this.width + ", width1="
                        + this.width1 + ", height=" + this.height + ", height1=" + this.height1
                        + ", weight1=" + this.weight1 + ", weight2=" + this.weight2 + ", lstSalDate='"
                        + esc(this.lstSalDate) + "', lstPurDate='" + esc(this.lstPurDate) + "', regDate='"
                        + esc(this.regDate) + "', locked='" + esc(this.locked) + "', auditDate='"
                        + esc(this.auditDate) + "', auditUser='" + esc(this.auditUser) + "', backupSts='"
                        + esc(this.backupSts) + "' where itemCode='" + esc(this.itemCode) + "'";

                db.execute(sQuery);
                Integer i = 0;
                Integer dtlsts = 0;
                // Each inventory line is written only when its getItemCode() parses to 2. A value
                // that is not numeric throws NumberFormatException, which rolls back the transaction
                // and returns false. Note the crossed pairing in these loops: detail4 goes to updateDetail1,
                // detail3 to updateDetail2, detail2 to updateDetail3, detail5 to updateDetail4,
                // and detail6 to updateDetail5.
                for (i = 0; i <= detail4.size() - 1; i++) {
                    dtlsts = Integer.parseInt(detail4.get(i).getItemCode());
                    System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                    switch (dtlsts) {
                        case 2:
                            // A false result comes after the helper has already rolled back, so
                            // this return skips the commit and the remaining loops and leaves the
                            // flag unchanged.
                            if (!this.updateDetail1(db, detail4.get(i))) {
                                return false;
                            }

                            break;
                    }
                }
                for (i = 0; i <= detail3.size() - 1; i++) {
                    dtlsts = Integer.parseInt(detail3.get(i).getItemCode());
                    System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                    switch (dtlsts) {
                        case 2:
                            if (!this.updateDetail2(db, detail3.get(i))) {
                                return false;
                            }

                            break;
                    }
                }
                for (i = 0; i <= detail2.size() - 1; i++) {
                    dtlsts = Integer.parseInt(detail2.get(i).getItemCode());
                    System.out.println("isi dtlsts: " + dtlsts + " arr: " + i);
                    switch (dtlsts) {
                        case 2:
                            if (!this.updateDetail3(db, detail2.get(i))) {
                                return false;
                            }

                            break;
                    }
                }
                for (i = 0; i <= detail5.size() - 1; i++) {
                    dtlsts = Integer.parseInt(detail5.get(i).getItemCode());
                    System.out.println("isi dtlsts: " + dtlsts + " arr: " + i);
                    switch (dtlsts) {
                        case 2:
                            if (!this.updateDetail4(db, detail5.get(i))) {
                                return false;
                            }
                            break;
                    }
                }
                for (i = 0; i <= detail6.size() - 1; i++) {
                    dtlsts = Integer.parseInt(detail6.get(i).getOwnerCode());
                    System.out.println("isi dtlsts: " + dtlsts + " arr: " + i);
                    switch (dtlsts) {
                        case 2:
                            if (!this.updateDetail5(db, detail6.get(i))) {
                                return false;
                            }
                            break;
                    }
                }
                // Price rows here are selected by their own status getter instead of a parsed item
                // code, and doupdate writes through the same db inside the open transaction; its
                // result does not stop the loop.
                for (i = 0; i <= detail7.size() - 1; i++) {
                    itemprice o = detail7.get(i);
                    if (o.getstatus() == 2) {
                        o.doupdate(db);
                    }
                }
                // Once every child update has succeeded, a commit sets result to true.
                db.CommitTransaction();
                status = 0;
                result = true;
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        } catch (NumberFormatException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Writes price, currentPrice, startDate, endDate, auditUser and backupSts from the given row,
     * and lets the database clock set auditDate. Every value goes through esc, so numeric prices
     * are sent as quoted strings. It returns true whenever no SQLException occurs, including when
     * the query result is null and nothing is written.
     */
    private Boolean updateDetail2(DbBean db, itemprice ip) {
        Boolean status = false;
        ResultSet rs = null;
        this.sQuery = "Select * from `itemprice` where itemCode='" + esc(this.itemCode) + "'";
        try {
            rs = db.executeQuery(sQuery);
            // The SELECT result is advanced but never read. The UPDATE that follows targets the
            // row keyed by itemCode and priceCode. After an SQLException the helper rolls back
            // the transaction in its catch block and returns false.
            if (rs != null) {
                rs.next();
                this.sQuery = "UPDATE `itemprice` set`price`='" + esc(ip.getPrice()) + "',`currentPrice`='" + esc(ip.getCurrentPrice()) + "',`startDate`='" + esc(ip.getStartDate()) + "',`endDate`='" + esc(ip.getEndDate()) + "',`auditDate`=NOW(),`auditUser`='" + esc(ip.getAuditUser()) + "',`backupSts`='" + esc(ip.getBackupSts()) + "' Where `itemCode`='" + esc(this.itemCode) + "' and `priceCode`='" + esc(ip.getPriceCode()) + "'";
                db.execute(this.sQuery);
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        status = true;
        return status;
    }

    /**
     * Writes the discount value and the audit fields for one discount code; like the other
     * helpers, it returns true when no exception occurs, even if the query result was null.
     */
    private Boolean updateDetail3(DbBean db, itemdiscount id) {
        Boolean status = false;
        ResultSet rs = null;
        this.sQuery = "Select * from `itemdiscount` where itemCode='" + esc(this.itemCode) + "'";
        try {
            rs = db.executeQuery(sQuery);
            // The UPDATE targets the row keyed by itemCode and discCode. An SQLException rolls
            // back the transaction shared with the caller and returns false.
            if (rs != null) {
                rs.next();
                this.sQuery = "UPDATE `itemdiscount` set`discount`='" + esc(id.getDiscount()) + "', `auditDate`=NOW(),`auditUser`='" + esc(id.getAuditUser()) + "',`backupSts`='" + esc(id.getBackupSts()) + "' Where `itemCode`='" + esc(this.itemCode) + "' and `discCode`='" + esc(id.getDiscCode()) + "'";
                db.execute(this.sQuery);
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        status = true;
        return status;
    }

    /**
     * Writes only priority, active and the audit fields of one supplier link for this item.
     */
    private Boolean updateDetail4(DbBean db, itemsupplier is) {
        Boolean status = false;
        ResultSet rs = null;
        this.sQuery = "Select * from `itemsupplier` where itemCode='" + esc(this.itemCode) + "'";
        try {
            rs = db.executeQuery(sQuery);
            // The UPDATE targets the row keyed by itemCode and suppCode. An SQLException rolls
            // back the shared transaction and returns false.
            if (rs != null) {
                rs.next();
                this.sQuery = "UPDATE `itemsupplier` set `priority`='" + esc(is.getPriority()) + "', `active`='" + esc(is.getActive()) + "', `auditDate`=NOW(),`auditUser`='" + esc(is.getAuditUser()) + "',`backupSts`='" + esc(is.getBackupSts()) + "' Where `itemCode`='" + esc(this.itemCode) + "' and `suppCode`='" + esc(is.getSuppCode()) + "'";
                db.execute(this.sQuery);
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        status = true;
        return status;
    }

    /**
     * Writes optDtlCode and objType for one option row; unlike the other helpers, it sets no audit
     * columns.
     */
    private Boolean updateDetail5(DbBean db, itemoptdetail1 opt) {
        Boolean status = false;
        ResultSet rs = null;
        this.sQuery = "Select * from `itemoptdetail1` where ownerCode='" + esc(this.itemCode) + "'";
        try {
            rs = db.executeQuery(sQuery);
            // Option rows are keyed by ownerCode and optionalCode. An SQLException rolls back
            // the shared transaction and returns false.
            if (rs != null) {
                rs.next();
                this.sQuery = "UPDATE `itemoptdetail1` set `optDtlCode`='" + esc(opt.getOptDtlCode()) + "', `objType`='" + esc(opt.getObjType()) + "' Where `ownerCode`='" + esc(this.itemCode) + "' and `optionalCode`='" + esc(opt.getOptionalCode()) + "'";
                db.execute(this.sQuery);
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        status = true;
        return status;
    }

    public itemprice getDetail1() {
        return detail1;
    }

    public void setDetail1(itemprice detail1) {
        this.detail1 = detail1;
    }

    public itempricecol getDetail3() {
        return detail3;
    }

    public void setDetail3(itempricecol detail3) {
        this.detail3 = detail3;
    }

    public itemdiscountcol getDetail2() {
        return detail2;
    }

    public void setDetail2(itemdiscountcol detail2) {
        this.detail2 = detail2;
    }

    /**
     * Returns the inventory collection that doUpdate walks through updateDetail1 and that the
     * loaders read for the warehouse used by detail8.
     */
    public inventorycol getDetail4() {
        return detail4;
    }

    public void setDetail4(inventorycol detail4) {
        this.detail4 = detail4;
    }

    public itemsuppliercol getDetail5() {
        return detail5;
    }

    public void setDetail5(itemsuppliercol detail5) {
        this.detail5 = detail5;
    }

    public itemoptdetail1col getDetail6() {
        return detail6;
    }

    public void setDetail6(itemoptdetail1col detail6) {
        this.detail6 = detail6;
    }

    public itempricecol getDetail7() {
        return detail7;
    }

    public void setDetail7(itempricecol detail7) {
        this.detail7 = detail7;
    }

    /**
     * Writes locked plus the four stock limits for one warehouse row; onHand is not in the SET
     * list, so stock quantity is never changed from here. It returns true when no SQLException
     * occurs.
     */
    private boolean updateDetail1(DbBean db, inventory inv) {
        Boolean status = false;
        ResultSet rs = null;
        this.sQuery = "Select * from `inventory` where itemCode='" + esc(this.itemCode) + "'";
        try {
            rs = db.executeQuery(sQuery);
            // Numeric stock limits are concatenated without quotes, so they must be numbers. The
            // locked flag is escaped and quoted. The UPDATE targets the row keyed by itemCode and
            // whsCode, and an SQLException rolls back the shared transaction and returns false.
            if (rs != null) {
                rs.next();
                this.sQuery = "UPDATE `inventory` set `locked`='" + esc(inv.getLocked()) + "', minStock=" + inv.getMinStock() + ", maxStock=" + inv.getMaxStock() + ", reOrderQty=" + inv.getReOrderQty() + ", minOrder=" + inv.getMinOrder() + " Where `itemCode`='" + esc(this.itemCode) + "' and `whsCode`='" + esc(inv.getWhsCode()) + "'";
                db.execute(this.sQuery);
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        status = true;
        return status;
    }

    public sr_itemlocatecol getDetail8() {
        return detail8;
    }

    public void setDetail8(sr_itemlocatecol detail8) {
        this.detail8 = detail8;
    }

    public String getMnfctrName() {
        return mnfctrName;
    }

    public void setMnfctrName(String mnfctrName) {
        this.mnfctrName = mnfctrName;
    }

    public Double getUom4() {
        return uom4;
    }

    public void setUom4(Double uom4) {
        this.uom4 = uom4;
    }

    /**
     * Every join except the manufacturer one is an INNER JOIN, so the item must have an itemprice
     * row for pricecode, an inventory row for whscode and an itemdiscount row for discCode. If the
     * item has a price row for P1 but no discount row for D1, no row comes back and the result is
     * false. The detail collections and the composed flag are not involved.
     */
    public boolean InitData(String Itemcode, String pricecode, String whscode, String discCode) {
        // IFNULL turns a missing manufacturer into an empty name rather than null, while the LEFT
        // JOIN keeps items that have no manufacturer.
        this.sQuery = "SELECT IFNULL(m.dscription,'') mnfctrName,"
                + "id.discount,iv.onHand,ip.price,i.* FROM item i "
                + "INNER JOIN itemprice ip ON ip.itemCode=i.itemCode AND ip.priceCode='" + esc(pricecode)
                + "' INNER JOIN inventory iv ON iv.itemCode=i.itemCode AND iv.whsCode='" + esc(whscode)
                + "' INNER JOIN itemdiscount id ON id.itemCode=i.itemCode AND id.discCode='" + esc(discCode)
                + "' LEFT JOIN manufacturing m ON m.mnfctrCode=i.mnfctrCode "
                + "WHERE i.itemcode='" + esc(Itemcode) + "'";
        try {
            ResultSet rs = this.db.executeQuery(sQuery);
            if (rs.next()) {
                if (this.fillme(rs)) {
                    this.setPrice(rs.getDouble("price"));
                    this.setDiscount(rs.getDouble("discount"));
                    // The query selects onHand and this reads onhand; JDBC column label lookup
                    // ignores case, so both refer to the same column.
                    this.setOnhand(rs.getInt("onhand"));
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (SQLException ex) {
            // This loader reports failure through java.util.logging at SEVERE and returns false,
            // where the other loaders print the stack trace.
            Logger.getLogger(item.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        return true;
    }

    /**
     * @return the price
     */
    public double getPrice() {
        return price;
    }

    /**
     * @param price the price to set
     */
    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * @return the discount
     */
    public double getDiscount() {
        return discount;
    }

    /**
     * @param discount the discount to set
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * @return the onhand
     */
    public int getOnhand() {
        return onhand;
    }

    /**
     * @param onhand the onhand to set
     */
    public void setOnhand(int onhand) {
        this.onhand = onhand;
    }

    /**
     * A separate non-composed item probes for the code so this object's fields are not overwritten
     * by the lookup. If the probe finds nothing, or fails with an SQLException, the insert branch
     * runs; otherwise the update branch does. With an empty itemCode the probe has no WHERE
     * clause, so any existing row counts as found and the update runs against itemCode ''.
     */
    public void doimport() {
        item ifind = new item();
        if (!ifind.InitData(this.itemCode)) {
            this.Insert();
        }
        this.doUpdate();

    }

    /**
     * Checks the code passed in, not this object's itemCode. An SQLException is logged and gives
     * false, the same answer as an absent item.
     */
    public boolean isexist(String itemCode) {
        try {
            ResultSet rs = db.executeQuery("select 1 from item where itemcode='" + esc(itemCode) + "'");
            if (rs.next()) {
                return true;
            } else {
                return false;
            }
        } catch (SQLException ex) {
            Logger.getLogger(item.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
}
