/*
 * Loads lists of sr_itemlocate objects for one warehouse and searches them by rack number or item
 * code. Each load runs a string-built query through the shared DbBean and, for every result row,
 * puts a fresh object in ca, fills it through FillMe and appends it, so loads add to whatever the
 * list already holds. InitData reads stored rack-item rows joined with sr_locate and item,
 * computing pallet, inner and piece counts and a capacity in SQL, then loads each entry's batch
 * detail. InitDataForSOEntry lists racks from sr_locate within optional ranges, empty ones
 * included, sorted by a chosen key.
 */
package torvirio.objectclasses.racking.sr_itemlocatemdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_itemlocatecol extends ArrayList<sr_itemlocate>{
    /**
     * The object currently being filled. Each loaded row replaces it before FillMe runs, so after
     * a load it refers to the last element added, or keeps its previous object when the query
     * returns no rows.
     */
    private sr_itemlocate ca = new sr_itemlocate();
    DbBean db = appsettinghandler.getDb();
    /**
     * Same escaping as in sr_itemlocate: backslashes and single quotes are doubled, and null stays
     * null.
     */
    private static String esc(String s){
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
    private Boolean insert(){
       ca = new sr_itemlocate();
       add(ca);
       return true;
    }
    
    /**
     * Copies every column of the current row into ca by name, so each query feeding it must select
     * all these aliases, including InnerQty, which becomes innerCount. Returns false after
     * printing the stack trace on SQLException; the load methods do not check this, so a partly
     * filled object is still added.
     */
    private Boolean FillMe(ResultSet rs){
        Boolean status = false;
        try {
            getCa().setRackNo(rs.getString("rackNo"));
            getCa().setWhscode(rs.getString("whscode"));
            getCa().setItemCode(rs.getString("itemCode"));
            getCa().setDscription(rs.getString("Dscription"));
            getCa().setInnermax(rs.getInt("innermax"));
            getCa().setPaletQty(rs.getInt("PaletQty"));
            getCa().setInnerCount(rs.getInt("InnerQty"));
            getCa().setPieces(rs.getInt("pieces"));
            getCa().setPiecesAmt(rs.getInt("piecesAmt"));
            getCa().setInnerMax(rs.getDouble("innerMax2"));
            getCa().setInnerMin(rs.getDouble("innerMin2"));
            getCa().setAllowpick(rs.getString("allowpick2"));
            getCa().setMinctrlpicking(rs.getDouble("minctrlpicking2"));
            getCa().setCtrlpicking(rs.getDouble("ctrlpicking2"));
            getCa().setAllowput(rs.getString("allowput2"));
            getCa().setCtrlputaway(rs.getDouble("ctrlputaway2"));
            getCa().setLastIndate(rs.getString("lastIndate"));
            getCa().setLastOutDate(rs.getString("lastOutDate"));
            getCa().setLastAdjDate(rs.getString("lastAdjDate"));
            // Depends on innermax and piecesAmt having been set above; with innermax 480 and
            // piecesAmt 130, freeQty is 350. It is negative when piecesAmt exceeds innermax.
            getCa().setFreeQty(getCa().getInnermax() - getCa().getPiecesAmt());
            getCa().setAuditDate(rs.getString("auditDate"));
            getCa().setAuditUser(rs.getString("auditUser"));
            getCa().setUom2(rs.getDouble("uom2"));
            getCa().setUom4(rs.getDouble("uom4"));
            getCa().setRacktypecode(rs.getString("racktypecode"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        
        
        return status;
    }
    
    /**
     * With an empty itemcode it loads every item on the given rack, ordered by rack type then
     * item; otherwise, including a null itemcode, it loads every rack in the warehouse holding
     * that item and ignores rackno. Inner joins drop rows with no matching sr_locate or item
     * record. Results are appended to the current contents, and batches are loaded for the whole
     * list afterwards. Returns true once the query has run, even with no rows.
     */
    public Boolean InitData(String whscode, String rackno,String itemcode){
        Boolean status =false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            if("".equals(itemcode)){
                // The SQL splits PiecesAmt by the unit sizes: with piecesamt 130, uom4 48 and uom2
                // 12, PaletQty is floor(130/48) = 2, InnerQty is floor((130-96)/12) = 2 and Pieces
                // is 130 - 2*12 = 106. innermax scales sl.innermax by uom4 for rack type '01' or
                // letdownby 1, by uom2 for letdownby 2, and leaves it as is otherwise, so
                // sl.innermax 10 with uom4 48 gives 480.
                sQuery="select il.RackNo, il.WhsCode, il.ItemCode, i.dscription,floor(piecesamt/uom4) as PaletQty, floor((Piecesamt-floor(piecesamt/uom4) *Uom4)/uom2) as InnerQty,Piecesamt-floor((Piecesamt-floor(piecesamt/uom4) *Uom4)/uom2)*Uom2 as Pieces,il.PiecesAmt, il.InnerMax2, il.InnerMin2, il.allowpick2, il.minctrlpicking2, il.ctrlpicking2, il.allowput2, il.ctrlputaway2, "
                + "case when sl.racktypecode='01' then sl.innermax*uom4 else case when sl.letdownby=1 then sl.innermax*uom4 else case when sl.letdownby=2 then sl.innermax*uom2 else sl.innermax end end end as innermax, il.LastInDate, LastOutDate, LastAdjDate, il.AuditDate, il.AuditUser,Uom2,Uom4,sl.racktypecode "
                + " from `sr_itemlocate` il inner join sr_locate sl on sl.whscode=il.whscode and sl.rackno=il.rackno inner join item i on i.itemcode=il.itemcode where il.whscode='" + esc(whscode) + "' and il.rackno='" + esc(rackno) + "' order by sl.racktypecode,il.itemcode";
            }else{
                sQuery="select il.RackNo, il.WhsCode, il.ItemCode, i.dscription,floor(piecesamt/uom4) as PaletQty, floor((Piecesamt-floor(piecesamt/uom4) *Uom4)/uom2) as InnerQty,Piecesamt-floor((Piecesamt-floor(piecesamt/uom4) *Uom4)/uom2)*Uom2 as Pieces,il.PiecesAmt, il.InnerMax2, il.InnerMin2, il.allowpick2, il.minctrlpicking2, il.ctrlpicking2, il.allowput2, il.ctrlputaway2, "
                + "case when sl.racktypecode='01' then sl.innermax*uom4 else case when sl.letdownby=1 then sl.innermax*uom4 else case when sl.letdownby=2 then sl.innermax*uom2 else sl.innermax end end end as innermax, il.LastInDate, LastOutDate, LastAdjDate, il.AuditDate, il.AuditUser,Uom2,Uom4,sl.racktypecode "
                + " from `sr_itemlocate` il inner join sr_locate sl on sl.whscode=il.whscode and sl.rackno=il.rackno inner join item i on i.itemcode=il.itemcode where il.whscode='" + esc(whscode) + "' and il.ItemCode='" + esc(itemcode) + "' order by sl.racktypecode,rackno ";
            }
            
            
            if(sQuery.trim()!=""){
                rs = db.executeQuery(sQuery);
                if (rs!=null){
                    int i=0;
                    while(rs.next()){
                        // A new object per row keeps each list element distinct; reusing ca would
                        // add the same object repeatedly.
                        setCa(new sr_itemlocate());
                        FillMe(rs);
                        add(getCa());
                    }
                    // Runs over the whole list, so entries added by earlier loads have their batch
                    // detail loaded again.
                    initdatabatch();
                    status= true;
                }
    
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        
        return status;
    }
    /**
     * Asks each element's batch list to load itself through initdataByItemLocate, in list order;
     * always returns true.
     */
    public Boolean initdatabatch() {
        int i =0;
        for(i=0;i < size();i++){
            get(i).getDetail1().initdataByItemLocate();
        }
        return true;
    }
    /**
     * Starts from sr_locate with left outer joins, so a rack with no sr_itemlocate row still
     * appears, with empty item code and description, zero quantities and unit sizes, and now() for
     * the dates. Each from/to pair bounds a between test, and an empty bound is replaced by the
     * column's own value, leaving that side unbounded. The row filter uses the first three
     * characters of the rack number and the level filter characters 6 and 7.
     */
    public Boolean InitDataForSOEntry(String whscode,String categoryfr,String categoryto,String racktypecodefr,String racktypecodeto,String rowfr,String rowto,String levelfr,String levelto,String racknofr,String racknoto,String itemcode,Integer sortby){
        Boolean status =false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            // With an empty itemcode there is no item filter, so empty racks are included. Rows
            // are ordered by row, level, the parity of characters 4-5 of the rack number, then by
            // those characters when sortby is 1, by sl.putno when it is 2 and by sl.pathno for any
            // other value, and last by characters 8-9.
            if(itemcode.equalsIgnoreCase("")){
                sQuery="select sl.RackNo, sl.WhsCode,sl.innermin,sl.allowpick,sl.minctrlpicking,sl.ctrlpicking,sl.allowput,sl.ctrlputaway, case when il.ItemCode is null then '' else il.ItemCode end as itemcode, "
                + " case when i.dscription is null then '' else i.dscription end as dscription, case when uom4 is null then 0 else floor(piecesamt/uom4) end as PaletQty, case when uom2 is null then 0 else floor((Piecesamt-floor(piecesamt/uom4) *Uom4)/uom2) end as InnerQty, case when uom2 is null then 0 else Piecesamt-floor((Piecesamt-floor(piecesamt/uom4) *Uom4)/uom2)*Uom2 end as Pieces,"
                + " case when il.PiecesAmt is null then 0 else il.PiecesAmt end as PiecesAmt, il.InnerMax2, il.InnerMin2, il.allowpick2, il.minctrlpicking2, il.ctrlpicking2, il.allowput2, il.ctrlputaway2,"
                + " case when uom2 is null then 0 else case when sl.racktypecode='01' then sl.innermax*uom4 else case when sl.letdownby=1 then sl.innermax*uom4 else case when sl.letdownby=2 then sl.innermax*uom2 else sl.innermax end end end end as innermax,"
                + " case when il.LastInDate is null then now() else il.LastInDate end as LastInDate, case when LastOutDate is null then now() else LastOutDate end as LastOutDate, case when LastAdjDate is null then now() else LastAdjDate end as LastAdjDate, case when il.AuditDate is null then now() else il.AuditDate end as AuditDate, case when il.AuditUser is null then '' else il.AuditUser end as AuditUser,"
                + " case when Uom2 is null then 0 else Uom2 end as Uom2, case when Uom4 is null then 0 else Uom4 end as Uom4,sl.racktypecode from sr_locate sl"
                + " left outer join `sr_itemlocate` il on sl.whscode=il.whscode and sl.rackno=il.rackno"
                + " left outer join item i on i.itemcode=il.itemcode "
                + " where sl.whscode='" + esc(whscode) + "' and sl.CatgryCode between  case when '" + esc(categoryfr) + "'='' then sl.CatgryCode else '" + esc(categoryfr) + "' end and case when '" + esc(categoryto) + "'='' then sl.CatgryCode else '" + esc(categoryto) + "' end "
                + " and sl.racktypecode between  case when '" + esc(racktypecodefr) + "'='' then sl.racktypecode else '" + esc(racktypecodefr) + "' end and case when '" + esc(racktypecodeto) + "'='' then sl.racktypecode else '" + esc(racktypecodeto) + "' end "
                + " and left(sl.rackno,3) between case when '" + esc(rowfr) + "'='' then left(sl.rackno,3) else '" + esc(rowfr) + "' end and case when '" + esc(rowto) + "'='' then left(sl.rackno,3) else '" + esc(rowto) + "' end "
                + " and mid(sl.rackno,6,2) between case when '" + esc(levelfr) + "'='' then mid(sl.rackno,6,2) else '" + esc(levelfr) + "' end and case when '" + esc(levelto) + "'='' then mid(sl.rackno,6,2) else '" + esc(levelto) + "' end "
                + " and sl.rackno between case when '" + esc(racknofr) + "'='' then sl.rackno else '" + esc(racknofr) + "' end and case when '" + esc(racknoto) + "'='' then sl.rackno else '" + esc(racknoto) + "' end"
                + " order by left(sl.rackno,3),mid(sl.rackno,6,2),mod(mid(sl.rackno,4,2),2), case when " + sortby + "=1 then mid(sl.rackno,4,2) else case when " + sortby + "=2 then sl.putno else sl.pathno end end,mid(sl.rackno,8,2)";
            }else{
                // Adds a match on il.itemcode; for racks with no sr_itemlocate row il.itemcode is
                // null and the comparison is not true, so only racks holding the item remain.
                sQuery="select sl.RackNo, sl.WhsCode,sl.innermin,sl.allowpick,sl.minctrlpicking,sl.ctrlpicking,sl.allowput,sl.ctrlputaway, case when il.ItemCode is null then '' else il.ItemCode end as itemcode, "
                + " case when i.dscription is null then '' else i.dscription end as dscription, case when uom4 is null then 0 else floor(piecesamt/uom4) end as PaletQty, case when uom2 is null then 0 else floor((Piecesamt-floor(piecesamt/uom4) *Uom4)/uom2) end as InnerQty, case when uom2 is null then 0 else Piecesamt-floor((Piecesamt-floor(piecesamt/uom4) *Uom4)/uom2)*Uom2 end as Pieces,"
                + " case when il.PiecesAmt is null then 0 else il.PiecesAmt end as PiecesAmt, il.InnerMax2, il.InnerMin2, il.allowpick2, il.minctrlpicking2, il.ctrlpicking2, il.allowput2, il.ctrlputaway2,"
                + " case when uom2 is null then 0 else case when sl.racktypecode='01' then sl.innermax*uom4 else case when sl.letdownby=1 then sl.innermax*uom4 else case when sl.letdownby=2 then sl.innermax*uom2 else sl.innermax end end end end as innermax,"
                + " case when il.LastInDate is null then now() else il.LastInDate end as LastInDate, case when LastOutDate is null then now() else LastOutDate end as LastOutDate, case when LastAdjDate is null then now() else LastAdjDate end as LastAdjDate, case when il.AuditDate is null then now() else il.AuditDate end as AuditDate, case when il.AuditUser is null then '' else il.AuditUser end as AuditUser,"
                + " case when Uom2 is null then 0 else Uom2 end as Uom2, case when Uom4 is null then 0 else Uom4 end as Uom4,sl.racktypecode from sr_locate sl"
                + " left outer join `sr_itemlocate` il on sl.whscode=il.whscode and sl.rackno=il.rackno"
                + " left outer join item i on i.itemcode=il.itemcode "
                + " where sl.whscode='" + esc(whscode) + "' and sl.CatgryCode between  case when '" + esc(categoryfr) + "'='' then sl.CatgryCode else '" + esc(categoryfr) + "' end and case when '" + esc(categoryto) + "'='' then sl.CatgryCode else '" + esc(categoryto) + "' end "
                + " and sl.racktypecode between  case when '" + esc(racktypecodefr) + "'='' then sl.racktypecode else '" + esc(racktypecodefr) + "' end and case when '" + esc(racktypecodeto) + "'='' then sl.racktypecode else '" + esc(racktypecodeto) + "' end "
                + " and left(sl.rackno,3) between case when '" + esc(rowfr) + "'='' then left(sl.rackno,3) else '" + esc(rowfr) + "' end and case when '" + esc(rowto) + "'='' then left(sl.rackno,3) else '" + esc(rowto) + "' end "
                + " and mid(sl.rackno,6,2) between case when '" + esc(levelfr) + "'='' then mid(sl.rackno,6,2) else '" + esc(levelfr) + "' end and case when '" + esc(levelto) + "'='' then mid(sl.rackno,6,2) else '" + esc(levelto) + "' end "
                + " and sl.rackno between case when '" + esc(racknofr) + "'='' then sl.rackno else '" + esc(racknofr) + "' end and case when '" + esc(racknoto) + "'='' then sl.rackno else '" + esc(racknoto) + "' end and il.itemcode=case when '" + esc(itemcode) + "'='' then il.itemcode else '"+ esc(itemcode) + "' end"
                + " order by left(sl.rackno,3),mid(sl.rackno,6,2),mod(mid(sl.rackno,4,2),2), case when " + sortby + "=1 then mid(sl.rackno,4,2) else case when " + sortby + "=2 then sl.putno else sl.pathno end end,mid(sl.rackno,8,2)";
            }
            if(sQuery.trim()!=""){
                rs = db.executeQuery(sQuery);
                if (rs!=null){
                    int i=0;
                    while(rs.next()){
                        setCa(new sr_itemlocate());
                        FillMe(rs);
                        // Replaces the InnerQty and Pieces read from SQL with a split of piecesAmt
                        // by uom2 alone: piecesAmt 130 and uom2 12 give innerCount 10 and pieces
                        // 10. For an empty rack both inputs are 0, and 0/0.0 is NaN, whose
                        // intValue is 0, so both stay 0.
                        Double innercount = Math.floor(getCa().getPiecesAmt()/getCa().getUom2());
                        Double pieces = getCa().getPiecesAmt() - innercount * getCa().getUom2();
                        getCa().setInnerCount(innercount.intValue());
                        getCa().setPieces(pieces.intValue());
                        add(getCa());
                    }
                    status= true;
                }
    
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        
        return status;
    }
    /**
     * Linear search returning the index of the first element whose rack number equals rackno, or
     * -1 when none does or the list is empty; the position is also printed to standard output. An
     * element with a null rack number throws NullPointerException.
     */
    public Integer Find(String rackno){
        Integer i = 0;
        Integer ipos = -1 ;
        for(i=0;i <= size()-1 ;i++ ){
            if(get(i).getRackNo().equals(rackno)){
                ipos= i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos);
      return ipos;
    }
    
    /**
     * Same search on item code. Racks loaded empty by InitDataForSOEntry carry the item code '',
     * so FindItem("") returns the first of them.
     */
    public Integer FindItem(String itemcode){
        Integer i = 0;
        Integer ipos = -1 ;
        for(i=0;i <= size()-1 ;i++ ){
            if(get(i).getItemCode().equals(itemcode)){
                ipos= i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos);
      return ipos;
    }
    
    
    /**
     * After a load this is the last element added, the same object that sits in the list.
     */
    public sr_itemlocate getCa() {
        return ca;
    }

    public void setCa(sr_itemlocate ca) {
        this.ca = ca;
    }
    /**
     * Gives ca a new empty object without adding it to the list, so ca no longer refers to the
     * list's last element.
     */
    public void reinitializeca(){
        ca = new sr_itemlocate();
    }
    
}
