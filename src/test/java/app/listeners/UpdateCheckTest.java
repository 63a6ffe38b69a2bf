/*
 * Serves a fake store page from a local HTTP server, runs UpdateChecker against MainActivity to
 * completion with runBlocking, then inspects the notification, dialog and started activity it
 * leaves behind.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.internal.ads.UpdateChecker;
import com.sun.net.httpserver.HttpServer;
import com.videokepro.app.MainActivity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private HttpServer server;
    private MainActivity main;
    private NotificationManager notifications;

    // A store page whose "Current Version" row says 2.0.
    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress when the URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/store", exchange -> {
            byte[] page = ("<html><body><div><div class=\"hAyfc\">Current Version</div>"
                    + "<span class=\"htlgb\">2.0</span></div></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Grants POST_NOTIFICATIONS so the checker is allowed to post a notification the test can
        // find.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notifications = main.getSystemService(NotificationManager.class);
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, releasing its port before the next test.
        server.stop(0);
    }

    private void check(String currentVersion, String path) throws Exception {
        String store = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // 7 is the notification id that newerVersionAsksToUpdate looks up afterwards.
        UpdateChecker checker = new UpdateChecker(currentVersion, 7, main, store, "updates");
        // runBlocking returns only after the whole check has finished, so the assertions see its
        // final effects.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new UpdateCheckContinuation(checker).invoke(scope, continuation));
    }

    @Test
    public void newerVersionAsksToUpdate() throws Exception {
        check("1.9", "/store");
        assertNotNull(shadowOf(notifications).getNotification(7));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button must open the store URL with ACTION_VIEW once the main looper has
        // run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/store", intent.getDataString());
    }

    @Test
    public void sameOrOlderVersionOrFailedFetchShowsNothing() throws Exception {
        // Equal and newer local versions, and a 404 from the unknown path /missing, must leave
        // neither dialog nor notification; 2.0.1 counts as newer than the store's 2.0.
        check("2.0", "/store");
        check("2.0.1", "/store");
        check("1.0", "/missing");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, shadowOf(notifications).size());
    }
}
