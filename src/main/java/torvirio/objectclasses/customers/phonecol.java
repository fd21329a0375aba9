/*
 * Loads the phone rows that belong to one customer address into this list and lets callers search
 * the list by phone number. InitData builds one SELECT from the address's object type, owner,
 * address and address-type codes. For each row it puts a fresh phone in bp, fills it through
 * FillMe and appends it, so after loading bp refers to the last row read. Insert replaces bp with
 * an empty phone without adding it to the list.
 */
package torvirio.objectclasses.customers;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

import torvirio.jdbc.DbBean;

public class phonecol extends ArrayList<phone> {
    private phone bp = new phone();
       DbBean db = new DbBean(); 
       String sFilter="";
       
    /**
     * Copies the current row of rs into whatever phone bp holds, so the caller must point bp at a
     * new phone first; LineSts is reset to 0 for every loaded row, and false is returned if a
     * column read throws.
     */
    private Boolean FillMe(ResultSet rs){
        Boolean status=false;
            try {
                getBp().setOwnerCode(rs.getString("ownerCode"));
                getBp().setAddrCode(rs.getString("addrCode"));
                getBp().setAddrTypeCode(rs.getString("addrTypeCode"));
                getBp().setPhoneTypeCode(rs.getString("phoneTypeCode"));
                getBp().setPhone(rs.getString("phone"));
                getBp().setObjType(rs.getString("objType"));
                getBp().setAuditDate(rs.getString("auditDate"));
                getBp().setAuditUser(rs.getString("auditUser"));
                getBp().setBackSts(rs.getString("backSts"));
                getBp().setLineSts(0);
                status=true;            
            } catch (SQLException ex) {
                    ex.printStackTrace();
             }
            return status;
    }
    
    public Boolean InitData(customeraddress o){
      Boolean status=false;
      String sQuery="";
      ResultSet rs=null;
      try{
                db.connect();
                // Owner, address and address-type codes are escaped through sqlText and quoted,
                // while the object type is placed in the statement without quotes.
                sQuery="Select * from phone where objtype="+o.getObjType()+" and ownercode='"+sqlText(o.getOwnerCode())+"' and addrcode='"+sqlText(o.getAddrCode())+"' and addrTypeCode='"+sqlText(o.getAddrTypeCode())+"'";
                if (sQuery.trim() != ""){
                    rs = db.executeQuery(sQuery);
                    if (rs != null) {
                        int i=0;
                        while (rs.next()) {
                            // A new phone per row keeps every list element a separate object;
                            // refilling the same bp would make all elements one instance.
                            setBp(new phone());
                            if(FillMe(rs))
                              this.add(getBp());
                        }
                        // True means the query ran, even when it returned no rows and the list
                        // stayed empty.
                        status=true;
                    }
                }
                db.close();
         }catch (ClassNotFoundException ex) {
            ex.printStackTrace();
         } catch (SQLException ex) {
            ex.printStackTrace();
          }
        return status;
    }
    
    /**
     * Doubles backslashes and single quotes so the value can sit inside a quoted SQL literal, e.g.
     * O'Neil becomes O''Neil; a null argument becomes the text null through String.valueOf.
     */
    private static String sqlText(Object v) {
        return String.valueOf(v).replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * When itemcode is empty, scans from index 0 and returns the first position whose phone equals
     * the argument; Objects.equals lets a null phone match a null argument. Returns -1 when
     * nothing matches.
     */
    public Integer Find(String itemcode,String phone)
    {
        Integer i=0, ipos=-1;
        i=0;
        while (i<=this.size()-1)
        {
              if (itemcode.equals(""))
              {
                 if (Objects.equals(this.get(i).getPhone(), phone))
                 {
                       ipos=i;
                       break;
                 }
              }
              i++;
         }
          System.out.println("ketemu at:"+ipos);
          return ipos;
     }

    public phone getBp() {
        return bp;
    }

    public void setBp(phone bp) {
        this.bp = bp;
    }
        
    /**
     * Starts a blank phone in bp; it joins the list only if a caller adds it.
     */
    public void Insert()
    {
         this.bp=new phone();    
    }
}
