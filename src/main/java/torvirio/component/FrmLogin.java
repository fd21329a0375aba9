/*
 * Shows a login form with user, password and company, and on a good login switches the
 * application's session to the chosen company. The constructor builds the widgets and fills the
 * company combo from the common database. loadCompanies keeps ocompanies and the combo model in
 * the same order, so a combo index picks the company directly. execute reads the three inputs,
 * resolves the user through findEmplCode and employee.initData, then checks the password, the lock
 * flag and company access, stopping at the first failure through refuse. Only after every check
 * passes does it write the session settings, reconnect the database, update the main window and
 * hide the frame.
 */
package torvirio.component;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.company;
import torvirio.objectclasses.companycol;
import torvirio.objectclasses.employeemdl.employee;
import torvirio.utils.GlobalUtils;

/**
 * The login frame MainFrame shows on open and after Log Off. execute() (the button, Enter in the
 * password field, or the toolbar's Confirm through the "Log In" title branch) checks the user,
 * password, lock and company access and then opens the chosen company database.
 */
public class FrmLogin extends JInternalFrame {

    /**
     * Handle on the main window, used for the toolbar, the password conversion and the session
     * hand-off after login.
     */
    Main m = new Main();
    /**
     * Companies in the combo's order; execute uses the combo's selected index as an index into
     * this list.
     */
    companycol ocompanies = new companycol();

    public FrmLogin() {
        initComponents();
        loadCompanies();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        txtUser = new JTextField();
        txtPassword = new JPasswordField();
        cboCompany = new JComboBox();
        btnLogin = new JButton();

        // The frame's close control does nothing, so the only way past it is a successful execute,
        // which hides it.
        setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        setTitle("Log In");
        // Activation rather than opening sets the toolbar, so it runs again each time the frame
        // becomes active.
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
        });

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10)); // NOI18N
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Log In");
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new Color(102, 102, 102));

        jLabel1.setFont(new Font("Dialog", 1, 10)); // NOI18N
        jLabel1.setText("User");

        jLabel2.setFont(new Font("Dialog", 1, 10)); // NOI18N
        jLabel2.setText("Password");

        jLabel3.setFont(new Font("Dialog", 1, 10)); // NOI18N
        jLabel3.setText("Company");

        txtUser.setFont(new Font("Dialog", 0, 10)); // NOI18N
        txtUser.setName("txtUser");

        txtPassword.setFont(new Font("Dialog", 0, 10)); // NOI18N
        txtPassword.setName("txtPassword");
        // Enter in the password field submits, the same as the button.
        txtPassword.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtPasswordActionPerformed(evt);
            }
        });

        cboCompany.setFont(new Font("Dialog", 0, 10)); // NOI18N
        cboCompany.setName("cboCompany");

        btnLogin.setFont(new Font("Dialog", 1, 10)); // NOI18N
        btnLogin.setText("Log In");
        btnLogin.setName("btnLogin");
        btnLogin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLoginActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jHeader, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
            .addComponent(HorizontalLine, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(40, 40, 40)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(txtUser, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtPassword, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cboCompany, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnLogin))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addGap(20, 20, 20)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txtUser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(txtPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(cboCompany, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(btnLogin)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameActivated(InternalFrameEvent evt) {
        // Type 3: only Close and Confirm; Confirm logs in through the "Log In" title branch.
        m.dosettoolbar(3, 0, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        // Puts the caret in the user field so typing can start at once after activation.
        txtUser.requestFocusInWindow();
    }

    private void btnLoginActionPerformed(ActionEvent evt) {
        execute();
    }

    private void txtPasswordActionPerformed(ActionEvent evt) {
        execute();
    }

    /**
     * Fills the company list from the common database and selects the company whose database
     * the settings file names, if any.
     */
    public void loadCompanies() {
        // A fresh list on each call, so calling again replaces the companies rather than appending
        // to them.
        ocompanies = new companycol();
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        // Without the common database the list stays empty and the combo gets no items; execute
        // later retries the load once and then refuses with the company message.
        if (appsettinghandler.getDbInsysCommon() != null) {
            ocompanies.InitData();
        }
        int selected = -1;
        // Example: companies A, B and C with the settings naming B's database, in any case, give
        // selected 1; if several companies match, the last one wins.
        for (int i = 0; i < ocompanies.size(); i++) {
            model.addElement(ocompanies.get(i).getCmpnyName());
            if (ocompanies.get(i).getDatabase_name() != null
                    && ocompanies.get(i).getDatabase_name().equalsIgnoreCase(appsettinghandler.getDatabaseName())) {
                selected = i;
            }
        }
        // DefaultComboBoxModel selects its first element when that element is added, so with no
        // match the first company is preselected, and an empty model leaves the index at -1.
        cboCompany.setModel(model);
        if (selected >= 0) {
            cboCompany.setSelectedIndex(selected);
        }
    }

    /**
     * The employee code as stored for the typed user name, or null when there is none. The typed
     * text goes in as a parameter, so employee.initData only ever gets a stored code.
     */
    private String findEmplCode(String user) {
        String sql = "select EmplCode from employee where EmplCode = ?";
        // try-with-resources closes the statement and the result set; the common connection itself
        // stays open.
        try (PreparedStatement ps = appsettinghandler.getDbInsysCommon().getConnection().prepareStatement(sql)) {
            ps.setString(1, user);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    return rs.getString(1);
                }
            }
        } catch (SQLException ex) {
            // A database error is printed and then handled like an unknown user.
            ex.printStackTrace();
        }
        return null;
    }

    private void refuse(String message) {
        // Every refusal, including an empty user name, wipes the typed password.
        txtPassword.setText("");
        JOptionPane.showMessageDialog(this, message, "Log In", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Logs in with the typed values. A refusal shows a message and changes nothing else; on
     * success the company database is connected, the employee is handed to the main window, the
     * menus follow the employee's access and this frame closes.
     */
    public void execute() {
        String user = txtUser.getText().trim();
        // The text is trimmed first, so a name made only of spaces counts as empty.
        if (user.isEmpty()) {
            refuse("Please enter the user name.");
            return;
        }
        // Retries the company load for the case where the common database was not available when
        // the frame was built.
        if (ocompanies.isEmpty()) {
            loadCompanies();
        }
        int idx = cboCompany.getSelectedIndex();
        // -1 means nothing is selected, as with an empty combo; the upper bound keeps get(idx)
        // from throwing if the combo and the list ever differ in size.
        if (idx < 0 || idx >= ocompanies.size()) {
            refuse("Please choose a company.");
            return;
        }
        company ocompany = ocompanies.get(idx);

        String emplcode = findEmplCode(user);
        employee oemployee = new employee();
        // The short-circuit order matters: initData runs only with a found code, and getPass is
        // read only after initData succeeded. An unknown user, a failed load and a wrong password
        // all get the same message.
        if (emplcode == null || !oemployee.initData(emplcode)
                || !oemployee.getPass().equals(m.extractPassword(txtPassword.getPassword()))) {
            refuse("Wrong user name or password.");
            return;
        }
        // Only "Y", in any case, locks the user; null or any other value lets them through.
        if ("Y".equalsIgnoreCase(oemployee.getLocked())) {
            refuse("User " + oemployee.getEmplCode() + " is locked.");
            return;
        }
        // Access is checked per company id, so the same user may get into one company and be
        // refused for another.
        if (!oemployee.EnterCompany(ocompany.getCmpnyId())) {
            refuse("User " + oemployee.getEmplCode() + " has no access to " + ocompany.getCmpnyName() + ".");
            return;
        }

        // From here on nothing refuses; the settings and GlobalUtils.userid carry the logged-in
        // employee and company for the rest of the session.
        appsettinghandler.setDatabaseName(ocompany.getDatabase_name());
        appsettinghandler.setCmpnyname(ocompany.getCmpnyName());
        appsettinghandler.setEmployeeid(oemployee.getEmplCode());
        GlobalUtils.userid = oemployee.getEmplCode();
        // The old connection is dropped and replaced by a new DbBean, which is connected only
        // after the company's database name has been stored above.
        appsettinghandler.disconnectDB();
        appsettinghandler.setDb(new DbBean());
        appsettinghandler.connectDB();

        // The main window gets the employee and the database before its menus are set, all menus
        // first and then those limited by access.
        m.dosetEmployee(oemployee);
        m.doSetDatabase(ocompany.getDatabase_name());
        m.setMenuAll();
        m.dosetMenuByAcceess();

        // Clears the password so it is not filled in if the frame appears again after Log Off.
        txtPassword.setText("");
        // Deselected first, so showing it again after Log Off activates it (and sets the toolbar).
        try {
            setSelected(false);
        } catch (PropertyVetoException ex) {
            // stays selected; only the toolbar is not reset when it shows again
        }
        setVisible(false);
        // Replaces the type-3 toolbar that was set on activation, now that this frame is hidden.
        m.dosettoolbar(-1, 0, "");
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JSeparator HorizontalLine;
    private JButton btnLogin;
    private JComboBox cboCompany;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPasswordField txtPassword;
    private JTextField txtUser;
    // End of variables declaration//GEN-END:variables
}
