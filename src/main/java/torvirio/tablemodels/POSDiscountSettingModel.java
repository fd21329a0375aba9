package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

/**
 * POS discount setting lines: Itemcode and Quantity through Unlimited (columns 0, 2 to 9) can be edited.
 */
public class POSDiscountSettingModel extends DefaultTableModel {
    @Override
    public boolean isCellEditable(int row, int col) {
        // Column 1 and every column from 10 on stay read-only. A new editable column needs its own
        // case here.
        switch (col) {
            case 0: return true;
            case 2: return true;
            case 3: return true;
            case 4: return true;
            case 5: return true;
            case 6: return true;
            case 7: return true;
            case 8: return true;
            case 9: return true;
            default: return false;
        }
    }
}
