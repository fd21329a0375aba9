/*
 * Builds the list of invoices for one month whose payments exceed the total by a small amount.
 * InitData runs a single query that also pulls, for each invoice, a number from matching delivery
 * lines and the latest receipt check date. FillMe then copies each row into a new aradjustment,
 * which is appended. Find looks elements up by document number.
 */
package torvirio.objectclasses.armodule.aradjustment;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class aradjustmentcol extends ArrayList<aradjustment>{
    /**
     * Current element. It is reset before each row so that every appended entry is a separate
     * object.
     */
    private aradjustment ca = new aradjustment();
    DbBean db = new DbBean();
    Main m  = new Main();
    
    /**
     * The column names match the query's aliases. JDBC's getInt turns a null SPBNum into 0, while
     * a missing check date stays null.
     */
    private Boolean FillMe(ResultSet rs)
    {
        Boolean status=false;
        try{
            ca.setDocnum(rs.getInt("Docnum"));
            ca.setDocdate(rs.getString("Docdate"));
            ca.setDocduedate(rs.getString("Docduedate"));
            ca.setSaldoakhir(rs.getInt("Saldoakhir"));
            ca.setSPBNum(rs.getInt("SPBNum"));
            ca.setCheckDate(rs.getString("CheckDate"));
            status=true;
        } catch(SQLException ex){ex.printStackTrace();}
        return status;
    }
    
    /**
     * Rows are appended to whatever the list already holds. True means a result set came back,
     * even if it had no rows.
     */
    public Boolean InitData(Integer Tahun, Integer Bulan)
    {
        Boolean status=false;
        String sQuery="";
        ResultSet rs =null;
        try {
            //buka koneksi
            db.connect();
                // The filter keeps doctotal-paidtodate in the range -2000 inclusive up to 0
                // exclusive, so only overpaid invoices pass. A total of 100000 paid 101500 gives
                // -1500 and is kept; an exact payment gives 0 and is dropped; 102500 paid gives
                // -2500 and is dropped. SPBNum is the highest BaseDocnum among delivery lines
                // whose delivery carries the invoice's docnum, and checkdate is the newest check
                // date among receipt lines for it.
                sQuery="select docnum,docdate,docduedate,saldoakhir, (Select top 1 BaseDocnum from deliverydetail1 as"
                        + " dd, delivery as d where dd.docentry=d.docentry and d.docnum=invoiceh.docnum "
                        + "order by basedocnum desc) as SPBNum, (Select top 1 checkdate from receiptdetail2 as rd2, "
                        + "receiptdetail1 as rd1 where rd2.docentry=rd1.docentry and rd2.checknum=rd1.checknum and "
                        + "rd1.docnum=invoiceh.docnum order by checkdate desc) as checkdate from invoice as invoiceh where month(docdate)="+Bulan+" and year(docdate)="+Tahun +
                        " and (doctotal-paidtodate<0 and doctotal-paidtodate>=-2000) order by docnum";
            
            if (sQuery.trim() !="")
            {
                rs=db.executeQuery(sQuery);
                if (rs != null)
                {
                    int i=0;
                    while (rs.next())
                    {
                        setCa(new aradjustment());
                        FillMe(rs);
                        this.add(getCa());
                    }
                    status=true;
                }
            }
        }  catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Uses Objects.equals, so boxed numbers are compared by value and a null argument matches only
     * an element whose docnum is null. Returns -1 when nothing matches.
     */
    public Integer Find(Integer docEntry){
        Integer i=0;
        Integer ipos =-1;
        for (i=0;i<=this.size()-1;i=i+1){
            if(Objects.equals(this.get(i).getDocnum(), docEntry)){
                ipos=i;
                break;
            } else ipos=-1;
        }
        
        System.out.println("ketemu at:"+ipos);
        return ipos;
    }

    public aradjustment getCa() {
        return ca;
    }

    public void setCa(aradjustment ca) {
        this.ca = ca;
    }
    
    public void Insert()
    {
        ca = new aradjustment();
    }
}
