package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class frmAgingBatchDetailReport extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public frmAgingBatchDetailReport() {
        setTitle("Aging Batch Detail Report");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
