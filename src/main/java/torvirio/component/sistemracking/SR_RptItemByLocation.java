package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class SR_RptItemByLocation extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public SR_RptItemByLocation() {
        setTitle("Item By Location Report");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
