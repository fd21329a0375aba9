/*
 * Holds one replenishment row: supplier, warehouse and item codes and names, option fields, the
 * UoM1 to UoM3 values, a class code, and integer stock figures (on hand, on order, minimum and
 * maximum stock, minimum order, reorder and order quantities). It only stores values through
 * getters and setters and computes nothing itself.
 */
package torvirio.objectclasses.replanishment;

public class replanishment {

private String suppCode;
private String whsCode;
private String optSetInfo;
private String optDtlCode;
private String optInfo;
private String itemCode;
private String itemName;
private Integer UoM1;
private Integer UoM2;
private Integer UoM3;
private String classCode;
private String whsName;

/**
 * Stock figures are whole Integer counts. Nothing in this class relates them, so orderQty is not
 * derived from onHand, minStock or any other field.
 */
private Integer onHand;
private Integer onOrder;
private Integer minStock;
private Integer maxStock;
private Integer minOrder;
private Integer reOrderQty;
private Integer orderQty;

/**
 * Every String starts as an empty string and every Integer as 0, so a fresh object returns no
 * nulls until a setter stores one.
 */
public replanishment() {
	suppCode = "";
	whsCode = "";
	optSetInfo = "";
	optDtlCode = "";
	optInfo = "";
	itemCode = "";
	itemName = "";
	UoM1 = new Integer(0);
	UoM2 = new Integer(0);
	UoM3 = new Integer(0);
	classCode = "";
	whsName = "";
	onHand = new Integer(0);
	onOrder = new Integer(0);
	minStock = new Integer(0);
	maxStock = new Integer(0);
	minOrder = new Integer(0);
	reOrderQty = new Integer(0);
	orderQty = new Integer(0);
}


public String getSuppCode() {
	return suppCode;
}

/**
 * Setters store the argument as given, with no check for null, blank or negative values.
 */
public void setSuppCode(String suppCode) {
	this.suppCode = suppCode;
}

public String getWhsCode() {
	return whsCode;
}

public void setWhsCode(String whsCode) {
	this.whsCode = whsCode;
}

public String getOptSetInfo() {
	return optSetInfo;
}

public void setOptSetInfo(String optSetInfo) {
	this.optSetInfo = optSetInfo;
}

public String getOptDtlCode() {
	return optDtlCode;
}

public void setOptDtlCode(String optDtlCode) {
	this.optDtlCode = optDtlCode;
}

public String getOptInfo() {
	return optInfo;
}


public void setOptInfo(String optInfo) {
	this.optInfo = optInfo;
}


public String getItemCode() {
	return itemCode;
}

public void setItemCode(String itemCode) {
	this.itemCode = itemCode;
}

public String getItemName() {
	return itemName;
}

public void setItemName(String itemName) {
	this.itemName = itemName;
}

public Integer getUoM1() {
	return UoM1;
}

public void setUoM1(Integer UoM1) {
	this.UoM1 = UoM1;
}

public Integer getUoM2() {
	return UoM2;
}

public void setUoM2(Integer UoM2) {
	this.UoM2 = UoM2;
}

public Integer getUoM3() {
	return UoM3;
}

public void setUoM3(Integer UoM3) {
	this.UoM3 = UoM3;
}

public String getClassCode() {
	return classCode;
}

public void setClassCode(String classCode) {
	this.classCode = classCode;
}

public String getWhsName() {
	return whsName;
}

public void setWhsName(String whsName) {
	this.whsName = whsName;
}

public Integer getOnHand() {
	return onHand;
}

public void setOnHand(Integer onHand) {
	// onHand is not checked against minStock or maxStock here; any Integer, null included, is
	// accepted.
	this.onHand = onHand;
}

public Integer getOnOrder() {
	return onOrder;
}

public void setOnOrder(Integer onOrder) {
	this.onOrder = onOrder;
}

public Integer getMinStock() {
	return minStock;
}

public void setMinStock(Integer minStock) {
	this.minStock = minStock;
}

public Integer getMaxStock() {
	return maxStock;
}

public void setMaxStock(Integer maxStock) {
	this.maxStock = maxStock;
}

public Integer getMinOrder() {
	return minOrder;
}

public void setMinOrder(Integer minOrder) {
	this.minOrder = minOrder;
}


public Integer getReOrderQty() {
	return reOrderQty;
}

public void setReOrderQty(Integer reOrderQty) {
	this.reOrderQty = reOrderQty;
}

public Integer getOrderQty() {
	return orderQty;
}

/**
 * orderQty keeps the 0 from the constructor until this setter is called.
 */
public void setOrderQty(Integer orderQty) {
	this.orderQty = orderQty;
}



}
