/*
 * Adapts the goods-receipt report form to goods issue: after super() it swaps the title, header,
 * default template and browse table, and maps the same format choices to issue templates.
 */
package rotary;

public class frmgissue_wms_form extends frmgreceipt_wms_form {
    public frmgissue_wms_form(){
        super();
        this.setTitle("Form Pengeluaran Barang");
        jHeader.setText(": : "+this.getTitle());
        this.reportname="/Reports/good_issue.jrxml";
        this.DBdata = "goodsissue";
    }
    @Override
    protected void setreportfile() {
        if(this.jRadioButton1.isSelected()){
           this.reportname="/Reports/good_issue_rpt_new.jrxml"; 
           if(jchckExcel.isSelected()){
               this.reportname="/Reports/good_issue_rpt_new_xls.jrxml"; 
           }
        }else{
          this.reportname="/Reports/good_issue.jrxml";   
        }
           
    }
}
