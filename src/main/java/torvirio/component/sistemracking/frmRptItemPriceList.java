package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class frmRptItemPriceList extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public frmRptItemPriceList() {
        setTitle("Item Price List Report");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
