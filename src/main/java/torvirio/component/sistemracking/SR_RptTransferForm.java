package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class SR_RptTransferForm extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public SR_RptTransferForm() {
        setTitle("Rack Transfer Form");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
