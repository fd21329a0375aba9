/*
 * Holds one warehouse row and saves it back. fillme copies a result row into the fields; InitData,
 * InitType and the four Move methods choose which row to load; Update writes the fields either as
 * a new row or as an update, depending on insertSts. For a new warehouse, Insert must be called
 * before Update, and loading with InitData clears that flag again. detail1 holds the current
 * warehouse's sr_locatecol rows: InitData and the Move methods replace it, and Update walks it to
 * apply each row's pending change. copyme and Delete run statements keyed on whsCode.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.customers.customeraddress;
import torvirio.objectclasses.racking.sr_locatemdl.sr_locatecol;

public class warehouse {

private String whsCode;
private String description;
private String locked;
/**
 * Defaults to 22 and has no setter, so only fillme changes it; Update writes it quoted into the
 * insert.
 */
private Integer objType = 22;
private String auditDate;
private String auditUser;
private String backupSts;
private String whsType;
private String checkOnHand;
customeraddress cadd = new customeraddress();
private sr_locatecol detail1 = new sr_locatecol();
/**
 * Set by Insert and cleared by a successful insert branch of Update or by InitData; while true,
 * Update runs INSERT instead of UPDATE.
 */
Boolean insertSts = false;
DbBean db = appsettinghandler.getDb();
Main m = new Main();
private String bpwhscode;
/**
 * When false, MoveFirst skips loading detail1; the other Move methods load it regardless.
 */
private boolean bcomposed=true;

public warehouse(boolean b)
{
   bcomposed=b;
}

public warehouse()
   {
}

/**
 * Reads the current row without advancing it, so the caller must already have called next().
 * Returns false on an SQLException, and fields read before the failing column stay overwritten. A
 * SQL NULL objType becomes 0, because that is what getInt returns for NULL.
 */
public Boolean fillme(ResultSet rs){
	Boolean result = false;
	try {
		this.whsCode = rs.getString("whsCode");
                this.description = rs.getString("dscription");
                this.locked = rs.getString("locked");
                this.objType = rs.getInt("objType");
                this.auditDate = rs.getString("auditDate");
                this.auditUser = rs.getString("auditUser");
                this.backupSts = rs.getString("backupSts");
                this.whsType = rs.getString("whsType");
                this.checkOnHand = rs.getString("checkOnHand");

		result = true;
	} catch (SQLException ex) {
		ex.printStackTrace();
	}
	return result;
}

/**
 * Loads the warehouse with code Key1, or the first row returned when Key1 is empty; a null Key1 is
 * escaped to the text null. On success, detail1 becomes an empty collection rather than being
 * loaded, and insertSts is cleared so the next Update takes the update branch.
 */
public Boolean InitData(String Key1) {
	Boolean status = false;
	String sQuery = "";
	ResultSet rs = null;
	try {
		if ("".equals(Key1)) {
			sQuery = "Select * from warehouse";
		} else {
			sQuery = "Select * from warehouse where whsCode='" + escapeSql(Key1) + "'";
		}
		
		rs = db.executeQuery(sQuery);
		if (rs.next()) {
			if (fillme(rs)){
			setDetail1(new sr_locatecol());
				status = true;
				insertSts = false;
			}
		}

	} catch (SQLException ex) {
		ex.printStackTrace();
	}
	return status;
}

/**
 * Copies o's sr_locate rows and then its sr_itemlocate rows under this.whsCode, which must be set
 * first. Layout columns are kept, while counts and on-hand become 0, dates become null and allow
 * flags become 'N'; the audit user is the current logon's employee code. Returns false if either
 * statement throws.
 */
public Boolean copyme(warehouse o){
    String squery=
    "INSERT INTO sr_locate(RackNo, WhsCode, Dscription, " +
"SR_AreaCode, CatgryCode, RackTypeCode, putNo, PathNo, " +
"Permanent, InnerMax, InnerMin, InnerCount, LetDownBy, " +
"AuditDate, AuditUser, onhand, multiprod, allowpick, batchno, " +
"receivedate, ctrlpicking, reOrderQty, virtual, ctrlputaway, " +
"allowput, minctrlpicking, allowgroup) "+
"SELECT RackNo, '"+escapeSql(this.whsCode)+"', Dscription, "+
"SR_AreaCode, CatgryCode, RackTypeCode, putNo, PathNo, "+
"Permanent, InnerMax, InnerMin, 0 InnerCount, LetDownBy, "+
"now() AuditDate, '"+escapeSql(m.getUsrLogOnInfo().getEmplCode())+"' AuditUser, 0 onhand, multiprod, 'N' allowpick, batchno, "+
"null receivedate, ctrlpicking, reOrderQty, virtual, ctrlputaway, "+
"'N' allowput, minctrlpicking, allowgroup FROM sr_locate where whscode='"+escapeSql(o.getWhsCode())+"'";
    try {
        db.execute(squery);

        squery="INSERT INTO sr_itemlocate(RackNo, WhsCode, ItemCode, "
                + "InnerCount, Pieces, PiecesAmt, LastInDate, LastOutDate, "
                + "LastAdjDate, AuditDate, AuditUser, onhand, incommit) " +
        "SELECT RackNo, '"+escapeSql(this.whsCode)+"', ItemCode, "+
"0 InnerCount, 0 Pieces, 0 PiecesAmt, null LastInDate, null LastOutDate, "+
"null LastAdjDate, now() AuditDate, '"+escapeSql(m.getUsrLogOnInfo().getEmplCode())+"', " +
                "0 onhand, 'N' incommit  FROM sr_itemlocate where whscode='"+escapeSql(o.getWhsCode())+"'";

        db.execute(squery);
        return true;
    } catch (SQLException ex) {
        Logger.getLogger(warehouse.class.getName()).log(Level.SEVERE, null, ex);
        return false;
    }
}

/**
 * Loads the first warehouse whose whsType equals Key1. Unlike InitData, it leaves detail1 and
 * insertSts as they were, so a pending Insert survives it.
 */
public Boolean InitType(String Key1) {
	Boolean status = false;
	String sQuery = "";
	ResultSet rs = null;
	try {
		if ("".equals(Key1)) {
			sQuery = "Select * from warehouse";
		} else {
			sQuery = "Select * from warehouse where whsType='" + escapeSql(Key1) + "' limit 1";
		}
		rs = db.executeQuery(sQuery);
		if (rs.next()) {
                    if (fillme(rs)) status=true;
		}

	} catch (SQLException ex) {
		ex.printStackTrace();
	}
	return status;
}

/**
 * Empties detail1 and marks the object for insertion; set the fields, then call Update.
 */
public void Insert(){
	this.insertSts = true;
	this.setDetail1(new sr_locatecol());
}

/**
 * If the warehouse delete throws, the inventory delete is not run and false is returned.
 */
public Boolean Delete() {
	Boolean result = false;
	String sQuery = "";
	try {
		sQuery = "Delete from warehouse where whsCode='" + escapeSql(whsCode) + "'";
		db.execute(sQuery);
                sQuery = "delete from inventory where whsCode='" + escapeSql(whsCode) + "'";
                db.execute(sQuery);
		result = true;
	} catch (SQLException ex) {
		ex.printStackTrace();
	}
	return result;
}

/**
 * The audit user is taken from the current logon before either branch, and both branches reset
 * backupSts to 'N'. The insert branch does not process detail1.
 */
public Boolean Update() {
	Boolean status = false;
	String sQuery = "";
        auditUser=m.getUsrLogOnInfo().getEmplCode();
	try {
		if(insertSts){
			sQuery = "Insert into warehouse (whsCode, dscription, objType, whsType, locked, checkOnHand,auditUser, auditDate, backupSts) values ('" + escapeSql(whsCode) + "','" + escapeSql(description) + "','"+objType+"','"+escapeSql(whsType)+"','"+escapeSql(locked)+"','" + escapeSql(checkOnHand) +"','" + escapeSql(auditUser) + "',NOW(),'N')";
			db.execute(sQuery);
                        // Adds one inventory row for this code per distinct itemCode found in
                        // inventory across all warehouses; for example, items X and Y present
                        // anywhere give two rows.
                        sQuery="insert into inventory (whsCode, itemCode) select distinct '"+escapeSql(whsCode)+"' as whsCode, itemCode from inventory";
                        db.execute(sQuery);
			// Cleared only after both inserts succeed, so later calls take the update branch.
			insertSts = false;
		}else{
                        sQuery = "update warehouse set dscription='" + escapeSql(description) + "', auditDate=NOW(), auditUser='" + escapeSql(auditUser) +"', whsType='"+escapeSql(whsType)+"', locked='"+escapeSql(locked)+"', checkOnHand='"+escapeSql(checkOnHand)+"',backupSts='N'" + " where whsCode='" + escapeSql(whsCode) + "'";

			db.execute(sQuery);

			Integer i = 0;
			Integer dtlsts = 0;
			// Rows whose docEntry is not 1, 2 or 3 are left untouched.
			for (i = 0; i <= detail1.size() - 1; i += 1) {
                                    dtlsts = detail1.get(i).getDocEntry();
				System.out.println("isi dtlsts:"+dtlsts + " arr:"+i);
                                    // detail row status: 1 = insert, 2 = update, 3 = delete
                                    switch(dtlsts){
                                        case 1:
                                            detail1.get(i).insert();
                                            if(detail1.get(i).update(db, this)) status = true;
                                                break;
                                        case 2:
                                            if(detail1.get(i).update(db, this)) status = true;
                                                break;
                                        case 3:
                                            if(detail1.get(i).delete(db, this)) status = true;
                                                break;
                                    }
			}
		}
		// Set after the loop, so the result is true whenever no SQLException was thrown, whatever
		// the detail calls returned.
		status = true;
	} catch (SQLException ex) {
		ex.printStackTrace();
	}
	return status;
}

/**
 * Loads the lowest whsCode using MySQL LIMIT offset,count; returns false, with the fields
 * unchanged, when the table is empty.
 */
public Boolean MoveFirst() {
	Boolean status = false;
	String sQuery = "";
	ResultSet rs = null;
	try {
		sQuery = "Select * from warehouse order by whsCode asc limit 0,1";
		rs = db.executeQuery(sQuery);
		if (rs.next()) {
			if (fillme(rs)){
                                if(this.bcomposed){
				setDetail1(new sr_locatecol());
				// The detail load's result is ignored, so the header load still reports success.
				if(getDetail1().InitData(whsCode, "")) {}
                                }
				status = true;
			}
		}
	} catch (SQLException ex) {
		ex.printStackTrace();
	}
	return status;
}

/**
 * Steps to the next lower code by string comparison. Example: with A01, B02 and C03, at B02 this
 * loads A01; at A01 no row matches, so it returns false and the fields keep A01.
 */
public Boolean MovePrevious(){
	Boolean status = false;
	String sQuery = "";
	ResultSet rs = null;
	try {
		sQuery = "Select * from warehouse where whsCode<'" + escapeSql(whsCode) + "' order by whsCode desc limit 0,1";
		rs = db.executeQuery(sQuery);
		if (rs.next()) {
			if (fillme(rs)){
			setDetail1(new sr_locatecol());
			if(getDetail1().InitData(whsCode, "")) {}
				status = true;
			}
		}
	} catch (SQLException ex) {
		ex.printStackTrace();
	}
	return status;
}

/**
 * In the same example, from B02 this loads C03; at the last code it returns false and changes
 * nothing.
 */
public Boolean MoveNext() {
	Boolean status = false;
	String sQuery = "";
	ResultSet rs = null;
	try {
		sQuery = "Select * from warehouse where whsCode>'" + escapeSql(whsCode) + "' order by whsCode asc limit 0,1";
		rs = db.executeQuery(sQuery);
		if (rs.next()) {
			if (fillme(rs)){
			setDetail1(new sr_locatecol());
			if(getDetail1().InitData(whsCode, "")) {}
				status = true;
			}
		}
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
		sQuery = "Select * from warehouse order by whsCode desc limit 0,1";
		rs = db.executeQuery(sQuery);
		if (rs.next()) {
			if (fillme(rs)){
			setDetail1(new sr_locatecol());
			if(getDetail1().InitData(whsCode, "")) {}
				status = true;
			}
		}
	} catch (SQLException ex) {
		ex.printStackTrace();
	}
	return status;
}

public String getWhsCode() {
    return whsCode;
}

public void setWhsCode(String whsCode) {
    this.whsCode = whsCode;
}

public String getDescription() {
    return description;
}

public void setDescription(String description) {
    this.description = description;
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

public String getBackupSts() {
    return backupSts;
}

public void setBackupSts(String backupSts) {
    this.backupSts = backupSts;
}

public String getWhsType() {
    return whsType;
}

public void setWhsType(String whsType) {
    this.whsType = whsType;
}

public String getCheckOnHand() {
    return checkOnHand;
}

public void setCheckOnHand(String checkOnHand) {
    this.checkOnHand = checkOnHand;
}

public sr_locatecol getDetail1() {
    return detail1;
}

public void setDetail1(sr_locatecol detail1) {
    this.detail1 = detail1;
}

    /**
     * @param bpwhscode the bpwhscode to set
     */
    public void setbpwhscode(String bpwhscode) {
        this.bpwhscode = bpwhscode;
    }

    /**
     * @return the bpwhscode
     */
    public String getbpwhscode() {
        
        return bpwhscode;
    }

    /**
     * Doubles backslashes and single quotes so the value fits inside a quoted SQL literal; for
     * example, A'B becomes A''B. String.valueOf turns null into the text null.
     */
    private static String escapeSql(String value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

   


}
