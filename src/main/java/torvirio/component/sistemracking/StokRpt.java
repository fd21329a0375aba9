package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class StokRpt extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public StokRpt() {
        setTitle("Stock Card");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
