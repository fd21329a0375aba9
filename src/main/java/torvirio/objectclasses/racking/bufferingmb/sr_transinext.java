/*
 * Extends the sr_transin document so that its lines can be built from an incoming transaction
 * (intransactionext), searched, cleared and rebuilt. SetDataTransin fills the header and one line
 * per source line, copying batch rows as well; createTransin saves the result only when that
 * mapping succeeds. syncronize clears the saved lines, reloads, rebuilds them from the source and
 * saves only when total pieces match. The usevirtualonly flag is consulted by insertDetail1, and
 * the db passed to the constructor, or the application default, is used by the inherited save and
 * load calls.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.SQLException;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.intransaction.intransactiondetail1;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail1;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail2;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail2col;
import torvirio.utils.GlobalUtils;

public class sr_transinext extends sr_transin{
    private String usevirtualonly = "";
    /**
     * A null db makes the object fall back to the application's shared DbBean.
     */
    public sr_transinext(DbBean db){
         if(db ==null){
            this.db = appsettinghandler.getDb();
        } else {
            this.db = db;
        }
    }

    public String getusevirtualonly() {
        return usevirtualonly;
    }

    public void setusevirtualonly(String usevirtualonly) {
        this.usevirtualonly = usevirtualonly;
    }

    @Override
    public Boolean insertDetail1(DbBean db, sr_transindetail1 od) throws SQLException {
        // Only "Y", in any letter case, marks the line as virtual; the default empty string leaves
        // the line as given.
        if(usevirtualonly.equalsIgnoreCase("Y")){
            od.setVirtual("Y");
        }
       return super.insertDetail1(db,od);

    }
    /**
     * Returns the rack number of the first line whose BaseLine matches, or an empty string when
     * none does.
     */
    public String getrackno(Integer baseline) {
        int ifind = findidx(baseline);
        if (ifind > -1) {
            return getDetail1().get(ifind).getRackNo();
        }
        return "";
    }

    /**
     * Linear search that returns the index of the first line with an equal BaseLine, or -1.
     */
    public Integer findidx(Integer baseline) {
        int i = 0;
        for (i = 0; i < getDetail1().size(); i++) {
            if (getDetail1().get(i).getBaseLine().equals(baseline)) {
                return i;
            }
        }
        return -1;
    }

    public String getrackno(String itemcode) {
        int ifind = findidx(itemcode);
        if (ifind > -1) {
            return getDetail1().get(ifind).getRackNo();
        }
        return "";
    }

    /**
     * Case-insensitive match on item code; only the first matching line's index is returned, or
     * -1.
     */
    public Integer findidx(String itemcode) {
        int i = 0;
        for (i = 0; i < getDetail1().size(); i++) {
            if (getDetail1().get(i).getItemCode().equalsIgnoreCase(itemcode)) {
                return i;
            }
        }
        return -1;
    }

    public Boolean SetDataTransin(Boolean usevirtual, Integer docnum,sr_transin obj, intransactionext objin) {
        Boolean result = false;
        obj.Insert();
        obj.setDocNum(docnum);
        
        // The source document date is formatted as MM/dd/yyyy text, and the source document number
        // becomes the reference number.
        obj.setDocDate( GlobalUtils.formatDate(objin.getDocDate(),"MM/dd/yyyy"));
        obj.setreffNo(GlobalUtils.churuf(objin.getDocNum()));
        obj.setreffType("Incoming Transaction");
        obj.setproc_Type("1");
        obj.setdscription("");

        Integer irow = 0;
        Integer ists = 0;
        Integer ilinenum = 0;
        Integer iline = -1;

        for (irow = 0; irow < objin.getDetail1().size(); irow++) {
            ists = 0;
            iline = -1;
                intransactiondetail1 objind = objin.getDetail1().get(irow);
                // Each source line becomes exactly one new line; rack number, pallet, inner and
                // piece quantities start empty or zero, and only the total pieces and base total
                // pieces take the source quantity.
                sr_transindetail1 objd = new sr_transindetail1();
                objd.Insert();
                objd.setDocEntry(1);
                objd.setLineNum(ilinenum);
                
                
                if(usevirtual){
                    objd.setVirtual("Y");
                }

                objd.setBaseType(objin.getObjType());
                objd.setBaseEntry(objin.getDocEntry());
                objd.setBaseLine(objind.getLineNum());
                objd.setBaseInrQty(new Double(0));
                objd.setBasePcsQty(new Double(0));
                objd.setBaseTtlPcsQty(objind.getQuantity());

                objd.setItemCode(objind.getItemCode());
                objd.setRackNo("");
                objd.setTtlPcsQty(objind.getQuantity());
                objd.setPltQty(new Double(0));
                objd.setInrQty(new Double(0));
                objd.setPcsQty(new Double(0));
                objd.setWhsCode(objind.getWhsCode());
                sr_transindetail2col batchinfo = new sr_transindetail2col();
                // Batch rows are first copied into a sr_transindetail2col through fillfrom, then
                // each one is copied again into a new row holding only batch number, expiry date
                // and total pieces.
                batchinfo.fillfrom(objind.getBatchInfo());
                int i = 0;
                for (i = 0;
                        i < batchinfo.size(); i++) {
                    sr_transindetail2 objd2 = new sr_transindetail2();
                    sr_transindetail2 obatch = batchinfo.get(i);
                    objd2.setBatchNo(obatch.getBatchNo());
                    objd2.setExpireDate(obatch.getExpireDate());
                    objd2.setTtlPcsQty(obatch.getTtlPcsQty());
                    objd.getDetail1().add(objd2);
                }
                obj.getDetail1().add(objd);
        }
        // The count includes any lines obj already held before the call, so a non-empty obj with a
        // three-line source, for example two lines plus three added, gives five against three and
        // returns false.
        if (obj.getDetail1().size() == objin.getDetail1().size()) {
            return true;
        }
        return result;
    }
    
    
    
    /**
     * Maps lines the same way as SetDataTransin but leaves the header untouched and sets neither
     * the virtual flag nor batch rows.
     */
    public Boolean SetDataTransinnoheader( sr_transin obj, intransactionext objin) {
        Boolean result = false;

        Integer irow = 0;
        Integer ists = 0;
        Integer ilinenum = 0;
        Integer iline = -1;

        for (irow = 0; irow < objin.getDetail1().size(); irow++) {
            ists = 0;
            iline = -1;
                intransactiondetail1 objind = objin.getDetail1().get(irow);
                sr_transindetail1 objd = new sr_transindetail1();
                objd.Insert();
                objd.setDocEntry(1);
                objd.setLineNum(ilinenum);

                objd.setBaseType(objin.getObjType());
                objd.setBaseEntry(objin.getDocEntry());
                objd.setBaseLine(objind.getLineNum());
                objd.setBaseInrQty(new Double(0));
                objd.setBasePcsQty(new Double(0));
                objd.setBaseTtlPcsQty(objind.getQuantity());

                objd.setItemCode(objind.getItemCode());
                objd.setRackNo("");
                objd.setTtlPcsQty(objind.getQuantity());
                objd.setPltQty(new Double(0));
                objd.setInrQty(new Double(0));
                objd.setPcsQty(new Double(0));
                objd.setWhsCode(objind.getWhsCode());
                obj.getDetail1().add(objd);
        }
        if (obj.getDetail1().size() == objin.getDetail1().size()) {
            return true;
        }
        return result;
    }

    public boolean createTransin(Boolean usevirtual, Integer docnum,sr_transinext objsrin, intransactionext objgrwms) {
        
        // doUpdate runs only when the mapping returns true, because && stops at the first false,
        // so a count mismatch saves nothing.
        if (SetDataTransin(usevirtual,docnum,objsrin,objgrwms) && objsrin.doUpdate()) {
            return true;
        } else {
            return false;
        }
    }
    @Override
    public Boolean confirmMe(){
        return super.confirmMe();
    }
    
    public Boolean refresh(){
        // Reloads this document from the database by its own DocEntry, discarding unsaved changes
        // to the lines.
        return InitData(GlobalUtils.churuf(getDocEntry()),"");
    }
    public void removeall(){
        int i = 0;
        // flag every line for removal, then save and reload
        for(i =0; i < getDetail1().size(); i++){
            sr_transindetail1 od = getDetail1().get(i);
            od.setDocEntry(3);
        }
        // The reload runs only after a successful save, so after a failed save the flagged lines
        // remain in memory.
        if(doUpdate()){
            refresh();
        }
    }
    public int findbyitemcode(String itemCode){
        int i = 0;
        for(i =0; i < getDetail1().size(); i++){
            if(getDetail1().get(i).getItemCode().equalsIgnoreCase(itemCode)){
                return i;
            }
        }
        return -1;
    }
    /**
     * Sums TtlPcsQty over all lines and gives 0.0 for no lines; a line with a null quantity throws
     * NullPointerException when unboxed.
     */
    public Double getttlpcs(){
        int i = 0;
        Double ttlpcs = new Double(0.0);
        for(i =0; i < getDetail1().size(); i++){
           ttlpcs = ttlpcs + getDetail1().get(i).getTtlPcsQty();
        }
        return ttlpcs;
    }
    boolean syncronize(intransactionext ogrwmsmb) {
        int i = 0;
        // The removal is saved before any new line is added, so it stays in effect even if this
        // method later returns false.
        removeall();
        refresh();
        for(i =0; i < ogrwmsmb.getDetail1().size(); i++){
            intransactiondetail1 objind = ogrwmsmb.getDetail1().get(i);
            sr_transindetail1 objd = new sr_transindetail1();
            objd.Insert();
            objd.setDocEntry(1);
            objd.setLineNum(0);

            objd.setBaseType(ogrwmsmb.getObjType());
            objd.setBaseEntry(ogrwmsmb.getDocEntry());
            objd.setBaseLine(objind.getLineNum());
            objd.setBaseInrQty(new Double(0));
            objd.setBasePcsQty(new Double(0));
            objd.setBaseTtlPcsQty(objind.getQuantity());

            objd.setItemCode(objind.getItemCode());
            objd.setRackNo("");
            objd.setTtlPcsQty(objind.getQuantity());
            objd.setPltQty(new Double(0));
            objd.setInrQty(new Double(0));
            objd.setPcsQty(new Double(0));
            objd.setWhsCode(objind.getWhsCode());
            sr_transindetail2col batchinfo = new sr_transindetail2col();
            batchinfo.fillfrom(objind.getBatchInfo());
            int j = 0;
            for (j = 0;
                    j < batchinfo.size(); j++) {
                sr_transindetail2 objd2 = new sr_transindetail2();
                sr_transindetail2 obatch = batchinfo.get(j);
                objd2.setBatchNo(obatch.getBatchNo());
                objd2.setExpireDate(obatch.getExpireDate());
                objd2.setTtlPcsQty(obatch.getTtlPcsQty());
                objd.getDetail1().add(objd2);
            }
            getDetail1().add(objd);

        }
        // Double.equals needs an exact match, so totals of 10.0 and 10.0 save, while any
        // difference skips doUpdate and leaves the rebuilt lines unsaved.
        if(getttlpcs().equals(ogrwmsmb.getttlpcs())
           && doUpdate()
                ){
           return true;
        }
        return false;
    }

    /**
     * Copies each line's total pieces into its buffersai value; set puts the same object back at
     * its index.
     */
    void fillbuffersai() {
        int i = 0;
        for(i =0; i < getDetail1().size(); i++){
            sr_transindetail1 o = getDetail1().get(i);
            o.setbuffersai(o.getTtlPcsQty());
            getDetail1().set(i,o);
        
        }
    }
}
