/*
 * Extends customer to also carry the ship-to and bill-to address codes. InitData loads one
 * customer joined to its '02' address as ship-to and its '01' address as bill-to, plus discount,
 * payment term, salesman, collector, warehouse and price descriptions. fillme reads the two codes,
 * then hands the row to customer's own fillme for everything else.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.customers.customer;

public class customerext extends customer {
    /**
     * Both codes stay empty strings until a row is loaded.
     */
    String shiptocode="";

    public String getBilltocode() {
        return billtocode;
    }

    public void setBilltocode(String billtocode) {
        this.billtocode = billtocode;
    }
    String billtocode="";
    
    public String getShiptocode() {
        return shiptocode;
    }

    public void setShiptocode(String shiptocode) {
        this.shiptocode = shiptocode;
    }

    /**
     * Stores the connection in the inherited db field that InitData queries.
     */
    public customerext(DbBean db) {
        this.db=db;
    }
    private static String escapeLiteral(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }
    @Override
    public Boolean InitData(String Key1){
        Boolean status = false;
        ResultSet rs = null;
        String sQuery="";
        try {
            // An empty key drops the where clause, so limit 0,1 returns whichever customer row
            // comes first; because both address joins are inner joins, a customer missing either
            // address type is never returned.
            if ("".equals(Key1)) {
                sQuery = "select d.dscription as Dscriptiondiscount, t.dscription as Dscriptionpaymentterm, s.slPrsnName as Dscriptionsalesman, l.clctrName as Dscriptioncollector, w.dscription as Dscriptionwarehouse, p.dscription as Dscriptionprice, a.addrcode as shiptocode, b.addrcode as billtocode, c.* from customer c inner join address a on a.ownercode=c.custmrcode and a.addrtypecode='02' inner join address b on b.ownercode=c.custmrcode and b.addrtypecode='01' left outer join discount d on d.discCode=c.disccode left outer join paymentterm t on t.termcode=c.termcode left outer join salesman s on s.slPrsnCode=c.slPrsnCode left outer join collector l on l.clctrCode=c.clctrCode left outer join warehouse w on w.whsCode=c.whsCode left outer join price p on p.priceCode=c.priceCode limit 0,1";
            } else {
                sQuery = "select d.dscription as Dscriptiondiscount, t.dscription as Dscriptionpaymentterm, s.slPrsnName as Dscriptionsalesman, l.clctrName as Dscriptioncollector, w.dscription as Dscriptionwarehouse, p.dscription as Dscriptionprice, a.addrcode as shiptocode, b.addrcode as billtocode, c.* from customer c inner join address a on a.ownercode=c.custmrcode and a.addrtypecode='02' inner join address b on b.ownercode=c.custmrcode and b.addrtypecode='01' left outer join discount d on d.discCode=c.disccode left outer join paymentterm t on t.termcode=c.termcode left outer join salesman s on s.slPrsnCode=c.slPrsnCode left outer join collector l on l.clctrCode=c.clctrCode left outer join warehouse w on w.whsCode=c.whsCode left outer join price p on p.priceCode=c.priceCode where custmrcode='" + escapeLiteral(Key1)+ "'  limit 0,1";
            }
            rs = db.executeQuery(sQuery);
            // status becomes true only when a row exists and fillme succeeds; an SQLException is
            // printed and leaves it false.
            if (rs.next()) {if (fillme(rs)) {status = true;} }
        
        } catch (SQLException ex) {            
            ex.printStackTrace();            
        }
        return status;
    }
    @Override
    public Boolean fillme(ResultSet rs) throws SQLException{
        setShiptocode(rs.getString("shiptocode"));
        setBilltocode(rs.getString("billtocode"));
        return super.fillme(rs);
    }

    
    
}
