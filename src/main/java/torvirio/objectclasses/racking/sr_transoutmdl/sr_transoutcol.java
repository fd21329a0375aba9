/*
 * Builds in-memory lists of document headers from the sr_transout table. Each row carries the
 * summed TtlPcsQty of its sr_transoutdetail1 lines and, in most of the queries, the customer or
 * supplier and area taken from the source document those lines point to through baseentry. Each
 * Init method converts and escapes its arguments, concatenates one SQL statement, runs it through
 * db.executeQuery and walks the result. For every row it stores a new sr_transoutext in the shared
 * field ca, lets FillMe copy the columns into it, then appends it to this list. Find and
 * FindByDocnum search the list afterwards, so they see only what earlier Init calls appended.
 */
package torvirio.objectclasses.racking.sr_transoutmdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.bufferingmb.sr_transoutext;

/**
 * The collection is itself the result. Every Init method appends to this list and none of them
 * clears it, so a caller wanting a fresh result uses a new instance or clears it first. Elements
 * are declared as sr_transout, but the loaders add sr_transoutext objects.
 */
public class sr_transoutcol extends ArrayList<sr_transout> {
    /**
     * Holds the row object currently being filled. The loaders replace it with a new
     * sr_transoutext before each row, so after a load it is normally the same object as the last
     * element added. When no row came back, it keeps its earlier value.
     */
    private sr_transoutext ca=new sr_transoutext();
    /**
     * The database handle is taken from appsettinghandler.getDb() once, when the collection is
     * constructed, and every query in this class runs through it.
     */
    DbBean db=appsettinghandler.getDb();
    /**
     * Used only for getMySQLDateFormate, which the loaders apply to their date arguments before
     * those are placed in the SQL text.
     */
    Main m=new Main();
    // doubles quotes and backslashes so a value stays inside its SQL string literal
    private String sqlEscape(String value){
        // A null value is passed through unchanged. When it is later concatenated into the query,
        // Java writes the four letters null between the quotes, so the filter compares against
        // that text instead of being switched off the way an empty string is.
        if (value==null){
            return null;
        }
        // For example, O'Neil becomes O''Neil and a\b becomes a\\b. In MySQL's default mode each
        // doubled character reads as one, so the embedded text still forms a single literal.
        return value.replace("\\","\\\\").replace("'","''");
    }
    /**
     * Copies the current row of rs into the object held in ca, reading each column by its label.
     * It does not move the cursor, so the caller must already have called rs.next(). It returns
     * true only when all fifteen reads succeed. The queries supply the customer and area columns
     * even where a branch has none, as empty strings, because a label missing from the result
     * makes the getter throw.
     */
    private Boolean FillMe (ResultSet rs){
        Boolean status=false;
        try{
            // JDBC matches column labels without regard to case, so docEntry here finds the
            // docentry column that the queries select in lower case. A SQL NULL read through
            // getInt comes back as 0.
            getCa().setDocEntry(rs.getInt("docEntry"));
            getCa().setDocNum(rs.getInt("docNum"));
            getCa().setDocStatus(rs.getString("docStatus"));
            // The document date and audit date are kept as strings, exactly as the driver renders
            // them; nothing here reformats them.
            getCa().setDocDate(rs.getString("docDate"));
            getCa().setproc_Type(rs.getString("proc_Type"));
            getCa().setreffNo(rs.getString("reffNo"));
            getCa().setreffType(rs.getString("reffType"));
            getCa().setdscription(rs.getString("dscription"));
            getCa().setAuditDate(rs.getString("auditDate"));
            getCa().setAuditUser(rs.getString("auditUser"));
            
            // These come from left-joined tables. When a line's baseentry has no matching source
            // document or customer, getString returns null and the object carries null rather than
            // an empty string.
            getCa().setCustmrcode(rs.getString("custmrcode"));
            getCa().setCustmrname(rs.getString("custmrname"));
            
            getCa().setAreacode(rs.getString("areacode"));
            getCa().setAreaname(rs.getString("areaname"));
            // ttlqty is the SUM computed by the query; getDouble turns a NULL total into 0.0.
            getCa().setTtlqty(rs.getDouble("ttlqty"));
            // Reached only after every getter has returned, so a true result means the object was
            // populated from all fifteen columns.
            status=true;
        }catch(SQLException ex){
            // On a failed read the stack trace is printed and false is returned. Fields set before
            // the failing column keep their values, so the object in ca may be partly filled.
            ex.printStackTrace();
        }
        return status;
    }
    public Boolean InitData(String fromdocdate,String todocdate,String areacode,String custmrcode){
        Boolean status=false;
        String sQuery="";
        ResultSet rs=null;
        try{
            // The date is converted first and escaped second, so the escaping applies to exactly
            // the text that ends up between the quotes of the BETWEEN clause.
            fromdocdate=sqlEscape(m.getMySQLDateFormate(fromdocdate));
            todocdate=sqlEscape(m.getMySQLDateFormate(todocdate));
            // Both filter values go through the same escaping because each appears several times
            // in the statement, once per customer-linked branch, inside quoted CASE expressions.
            areacode=sqlEscape(areacode);
            // Inside the query, case when 'x'='' then d.custmrcode else 'x' end compares the
            // column with itself when the filter is empty. That keeps every row whose column is
            // non-null, but a row whose customer or area join found nothing has NULL there and is
            // dropped, since NULL=NULL is not true in SQL. With custmrcode 'C01', only rows whose
            // source document has customer C01 remain.
            custmrcode=sqlEscape(custmrcode);
            // The statement is a UNION ALL of six branches, each joining sr_transout o to its
            // lines od and grouping by the header and od.baseentry, with the total in ttlqty.
            // Basetype 33 lines join purchasereturn and supplier, giving the supplier name and
            // empty area fields, with no customer or area filter. Basetypes 44, 28, 35 and 34 join
            // consignment, delivery, goodsissue and goodstransfer, then the customer and its area
            // through custoptsettdetail1 with optionalcode '00' and custoptinfo. Basetype 0 joins
            // goodstransfer without the customer and area filters. The outer select only orders by
            // docnum.
            sQuery = "Select  docentry,docnum,docstatus,docdate,proc_type,reffno,refftype,dscription,auditdate,audituser, " +
                     "custmrcode,custmrname,baseentry,areacode,areaname,ttlqty " +
                     "from ( Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.suppname as custmrname,od.baseentry,'' as areacode,'' as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join purchasereturn d on d.docentry=od.baseentry " +
                     "left join supplier c on c.suppcode=d.custmrcode " +
                     " where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and o.docstatus<>'C' and basetype=33 group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.suppname,od.baseentry union all " +            
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join consignment d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.docstatus<>'C' and basetype=44 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join delivery d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.docstatus<>'C' and basetype=28 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join goodsissue d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.docstatus<>'C' and basetype=35 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join goodstransfer d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.docstatus<>'C' and basetype=34 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join goodstransfer d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and o.docstatus<>'C' and basetype=0 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription ) as x order by docnum";
            
            if (!sQuery.trim().equals(""))
            {
                // The statement runs once. Rows are appended after whatever the list already
                // holds, since nothing here clears it.
                rs=db.executeQuery(sQuery);
                // A null result set leaves status false and the list unchanged.
                if (rs!=null){
                    int i=0;
                    // Because each branch groups by od.baseentry, one document can yield several
                    // rows. Document 5 with lines (baseentry 10, qty 3), (10, 2) and (11, 4) gives
                    // two rows, with ttlqty 5 and 4, and both are appended, so the list can hold
                    // the same docEntry more than once.
                    while (rs.next()) {
                        // A new object per row is required: reusing one instance would make every
                        // appended element the same object, all showing the last row's values.
                        setCa(new sr_transoutext());
                        // The result of FillMe is not checked here, so a row whose read failed
                        // part-way is still appended, carrying the fields set before the failure.
                        FillMe(rs);
                        this.add(getCa());
                    }
                    // Set after the loop finishes, so true also covers a query that matched no
                    // rows; the caller tells the two apart by the list size.
                    status=true;
                }
            }
            
        }catch(SQLException ex){
            // An exception from rs.next() leaves status false, but rows appended before it stay in
            // the list.
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Same selection and result handling as InitData, except that no branch tests docstatus, so
     * documents with status 'C' are included as well.
     */
    public Boolean InitDataAll(String fromdocdate,String todocdate,String areacode,String custmrcode){
        Boolean status=false;
        String sQuery="";
        ResultSet rs=null;
        try{
            // Arguments are prepared exactly as in InitData. An empty areacode or custmrcode again
            // disables that filter, and it only affects the customer-linked branches.
            fromdocdate=sqlEscape(m.getMySQLDateFormate(fromdocdate));
            todocdate=sqlEscape(m.getMySQLDateFormate(todocdate));
            areacode=sqlEscape(areacode);
            custmrcode=sqlEscape(custmrcode);

            // The six branches come in the same order as in InitData. Purchasereturn for basetype
            // 33 has no customer or area filter. Consignment, delivery, goodsissue and
            // goodstransfer for 44, 28, 35 and 34 use both filters. Goodstransfer for basetype 0
            // uses the date filter only. Rows whose customer or area join found nothing are
            // dropped in the four filtered branches but kept in the other two.
            sQuery = "Select  docentry,docnum,docstatus,docdate,proc_type,reffno,refftype,dscription,auditdate,audituser, " +
                     "custmrcode,custmrname,baseentry,areacode,areaname,ttlqty " +
                     "from ( Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.suppname as custmrname,od.baseentry,'' as areacode,'' as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join purchasereturn d on d.docentry=od.baseentry " +
                     "left join supplier c on c.suppcode=d.custmrcode " +
                     " where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and basetype=33 group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.suppname,od.baseentry union all " +            
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join consignment d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end " +
                     "and basetype=44 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join delivery d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end " +
                     "and basetype=28 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join goodsissue d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end " +
                     "and basetype=35 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join goodstransfer d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end " +
                     "and basetype=34 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join goodstransfer d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and basetype=0 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription ) as x order by docnum";
                     
            if (!sQuery.trim().equals("")){
                rs=db.executeQuery(sQuery);
                if (rs!=null){
                    int i=0;
                    while (rs.next()) {
                        // A fresh object per row, for the same reason as in InitData; FillMe's
                        // result is again not checked before the append.
                        setCa(new sr_transoutext());
                        FillMe(rs);
                        this.add(getCa());
                    }
                    status=true;
                }
            }
        }catch(SQLException ex){
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Loads headers whose docstatus is 'C', with empty customer and area fields and ttlqty as the
     * total of their detail lines. An empty fromdocdate returns all such headers and ignores the
     * other three arguments. Otherwise refftype, the date range and docnum filter the result, each
     * switched off by an empty value. fromdocdate must not be null: equalsIgnoreCase would then
     * throw a NullPointerException, which the SQLException handler does not catch.
     */
    public Boolean InitDataForOpenStatus(String refftype,String fromdocdate,String todocdate,String docnum){
        Boolean status=false;
        String sQuery="";
        ResultSet rs=null;
        try{
            if (fromdocdate.equalsIgnoreCase("")){
                // Here the total comes from a correlated subquery, so a header with no detail
                // lines is still returned, with a NULL total that FillMe reads as 0.0. The column
                // values come from o.*, and the empty literals supply the labels FillMe expects.
                sQuery="Select o.*,'' custmrcode,'' custmrname,'' areacode,'' areaname,(select sum(od.ttlpcsqty) from sr_transoutdetail1 od where od.docentry=o.docentry) as ttlqty from `sr_transout` o where docstatus='C' order by docnum" ;
            }else{
                // Only this branch converts and escapes its arguments; the first branch embeds
                // none of them in its SQL.
                fromdocdate=sqlEscape(m.getMySQLDateFormate(fromdocdate));
                todocdate=sqlEscape(m.getMySQLDateFormate(todocdate));
                refftype=sqlEscape(refftype);
                docnum=sqlEscape(docnum);
            
                sQuery="Select o.docEntry,docNum,docStatus,docDate,proc_Type,reffNo,reffType,dscription,auditDate,auditUser," +
                       "'' custmrcode,'' custmrname,'' areacode,'' areaname,sum(ttlpcsqty) as ttlqty from `sr_transout` o " +
                       "inner join sr_transoutdetail1 od on o.docentry=od.docentry " +
                       "where refftype=case when '"+refftype+"'='' then refftype else '"+refftype+"' end and docdate between case when '"+fromdocdate+"'='' then docdate else '"+fromdocdate+"' end and case when '"+todocdate+"'='' then docdate else '"+todocdate+"' end and docstatus='C'" +
                       " and docnum=case when '"+docnum+"'='' then docnum else '"+docnum+"' end group by o.docEntry, docNum, docStatus, docDate, proc_Type, reffNo, reffType, dscription, auditDate, auditUser order by docnum"; 
            }
            if (!sQuery.trim().equals("")){
                rs=db.executeQuery(sQuery);
                if (rs!=null){
                    int i=0;
                    while (rs.next()) {
                        setCa(new sr_transoutext());
                        // Unlike the other loaders, this one appends a row only when FillMe read
                        // every column. A row that failed is skipped and the loop moves to the
                        // next one, although ca still refers to the skipped object.
                        if (FillMe(rs)){
                            ca.setTtlqty(rs.getDouble("ttlqty"));
                            this.add(getCa());    
                        }
                    }
                    // True once the loop ends, whether or not any row was appended.
                    status=true;
                }
            }
        }catch(SQLException ex){
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Works like InitData but filters on prnstatus instead of docstatus, excluding headers whose
     * prnstatus is 'C' or NULL. It has five branches, for basetypes 33, 44, 28, 35 and 34, so
     * lines with basetype 0 never appear in its result.
     */
    public Boolean InitDataPrinted(String fromdocdate,String todocdate,String areacode,String custmrcode){
        Boolean status=false;
        String sQuery="";
        ResultSet rs=null;
        try{
            fromdocdate=sqlEscape(m.getMySQLDateFormate(fromdocdate));
            todocdate=sqlEscape(m.getMySQLDateFormate(todocdate));
            areacode=sqlEscape(areacode);
            custmrcode=sqlEscape(custmrcode);
            
            // Each branch repeats the InitData joins and grouping. Basetype 33 has no customer or
            // area filter; the other four use the empty-means-any CASE filters on custmrcode and
            // areacode.
            sQuery="Select  docentry,docnum,docstatus,docdate,proc_type,reffno,refftype,dscription,auditdate,audituser, " +
                     "custmrcode,custmrname,baseentry,areacode,areaname,ttlqty " +
                     "from ( Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.suppname as custmrname,od.baseentry,'' as areacode,'' as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join purchasereturn d on d.docentry=od.baseentry " +
                     "left join supplier c on c.suppcode=d.custmrcode " +
                     " where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and o.prnstatus<>'C' and basetype=33 group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.suppname,od.baseentry union all " +            
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join consignment d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.prnstatus<>'C' and basetype=44 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join delivery d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.prnstatus<>'C' and basetype=28 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join goodsissue d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.prnstatus<>'C' and basetype=35 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join goodstransfer d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where o.docdate between '"+fromdocdate+"' and '"+todocdate+"'  " +
                     "and d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.prnstatus<>'C' and basetype=34 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription ) as x order by docnum";

            if (!sQuery.trim().equals(""))
            {
                rs=db.executeQuery(sQuery);
                if (rs!=null){
                    int i=0;
                    // Row handling is the same as InitData: a new object each row, appended in
                    // docnum order whether or not FillMe succeeded.
                    while (rs.next()) {
                        setCa(new sr_transoutext());
                        FillMe(rs);
                        this.add(getCa());
                    }
                    status=true;
                }
            }
            
        }catch(SQLException ex){
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Loads documents for a counter: every row kept must have an areacode listed for that counter
     * in sr_counterdetail under optionalcode '00'. dnonly chooses between a delivery-only query
     * limited to recent documents and a wider query over more basetypes, and both exclude
     * docstatus 'C'. An empty counter, areacode or custmrcode switches that filter off.
     */
    public Boolean InitDataByCounter(Boolean dnonly,String counter,String fromdocdate,String todocdate,String areacode,String custmrcode){
        Boolean status=false;
        String sQuery="";
        ResultSet rs=null;
        try{
            fromdocdate=m.getMySQLDateFormate(fromdocdate);
            todocdate=m.getMySQLDateFormate(todocdate);
            // counter is embedded in the outer EXISTS through the same empty-means-any CASE. An
            // empty counter therefore accepts any CatgryCode, but still requires some
            // sr_counterdetail row with optionalcode '00' and the row's areacode.
            counter=sqlEscape(counter);
            areacode=sqlEscape(areacode);
            custmrcode=sqlEscape(custmrcode);
            // On the delivery-only path, both the header join and the delivery subquery keep only
            // dates on or after date_sub(now(), interval 7 day), a rolling seven-day window from
            // the moment the query runs. A line whose delivery falls outside the window gets a
            // NULL customer from the left join and is then dropped by the WHERE test. Example:
            // counter 'K1' keeps a row with areacode 'A05' only if sr_counterdetail has CatgryCode
            // 'K1', optionalcode '00' and optdtlcode 'A05'.
            if (dnonly){
                sQuery = "Select  docentry,docnum,docstatus,docdate,proc_type,reffno,refftype,dscription,auditdate,audituser, " +
                     "custmrcode,custmrname,baseentry,areacode,areaname,ttlqty " +
                     "from ( Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry and o.docdate>=date_sub(now(),interval 7 day) " +
                     "left join (select * from delivery where docdate>=date_sub(now(),interval 7 day)) d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where " +
                     "d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.docstatus<>'C' and basetype=28 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription " +   
                     ") as x where exists (select docentry from sr_counterdetail where CatgryCode=case when '"+counter+"'='' then CatgryCode else '"+counter+"' end and optionalcode='00' and optdtlcode=x.areacode) order by docnum";
            }else{
                // The wider path has no date limit and six branches. Basetype 0 lines have empty
                // customer fields, and basetype 33 lines carry the supplier; both get the literal
                // areacode '99'. Consignment, delivery, goodsissue and goodstransfer lines then
                // use the customer and area filters. The outer EXISTS compares optdtlcode with
                // x.areacode, so the first two branches survive only when the counter's
                // sr_counterdetail rows include optdtlcode '99'.
                sQuery = "Select  docentry,docnum,docstatus,docdate,proc_type,reffno,refftype,dscription,auditdate,audituser, " +
                     "custmrcode,custmrname,baseentry,areacode,areaname,ttlqty " +
                     "from ( Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate,o.audituser, " +
                     "'' as custmrcode,'' as custmrname,od.baseentry,'99' as areacode,'' as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "where o.docstatus<>'C' and basetype=0 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,od.baseentry union all " +            
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.suppname as custmrname,od.baseentry,'99' as areacode,'' as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join purchasereturn d on d.docentry=od.baseentry " +
                     "left join supplier c on c.suppcode=d.custmrcode " +
                     " where o.docstatus<>'C' and basetype=33 group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.suppname,od.baseentry union all " +            
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join consignment d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.docstatus<>'C' and basetype=44 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join delivery d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.docstatus<>'C' and basetype=28 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join goodsissue d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.docstatus<>'C' and basetype=35 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                     "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                     "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                     "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                     "left join goodstransfer d on d.docentry=od.baseentry " +
                     "left join customer c on c.custmrcode=d.custmrcode " +  
                     "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                     "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                     "where d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.docstatus<>'C' and basetype=34 " +
                     "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                     "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription " +   
                     ") as x where exists (select docentry from sr_counterdetail where CatgryCode=case when '"+counter+"'='' then CatgryCode else '"+counter+"' end and optionalcode='00' and optdtlcode=x.areacode) order by docnum";
            }
            
            if (!sQuery.trim().equals(""))
            {
                rs=db.executeQuery(sQuery);
                if (rs!=null){
                    int i=0;
                    // Same row loop as InitData: a fresh object per row, appended whether or not
                    // FillMe succeeded.
                    while (rs.next()) {
                        setCa(new sr_transoutext());
                        FillMe(rs);
                        this.add(getCa());
                    }
                    status=true;
                }
            }
            
        }catch(SQLException ex){
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Like InitDataByCounter, but filters on prnstatus<>'C' instead of docstatus, and neither path
     * has the seven-day window. counter is matched exactly here, without the empty-means-any CASE,
     * so an empty counter keeps only rows whose area is listed under an empty CatgryCode.
     */
    public Boolean InitDataByCounterPrinted(Boolean dnonly,String counter,String fromdocdate,String todocdate,String areacode,String custmrcode){
        Boolean status=false;
        String sQuery="";
        ResultSet rs=null;
        try{
            fromdocdate=m.getMySQLDateFormate(fromdocdate);
            todocdate=m.getMySQLDateFormate(todocdate);
            // The counter is escaped because it is embedded as a quoted literal in the EXISTS
            // test. areacode and custmrcode keep their empty-means-any meaning inside the
            // branches.
            counter=sqlEscape(counter);
            areacode=sqlEscape(areacode);
            custmrcode=sqlEscape(custmrcode);
            // The delivery-only path covers basetype 28 with no date limit. Rows whose delivery or
            // area join found nothing are dropped by the WHERE tests, as in the other loaders.
            if (dnonly){
                sQuery="Select  docentry,docnum,docstatus,docdate,proc_type,reffno,refftype,dscription,auditdate,audituser, " +
                       "custmrcode,custmrname,baseentry,areacode,areaname,ttlqty " +
                       "from ( Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                       "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                       "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                       "left join delivery d on d.docentry=od.baseentry " +
                       "left join customer c on c.custmrcode=d.custmrcode " +  
                       "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                       "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                       "where " +
                       "d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.prnstatus<>'C' and basetype=28 " +
                       "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                       "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription " +   
                        ") as x where exists (select docentry from sr_counterdetail where CatgryCode='"+counter+"' and optionalcode='00' and optdtlcode=x.areacode) order by docnum";
            }else{
                // Five branches, for basetypes 33, 44, 28, 35 and 34, with no basetype 0 branch.
                // The purchasereturn branch gives areacode as an empty string rather than '99', so
                // its rows pass the EXISTS only when the counter has an sr_counterdetail row whose
                // optdtlcode is empty.
                sQuery="Select  docentry,docnum,docstatus,docdate,proc_type,reffno,refftype,dscription,auditdate,audituser, " +
                       "custmrcode,custmrname,baseentry,areacode,areaname,ttlqty " +
                       "from ( Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate,o.audituser, " +
                       "d.custmrcode,c.suppname as custmrname,od.baseentry,'' as areacode,'' as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                       "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                       "left join purchasereturn d on d.docentry=od.baseentry " +
                       "left join supplier c on c.suppcode=d.custmrcode " +
                       " where o.prnstatus<>'C' and basetype=33 group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                       "o.audituser,d.custmrcode,c.suppname,od.baseentry union all " +            
                       "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                       "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                       "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                       "left join consignment d on d.docentry=od.baseentry " +
                       "left join customer c on c.custmrcode=d.custmrcode " +  
                       "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                       "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                       "where d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.prnstatus<>'C' and basetype=44 " +
                       "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                       "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                       "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                       "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                       "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                       "left join delivery d on d.docentry=od.baseentry " +
                       "left join customer c on c.custmrcode=d.custmrcode " +  
                       "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                       "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                       "where d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.prnstatus<>'C' and basetype=28 " +
                       "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                       "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                       "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                       "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                       "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                       "left join goodsissue d on d.docentry=od.baseentry " +
                       "left join customer c on c.custmrcode=d.custmrcode " +  
                       "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                       "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                       "where d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.prnstatus<>'C' and basetype=35 " +
                       "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                       "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription union all " +  
                       "Select  o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,o.dscription,o.auditdate,o.audituser, " +
                       "d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode as areacode,cf.dscription as areaname,sum(TtlPcsQty) as ttlqty from `sr_transout` o " +
                       "inner join `sr_transoutdetail1` od on o.docentry=od.docentry " +
                       "left join goodstransfer d on d.docentry=od.baseentry " +
                       "left join customer c on c.custmrcode=d.custmrcode " +  
                       "left join custoptsettdetail1 co on co.ownercode=d.custmrcode and co.optionalcode='00'        " +
                       "left join custoptinfo cf on cf.optionalcode=co.optionalcode and cf.optdtlcode=co.optdtlcode " +   
                       "where d.custmrcode=case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end and co.optdtlcode=case when '"+areacode+"'='' then co.optdtlcode else '"+areacode+"' end and o.prnstatus<>'C' and basetype=34 " +
                       "group by o.docentry,o.docnum,o.docstatus,o.docdate,proc_type,reffno,refftype,dscription,o.auditdate, " +
                       "o.audituser,d.custmrcode,c.custmrname,od.baseentry,co.optdtlcode,cf.dscription " +   
                       ") as x where exists (select docentry from sr_counterdetail where CatgryCode='"+counter+"' and optionalcode='00' and optdtlcode=x.areacode) order by docnum";
            }
            
            if (!sQuery.trim().equals(""))
            {
                // Runs the chosen statement once and appends the matching rows in docnum order to
                // whatever the list already holds.
                rs=db.executeQuery(sQuery);
                if (rs!=null){
                    int i=0;
                    while (rs.next()) {
                        setCa(new sr_transoutext());
                        FillMe(rs);
                        this.add(getCa());
                    }
                    status=true;
                }
            }
            
        }catch(SQLException ex){
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Returns the index of the first element whose getDocEntry equals Linenum, or -1 when none
     * does or the list is empty. The scan is linear. Since the query loaders can add one row per
     * baseentry, a document split that way is found at its first row only.
     */
    public Integer Find(Integer Linenum){
        Integer i=0,ipos=-1;
        for (i = 0; i <= (this.size() - 1); i++)
        {
            // equals compares Integer values. == would compare object references, which for values
            // outside the small-integer cache can differ even when the numbers are equal. A null
            // Linenum never matches.
            if (this.get(i).getDocEntry().equals(Linenum))
            {
                ipos = i;
                break;
            }
        }
        // The found index, or -1, is printed to standard output on every call.
        System.out.println("ketemu at:"+ipos);
        return ipos;
    }
    /**
     * Same linear search, matching getDocNum against docnum; it returns the first matching index
     * or -1 and prints it like Find.
     */
    public Integer FindByDocnum(Integer docnum){
        Integer i=0,ipos=-1;
        for (i = 0; i <= (this.size() - 1); i++)
        {
            // docNum can repeat in the list for the same reason docEntry can, so only the earliest
            // position is reported.
            if (this.get(i).getDocNum().equals(docnum))
            {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:"+ipos);
        return ipos;
    }
    /**
     * @return the ca
     */
    public sr_transout getCa() {
        // Returns the object the last load filled, typed as the list's element type sr_transout.
        // When that row was appended, this is the same instance as the last element, so changes
        // made through it show in the list.
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(sr_transoutext ca) {
        // Replaces the current object only; the list itself is not touched, so the caller must add
        // the object separately if it should appear there.
        this.ca = ca;
    }
    public void Insert(){
        // Starts a new, empty current object without adding it to the list. Elements already
        // appended keep their values because ca now refers to a different instance.
        ca=new sr_transoutext();
    }
}
