/*
 * Robolectric tests for the about, feedback, text-page and web-page screens, driven through clicks
 * and the static WebActivity.show. Each screen opened by a click or call is checked through the
 * shadow application's queue of started intents, then built from that intent. The tests read
 * results from shared Robolectric state: the latest toast, the latest dialog and the main looper's
 * clock. Work posted from other threads runs only when a test idles the main looper, so reads and
 * waits idle it first.
 */
package com.obdato.tape.ui.activity.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.obdato.tape.R;
import com.obdato.tape.utils.help.ViewClickHelp;
import com.obdato.tape.view.dialog.LoadingDialog;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Pops the oldest intent the shadow application recorded, checks its target class, then builds
     * and sets up that activity with the same intent so the caller's extras reach it.
     */
    private <T extends Activity> T startedAs(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        // Runs pending main-looper work first, so text set through posted tasks is visible.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 s), idling the main looper each turn so results
     * posted from background threads get delivered. The final assert fails the test if the
     * condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aboutShowsVersionAndOpensFeedbackAndTexts() throws Exception {
        // Sets the static last-click time to -1000 so the first click below is accepted whatever
        // clicks other tests made earlier in the same JVM.
        java.lang.reflect.Field last = ViewClickHelp.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, -1000L);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("V:1.0.0", text(about, R.id.tv_code));
        about.findViewById(R.id.tv_aboutFeed).performClick();
        startedAs(FeedBackActivity.class);
        String[][] texts = {{"用户协议", "yhxy.txt"}, {"隐私政策", "ysxy.txt"}};
        int[] links = {R.id.tv_about1, R.id.tv_about2};
        // Each link's first click comes within 500 ms of the previous accepted click, so no
        // activity starts. Advancing the looper clock by 500 ms lets the second click open the
        // page.
        for (int i = 0; i < 2; i++) {
            about.findViewById(links[i]).performClick();
            assertNull("within 500 ms", shadowOf(app).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            about.findViewById(links[i]).performClick();
            WebTextActivity page = startedAs(WebTextActivity.class);
            assertEquals(texts[i][0], text(page, R.id.title));
            // The path is relative to the module directory the tests run in. The page must show
            // the asset's whole UTF-8 text.
            byte[] asset = Files.readAllBytes(Paths.get("src/main/assets", texts[i][1]));
            assertEquals(new String(asset, StandardCharsets.UTF_8), text(page, R.id.text_web_view));
        }
    }

    @Test
    public void feedbackNamesFirstMissingField() {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TextView phone = a.findViewById(R.id.edtPhone), body = a.findViewById(R.id.ediText);
        // The phone is checked before the body, and whitespace-only input counts as missing. For
        // example, "  " with body "text" still gives the phone message.
        String[][] cases = {{"", "", "请输入手机号码"}, {"  ", "text", "请输入手机号码"},
                {"138", "", "请输入反馈内容"}, {"138", " ", "请输入反馈内容"}};
        for (String[] c : cases) {
            phone.setText(c[0]);
            body.setText(c[1]);
            a.findViewById(R.id.btn_commit).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // No loading dialog is shown for any invalid case.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void feedbackSubmits() {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TextView phone = a.findViewById(R.id.edtPhone), body = a.findViewById(R.id.ediText);
        phone.setText("13800000000");
        body.setText("录音很好用");
        a.findViewById(R.id.btn_commit).performClick();
        // Valid input shows the loading dialog at once without a toast. After 800 ms of looper
        // time the dialog is gone, the success toast is shown and both fields are empty; the
        // concatenation is "" only if both are empty.
        LoadingDialog loading = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertFalse(loading.isShowing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", phone.getText().toString() + body.getText());
    }

    @Test
    public void webPageShownOrToastFor404AndRefused() throws Exception {
        String html = "<html><body>页面</body></html>";
        // Port 0 takes a free port. Every path gets the same HTML, but only /ok gets status 200,
        // so the 404 case still has a body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] b = html.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/ok") ? 200 : 404, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();

        WebActivity.show("网页", base + "/ok");
        WebActivity shown = startedAs(WebActivity.class);
        ShadowWebView web = shadowOf((WebView) shown.findViewById(R.id.webView));
        // The page reaches the WebView through loadDataWithBaseURL after a fetch on another
        // thread, hence the wait.
        await(() -> web.getLastLoadDataWithBaseURL() != null);
        assertEquals(html, web.getLastLoadDataWithBaseURL().data);
        assertEquals("网页", text(shown, R.id.title));
        assertNull(ShadowToast.getTextOfLatestToast());

        WebActivity.show("404", base + "/missing");
        WebActivity missing = startedAs(WebActivity.class);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网页无法打开", ShadowToast.getTextOfLatestToast());
        // A failed load puts nothing into the WebView.
        assertNull(shadowOf((WebView) missing.findViewById(R.id.webView)).getLastLoadDataWithBaseURL());

        // Once the server is stopped, the same URL refuses connections. Resetting the toasts makes
        // the wait below see only a new toast.
        server.stop(0);
        ShadowToast.reset();
        WebActivity.show("refused", base + "/ok");
        startedAs(WebActivity.class);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网页无法打开", ShadowToast.getTextOfLatestToast());
    }
}
