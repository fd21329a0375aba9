package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class SR_StockCard extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public SR_StockCard() {
        setTitle("SKU Report By Rack");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
