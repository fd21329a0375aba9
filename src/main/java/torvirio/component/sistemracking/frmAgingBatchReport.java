package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class frmAgingBatchReport extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public frmAgingBatchReport() {
        setTitle("Aging Batch Report");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
