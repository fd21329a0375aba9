/*
 * Carries the identifying fields of a saved document and deletes that document from the header
 * table named by tblName and its "<tblName>detail1" line table. Delete removes the lines first,
 * then the header. Delete uses only DocNum and tblName; the other properties are just held for
 * callers.
 */
package torvirio.objectclasses.exportdata;

import java.sql.SQLException;

import torvirio.jdbc.DbBean;

public class deleteCanceledDocument {
    private Integer DocNum = new Integer(0);
		private String Ref2 = "";
		private String DocDate = "";
		private String CustmrCode = "";
		private String suppname = "";
		private String DocDueDate = "";
		private Double DocGross = new Double(0);
		private Double DocTotal = new Double(0);
		private String TermCode = "";
    private Integer Quantity = new Integer(0);
    /**
     * Must be set through setTblName before Delete, since both statements are built from it.
     */
    private String tblName = "";

  public Integer getDocNum(){
	return DocNum;
  }
  public void setDocNum(Integer DocNum){
	this.DocNum = DocNum;
  }
  public String getRef2(){
	return Ref2;
  }
  public void setRef2(String Ref2){
	this.Ref2 = Ref2;
  }  
  public String getDocDate(){
	return DocDate;
  }
  public void setDocDate(String DocDate){
	this.DocDate =  DocDate;
  }
  public String getCustmrCode(){
	return CustmrCode;
  }
  public void setCustmrCode(String CustmrCode){
	this.CustmrCode = CustmrCode;
  }
  public String getSuppName(){
	return suppname;
  }
  public void setSuppName(String suppName){
	suppname =  suppName;
  }
  public String getDocDueDate(){
	return DocDueDate ;
  }
  public void setDocDueDate(String DocDueDate){
	this.DocDueDate = DocDueDate;
  }
  public Double getDocGross(){
	return DocGross ;
  }
  public void setDocGross(Double DocGross){
	this.DocGross = DocGross;
  }
  public Double getDocTotal(){
	return DocTotal ;
  }
  public void setDocTotal(Double DocTotal){
	this.DocTotal = DocTotal;
  }
  public String getTermCode(){
	return TermCode ;
  }
  public void setTermCode(String TermCode){
	this.TermCode = TermCode;
  }
  public Integer getQuantity(){
	return Quantity ;
  }
  public void setQuantity(Integer Quantity){
	this.Quantity = Quantity ;
  }
  /**
   * Runs both deletes in one transaction; an SQLException rolls back and returns false. Returns
   * true only after the commit. A ClassNotFoundException is printed and returns false without a
   * rollback.
   */
  public Boolean Delete(){
      Boolean bstatus = false;
      DbBean db = new DbBean();
      String sQuery = "";
      try
      {
        db.connect();
        db.BeginTransaction();
        // Lines must go first: this statement finds them by joining to the header row's docNum,
        // and that row is gone once the header is deleted.
        sQuery = "delete "+tblName+"detail1 from `" + tblName +"`,"+ tblName +"detail1 where "+tblName+"detail1.docEntry=`" + tblName+
                "`.docEntry and`" +tblName+"`.docNum="+DocNum;
        db.execute(sQuery);
        sQuery = "delete from `" + tblName +"` where docnum="+DocNum;
        db.execute(sQuery);
        db.CommitTransaction();
        db.close();
        bstatus = true;
      }
      catch (SQLException ex)
      {
        db.RollBackTransaction();
          ex.printStackTrace();
      }
      catch(ClassNotFoundException e){
          e.printStackTrace();
      }
      return bstatus;
  }                                                               
     public String getTblName(){
    return tblName;
  }
  public void setTblName(String tblName){
    this.tblName = tblName;
  } 


}
