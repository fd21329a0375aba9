/*
 * Holds the header values of one document: source table, number, quantity, a from/to date range,
 * customer code, gross and net totals, reference, document and due dates, and status. Each value
 * has a plain getter and setter. The values start as null, and no code here reads or writes the
 * database. Dates are kept as strings with no format checks here.
 */
package torvirio.objectclasses;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class deldoc
{
    /**
     * Created with each instance, before any setter runs.
     */
    DbBean db = new DbBean();
    Main m= new Main();

    private String table;
    private Integer docNum;
    private Integer quantity;
    private String docDateFr;
    private String docDateTo;
    private String custmrCode;
    /**
     * Both totals are Integer, so they cannot hold fractional amounts.
     */
    private Integer docTotal;
    private Integer docTotalGross;
    private String reference;
    private String docDate;
    private String dueDate;
    private String status;

    public String getTable()
    {
        return table;
    }

    public void setTable(String table)
    {
        this.table = table;
    }

    public Integer getDocNum()
    {
        return docNum;
    }

    public void setDocNum(Integer docNum)
    {
        this.docNum = docNum;
    }

    public Integer getQuantity()
    {
        return quantity;
    }

    public void setQuantity(Integer quantity)
    {
        this.quantity = quantity;
    }

    public String getDocDateFr()
    {
        return docDateFr;
    }

    public void setDocDateFr(String docDateFr)
    {
        this.docDateFr = docDateFr;
    }

    public String getDocDateTo()
    {
        return docDateTo;
    }

    public void setDocDateTo(String docDateTo)
    {
        this.docDateTo = docDateTo;
    }

    public String getCustmrCode()
    {
        return custmrCode;
    }

    public void setCustmrCode(String custmrCode)
    {
        this.custmrCode = custmrCode;
    }

    public Integer getDocTotal()
    {
        return docTotal;
    }

    public void setDocTotal(Integer docTotal)
    {
        this.docTotal = docTotal;
    }

    public Integer getDocTotalGross()
    {
        return docTotalGross;
    }

    public void setDocTotalGross(Integer docTotalGross)
    {
        this.docTotalGross = docTotalGross;
    }

    public String getReference()
    {
        return reference;
    }

    public void setReference(String reference)
    {
        this.reference = reference;
    }

    public String getDocDate()
    {
        return docDate;
    }

    public void setDocDate(String docDate)
    {
        this.docDate = docDate;
    }

    public String getDueDate()
    {
        return dueDate;
    }

    public void setDueDate(String dueDate)
    {
        this.dueDate = dueDate;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }
}
