package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class SR_RptStockOpnameEntry extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public SR_RptStockOpnameEntry() {
        setTitle("Stock Opname Report");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
