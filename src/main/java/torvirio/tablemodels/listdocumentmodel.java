package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

/**
 * Document lists of the export/import and auto-process forms: only the "#" check box (column 0) can be edited.
 */
public class listdocumentmodel extends DefaultTableModel {
    @Override
    public boolean isCellEditable(int row, int col) {
        // Only the check box can change; the document fields stay read-only.
        switch (col) {
            case 0: return true;
            default: return false;
        }
    }
}
