/*
 * Tests for the Software screen, which hosts the portal in a WebView. They trigger its
 * WebViewClient and WebChromeClient callbacks by hand, and call its script bridge from another
 * thread, to check the wait dialog, the alert, popups, the back rules and load errors. The setup
 * seeds user 101 before every test, so the first page Software loads is the login check for that
 * user.
 */
package in.peldeto.digionplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.dialog.AlertBridge;
import in.peldeto.digionplanet.Activities.Customdialog;
import in.peldeto.digionplanet.Activities.Home;
import in.peldeto.digionplanet.Activities.Software;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The Software screen: the portal WebView, its script bridge, popups, back rules and load errors. */
public class SoftwareTest extends AppTest {
    /**
     * The login check address for user 101; tests compare both the first load and the back rule
     * against it.
     */
    static final String LOGIN = "https://www.portal.example/app/Android_user/loginUserCheck_android/101";

    @Before
    public void user() {
        signedIn("101");
    }

    @Test
    public void loadsTheUsersLoginCheckAndShowsWaitWhileAPageLoads() {
        Software s = start(Software.class);
        WebView w = s.findViewById(R.id.webview);
        assertSame(w, s.webView);
        assertEquals(LOGIN, shadowOf(w).getLastLoadedUrl());
        // Checks that the user agent ends with a fixed suffix and that JavaScript is enabled for
        // the portal's pages.
        assertTrue(w.getSettings().getUserAgentString().endsWith("com.example.portal"));
        assertTrue(w.getSettings().getJavaScriptEnabled());
        WebViewClient c = shadowOf(w).getWebViewClient();
        c.onPageStarted(w, LOGIN, null);
        Dialog redirected = s.progressDialog;
        // A second page start, as on a redirect, dismisses the previous wait dialog and shows a
        // new one, which then becomes the latest alert.
        c.onPageStarted(w, LOGIN, null);
        assertFalse(redirected.isShowing());
        assertSame(s.progressDialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(s.progressDialog.isShowing());
        assertEquals("Please Wait", shadowOf(s.progressDialog).getTitle().toString());
        // Finishing a page closes the wait dialog and clears the history, so back cannot return to
        // the login check.
        c.onPageFinished(w, LOGIN);
        assertFalse(s.progressDialog.isShowing());
        assertTrue(shadowOf(w).wasClearHistoryCalled());
    }

    @Test
    public void pageScriptsShowAnAlertClosedByIGetIt() throws InterruptedException {
        Software s = start(Software.class);
        // The bridge is registered under the script name "Android".
        AlertBridge bridge = (AlertBridge) shadowOf(s.webView).getJavascriptInterface("Android");
        // The call comes from a thread other than main, as a page script's would. The alert
        // appears only after the main looper idles, so the bridge posts its work to the main
        // thread.
        Thread script = new Thread(() -> bridge.androidAlert("Saved"));
        script.start();
        script.join();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Saved", shadowOf(d).getMessage().toString());
        assertEquals("I get it", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
    }

    @Test
    public void aPopupOpensInAChildWebViewHandedBackByTheTransport() {
        Software s = start(Software.class);
        // The transport comes from a separate WebView; the handler records whatever object its
        // message carries.
        WebView.WebViewTransport t = new WebView(s).new WebViewTransport();
        Object[] got = new Object[1];
        Message m = Message.obtain(new Handler(Looper.getMainLooper(), msg -> (got[0] = msg.obj) != null), 1, t);
        // onCreateWindow has to return true, add a child WebView to s.webView, put it on the
        // transport and send the message back, so that got[0] becomes the transport after idling.
        assertTrue(shadowOf(s.webView).getWebChromeClient().onCreateWindow(s.webView, false, true, m));
        assertEquals(1, s.webView.getChildCount());
        assertSame(s.webView.getChildAt(0), t.getWebView());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(t, got[0]);
    }

    @Test
    public void backOpensHomeWithoutHistoryFinishesOnLoginCheckAndElseGoesBack() {
        Software s = start(Software.class);
        // With no history, back opens Home and finishes Software.
        s.onBackPressed();
        assertEquals(Home.class.getName(), next(s).getComponent().getClassName());
        assertTrue(s.isFinishing());
        s = start(Software.class);
        // Even with history, back finishes without calling goBack while the current page is still
        // the login check.
        shadowOf(s.webView).setCanGoBack(true);
        s.onBackPressed();
        assertTrue(s.isFinishing());
        assertEquals(0, shadowOf(s.webView).getGoBackInvocations());
        s = start(Software.class);
        s.webView.loadUrl("https://www.portal.example/app/Android_user/home");
        shadowOf(s.webView).setCanGoBack(true);
        // On any other page with history, back calls goBack once, starts nothing and stays open.
        s.onBackPressed();
        assertFalse(s.isFinishing());
        assertEquals(1, shadowOf(s.webView).getGoBackInvocations());
        assertNull(next(s));
    }

    @Test
    public void anOfflineLoadErrorOffersRetryThatReopensSoftware() {
        Software s = start(Software.class);
        WebViewClient c = shadowOf(s.webView).getWebViewClient();
        c.onPageStarted(s.webView, LOGIN, null);
        // A load error while still online leaves the wait dialog showing.
        c.onReceivedError(s.webView, -2, "down", LOGIN);
        assertSame(s.progressDialog, ShadowDialog.getLatestDialog());
        assertTrue(s.progressDialog.isShowing());
        offline();
        // The same error while offline closes the wait and shows a Customdialog. Its btn_no button
        // restarts Software.
        c.onReceivedError(s.webView, -2, "down", LOGIN);
        assertFalse(s.progressDialog.isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof Customdialog && d.isShowing());
        d.findViewById(R.id.btn_no).performClick();
        assertFalse(d.isShowing());
        assertEquals(Software.class.getName(), next(s).getComponent().getClassName());
    }
}
