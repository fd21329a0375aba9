package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class frmmutasi_stock_wms extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public frmmutasi_stock_wms() {
        setTitle("Stock Mutation report");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
