/*
 * Tests the update check run by UpdateCheckerHolder's checker against the stub backend, whose
 * update.version, update.apk and update.must values stand for the server's latest release. check
 * starts it, waits until a dialog or a toast appears, and returns the latest dialog cast to
 * UpdateDialog, or null when only a toast or nothing was shown. A newer version opens
 * UpdateDialog, whose positive button starts QfqUpdateService with the APK URL in the appurl
 * extra. An equal version only toasts, and only when the caller passed showToast true.
 */
package app.update.checker.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ad.sdk.client.core.AppConfig;
import ads.manager.AdSdkManager;
import app.update.checker.UpdateCheckerHolder;
import app.update.dialog.UpdateDialog;
import backend.BackendStub;
import ran2.vnhox2.eomllbukfqbng.service.QfqUpdateService;
import sdk.host.app.R;

/** "Check for updates" as the user centre runs it. Needs the test hosts file (see pom's argLine). */
@RunWith(RobolectricTestRunner.class)
public class DefaultUpdateCheckerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStub backend;
    private Activity activity;

    @Before
    public void setUp() {
        // 1.2.0 is newer than the installed 1.0.0 that the last test uses, so by default an update
        // is offered.
        backend = BackendStub.start(80).set("update.version", "1.2.0").set("update.apk", "http://web-staging.example/new.apk");
        activity = Robolectric.setupActivity(Activity.class);
        AdSdkManager.getInstance().context = app;
        AdSdkManager.getInstance().appConfig = new AppConfig.Builder().setAppId("1001").setAppKey("K").setDebug(true).build();
        AdSdkManager.getInstance().hasPermission = true;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * At most 100 rounds of 50 ms looper time and 10 ms real sleep, about 5 simulated seconds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private UpdateDialog check(boolean showToast) throws InterruptedException {
        UpdateCheckerHolder.getChecker().check(activity, showToast);
        // Waits for either outcome, since a dialog and a toast are the two ways the check answers;
        // a silent check that shows nothing runs the wait out.
        await(() -> ShadowDialog.getLatestDialog() != null || ShadowToast.getLatestToast() != null);
        // With no dialog shown, getLatestDialog returns null and the cast passes null through.
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anOlderVersionIsOfferedTheUpdateAndAcceptingDownloadsIt() throws Exception {
        UpdateDialog dialog = check(true);
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 1.2.0", ((TextView) dialog.findViewById(R.id.messageTv)).getText().toString());
        // The update is optional, so the decline button is visible.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.negativeButton).getVisibility());

        dialog.findViewById(R.id.positiveButton).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(QfqUpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://web-staging.example/new.apk", service.getStringExtra("appurl"));
        // Accepting an optional update closes the dialog once the download has started.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMandatoryUpdateCannotBeDeclinedAndStaysOpenWhileDownloading() throws Exception {
        // update.must set to 1 makes the update mandatory.
        backend.set("update.must", "1");
        UpdateDialog dialog = check(true);
        assertEquals(View.GONE, dialog.findViewById(R.id.negativeButton).getVisibility());

        Button ok = dialog.findViewById(R.id.positiveButton);
        // Two taps in a row check that the second is ignored while the first download runs.
        ok.performClick();
        ok.performClick();
        assertEquals("http://web-staging.example/new.apk", shadowOf(app).getNextStartedService().getStringExtra("appurl"));
        assertNull(shadowOf(app).getNextStartedService()); // one download only
        assertTrue(dialog.isShowing());
        // The button shows a downloading notice and the dialog stays open, since a mandatory
        // update cannot be dismissed.
        assertEquals("正在下载更新...", ok.getText().toString());
    }

    @Test
    public void theLatestVersionOnlyGetsAToastWhenTheUserAsked() throws Exception {
        backend.set("update.version", "1.0.0"); // the manifest's version
        assertNull(check(false)); // the silent check at start-up says nothing
        assertNull(ShadowToast.getLatestToast());

        // The same answer with showToast true must give a toast with the current version, still
        // without a dialog.
        assertNull(check(true));
        assertEquals("当前已是最新版本1.0.0", ShadowToast.getTextOfLatestToast());
    }
}
