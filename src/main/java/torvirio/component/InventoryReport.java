package torvirio.component;

import classinterface.NavigatorFormReportInt;

public class InventoryReport extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public InventoryReport() {
        setTitle("Inventory Report");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
