/*
 * Resets the database, logs in, and checks the seeded administrator through the employee object
 * class. The first test covers the password, the lock flag, company and module entry, and full
 * rights on one form. The second test scans MainFrame's source for setName literals and expects
 * every name except LogOut and Exit to pass EnterModule for the administrator.
 */
package torvirio.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;
import torvirio.objectclasses.employeemdl.accesscontrol;
import torvirio.objectclasses.employeemdl.employee;

/** The seeded administrator as the login and the menus use it (db/05_seed.sql). */
class SeedLoginTest {

    @BeforeAll
    static void setUp() throws Exception {
        TestSupport.freshDb();
        TestSupport.login();
    }

    @Test
    void administratorLoadsWithCompanyAndFullModuleAccess() {
        employee e = new employee();
        assertTrue(e.initData("admin"));
        assertEquals("admin", e.getPass());
        // "Y".equalsIgnoreCase is false for null, so an empty lock flag counts as not locked here.
        assertFalse("Y".equalsIgnoreCase(e.getLocked()));
        assertTrue(e.EnterCompany("TRV"));
        assertFalse(e.EnterCompany("NOPE"));

        assertTrue(e.EnterModule("SR_TransInFrm"));
        assertFalse(e.EnterModule("NoSuchModule"));
        // the toolbar looks rights up by the form's class name
        accesscontrol a = e.getDetail2().Find("frmgissue_wms_form");
        assertTrue(a.getReadAccess() && a.getInsertAccess() && a.getUpdateAccess() && a.getDeleteAccess());
    }

    @Test
    void everyMenuItemNameOfTheMainWindowIsReadable() throws Exception {
        // The path is relative to the working directory, so this test must run from the project
        // root.
        String src = Files.readString(Path.of("src/main/java/torvirio/component/MainFrame.java"));
        // Captures the text between the quotes of each setName("...") call; a name built any other
        // way is not checked.
        Matcher m = Pattern.compile("setName\\(\"([^\"]+)\"\\)").matcher(src);
        employee e = new employee();
        assertTrue(e.initData("admin"));
        List<String> missing = new ArrayList<>();
        while (m.find()) {
            String name = m.group(1);
            // Every name that fails is collected, so the final assertion lists all of them at once
            // rather than stopping at the first.
            if (!name.equals("LogOut") && !name.equals("Exit") && !e.EnterModule(name)) {
                missing.add(name);
            }
        }
        assertEquals(List.of(), missing);
    }
}
