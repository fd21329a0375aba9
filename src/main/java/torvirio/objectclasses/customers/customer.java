/*
 * Loads, browses, creates, edits and deletes one customer record together with its address,
 * bpitem, option-setting and npwp detail rows, by running SQL text on a DbBean. Every read runs
 * one joined query that adds display descriptions for discount, payment term, salesman, collector,
 * warehouse and price, copies the row through fillme, and then, for composed loads, refills the
 * four detail collections by customer code. Saving is steered by the status field: Insert()
 * switches to add mode, and doUpdate() then inserts or updates the header and applies detail lines
 * by their numeric status codes inside one transaction.
 */
package torvirio.objectclasses.customers;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.npwp;
import torvirio.objectclasses.npwpcol;

/**
 * One instance acts as the current record of a customer screen: navigation and loads overwrite its
 * header fields in place, and composed loads also swap in new detail collections, so references to
 * old collections held elsewhere go stale after each move.
 */
public class customer {
   //start customer detail
    private String custmrCode;
    private String custmrName;
    private String notes;
    private Double balance;
    private Double dNotesBal;
    private Double ordersBal;
    private Double credLimit;
    private String slPrsnCode;
    private String clctrCode;
    private String termCode;
    private String discCode;
    private String whsCode;
    private String locked;
    private String priceCode;
    /**
     * Defaults to 13 and is written into the header and into the address, bpitem, npwp and option
     * rows this class saves; there is no setter, so only fillme changes it after construction.
     */
    private Integer objType = 13;
    private String regDate;
    private String taxInSameMonth;
    private String incTax;
    private String grpOltTypeCode = "";
    private String bpCustId;
    private String auditDate;
    private String auditUser;
    /**
     * Defaults to "0"; the stored pkpsts column is also switched to '1' by insertDetail4 and back
     * to '0' by deleteDetail4 without touching this field, so the field can differ from the
     * database until the record is loaded again.
     */
    private String pkpSts = "0";
    //start transaction detail
    private custoptsettdetail1col detail3 = new custoptsettdetail1col();
    private customeraddresscol detail1 = new customeraddresscol();
    private bpitemcol detail2 = new bpitemcol();
    private npwpcol detail4 = new npwpcol();
    //end tranaction detail
    private String custmrcodeprn;
    private String salessts;
    /**
     * Written as the backupSts column on both header insert and header update, so a new record is
     * stored with "N" unless a caller sets another value first.
     */
    private String backupSts = "N";
    private String Dscriptiondiscount;
    private String Dscriptionpaymentterm;
    private String Dscriptionsalesman;
    private String Dscriptioncollector;
    private String Dscriptionwarehouse;
    private String Dscriptionprice;
    //end detail customer
    Integer status = 0; // 1=add, otherwise edit
    /**
     * Shared scratch text for the private detail helpers, each of which overwrites it; the public
     * load methods and doUpdate build their statements in local variables of the same name
     * instead.
     */
    String sQuery;
    /**
     * m supplies the current date and the logged-on employee code used for the audit stamps in
     * doUpdate; db is fetched from appsettinghandler when the object is built and carries every
     * query and transaction call in this class.
     */
    public Main m = new Main();
    public DbBean db = appsettinghandler.getDb();
    npwp np = new npwp();
    /**
     * When true, InitData loads the header and all four detail collections; when false, InitData
     * only fills the header plus one address code and contact person. The Move methods load the
     * details regardless of this flag.
     */
    private boolean iscomposed = true;
    // untuk menampilkan alamat pertama dari customer
    private String AddrCode = "";
    private String CntctPrsn = "";
    private String PriceDscription = "";
    /**
     * Mirrored to the ascustomer and assupplier columns as "Y" or "N" by doUpdate and read back
     * from them in fillme.
     */
    private boolean bcustomer = false;
    private boolean bsupplier = false;
    public customer() {
    }
    /**
     * Passing false gives a lighter lookup object whose InitData reads only the header and the
     * first joined address values.
     */
    public customer(Boolean iscomposed){
        this.iscomposed = iscomposed;
    }
    /**
     * Doubles each backslash and each single quote so a value stays inside the single-quoted
     * literal it is concatenated into; for example O'Brien becomes O''Brien and a\b becomes a\\b.
     * A null input is returned as null.
     */
    private static String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
    /**
     * Copies the current row into the fields by column label, so the result set must carry c.*
     * plus the six Dscription aliases, as every load query here selects; a label that is absent
     * makes the driver throw SQLException. getDouble and getInt turn SQL NULL into 0, so balances
     * and objType are never null after a load. It returns true whenever it completes.
     */
    public Boolean fillme (ResultSet rs) throws SQLException {
        custmrCode = rs.getString("custmrCode");
        custmrName = rs.getString("custmrName");
        notes = rs.getString("notes");
        balance = rs.getDouble("balance");
        dNotesBal = rs.getDouble("dNotesBal");
        ordersBal = rs.getDouble("ordersBal");
        credLimit = rs.getDouble("credLimit");
        slPrsnCode = rs.getString("slPrsnCode");
        clctrCode = rs.getString("clctrCode");
        termCode = rs.getString("termCode");
        discCode = rs.getString("discCode");
        whsCode = rs.getString("whsCode");
        locked = rs.getString("locked");
        priceCode = rs.getString("priceCode");
        objType = rs.getInt("objType");
        regDate = rs.getString("regDate");
        taxInSameMonth = rs.getString("taxInSameMonth");
        incTax = rs.getString("incTax");
        grpOltTypeCode = rs.getString("grpOltTypeCode");
        bpCustId = rs.getString("bpCustId");
        auditDate = rs.getString("auditDate");
        auditUser = rs.getString("auditUser");
        pkpSts = rs.getString("pkpSts");
        custmrcodeprn = rs.getString("custmrcodeprn");
        salessts = rs.getString("salessts");
        backupSts = rs.getString("backupSts");
        Dscriptiondiscount = rs.getString("Dscriptiondiscount");
        Dscriptionpaymentterm = rs.getString("Dscriptionpaymentterm");
        Dscriptionsalesman = rs.getString("Dscriptionsalesman");
        Dscriptioncollector = rs.getString("Dscriptioncollector");
        Dscriptionwarehouse = rs.getString("Dscriptionwarehouse");
        Dscriptionprice = rs.getString("Dscriptionprice");
        // Only "Y" or "y" set the flag; any other text, such as "N", leaves it false.
        bcustomer = rs.getString("ascustomer").equalsIgnoreCase("Y")?true:false;
        bsupplier = rs.getString("assupplier").equalsIgnoreCase("Y")?true:false;
        return true;
    }

    /**
     * Loads the customer whose code equals Key1, or the first row returned when Key1 is "", into
     * this object; non-composed objects are handed to initdata_notcomposed before any of this
     * runs. Returns false when no row matches, leaving the fields from any earlier load untouched.
     */
    public Boolean InitData(String Key1) {
        if(!iscomposed){
            return initdata_notcomposed(Key1);
        }
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            // An empty key drops the where clause, so the row taken is simply the first the
            // database returns for the unordered join.
            if ("".equals(Key1)) {
                sQuery = "select d.dscription as Dscriptiondiscount, t.dscription as Dscriptionpaymentterm, " +
                "s.slPrsnName as Dscriptionsalesman, l.clctrName as Dscriptioncollector, w.dscription as " +
                "Dscriptionwarehouse, p.dscription as Dscriptionprice, c.* from customer c left outer join " +
                "discount d on d.discCode=c.disccode left outer join paymentterm t " +
                "on t.termcode=c.termcode left outer join salesman s " +
                "on s.slPrsnCode=c.slPrsnCode left outer join collector l " +
                "on l.clctrCode=c.clctrCode left outer join warehouse w " +
                "on w.whsCode=c.whsCode left outer join price p on p.priceCode=c.priceCode";
            }
            else {
                sQuery = "select d.dscription as Dscriptiondiscount, t.dscription as Dscriptionpaymentterm, " +
                "s.slPrsnName as Dscriptionsalesman, l.clctrName as Dscriptioncollector, w.dscription as " +
                "Dscriptionwarehouse, p.dscription as Dscriptionprice, c.* from customer c left outer join " +
                "discount d on d.discCode=c.disccode left outer join paymentterm t " +
                "on t.termcode=c.termcode left outer join salesman s " +
                "on s.slPrsnCode=c.slPrsnCode left outer join collector l " +
                "on l.clctrCode=c.clctrCode left outer join warehouse w " +
                "on w.whsCode=c.whsCode left outer join price p on p.priceCode=c.priceCode " +
                "where custmrcode='"+esc(Key1)+"'";
            }
            rs = db.executeQuery(sQuery);
            // Only the first row is used; when the query yields no row, status stays false and
            // neither fields nor detail collections change.
            if (rs.next()){
                if(fillme(rs)){
                    // New empty collections are installed before loading so lines of a previously
                    // shown customer cannot remain mixed with the new customer's lines.
                    setDetail1(new customeraddresscol());
                    setDetail2(new bpitemcol());
                    setDetail3(new custoptsettdetail1col());
                    setDetail4(new npwpcol());

                    if (iscomposed) {
                        // Each of the four collections loads its own rows by this customer code;
                        // the result turns true when at least one load reports true, while the
                        // header fields stay filled even if the final result is false.
                        if(getDetail1().InitData(this.custmrCode, ""))
                            status = true;
                        if(getDetail2().InitData(this.custmrCode, "", ""))
                            status = true;
                        if(getDetail3().InitData(this.custmrCode, ""))
                            status = true;
                        if(getDetail4().InitData(this.custmrCode, ""))
                            status = true;
                    }
                }
            }
        } catch (SQLException ex) {
           // SQL errors are only printed; the caller sees false unless a detail load had already
           // set the result to true.
           ex.printStackTrace();
        }
        return status;
    }

    /**
     * Puts the object in add mode: addresses, bpitem rows and npwp rows start empty, while detail3
     * is left as it was because doUpdate creates the option rows for a new customer from a query
     * instead of from that collection. Header fields are not cleared, so the caller is expected to
     * set them before calling doUpdate.
     */
    public Boolean Insert() {
        // alamat kosong
        setDetail2(new bpitemcol());
        setDetail4(new npwpcol());
        setDetail1(new customeraddresscol());
        status = 1;
        return true;
    }
    /**
     * Removes the header and every detail table row owned by the current custmrCode in one
     * transaction; the five deletes either all commit or, on SQLException, are rolled back
     * together and false is returned.
     */
    public Boolean doDelete() {
        Boolean status = false;
        try {
            db.BeginTransaction();
                sQuery = "delete from customer where custmrCode='"+esc(this.custmrCode)+"'";
                db.execute(sQuery);
                sQuery = "delete from custoptsettdetail1 where ownerCode='"+esc(this.custmrCode)+"'";
                db.execute(sQuery);
                sQuery = "delete from address where ownerCode='"+esc(this.custmrCode)+"'";
                db.execute(sQuery);
                sQuery = "delete from npwp where ownerCode='"+esc(this.custmrCode)+"'";
                db.execute(sQuery);
                sQuery = "delete from bpitem where custmrCode='"+esc(this.custmrCode)+"'";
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
     * Saves the object: in add mode it inserts the header, option rows, addresses, bpitem rows and
     * npwp rows; in edit mode it updates the header and then applies detail lines by status code.
     * Both paths run in one transaction that commits at the end or rolls back on SQLException, in
     * which case the result is false.
     */
    public Boolean doUpdate()
    {
        Boolean result = false;
        ResultSet rs = null;
        try {
            // The two role flags are turned into the Y/N text stored in ascustomer and assupplier.
            String ascustomer = "N";
            String assupplier = "N";
            if (bcustomer)ascustomer = "Y";
            if (bsupplier)assupplier = "Y";

             /* this must be done everytime before adding or updating data to DB*/
            this.auditDate = m.getMySQLDateFormate(m.getCurrentDate());
            this.auditUser = m.getUsrLogOnInfo().getEmplCode();
            /* end of standard variableD assignment*/

            if (status.equals(1)) {
                db.BeginTransaction();
                // The numeric balances and objType are concatenated without quotes, while every
                // text field goes through esc inside single quotes.
                String sQuery= "insert into customer (custmrCode,custmrName,notes,balance,dNotesBal,ordersBal," +
                "credLimit,slPrsnCode,clctrCode,termCode, discCode,whsCode,locked," +
                "priceCode,objType,regDate,taxInSameMonth,incTax,grpOltTypeCode,bpCustId, " +
                "pkpSts,custmrcodeprn,salessts,auditDate,auditUser,backupSts,ascustomer,assupplier)value(" +
                "'"+esc(this.custmrCode)+"','"+esc(this.custmrName)+"','"+esc(this.notes)+"',"+
                this.balance+","+this.dNotesBal+","+this.ordersBal+","+
                this.credLimit+",'"+esc(this.slPrsnCode)+"','"+esc(this.clctrCode)+"','"+esc(this.termCode)+"','"+
                esc(this.discCode)+"','"+esc(this.whsCode)+"','"+esc(this.locked)+"','"+
                esc(this.priceCode)+"',"+this.objType+",'"+esc(this.regDate)+"','"+
                esc(this.taxInSameMonth)+"','"+esc(this.incTax)+"','"+esc(this.grpOltTypeCode)+"','"+esc(this.bpCustId)+"','"+
                esc(this.pkpSts)+"','"+esc(this.custmrcodeprn)+"','"+esc(this.salessts)+"','"+esc(this.auditDate)+"','"+
                esc(this.auditUser)+"','"+esc(this.backupSts)+"','"+ascustomer+"','"+assupplier+"')";
                db.execute(sQuery);

                // Gives the new customer one option row per distinct optionalCode already present
                // in the table: with rows (A,OPT1), (A,OPT2) and (B,OPT1) stored, saving customer
                // C adds (C,OPT1) and (C,OPT2). Those rows are later changed only through
                // updateDetail3.
                sQuery = "insert into custoptsettdetail1 (ownerCode, optionalCode) " +
                         "select distinct '"+esc(this.custmrCode)+"' as ownerCode, optionalCode from custoptsettdetail1";
                this.db.execute(sQuery);
                // The object leaves add mode here, so the next doUpdate updates this customer
                // instead of inserting it again.
                status = 0;
                result = true;
                Integer i;
                // Every address in detail1 is inserted regardless of its line status; an address
                // that reports false raises SQLException, which rolls back the whole save, header
                // included.
                for (i = 0; i <= detail1.size() - 1; i++) {
                    if (insertDetail1(db, detail1.get(i))) {
                        result = true;
                    } else {
                        throw new SQLException("address detail not saved");
                    }
                }
                // bpitem and npwp lines are all inserted in add mode; their results only set the
                // flag and never stop the save.
                for (i = 0; i <= detail2.size() - 1; i++) {
                    if (insertDetail2(db, detail2.get(i))) {
                        result = true;
                    }
                }
                for (i = 0; i <= detail4.size() - 1; i++) {
                    if (insertDetail4(db, detail4.get(i))) {
                        result = true;
                    }
                }
                db.CommitTransaction();
            } else {
                db.BeginTransaction();
                // The current row is selected before updating; the update below runs whenever the
                // returned ResultSet is not null.
                rs = db.executeQuery("select * from customer where custmrCode=?", this.custmrCode);
                if (rs !=null) {
                    rs.next();
                    // The header is updated in place with custmrCode as the key, so the code
                    // itself and objType are not rewritten; the audit fields get the stamp taken
                    // at the start of this method.
                    String sQuery = "update customer set custmrName='"+esc(this.custmrName)+"'" +
                    ", notes='"+esc(this.notes)+"',balance="+this.balance+
                    ",dNotesBal="+this.dNotesBal+",ordersBal="+this.ordersBal+
                    ",credLimit="+this.credLimit+",slPrsnCode='"+esc(this.slPrsnCode)+
                    "',clctrCode='"+esc(this.clctrCode)+"',termCode='"+esc(this.termCode)+
                    "',discCode='"+esc(this.discCode)+"',whsCode='"+esc(this.whsCode)+
                    "',locked='"+esc(this.locked)+"'" +
                    ",priceCode='"+esc(this.priceCode)+"',regDate='"+esc(this.regDate)+
                    "',taxInSameMonth='"+esc(this.taxInSameMonth)+"',incTax='"+esc(this.incTax)+
                    "',grpOltTypeCode='"+esc(this.grpOltTypeCode)+"'" +
                    ",bpCustId='"+esc(this.bpCustId)+"',pkpSts='"+esc(this.pkpSts)+"'," +
                    "auditDate='"+esc(this.auditDate)+"',auditUser='"+esc(this.auditUser)+
                    "',backupSts='"+esc(this.backupSts)+"',custmrcodeprn='"+esc(this.custmrcodeprn)+
                    "',salessts='"+esc(this.salessts)+"',ascustomer='"+ascustomer+"',assupplier='"+assupplier+"'" +
                    " where custmrCode='"+esc(this.custmrCode)+"'";

                    db.execute(sQuery);

                    Integer i = 0;
                    Integer dtlsts = 0;
                    // Address lines use getLineSts: 1 inserts, 2 updates and 3 deletes the address
                    // row; any other value, such as 0 for an unchanged line, is skipped. A failed
                    // insert raises SQLException and rolls back the whole save.
                    for (i = 0; i <= detail1.size() - 1; i++) {
                        dtlsts = detail1.get(i).getLineSts();
                        System.out.println("isi dtlsts add:"+ dtlsts+ " arr:"+i);
                        switch (dtlsts) {
                            case 1:
                                if (insertDetail1(db, detail1.get(i))) {
                                    result = true;
                                } else {
                                    throw new SQLException("address detail not saved");
                                }
                                break;
                            case 2:
                                if (updateDetail1(db, detail1.get(i))) {
                                    result = true;
                                }
                                break;
                            case 3:
                                if (deleteDetail1(db, detail1.get(i))) {
                                    result = true;
                                }
                                break;
                        }
                    }

                    dtlsts = 0;
                    for (i = 0; i <= detail2.size() - 1; i++) {
                        // For bpitem lines the status code is read by parsing the item's
                        // custmrCode value as an integer, then 1 inserts, 2 updates and 3 deletes;
                        // other numbers leave the row alone.
                        dtlsts = Integer.parseInt(detail2.get(i).getCustmrCode());
                        System.out.println("isi dtlsts bpitem: "+dtlsts+ " arr: "+i);
                        switch (dtlsts) {
                            case 1:
                                if (insertDetail2(db, detail2.get(i))) {
                                    result = true;
                                }
                                break;
                            case 2:
                                if (updateDetail2(db, detail2.get(i))) {
                                    result = true;
                                }
                                break;
                            case 3:
                                if (deleteDetail2(db, detail2.get(i))) {
                                    result = true;
                                }
                                break;
                        }
                    }
                    // Option lines carry their status code in ownerCode, and only code 2 is acted
                    // on, because option rows for a customer are created when the customer is
                    // inserted and are only edited afterwards.
                    for (i = 0; i <= detail3.size() - 1; i++) {
                        dtlsts = Integer.parseInt(detail3.get(i).getOwnerCode());
                        System.out.println("isi dtlsts opt: "+dtlsts+ " arr: "+i);
                        switch (dtlsts) {
                            case 2:
                                if (updateDetail3(db, detail3.get(i))) {
                                    result = true;
                                }
                                break;
                        }
                    }
                    // npwp lines carry their status code in ownerCode; since the header update
                    // above already ran, an insert here that sets pkpsts to '1' wins over the
                    // pkpSts value just written, for example a header saved with "0" plus one new
                    // npwp line ends committed as '1'.
                    for (i = 0; i <= detail4.size() - 1; i++) {
                        dtlsts = Integer.parseInt(detail4.get(i).getOwnerCode());
                        System.out.println("isi dtlsts npwp: "+dtlsts+ " arr: "+i);
                        switch (dtlsts) {
                            case 1:
                                if (insertDetail4(db, detail4.get(i))) {
                                    result = true;
                                }
                                break;
                            case 2:
                                if (updateDetail4(db, detail4.get(i))) {
                                    result = true;
                                }
                                break;
                            case 3:
                                if (deleteDetail4(db, detail4.get(i))) {
                                    result = true;
                                }
                                break;
                        }
                    }
                    // Commit comes first, then the object returns to edit mode and the save
                    // reports true regardless of the detail results collected above.
                    db.CommitTransaction();
                    this.status = 0;
                    result = true;
                }
            }
        } catch (SQLException ex) {
            // Rollback undoes the header change and every detail statement issued in this save,
            // since all of them ran on the same db after BeginTransaction.
            db.RollBackTransaction();
            ex.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Inserts one address row owned by the current customer with this object's objType, then
     * applies the address's own nested lines (from add.getDetail1()) by their line status. It runs
     * on the db passed in, so it joins the transaction opened by doUpdate.
     */
    private Boolean insertDetail1(DbBean db, customeraddress add) {
        Boolean status = false;
        ResultSet rs =null;
        try {
            rs = db.executeQuery("SELECT ownerCode From `address` where ownerCode=?", this.custmrCode);
            if (rs != null) {
                rs.next();
                //insert alamat customer
                sQuery = "INSERT INTO `address` (ownerCode, objType, addrCode, addrTypeCode, dscription, address, city, state, zipCode, cntctPrsn) " +
                                        "VALUES ('"+esc(this.custmrCode)+"',"+this.objType+",'"+esc(add.getAddrCode())+
                                        "','"+esc(add.getAddrTypeCode())+"','"+esc(add.getDscription())+
                                        "','"+esc(add.getAddress())+"','"+esc(add.getCity())+
                                        "','"+esc(add.getState())+"','"+esc(add.getZipCode())+
                                        "','"+esc(add.getCntctPrsn())+"')";
                db.execute(sQuery);

                Integer i = new Integer(0);
                Integer dtlsts = new Integer(0);
                // Nested lines follow the same codes as the outer ones: 1 is first switched to add
                // mode with Insert() and then saved through doUpdate, 2 is saved through doUpdate
                // as an edit, 3 is removed through doDelete; the address is passed so each line
                // can work with its owner.
                for (i = 0; i <= add.getDetail1().size() - 1; i++) {
                    dtlsts = add.getDetail1().get(i).getLineSts();
                    System.out.println("isi dtlsts npwp: "+dtlsts+ " arr: "+i);
                    switch (dtlsts) {
                        case 1:
                            add.getDetail1().get(i).Insert();
                            if (add.getDetail1().get(i).doUpdate(db, add)) {
                                status = true;
                            }
                            break;
                        case 2:
                            if (add.getDetail1().get(i).doUpdate(db, add)) {
                                status = true;
                            }
                            break;
                        case 3:
                            if (add.getDetail1().get(i).doDelete(db, add)) {
                                status = true;
                            }
                            break;
                    }
                }
            }
        } catch (SQLException ex) {
            // An SQLException here returns false, which makes doUpdate throw and roll back the
            // whole save.
            ex.printStackTrace();
            return false;
        }
        // Once the try block finishes without an exception the method returns true, whatever the
        // nested lines reported.
        status = true;
        return status;
    }

    /**
     * Rewrites one address of the current customer, then applies its nested lines the same way
     * insertDetail1 does.
     */
    private Boolean updateDetail1(DbBean db, customeraddress add) {
        Boolean status = false;
        ResultSet rs = null;
        sQuery = "Select * from `address` where ownerCode=?";
        try {
                rs = db.executeQuery(sQuery, this.custmrCode);
                if (rs!= null) {
                    rs.next();
                    // The row is found by owner code plus addrTypeCode, so the address type acts
                    // as the key and addrCode can be changed; if two addresses of one customer
                    // shared a type, both would receive these values.
                    sQuery = "UPDATE `address` set addrCode='"+esc(add.getAddrCode())+
                            "',dscription='"+esc(add.getDscription())+
                            "',address='"+esc(add.getAddress())+
                            "',city='"+esc(add.getCity())+
                            "',state='"+esc(add.getState())+
                            "',zipCode='"+esc(add.getZipCode())+
                            "',cntctPrsn='"+esc(add.getCntctPrsn())+
                            "'  Where `ownerCode`='"+esc(this.custmrCode)+
                            "' and `addrTypeCode`='"+esc(add.getAddrTypeCode())+"'";
                    db.execute(sQuery);

                    Integer i = new Integer(0);
                    Integer dtlsts = new Integer(0);
                    for (i = 0; i <= add.getDetail1().size() - 1; i++) {
                        dtlsts =add.getDetail1().get(i).getLineSts();
                        System.out.println("isi dtlsts npwp: "+dtlsts+ " arr: "+i);
                        switch (dtlsts) {
                            case 1:
                                add.getDetail1().get(i).Insert();
                                if (add.getDetail1().get(i).doUpdate(db, add)) {
                                    status = true;
                                }
                            break;
                            case 2:
                                if(add.getDetail1().get(i).doUpdate(db,add))
                                    status = true;
                            break;
                            case 3:
                                if (add.getDetail1().get(i).doDelete(db,add))
                                    status = true;
                            break;
                        }
                    }
                }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        status = true;
        return status;
    }

    /**
     * Deletes the address of the current customer whose addrTypeCode matches; nested lines of that
     * address are not visited here.
     */
    private Boolean deleteDetail1(DbBean db, customeraddress add) {
        Boolean status = false;
        ResultSet rs = null;
        sQuery = "Select ownerCode, addrTypeCode from `address` where ownerCode=?"+
        " and addrTypeCode=?";
        try {
            rs = db.executeQuery(sQuery, this.custmrCode, add.getAddrTypeCode());
            if (rs != null) {
                rs.next();
                sQuery = "DELETE FROM `address` Where `ownerCode`='"+esc(this.custmrCode)+
                "' and addrTypeCode='"+esc(add.getAddrTypeCode())+"'";
                    db.execute(sQuery);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        status = true;
        return status;
    }

    /**
     * Adds one bpitem row for the current customer using the audit stamp that doUpdate set, so it
     * must run after doUpdate assigns auditDate and auditUser; the row is always stored with
     * backupSts 'N'.
     */
    private Boolean insertDetail2(DbBean db, bpitem bp) {
        Boolean status = false;
        ResultSet rs = null;
        try {
            rs = db.executeQuery("SELECT custmrCode From `bpitem` where custmrCode=?", this.custmrCode);
            if (rs != null) {
                rs.next();
                sQuery = "INSERT INTO `bpitem` (custmrCode, bpItem, itemCode, objType, auditDate, auditUser, backupSts) " +
                        "VALUES ('"+esc(this.custmrCode)+"','"+esc(bp.getBPItem())+"','"+esc(bp.getItemCode())+"',"+this.objType+
                        ",'"+this.auditDate+"','"+esc(this.auditUser)+"','N')";
                db.execute(sQuery);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        status = true;
            return status;
    }

    /**
     * Updates the bpitem row matched by customer code and item code; the item code is the key and
     * stays unchanged, while bpItem, the audit stamp and the item's own backupSts are written.
     */
    private Boolean updateDetail2(DbBean db, bpitem bp) {
        Boolean status = false;
        ResultSet rs = null;
        sQuery = "Select * from `bpitem` where custmrCode=?";
        try {
            rs = db.executeQuery(sQuery, this.custmrCode);
            if (rs != null) {
                rs.next();
                sQuery = "UPDATE `bpitem` set" +
                                "`bpItem`='"+esc(bp.getBPItem())+"'," +
                                "`auditDate`='"+this.auditDate+"'," +
                                "`auditUser`='"+esc(this.auditUser)+"'," +
                                "`backupSts`='"+bp.getBackupSts()+"' Where `custmrCode`='"+esc(this.custmrCode)+"'"
                                +" and itemCode='"+esc(bp.getItemCode())+"'";
                db.execute(sQuery);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        status = true;
            return status;
    }

    /**
     * Deletes the single bpitem row of the current customer with the given item code.
     */
    private Boolean deleteDetail2(DbBean db, bpitem bp) {
        Boolean status = false;
        ResultSet rs = null;
        sQuery = "Select custmrCode, itemCode from `bpitem` where custmrCode=?"+
        " and itemCode=?";
        try {
            rs = db.executeQuery(sQuery, this.custmrCode, bp.getItemCode());
            if (rs != null) {
                rs.next();
                sQuery = "DELETE FROM `bpitem` Where `custmrCode`='"+esc(this.custmrCode)+
                "' and itemCode='"+esc(bp.getItemCode())+"'";
                    db.execute(sQuery);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        status = true;
            return status;
}

    /**
     * Stores the chosen optDtlCode for one option row, matched by owner code plus optionalCode;
     * the rows themselves come from the insert-time copy in doUpdate.
     */
    private Boolean updateDetail3(DbBean db, custoptsettdetail1 opt)
    {
        Boolean status = false;
        ResultSet rs = null;
        sQuery = "Select * from `custoptsettdetail1` where ownerCode=?";
        try {
            rs = db.executeQuery(sQuery, this.custmrCode);
            if (rs != null) {
                rs.next();
                sQuery = "UPDATE `custoptsettdetail1` set " +
                        "`optDtlCode`='"+esc(opt.getOptDtlCode())+"', `objType`='"+this.objType+"'"
                        +" Where `ownerCode`='"+esc(this.custmrCode)+"'" +
                        " and `optionalCode`='"+esc(opt.getOptionalCode())+"'";
                    db.execute(sQuery);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        status = true;
        return status;
    }

    /**
     * Adds one npwp row for the current customer and then marks the stored header with pkpsts '1',
     * so having at least one such row flags the customer in the database while the pkpSts field
     * keeps its old value.
     */
    private Boolean insertDetail4(DbBean db, npwp np)
    {
        Boolean status = false;
        ResultSet rs= null;
        sQuery = "Select * from npwp where ownerCode=?";
        try {
            rs = db.executeQuery(sQuery, this.custmrCode);
            if (rs != null) {
                rs.next();
                sQuery = "insert into npwp (ownerCode, objType, npwpNumber, npwpName, npwpDate, optionalCode, addrCode) " +
                                "values('"+esc(this.custmrCode)+"',"+this.objType+",'"+esc(np.getNpwpNumber())+"','"+esc(np.getNpwpName())+
                                "','"+esc(np.getNpwpDate())+"','"+esc(np.getNpwpOptional())+"','"+esc(np.getAddrCode())+"')";
                db.execute(sQuery);
                sQuery = "update customer set pkpsts='1' where custmrcode='"+esc(this.custmrCode)+"'";
                    db.execute(sQuery);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        status = true;
        return status;
    }

    /**
     * Rewrites the npwp row matched by owner code and optional code; optionalCode is also in the
     * set list but receives the same value it was matched on, so it cannot be changed here.
     */
    private Boolean updateDetail4(DbBean db, npwp np)
    {
        Boolean status = false;
        ResultSet rs = null;
        sQuery = "Select * from npwp where ownerCode=?";
        try {
            rs = db.executeQuery(sQuery, this.custmrCode);
            if (rs != null) {
                rs.next();
                sQuery = "update npwp set " +
                                " objType="+this.objType+", npwpNumber='"+esc(np.getNpwpNumber())+
                                "', npwpName='"+esc(np.getNpwpName())+"', npwpDate='"+esc(np.getNpwpDate())+
                                "', optionalCode='"+esc(np.getNpwpOptional())+"', addrCode='"+esc(np.getAddrCode())+
                                "' where ownerCode='"+esc(this.custmrCode)+
                                "' and optionalCode='"+esc(np.getNpwpOptional())+"'";
                db.execute(sQuery);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        status = true;
            return status;
    }

    /**
     * Deletes the npwp row matching the optional code, then queries the remaining rows and resets
     * the header pkpsts to '0' only when that query returns a null ResultSet, which depends on how
     * DbBean reports an empty result.
     */
    private Boolean deleteDetail4(DbBean db, npwp np)
    {
        Boolean status = false;
        ResultSet rs = null;
        sQuery = "Select * from npwp where ownerCode=?";

        try {
            rs = db.executeQuery(sQuery, this.custmrCode);
            if (rs != null) {
                rs.next();
                sQuery = "delete from npwp where ownerCode='"+esc(this.custmrCode)+
                "' and optionalCode='"+esc(np.getNpwpOptional())+"'";
                db.execute(sQuery);
                sQuery = "Select * from npwp where ownerCode=?";
                rs = db.executeQuery(sQuery, this.custmrCode);
                if (rs == null) {
                    sQuery = "update customer set pkpsts='0' where custmrCode='"+esc(this.custmrCode)+"'";
                    db.execute(sQuery);
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        status = true;
            return status;
    }

    /**
     * Loads the customer with the lowest code; limit 0,1 is MySQL syntax for offset 0, one row.
     * Like the other Move methods it always refills all four detail collections, whatever
     * iscomposed holds.
     */
    public Boolean MoveFirst() {
        Boolean status = false;
        ResultSet rs =null;
        String sQuery = "";
        try {
            sQuery = "select d.dscription as Dscriptiondiscount, t.dscription as Dscriptionpaymentterm, " +
                    "s.slPrsnName as Dscriptionsalesman, l.clctrName as Dscriptioncollector, w.dscription as " +
                    "Dscriptionwarehouse, p.dscription as Dscriptionprice, c.* from customer c left outer join " +
                    "discount d on d.discCode=c.disccode left outer join paymentterm t " +
                    "on t.termcode=c.termcode left outer join salesman s " +
                    "on s.slPrsnCode=c.slPrsnCode left outer join collector l " +
                    "on l.clctrCode=c.clctrCode left outer join warehouse w " +
                    "on w.whsCode=c.whsCode left outer join price p on p.priceCode=c.priceCode " +
                    " order by c.custmrCode asc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                if (fillme(rs)) {
                    setDetail1(new customeraddresscol());
                    setDetail2(new bpitemcol());
                    setDetail3(new custoptsettdetail1col());
                    setDetail4(new npwpcol());
                    if (getDetail1().InitData(this.custmrCode, ""))
                    {
                        status = true;
                    }
                    if (getDetail2().InitData(this.custmrCode, "", ""))
                    {
                        status = true;
                    }
                    if (getDetail3().InitData(this.custmrCode, ""))
                    {
                        status = true;
                    }
                    if (getDetail4().InitData(this.custmrCode, ""))
                    {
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
     * Loads the customer whose code is the next higher one in string order: with codes C001, C002
     * and C003 and C002 current, this selects C003. The comparison is on text, so C10 sorts before
     * C9.
     */
    public Boolean MoveNext() {
        Boolean status = false;
        ResultSet rs =null;
        String sQuery = "";
        try {
            sQuery = "select d.dscription as Dscriptiondiscount, t.dscription as Dscriptionpaymentterm, " +
            "s.slPrsnName as Dscriptionsalesman, l.clctrName as Dscriptioncollector, w.dscription as " +
            "Dscriptionwarehouse, p.dscription as Dscriptionprice, c.* from customer c left outer join " +
            "discount d on d.discCode=c.disccode left outer join paymentterm t " +
            "on t.termcode=c.termcode left outer join salesman s " +
            "on s.slPrsnCode=c.slPrsnCode left outer join collector l " +
            "on l.clctrCode=c.clctrCode left outer join warehouse w " +
            "on w.whsCode=c.whsCode left outer join price p on p.priceCode=c.priceCode " +
            "where c.custmrCode>? order by custmrCode asc limit 0,1";
            rs = db.executeQuery(sQuery, this.custmrCode);
            if (rs != null) {
                rs.next();
                if (fillme(rs)) {
                    setDetail1(new customeraddresscol());
                    setDetail2(new bpitemcol());
                    setDetail3(new custoptsettdetail1col());
                    setDetail4(new npwpcol());

                    if (getDetail1().InitData(this.custmrCode, "")) {
                        status = true;
                    }
                    if (getDetail2().InitData(this.custmrCode, "", "")) {
                        status = true;
                    }
                    if (getDetail3().InitData(this.custmrCode, "")) {
                        status = true;
                    }
                    if (getDetail4().InitData(this.custmrCode, "")) {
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
     * Loads the nearest lower code by sorting descending among codes below the current one: with
     * C002 current this selects C001.
     */
    public Boolean MovePrevious() {
        Boolean status = false;
        ResultSet rs =null;
        String sQuery = "";
        try {
            sQuery = "select d.dscription as Dscriptiondiscount, t.dscription as Dscriptionpaymentterm, " +
            "s.slPrsnName as Dscriptionsalesman, l.clctrName as Dscriptioncollector, w.dscription as " +
            "Dscriptionwarehouse, p.dscription as Dscriptionprice, c.* from customer c left outer join " +
            "discount d on d.discCode=c.disccode left outer join paymentterm t " +
            "on t.termcode=c.termcode left outer join salesman s " +
            "on s.slPrsnCode=c.slPrsnCode left outer join collector l " +
            "on l.clctrCode=c.clctrCode left outer join warehouse w " +
            "on w.whsCode=c.whsCode left outer join price p on p.priceCode=c.priceCode " +
            "where c.custmrCode < ? order by custmrCode desc limit 0,1";
            rs = db.executeQuery(sQuery, this.custmrCode);
            if (rs != null) {
                rs.next();
                if (fillme(rs)) {
                    setDetail1(new customeraddresscol());
                    setDetail2(new bpitemcol());
                    setDetail3(new custoptsettdetail1col());
                    setDetail4(new npwpcol());
                    if (getDetail1().InitData(this.custmrCode, "")) {
                        status = true;
                    }
                    if (getDetail2().InitData(this.custmrCode, "", "")) {
                        status = true;
                    }
                    if (getDetail3().InitData(this.custmrCode, "")) {
                        status = true;
                    }
                    if (getDetail4().InitData(this.custmrCode, "")) {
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
     * Loads the customer with the highest code in string order, the counterpart of MoveFirst.
     */
    public Boolean MoveLast() {
        Boolean status = false;
        ResultSet rs =null;
        String sQuery = "";
        try {
            sQuery = "select d.dscription as Dscriptiondiscount, t.dscription as Dscriptionpaymentterm, " +
            "s.slPrsnName as Dscriptionsalesman, l.clctrName as Dscriptioncollector, w.dscription as " +
            "Dscriptionwarehouse, p.dscription as Dscriptionprice, c.* from customer c left outer join " +
            "discount d on d.discCode=c.disccode left outer join paymentterm t " +
            "on t.termcode=c.termcode left outer join salesman s " +
            "on s.slPrsnCode=c.slPrsnCode left outer join collector l " +
            "on l.clctrCode=c.clctrCode left outer join warehouse w " +
            "on w.whsCode=c.whsCode left outer join price p on p.priceCode=c.priceCode " +
            "order by c.custmrCode desc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                if (fillme(rs)) {
                    setDetail1(new customeraddresscol());
                    setDetail2(new bpitemcol());
                    setDetail3(new custoptsettdetail1col());
                    setDetail4(new npwpcol());

                    if (getDetail1().InitData(this.custmrCode, "")) {
                        status = true;
                    }
                    if (getDetail2().InitData(this.custmrCode, "", "")) {
                        status = true;
                    }
                    if (getDetail3().InitData(this.custmrCode, "")) {
                        status = true;
                    }
                    if (getDetail4().InitData(this.custmrCode, "")) {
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
     * @return the detail1
     */
    public customeraddresscol getDetail1() {
        return detail1;
    }

    /**
     * @param detail1 the detail1 to set
     */
    public void setDetail1(customeraddresscol detail1) {
        this.detail1 = detail1;
    }

    /**
     * @return the detail2
     */
    public bpitemcol getDetail2() {
        return detail2;
    }

    /**
     * @param detail2 the detail2 to set
     */
    public void setDetail2(bpitemcol detail2) {
        this.detail2 = detail2;
    }

    /**
     * @return the custmrCode
     */
    public String getCustmrCode() {
        return custmrCode;
    }

    /**
     * @param custmrCode the custmrCode to set
     */
    public void setCustmrCode(String custmrCode) {
        this.custmrCode = custmrCode;
    }

    /**
     * @return the custmrName
     */
    public String getCustmrName() {
        return custmrName;
    }

    /**
     * @param custmrName the custmrName to set
     */
    public void setCustmrName(String custmrName) {
        this.custmrName = custmrName;
    }

    /**
     * @return the notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * @param notes the notes to set
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return the balance
     */
    public Double getBalance() {
        return balance;
    }

    /**
     * @param balance the balance to set
     */
    public void setBalance(Double balance) {
        this.balance = balance;
    }

    /**
     * @return the dNotesBal
     */
    public Double getDNotesBal() {
        return dNotesBal;
    }

    /**
     * @param dNotesBal the dNotesBal to set
     */
    public void setDNotesBal(Double dNotesBal) {
        this.dNotesBal = dNotesBal;
    }

    /**
     * @return the ordersBal
     */
    public Double getOrdersBal() {
        return ordersBal;
    }

    /**
     * @param ordersBal the ordersBal to set
     */
    public void setOrdersBal(Double ordersBal) {
        this.ordersBal = ordersBal;
    }

    /**
     * @return the credLimit
     */
    public Double getCredLimit() {
        return credLimit;
    }

    /**
     * @param credLimit the credLimit to set
     */
    public void setCredLimit(Double credLimit) {
        this.credLimit = credLimit;
    }

    /**
     * @return the slPrsnCode
     */
    public String getSlPrsnCode() {
        return slPrsnCode;
    }

    /**
     * @param slPrsnCode the slPrsnCode to set
     */
    public void setSlPrsnCode(String slPrsnCode) {
        this.slPrsnCode = slPrsnCode;
    }

    /**
     * @return the clctrCode
     */
    public String getClctrCode() {
        return clctrCode;
    }

    /**
     * @param clctrCode the clctrCode to set
     */
    public void setClctrCode(String clctrCode) {
        this.clctrCode = clctrCode;
    }

    /**
     * @return the termCode
     */
    public String getTermCode() {
        return termCode;
    }

    /**
     * @param termCode the termCode to set
     */
    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    /**
     * @return the discCode
     */
    public String getDiscCode() {
        return discCode;
    }

    /**
     * @param discCode the discCode to set
     */
    public void setDiscCode(String discCode) {
        this.discCode = discCode;
    }

    /**
     * @return the whsCode
     */
    public String getWhsCode() {
        return whsCode;
    }

    /**
     * @param whsCode the whsCode to set
     */
    public void setWhsCode(String whsCode) {
        this.whsCode = whsCode;
    }

    /**
     * @return the locked
     */
    public String getLocked() {
        return locked;
    }

    /**
     * @param locked the locked to set
     */
    public void setLocked(String locked) {
        this.locked = locked;
    }

    /**
     * @return the priceCode
     */
    public String getPriceCode() {
        return priceCode;
    }

    /**
     * @param priceCode the priceCode to set
     */
    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    /**
     * @return the objType
     */
    public Integer getObjType() {
        return objType;
    }

    /**
     * @return the regDate
     */
    public String getRegDate() {
        return regDate;
    }

    /**
     * @param regDate the regDate to set
     */
    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    /**
     * @return the taxInSameMonth
     */
    public String getTaxInSameMonth() {
        return taxInSameMonth;
    }

    /**
     * @param taxInSameMonth the taxInSameMonth to set
     */
    public void setTaxInSameMonth(String taxInSameMonth) {
        this.taxInSameMonth = taxInSameMonth;
    }

    /**
     * @return the incTax
     */
    public String getIncTax() {
        return incTax;
    }

    /**
     * @param incTax the incTax to set
     */
    public void setIncTax(String incTax) {
        this.incTax = incTax;
    }

    /**
     * @return the grpOltTypeCode
     */
    public String getGrpOltTypeCode() {
        return grpOltTypeCode;
    }

    /**
     * @param grpOltTypeCode the grpOltTypeCode to set
     */
    public void setGrpOltTypeCode(String grpOltTypeCode) {
        this.grpOltTypeCode = grpOltTypeCode;
    }

    /**
     * @return the bpCustId
     */
    public String getBpCustId() {
        return bpCustId;
    }

    /**
     * @param bpCustId the bpCustId to set
     */
    public void setBpCustId(String bpCustId) {
        this.bpCustId = bpCustId;
    }

    /**
     * @return the auditDate
     */
    public String getAuditDate() {
        return auditDate;
    }

    /**
     * @param auditDate the auditDate to set
     */
    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    /**
     * @return the auditUser
     */
    public String getAuditUser() {
        return auditUser;
    }

    /**
     * @param auditUser the auditUser to set
     */
    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    /**
     * @return the pkpSts
     */
    public String getPkpSts() {
        return pkpSts;
    }

    /**
     * @param pkpSts the pkpSts to set
     */
    public void setPkpSts(String pkpSts) {
        this.pkpSts = pkpSts;
    }

    /**
     * @return the detail3
     */
    public custoptsettdetail1col getDetail3() {
        return detail3;
    }

    /**
     * @param detail3 the detail3 to set
     */
    public void setDetail3(custoptsettdetail1col detail3) {
        this.detail3 = detail3;
    }

    /**
     * @return the backupSts
     */
    public String getBackupSts() {
        return backupSts;
    }

    /**
     * @param backupSts the backupSts to set
     */
    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }

    /**
     * @return the detail4
     */
    public npwpcol getDetail4() {
        return detail4;
    }

    /**
     * @param detail4 the detail4 to set
     */
    public void setDetail4(npwpcol detail4) {
        this.detail4 = detail4;
    }

    /**
     * @return the custmrcodeprn
     */
    public String getCustmrcodeprn() {
        return custmrcodeprn;
    }

    /**
     * @param custmrcodeprn the custmrcodeprn to set
     */
    public void setCustmrcodeprn(String custmrcodeprn) {
        this.custmrcodeprn = custmrcodeprn;
    }

    /**
     * @return the salessts
     */
    public String getSalessts() {
        return salessts;
    }

    /**
     * @param salessts the salessts to set
     */
    public void setSalessts(String salessts) {
        this.salessts = salessts;
    }

    /**
     * @return the Dscriptiondiscount
     */
    public String getDscriptiondiscount() {
        return Dscriptiondiscount;
    }

    /**
     * @param Dscriptiondiscount the Dscriptiondiscount to set
     */
    public void setDscriptiondiscount(String Dscriptiondiscount) {
        this.Dscriptiondiscount = Dscriptiondiscount;
    }

    /**
     * @return the Dscriptionpaymentterm
     */
    public String getDscriptionpaymentterm() {
        return Dscriptionpaymentterm;
    }

    /**
     * @param Dscriptionpaymentterm the Dscriptionpaymentterm to set
     */
    public void setDscriptionpaymentterm(String Dscriptionpaymentterm) {
        this.Dscriptionpaymentterm = Dscriptionpaymentterm;
    }

    /**
     * @return the Dscriptionsalesman
     */
    public String getDscriptionsalesman() {
        return Dscriptionsalesman;
    }

    /**
     * @param Dscriptionsalesman the Dscriptionsalesman to set
     */
    public void setDscriptionsalesman(String Dscriptionsalesman) {
        this.Dscriptionsalesman = Dscriptionsalesman;
    }

    /**
     * @return the Dscriptioncollector
     */
    public String getDscriptioncollector() {
        return Dscriptioncollector;
    }

    /**
     * @param Dscriptioncollector the Dscriptioncollector to set
     */
    public void setDscriptioncollector(String Dscriptioncollector) {
        this.Dscriptioncollector = Dscriptioncollector;
    }

    /**
     * @return the Dscriptionwarehouse
     */
    public String getDscriptionwarehouse() {
        return Dscriptionwarehouse;
    }

    /**
     * @param Dscriptionwarehouse the Dscriptionwarehouse to set
     */
    public void setDscriptionwarehouse(String Dscriptionwarehouse) {
        this.Dscriptionwarehouse = Dscriptionwarehouse;
    }

    /**
     * @return the Dscriptionprice
     */
    public String getDscriptionprice() {
        return Dscriptionprice;
    }

    /**
     * @param Dscriptionprice the Dscriptionprice to set
     */
    public void setDscriptionprice(String Dscriptionprice) {
        this.Dscriptionprice = Dscriptionprice;
    }

    /**
     * Only meaningful after a non-composed InitData; other loads do not set it.
     */
    public String getAddrCode() {
        return AddrCode;
    }
    public String getCntctPrsn() {
        return CntctPrsn;
    }
    /**
     * Lighter load used when iscomposed is false: one joined query returns the header, the lookup
     * descriptions and the address code and contact person, and no detail collections are
     * refilled. When a customer owns several addresses the join yields one row per address and
     * only the first row returned is read, with no ordering applied. Returns true once a row is
     * copied; a missing row or an SQLException, which is logged at SEVERE, gives false.
     */
    private Boolean initdata_notcomposed(String Key1) {
        try {
            sQuery = "select a.addrCode, a.cntctPrsn,d.dscription as Dscriptiondiscount, t.dscription as Dscriptionpaymentterm, " +
            "s.slPrsnName as Dscriptionsalesman, l.clctrName as Dscriptioncollector, w.dscription as " +
            "Dscriptionwarehouse, p.dscription as Dscriptionprice, c.* from customer c left outer join " +
            "discount d on d.discCode=c.disccode left outer join paymentterm t " +
            "on t.termcode=c.termcode left outer join salesman s " +
            "on s.slPrsnCode=c.slPrsnCode left outer join collector l " +
            "on l.clctrCode=c.clctrCode left outer join warehouse w " +
            "on w.whsCode=c.whsCode left outer join price p " +
            "on p.priceCode=c.priceCode " +
            "LEFT OUTER JOIN address a ON a.ownerCode=c.custmrCode " +
            "where c.custmrcode=?";
            ResultSet rs = db.executeQuery(sQuery, Key1);
                if (rs.next()){
                    if(fillme(rs)){
                        // JDBC matches column labels case-insensitively, so "Addrcode" reads the
                        // a.addrCode column selected above.
                        this.AddrCode = rs.getString("Addrcode");
                        this.CntctPrsn = rs.getString("CntctPrsn");
                    return true;
                    }
                }
            } catch (SQLException ex) {
                Logger.getLogger(customer.class.getName()).log(Level.SEVERE, null, ex);
            }
        return false;
    }

    public String getPriceDscription() {
        return PriceDscription;
    }

    /**
     * The role flags take effect in the database only on the next doUpdate, which writes them as
     * "Y" or "N".
     */
    public void setcustomer(boolean bval) {
        bcustomer = bval;
    }
    public void setsupplier(boolean bval) {
        bsupplier = bval;
    }
    public boolean getsupplier() {
        return bsupplier;
    }
    public boolean getcustomer() {
        return bcustomer;
    }
}
