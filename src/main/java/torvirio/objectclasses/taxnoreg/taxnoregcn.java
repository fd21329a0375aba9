/*
 * Holds the values of one tax-number record for a customer document as plain fields, with a getter
 * and setter for each and no logic or database access. No field has an initial value, so every
 * getter returns null until its setter has run. Unboxing docNum or kodeSts before they are set
 * throws a NullPointerException.
 */
package torvirio.objectclasses.taxnoreg;

public class taxnoregcn {
private String  noSeri;
private Integer docNum;
private String docDate;
private String custmrCode;	
private String custName;
private String npwpNumber;
private String kodeSeri;
private Integer kodeSts;
private String backupSts;

public String getNoSeri() {
	return noSeri;
}

public void setNoSeri(String noSeri) {
	this.noSeri = noSeri;
}
public Integer getDocNum() {
  return docNum;
}

public void setDocNum(Integer docNum) {
	this.docNum = docNum;
}
public String getDocDate() {
	return docDate;
}

public void setDocDate(String docDate) {
	this.docDate = docDate;
}
public String getCustmrCode() {
	return custmrCode;
}

public void setCustmrCode(String custmrCode) {
	this.custmrCode = custmrCode;
}
public String getCustName() {
	return custName;
}

public void setCustName(String custName) {
	this.custName = custName;
}
public String getNpwpNumber() {
	return npwpNumber;
}

public void setNpwpNumber(String npwpNumber) {
	this.npwpNumber = npwpNumber;
}
public String getKodeSeri() {
	return kodeSeri;
}

public void setKodeSeri(String kodeSeri) {
	this.kodeSeri = kodeSeri;
}
public Integer getKodeSts() {
	return kodeSts;
}

public void setKodeSts(Integer kodeSts) {
	this.kodeSts = kodeSts;
}
public String getBackupSts() {
	return backupSts;
}

public void setBackupSts(String backupSts) {
	this.backupSts = backupSts;
}

}
