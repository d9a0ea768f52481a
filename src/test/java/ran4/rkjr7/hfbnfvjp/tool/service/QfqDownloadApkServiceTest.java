/*
 * Runs a real download through the service. A local HTTP server serves a 20000-byte body, and a
 * web activity asks for it with startDownload. The service is built from the intent it started and
 * run by hand. The test then polls until the page has been told the download is done, and checks
 * the saved file's size.
 */
package ran4.rkjr7.hfbnfvjp.tool.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import ran4.rkjr7.hfbnfvjp.tool.activity.QfqWebViewActivity;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqDownloadModel;

@RunWith(RobolectricTestRunner.class)
public class QfqDownloadApkServiceTest {

    private static String lastUrl(QfqWebViewActivity page) {
        return shadowOf((android.webkit.WebView) page.getWebView()).getLastLoadedUrl();
    }

    @Test
    public void aPageDownloadIsSavedAndThePageIsToldItIsDone() throws Exception {
        byte[] apk = new byte[20000];
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
            ex.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
            QfqWebViewActivity page = Robolectric.buildActivity(QfqWebViewActivity.class,
                    new Intent().putExtra("ext_webView_from_url", "https://web.example/dl")).setup().get();
            QfqDownloadApkService.startDownload(page, new QfqDownloadModel(url, "game", url, null, 0, 1));
            // startDownload only starts the service, and Robolectric records that intent instead
            // of running it. The service is therefore created from the intent and onStartCommand
            // is called directly.
            Intent start = shadowOf(page).getNextStartedService();
            QfqDownloadApkService service = Robolectric.buildService(QfqDownloadApkService.class, start).create().get();
            service.onStartCommand(start, 0, 1);
            String done = "javascript:QFQ2019.onDownloadState('" + url + "','2','100')";
            // The transfer runs off the main thread. The loop sleeps 50 ms and idles the main
            // looper up to 100 times, about 5 seconds, until the page receives the finished state
            // at 100.
            for (int i = 0; i < 100 && !done.equals(lastUrl(page)); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(done, lastUrl(page));
            // The file is expected as game.apk in the service's external Downloads directory, and
            // its size must equal the served body.
            File file = new File(service.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "game.apk");
            assertEquals(apk.length, Files.size(file.toPath()));
        } finally {
            server.stop(0);
        }
    }
}
