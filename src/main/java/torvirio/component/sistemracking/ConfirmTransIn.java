package torvirio.component.sistemracking;

import javax.swing.JOptionPane;

import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transincol;

/**
 * In Transaction Confirmation Process: the open put-away documents (sr_transin); a document is
 * confirmed in the stock-in dialog (popstockin, opened by its number or a double click) or, when
 * ticked, by the toolbar's Confirm. sr_transin.confirmMe closes it (docstatus 'C') and marks its
 * racks committed.
 */
public class ConfirmTransIn extends ConfirmProcessFrame {

    sr_transincol osr_transincol = new sr_transincol();

    public ConfirmTransIn() {
        super("In Transaction Confirmation Process");
        chkuniversal.setText("All Open Documents");
    }

    /** "All Open Documents" lists every open document, whatever its date. */
    @Override
    void loaddocuments(String fromdocdate, String todocdate, Boolean showall) {
        ClearGrid();
        // A fresh collection on each load keeps its order the same as the grid rows, so
        // confirmdocument can fetch a document by its row index.
        osr_transincol = new sr_transincol();
        Boolean binit = showall ? osr_transincol.InitData("", "") : osr_transincol.InitData(fromdocdate, todocdate);
        if (binit) {
            for (sr_transin o : osr_transincol) {
                addDocument(o.getDocNum(), m.getConvertMySQLDate(o.getDocDate()), o.getreffType(), o.getreffNo(), o.getdscription(), null);
            }
        }
    }

    @Override
    String confirmdocument(int irow) {
        // The document is reloaded by its docentry rather than taken from the list, so a status
        // changed since loading is seen.
        sr_transin o = new sr_transin(null);
        String docentry = osr_transincol.get(irow).getDocEntry().toString();
        if (!o.InitData(docentry, "")) {
            return "Document cannot be found";
        }
        if (o.getDocStatus().equalsIgnoreCase("C")) {
            return "Document is already closed";
        }
        // Success needs a reload that shows docstatus 'C'. A true from confirmMe alone is not
        // enough.
        if (o.confirmMe() && o.InitData(docentry, "") && o.getDocStatus().equalsIgnoreCase("C")) {
            return null;
        }
        return "Document not confirmed";
    }

    /** Opens the stock-in dialog of the document; a confirm there is shown in the list. */
    @Override
    void opendocument(Integer docnum) {
        sr_transin o = new sr_transin(null);
        if (!o.InitData("", docnum.toString())) {
            JOptionPane.showMessageDialog(this, "In Transaction " + docnum + " cannot be found");
            return;
        }
        popstockin pop = new popstockin(docnum);
        pop.setModal(true);
        pop.setVisible(true);
        if (pop.getIsconfirm()) {
            // findrow gives -1 when the number was typed for a document that is not in the current
            // list; the grid is then left alone.
            int irow = findrow(docnum);
            if (irow > -1) {
                model.setValueAt(CONFIRMED, irow, COL_STATUS);
                // Unticking keeps the toolbar's Confirm from retrying this row, which would only
                // report "Document is already closed".
                model.setValueAt(false, irow, COL_TICK);
            }
        }
    }
}
