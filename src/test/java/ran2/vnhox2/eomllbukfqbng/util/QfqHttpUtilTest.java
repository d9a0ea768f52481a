/*
 * Runs QfqHttpUtil GET and POST requests against the BackendStub on port 80 through BASE and
 * records what reaches the callback. One test checks that a withdraw list is parsed into
 * QfqWithdrawListModel. The other walks three failure paths: an error status with a message, an
 * HTTP 404, and a stopped server.
 */
package ran2.vnhox2.eomllbukfqbng.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import ad.sdk.client.core.AppConfig;
import ads.manager.AdSdkManager;
import backend.BackendStub;
import ran2.vnhox2.eomllbukfqbng.storage.QfqWithdrawListModel;

/** Needs the test hosts file (-Djdk.net.hosts.file=src/test/resources/hosts). */
@RunWith(RobolectricTestRunner.class)
public class QfqHttpUtilTest {
    private static final String BASE = "http://beta.api.example/"; // WithdrawManager's test-mode host
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start(80);
        // AdSdkManager's context, config and permission flag are filled in directly, with debug
        // on, before any request is built.
        AdSdkManager.getInstance().context = RuntimeEnvironment.getApplication();
        AdSdkManager.getInstance().appConfig = new AppConfig.Builder().setAppId("1001").setAppKey("K").setDebug(true).build();
        AdSdkManager.getInstance().hasPermission = true;
    }

    @After
    public void tearDown() {
        // The failure test stops the backend itself and sets it to null, so this check avoids a
        // second stop.
        if (backend != null) {
            backend.stop();
        }
    }

    /** Runs one request and returns what reached the callback: "ok", or the failure message. */
    static <T> List<Object> run(QfqHttpUtil request, Class<T> model) throws InterruptedException {
        // Entries arrive in callback order: the parsed model or a "failed: " string first, then
        // the boolean passed to onFinish.
        List<Object> seen = new ArrayList<>();
        request.execute(new QfqHttpUtil.HttpCallback<T>(model) {
            @Override
            public void onSuccess(T t) {
                seen.add(t);
            }

            @Override
            public void onFailure(String message) {
                seen.add("failed: " + message);
            }

            @Override
            public void onFinish(boolean success) {
                seen.add(success);
            }
        });
        // Polls for up to 500 rounds of 10 ms, about five seconds, until both entries are in; if
        // the callback never fires the list comes back short and the caller's get fails.
        for (int i = 0; i < 500 && seen.size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return seen;
    }

    @Test
    public void getParsesTheWithdrawListIntoTheAppModel() throws Exception {
        // Two comma-separated amounts, so the parsed list is expected to hold two items.
        backend.set("withdraw.options", "3000,10000");
        List<Object> seen = run(QfqHttpUtil.createGet(BASE, "api/hong-bao-withdraw/withdraw-list"), QfqWithdrawListModel.class);

        QfqWithdrawListModel list = (QfqWithdrawListModel) seen.get(0);
        assertEquals(2, list.list.size());
        assertEquals(true, seen.get(1));
    }

    @Test
    public void errorStatusHttpErrorAndDeadServerReachTheFailurePath() throws Exception {
        // A second check-in the same day is refused with status 1 and a message.
        run(QfqHttpUtil.createPost(BASE, "Home/Checkin"), Object.class);
        assertEquals("failed: 今天已签到", run(QfqHttpUtil.createPost(BASE, "Home/Checkin"), Object.class).get(0));
        // An unknown path answers HTTP 404.
        assertEquals("failed: HTTP 404", run(QfqHttpUtil.createGet(BASE, "no/such/path"), Object.class).get(0));
        backend.stop();
        backend = null;
        // With the server gone, only the finish flag at index 1 is checked, since the failure text
        // depends on the connection error.
        List<Object> dead = run(QfqHttpUtil.createGet(BASE, "withdrawlist"), Object.class);
        assertEquals(false, dead.get(1));
    }
}
