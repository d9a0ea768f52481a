/*
 * Starts QfqUpdateService with an apk URL and waits until it asks the system to open an installer.
 * It then checks that intent's action, MIME type and content authority, and that the downloaded
 * file is not empty.
 */
package ran2.vnhox2.eomllbukfqbng.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class QfqUpdateServiceTest {

    @Test
    public void theNewVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        BackendStub backend = BackendStub.start(80); // serves the update the app is offered
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Mounted storage plus registered StatFs figures give any storage or free-space check
            // the service makes a usable external files directory.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ShadowStatFs.registerStats(app.getExternalFilesDir(null), 1000, 500, 500);   // 500 free 4 KB blocks
            Intent start = new Intent(app, QfqUpdateService.class)
                    .putExtra("appurl", "http://web-staging.example/app.apk");
            // startCommand(0, 1) passes flags 0 and start id 1; the download then runs on another
            // thread while the test thread polls.
            QfqUpdateService service = Robolectric.buildService(QfqUpdateService.class, start).create().startCommand(0, 1).get();
            Intent install = null;
            // Up to 100 rounds of 50 ms, about five seconds of real time; idling the main looper
            // lets results posted by the download thread run before the next started activity is
            // read.
            for (int i = 0; i < 100 && install == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                install = shadowOf(app).getNextStartedActivity();
            }
            assertNotNull(install);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The apk is handed over through a content Uri whose authority is the package name
            // plus ".component.fileprovider".
            assertEquals(app.getPackageName() + ".component.fileprovider", install.getData().getAuthority());
            assertTrue(service.apkFile.length() > 0);
        } finally {
            backend.stop();
        }
    }
}
