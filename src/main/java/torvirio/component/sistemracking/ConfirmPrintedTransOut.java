package torvirio.component.sistemracking;

import javax.swing.JOptionPane;

import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutcol;

/**
 * Out Transaction Printed Confirmation: the picking documents of the period whose printed slip is
 * not confirmed yet (sr_transoutcol.InitDataPrinted, prnstatus other than 'C'). Entering a listed
 * document's number (a scanned slip) confirms it at once; the toolbar's Confirm confirms the
 * ticked ones. sr_transout.confirmUnprintedMe sets prnstatus 'C', so the document leaves the list.
 */
public class ConfirmPrintedTransOut extends ConfirmProcessFrame {

    sr_transoutcol osr_transoutcol = new sr_transoutcol();

    public ConfirmPrintedTransOut() {
        super("Out Transaction Printed Confirmation");
        // The showall flag is not used by this list, so "Show ALL" is hidden.
        chkuniversal.setVisible(false);
    }

    @Override
    void loaddocuments(String fromdocdate, String todocdate, Boolean showall) {
        ClearGrid();
        // A fresh collection on every load keeps row i of the cleared grid matched to entry i,
        // which confirmdocument relies on.
        osr_transoutcol = new sr_transoutcol();
        if (osr_transoutcol.InitDataPrinted(fromdocdate, todocdate, "", "")) {
            for (sr_transout o : osr_transoutcol) {
                // With no customer code the Description column shows the document's own
                // description.
                String customer = o.getCustmrcode() == null ? "" : o.getCustmrcode() + "-" + o.getCustmrname();
                addDocument(o.getDocNum(), m.getConvertMySQLDate(o.getDocDate()), o.getreffType(), o.getreffNo(),
                        customer.equals("") ? o.getdscription() : customer, o.getTtlqty());
            }
        }
    }

    @Override
    String confirmdocument(int irow) {
        sr_transout o = new sr_transout();
        // The document is reloaded by its DocEntry before confirming, so the confirmation acts on
        // stored data rather than on the listed row.
        if (!o.InitData(osr_transoutcol.get(irow).getDocEntry().toString(), "")) {
            return "Document cannot be found";
        }
        if (o.confirmUnprintedMe()) {
            return null;
        }
        return "Document not confirmed";
    }

    /** A listed document is confirmed at once; any other number is refused with a message. */
    @Override
    void opendocument(Integer docnum) {
        int irow = findrow(docnum);
        if (irow < 0) {
            JOptionPane.showMessageDialog(this, "Out Transaction " + docnum + " is not in the list of printed documents to confirm");
            return;
        }
        // A second scan of the same slip is refused here instead of being confirmed twice.
        if (CONFIRMED.equals(model.getValueAt(irow, COL_STATUS))) {
            JOptionPane.showMessageDialog(this, "Out Transaction " + docnum + " is already confirmed");
            return;
        }
        String reason = confirmdocument(irow);
        model.setValueAt(reason == null ? CONFIRMED : reason, irow, COL_STATUS);
        model.setValueAt(false, irow, COL_TICK);
    }
}
