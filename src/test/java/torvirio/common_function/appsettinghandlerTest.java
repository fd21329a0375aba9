/*
 * Checks that appsettinghandler reads torvirio.properties from the folder named by the
 * torvirio.home system property and serves its keys through static getters. It also checks that
 * pointing the property at a missing folder makes getAppDir and InitConnection return false and
 * blanks the server address. The previous property value is restored and the settings reloaded, so
 * later tests see the original configuration.
 */
package torvirio.common_function;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class appsettinghandlerTest {

    @Test
    void readsTheSettingsFileOfTheApplicationFolder(@TempDir Path dir) throws Exception {
        // Kept for the finally block; null means the property was unset, so it must be cleared
        // there rather than set.
        String old = System.getProperty("torvirio.home");
        Files.writeString(dir.resolve("torvirio.properties"),
                "ServerIP=127.0.0.2\nPort=3999\nDatabaseNameIns=common\nDatabaseName=co1\nconsolmode=TRUE\nstaging_db=stg\n");
        try {
            System.setProperty("torvirio.home", dir.toString());
            appsettinghandler app = new appsettinghandler();
            assertTrue(app.getAppDir());
            assertTrue(app.InitConnection());
            assertTrue(app.getconsolmode());
            assertEquals("127.0.0.2", appsettinghandler.getServerIP());
            assertEquals("3999", appsettinghandler.getPort());
            assertEquals("co1", appsettinghandler.getDatabaseName());
            assertEquals("stg", appsettinghandler.getstaging_db());
            // No user name key is written to the file, so the getter is expected to give an empty
            // string, not null.
            assertEquals("", appsettinghandler.getUsername());
            assertFalse(appsettinghandler.isUderdevelopment());
            assertEquals(dir.toFile().getAbsolutePath(), appsettinghandler.getAppPath());

            // This subfolder is never created, so no settings file can be found there.
            System.setProperty("torvirio.home", dir.resolve("nowhere").toString());
            assertFalse(app.getAppDir());
            assertFalse(app.InitConnection());
            // The getters are static, so a failed load is expected to clear the server address
            // left by the earlier successful load.
            assertEquals("", appsettinghandler.getServerIP());
        } finally {
            if (old == null) {
                System.clearProperty("torvirio.home");
            } else {
                System.setProperty("torvirio.home", old);
            }
            // Reloads from the restored location so the shared static settings no longer point at
            // the temporary folder.
            appsettinghandler.load();
        }
    }
}
