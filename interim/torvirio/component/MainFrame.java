package torvirio.component;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

import torvirio.objectclasses.employeemdl.employee;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;

/**
 * INTERIM stand-in, used only while src/main/java/torvirio/component/MainFrame.java is left out of
 * the build (it is found through javac's -sourcepath, see pom.xml). It breaks the cycle
 * Main -> MainFrame -> forms -> Main so the rest can compile. Delete it once the real one builds.
 */
public class MainFrame extends JFrame {

    private employee oemployee;
    private final JDesktopPane jDesktopPane1 = new JDesktopPane();

    public MainFrame() {
        setTitle("Warehouse Management System 5.9.1");
        setContentPane(jDesktopPane1);
    }

    public void setDatabase(String database) {
    }

    public employee getEmployee() {
        return oemployee;
    }

    public void setEmployee(employee oemployee) {
        this.oemployee = oemployee;
    }

    public void WindowOpened() {
    }

    public void setMenu(Boolean blogin) {
    }

    public void setMenuAll() {
    }

    public void setMenuByAcceess() {
    }

    public void SetToolBar(Integer FORM_TYPE, Integer FORM_STATE, String classname) {
    }

    public void generatereceive(sr_transout o) {
    }

    public void open_sr_batchlist(String itemcode, String batchno) {
    }

    public void open_sr_location(String whscode, String rackno) {
    }
}
