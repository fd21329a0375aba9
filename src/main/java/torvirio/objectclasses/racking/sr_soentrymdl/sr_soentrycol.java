/*
 * Loads stock-adjustment entry headers from the database into this list, one entry per document,
 * with the quantity difference of its detail lines summed up. Each loader builds one SQL string,
 * runs it through the shared database handle and walks the rows. For every row it puts a fresh
 * entry into the shared ca field, lets FillMe copy the columns into it, then appends it. Because
 * FillMe writes into ca, a new entry must be set before each call, or the same object would be
 * overwritten and added again.
 */
package torvirio.objectclasses.racking.sr_soentrymdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_soentrycol extends ArrayList<sr_soentry> {

    /**
     * Current entry. FillMe fills it, the loaders append it, and Insert replaces it with a blank
     * one.
     */
    private sr_soentry ca=new sr_soentry(null);
   DbBean db = appsettinghandler.getDb();
   /**
    * Used only for getMySQLDateFormate, which turns the caller's date strings into the text placed
    * in the SQL date literals.
    */
   Main m=new Main();



   /**
    * Copies nine named columns of the cursor's current row into ca; any other columns in the
    * result set are not read. On SQLException the trace is printed and false is returned, and
    * setters that ran before the failing column keep their values.
    */
   private Boolean FillMe(ResultSet rs) {
         Boolean status=false;
    try {
          ca.setDocEntry(rs.getInt("docentry"));
          ca.setDocNum(rs.getInt("docnum"));
          ca.setDocDate(rs.getString("docdate"));
          ca.setClosingdate(rs.getString("closingdate"));
          ca.setEmployee(rs.getString("employee"));
          ca.setdscription(rs.getString("dscription"));
          // The entry's total quantity is taken from the summed balance column, not from a
          // quantity column.
          ca.setTtlqty(rs.getDouble("balance"));
          ca.setMinadj(rs.getDouble("minadj"));
          ca.setPlusadj(rs.getDouble("plusadj"));

          status=true;
    } catch (SQLException ex) {
        ex.printStackTrace();
    }


    return status;


  }





   /**
    * Adds one entry per document whose detail lines fall in the date range; showall false keeps
    * only documents with docstatus 'O'. Rows are appended to whatever the list already holds. The
    * list is not cleared first. Returns true once a result set was obtained, even if it had no
    * rows. Returns false on SQLException.
    */
   public Boolean InitData(String fromdocdate,String todocdate,Boolean showall){

       Boolean status=false;
       String sQuery= "";
       ResultSet rs=null;


   try{
       fromdocdate=m.getMySQLDateFormate(fromdocdate);
       todocdate=m.getMySQLDateFormate(todocdate);

       if (showall){
       // Per detail line, balance is basettlpcsqty minus ttlpcsqty. A negative balance goes to
       // minadj and a positive one to plusadj. Example: lines with base 10 and actual 12 give -2,
       // and base 10 and actual 7 give 3. Summed per document this yields balance 1, minadj -2,
       // plusadj 3. An empty formatted date makes its CASE return so.docdate, so that bound of the
       // BETWEEN drops out.
       sQuery="select docentry,docnum,docdate,closingdate,employee,dscription,sum(balance) as balance,sum(minadj) as minadj,sum(plusadj) as plusadj from " +
               "( select so.docentry,docnum,docdate,closingdate,employee,dscription,basettlpcsqty-ttlpcsqty as balance, case when basettlpcsqty-ttlpcsqty<0 " +
               "then basettlpcsqty-ttlpcsqty else 0 end as minadj, case when basettlpcsqty-ttlpcsqty>0 then basettlpcsqty-ttlpcsqty else 0 end as plusadj from sr_soentry so " +
               "inner join sr_soentrydetail1 sod on so.docentry=sod.docentry " +
               "and so.docdate between case when '" +
               fromdocdate + "'='' then so.docdate else '" +
               fromdocdate + "' end and case when '" +
               todocdate + "'='' then so.docdate else '" +
               todocdate + "' end " +
               ") as x group by docentry,docnum,docdate,closingdate,employee,dscription";
       }else{
       // Same query as above plus so.docstatus='O' inside the join condition, so closed or
       // other-status documents contribute no detail rows and vanish from the inner join.
       sQuery="select docentry,docnum,docdate,closingdate,employee,dscription,sum(balance) as balance,sum(minadj) as minadj,sum(plusadj) as plusadj from " +
               "( select so.docentry,docnum,docdate,closingdate,employee,dscription,basettlpcsqty-ttlpcsqty as balance, case when basettlpcsqty-ttlpcsqty<0 " +
               "then basettlpcsqty-ttlpcsqty else 0 end as minadj, case when basettlpcsqty-ttlpcsqty>0 then basettlpcsqty-ttlpcsqty else 0 end as plusadj from sr_soentry so " +
               "inner join sr_soentrydetail1 sod on so.docentry=sod.docentry " +
               "and so.docdate between case when '" +
               fromdocdate + "'='' then so.docdate else '" +
               fromdocdate + "' end and case when '" +
               todocdate + "'='' then so.docdate else '" +
               todocdate + "' end and so.docstatus='O' ) as x group by docentry,docnum,docdate,closingdate,employee,dscription";

       }

           if  (sQuery.trim()!=""){

                rs = db.executeQuery(sQuery);
                if (rs !=null){
                   int i=0;
                   while (rs.next())
                   {

                       // A new entry must be set before FillMe, since FillMe writes into ca and
                       // the previous object is already in the list.
                       setCa(new sr_soentry(null));
                       FillMe(rs);
                       this.add(getCa());

                   }
                  status=true;
                }
           }

     
   }catch (SQLException ex) {
           ex.printStackTrace();
     }


       return status;
   }




  /**
   * Loads open documents (docstatus not 'C') linked to a counter's areas, optionally narrowed by
   * customer code, area code and date range. Empty filter strings disable their condition through
   * the same CASE pattern as the date bounds. Like InitData, it appends to the list and returns
   * true whenever a result set came back.
   */
  public Boolean InitDataByCounter(String counter,String fromdocdate,String todocdate,String areacode,String custmrcode ){

       Boolean status=false;
       String sQuery= "";
       ResultSet rs=null;



  try{

       fromdocdate=m.getMySQLDateFormate(fromdocdate);
       todocdate=m.getMySQLDateFormate(todocdate);
       // Text filters are escaped before being put inside quoted SQL literals.
       counter=sqlText(counter);
       areacode=sqlText(areacode);
       custmrcode=sqlText(custmrcode);
       // Five UNION ALL branches, one per basetype value 33, 44, 28, 35 and 34. Each joins the
       // detail base entry to a different source table: purchasereturn, consignment, delivery,
       // goodsissue and goodstransfer. The 33 branch names the party from supplier and sets
       // areacode and areaname to empty strings. It has no customer or area filter. The other four
       // take the area from the customer's optional setting with code '00'. In those four, a
       // missing base document or area setting leaves d.custmrcode or co.optdtlcode NULL, and the
       // equality test is then not true, so the row drops out. The outer query applies the date
       // range and keeps a document only if sr_counterdetail has a row for the counter with
       // optionalcode '00' and optdtlcode equal to the row's areacode. Results are ordered by
       // docnum.
       sQuery="Select  docentry,docnum,docstatus,docdate,proc_type,reffno,refftype,dscription,auditdate,audituser, custmrcode,custmrname,baseentry,areacode,areaname,ttlqty,closingdate,employee,balance,minadj,plusadj from "+
              "( Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate,o.audituser, d.custmrcode,c.suppname as custmrname,od.baseentry,'' as areacode,'' as areaname,sum(TtlPcsQty) as ttlqty,o.closingdate,o.employee,sum(basettlpcsqty-ttlpcsqty) as balance,sum(case when basettlpcsqty-ttlpcsqty<0 then basettlpcsqty-ttlpcsqty else 0 end) as minadj,sum(case when basettlpcsqty-ttlpcsqty>0 then basettlpcsqty-ttlpcsqty else 0 end) as plusadj from "+
              "`sr_soentry` o inner join `sr_soentrydetail1` od on o.docentry=od.docentry left join purchasereturn d on d.docentry=od.baseentry left join supplier c on c.suppcode=d.custmrcode "+
              " where o.docstatus<>'C' and basetype=33 group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, o.audituser,d.custmrcode,c.suppname,od.baseentry "+
              "union all Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty,o.closingdate,o.employee,sum(basettlpcsqty-ttlpcsqty) as balance,sum(case when basettlpcsqty-ttlpcsqty<0 then basettlpcsqty-ttlpcsqty else 0 end) as minadj,sum(case when basettlpcsqty-ttlpcsqty>0 then basettlpcsqty-ttlpcsqty else 0 end) as plusadj from "+
              "`sr_soentry` o inner join `sr_soentrydetail1` od on o.docentry=od.docentry left join consignment d on d.docentry=od.baseentry left join customer c on c.custmrcode=d.custmrcode "+
              " left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00' left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode "+
              "where d.custmrcode=case when '" + custmrcode + "'='' then d.custmrcode else '" + custmrcode + "' end and co.optdtlcode=case when '" + areacode + "'='' then co.optdtlcode else '" + areacode + "' end "+
              "and o.docstatus<>'C' and basetype=44 group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription "+
              "union all Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty,o.closingdate,o.employee,sum(basettlpcsqty-ttlpcsqty) as balance,sum(case when basettlpcsqty-ttlpcsqty<0 then basettlpcsqty-ttlpcsqty else 0 end) as minadj,sum(case when basettlpcsqty-ttlpcsqty>0 then basettlpcsqty-ttlpcsqty else 0 end) as plusadj from "+
              "`sr_soentry` o inner join `sr_soentrydetail1` od on o.docentry=od.docentry left join delivery d on d.docentry=od.baseentry left join customer c on c.custmrcode=d.custmrcode "+
              " left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00' left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode "+
              "where d.custmrcode=case when '" + custmrcode + "'='' then d.custmrcode else '" + custmrcode + "' end and co.optdtlcode=case when '" + areacode + "'='' then co.optdtlcode else '" + areacode + "' end "+
              "and o.docstatus<>'C' and basetype=28 group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription "+
              "union all Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty,o.closingdate,o.employee,sum(basettlpcsqty-ttlpcsqty) as balance,sum(case when basettlpcsqty-ttlpcsqty<0 then basettlpcsqty-ttlpcsqty else 0 end) as minadj,sum(case when basettlpcsqty-ttlpcsqty>0 then basettlpcsqty-ttlpcsqty else 0 end) as plusadj from "+
              "`sr_soentry` o inner join `sr_soentrydetail1` od on o.docentry=od.docentry left join goodsissue d on d.docentry=od.baseentry left join customer c on c.custmrcode=d.custmrcode "+
              " left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00' left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode "+
              "where d.custmrcode=case when '" + custmrcode + "'='' then d.custmrcode else '" + custmrcode + "' end and co.optdtlcode=case when '" + areacode + "'='' then co.optdtlcode else '" + areacode + "' end "+
              "and o.docstatus<>'C' and basetype=35 group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription "+
              "union all Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty,o.closingdate,o.employee,sum(basettlpcsqty-ttlpcsqty) as balance,sum(case when basettlpcsqty-ttlpcsqty<0 then basettlpcsqty-ttlpcsqty else 0 end) as minadj,sum(case when basettlpcsqty-ttlpcsqty>0 then basettlpcsqty-ttlpcsqty else 0 end) as plusadj from "+
              "`sr_soentry` o inner join `sr_soentrydetail1` od on o.docentry=od.docentry left join goodstransfer d on d.docentry=od.baseentry left join customer c on c.custmrcode=d.custmrcode "+
              " left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00' left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode "+
              "where d.custmrcode=case when '" + custmrcode + "'='' then d.custmrcode else '" + custmrcode + "' end and co.optdtlcode=case when '" + areacode + "'='' then co.optdtlcode else '" + areacode + "' end "+
              "and o.docstatus<>'C' and basetype=34 group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription "+
              ") as x where x.docdate between case when '" + fromdocdate + "'='' then x.docdate else '" + fromdocdate + "' end and case when '" +
              todocdate + "'='' then x.docdate else '" + todocdate + "' end " +
              "and exists (select docentry from sr_counterdetail where CatgryCode='" + counter + "' and optionalcode='00' and optdtlcode=x.areacode) order by docnum";


           if  (sQuery.trim()!=""){

                rs = db.executeQuery(sQuery);
                if (rs !=null){
                   int i=0;
                   while (rs.next())
                   {
                       // Fresh entry per row, for the same reason as in InitData.
                       setCa(new sr_soentry(null));
                      
                       FillMe(rs);
                       this.add(getCa());
                   

                   }
                  status=true;
                }
           }

     
   }catch (SQLException ex) {
           ex.printStackTrace();
     }


       return status;
   }


   /**
    * Linear search comparing each entry's DocEntry with the argument using equals. It returns the
    * first matching index, or -1 when nothing matches or the list is empty. Example: entries with
    * DocEntry 5, 9, 9 and argument 9 give 1. The index is also printed to standard output.
    */
   public Integer Find(Integer Linenum){
      Integer i=0;
      Integer ipos=-1;
      for (i=0;i<=this.size()-1;i++) {
          if (this.get(i).getDocEntry().equals(Linenum)) {
              ipos=i;
              break;
          }
      }
      System.out.println("ketemu at:" + ipos);
      return ipos;

    }



      /**
     * @return the ca
     */
    public sr_soentry getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(sr_soentry ca) {
        this.ca = ca;
    }
   
    /**
     * Doubles each backslash first, then each single quote. Example: a\b'c becomes a\\b''c.
     * Escaping backslashes first keeps the added characters from being processed twice. Null is
     * returned unchanged.
     */
    private String sqlText(String s){
        if (s==null) return s;
        return s.replace("\\","\\\\").replace("'","''");
    }

    /**
     * Resets the current entry to a blank one without adding it to the list.
     */
    public void Insert(){
        ca=new sr_soentry(null);

    }




}
