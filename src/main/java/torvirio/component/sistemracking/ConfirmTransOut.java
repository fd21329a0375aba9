package torvirio.component.sistemracking;

import javax.swing.JOptionPane;

import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutcol;

/**
 * Out Transaction Confirmation Process: the open picking documents (sr_transout) of the period; a
 * document is confirmed in the stock-out dialog (popstockout, opened by its number or a double
 * click) or, when ticked, by the toolbar's Confirm. sr_transout.confirmMe closes it only at a
 * service level of 100% and refuses it otherwise; the refusal is shown in the Status column.
 * "Show ALL" also lists the closed documents of the period (sr_transoutcol.InitDataAll).
 */
public class ConfirmTransOut extends ConfirmProcessFrame {

    sr_transoutcol osr_transoutcol = new sr_transoutcol();

    public ConfirmTransOut() {
        super("Out Transaction Cofirmation Process");
    }

    @Override
    void loaddocuments(String fromdocdate, String todocdate, Boolean showall) {
        ClearGrid();
        // A new collection per load keeps row index and collection index in step for
        // confirmdocument.
        osr_transoutcol = new sr_transoutcol();
        // With Show ALL, closed documents are listed without a CONFIRMED status. Confirming one of
        // them returns "Document is already closed".
        Boolean binit = showall ? osr_transoutcol.InitDataAll(fromdocdate, todocdate, "", "")
                : osr_transoutcol.InitData(fromdocdate, todocdate, "", "");
        if (binit) {
            for (sr_transout o : osr_transoutcol) {
                // A document with no customer code shows its description. Otherwise the cell reads
                // code-name, e.g. "C001-Acme".
                String customer = o.getCustmrcode() == null ? "" : o.getCustmrcode() + "-" + o.getCustmrname();
                addDocument(o.getDocNum(), m.getConvertMySQLDate(o.getDocDate()), o.getreffType(), o.getreffNo(),
                        customer.equals("") ? o.getdscription() : customer, o.getTtlqty());
            }
        }
    }

    @Override
    String confirmdocument(int irow) {
        return confirmout(osr_transoutcol.get(irow).getDocEntry().toString());
    }

    /**
     * Confirms one picking through sr_transout itself, not through the sr_transoutext the list
     * holds.
     */
    static String confirmout(String docentry) {
        sr_transout o = new sr_transout();
        if (!o.InitData(docentry, "")) {
            return "Document cannot be found";
        }
        if (o.getDocStatus().equalsIgnoreCase("C")) {
            return "Document is already closed";
        }
        if (!o.confirmMe()) {
            // A false from confirmMe is always reported as a service-level refusal, formatted in
            // the default locale, e.g. 87.5 gives "Service level 87.5% is under 100%".
            return "Service level " + java.text.NumberFormat.getNumberInstance().format(o.getTtlslvl()) + "% is under 100%";
        }
        // Closing is trusted only after a reload reads docstatus 'C'.
        if (o.InitData(docentry, "") && o.getDocStatus().equalsIgnoreCase("C")) {
            return null;
        }
        return "Document not confirmed";
    }

    /** Opens the stock-out dialog of the document; a confirm there is shown in the list. */
    @Override
    void opendocument(Integer docnum) {
        sr_transout o = new sr_transout();
        if (!o.InitData("", docnum.toString())) {
            JOptionPane.showMessageDialog(this, "Out Transaction " + docnum + " cannot be found");
            return;
        }
        popstockout pop = new popstockout(docnum);
        pop.setModal(true);
        pop.setVisible(true);
        if (pop.getIsconfirm()) {
            // A confirm made in the dialog for a number not in the list changes no row.
            int irow = findrow(docnum);
            if (irow > -1) {
                model.setValueAt(CONFIRMED, irow, COL_STATUS);
                model.setValueAt(false, irow, COL_TICK);
            }
        }
    }
}
