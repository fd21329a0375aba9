package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class frmbarcode_print extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public frmbarcode_print() {
        setTitle("Barcode Print");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
