/*
 * Tests for the launch path and the login screen. Splash is started and its delay run out, to
 * check that it routes by the loggedin preference. Login is driven through its form, which
 * validates locally before anything is sent. It is also called through performLogin with loginUrl
 * overridden, to reach portal replies the form cannot produce. Unreachable and offline cases check
 * that the wait closes and nothing is stored.
 */
package in.peldeto.digionplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import in.peldeto.digionplanet.Activities.Home;
import in.peldeto.digionplanet.Activities.LoginActivity;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class LaunchAndLoginTest extends AppTest {

    private static Intent splashOpens() {
        SplashScreen splash = start(SplashScreen.class);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_splash).getVisibility());
        // Moves the main looper clock ahead 3 s so the splash's delayed step runs, which finishes
        // it and starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    @Test
    public void splashOpensLoginWhenNobodyIsLoggedInAndHomeWhenSomeoneIs() {
        assertEquals(LoginActivity.class.getName(), splashOpens().getComponent().getClassName());
        // Once the same preferences are seeded, a fresh splash chooses Home instead of Login.
        signedIn("101");
        assertEquals(Home.class.getName(), splashOpens().getComponent().getClassName());
    }

    private static LoginActivity login(String contact, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.sign_up_username)).setText(contact);
        ((EditText) login.findViewById(R.id.sign_up_password)).setText(password);
        // The click validates both fields first; only valid input goes on to the portal.
        login.findViewById(R.id.loginclick).performClick();
        return login;
    }

    @Test
    public void rightContactAndPasswordStoreTheUserAndOpenHome() throws Exception {
        LoginActivity login = login("9876543210", "asha@2024");
        // A successful login finishes LoginActivity, so the test waits for that.
        waitFor(login::isFinishing);
        assertEquals(Home.class.getName(), next(login).getComponent().getClassName());
        assertTrue(prefs().getBoolean("loggedin", false));
        assertEquals("Asha Rao", prefs().getString("name", null));
        assertEquals("https://www.portal.example/app/images/profile_asha.png", prefs().getString("camera_pic", null));
        assertEquals("101", prefs().getString("u_id", null));
        assertEquals("55", prefs().getString("level_u_id", null));
        // user_id keeps the contact number that was typed, while u_id and level_u_id come from the
        // portal's reply.
        assertEquals("9876543210", prefs().getString("user_id", null));
        // The password is never written to the preferences.
        assertNull(prefs().getString("user_pass", null));
    }

    @Test
    public void aPasswordOfExactlySixCharactersIsSent() throws Exception {
        LoginActivity login = login("9123456780", "ravi24");
        // Six characters is the lower bound: "ravi24" passes with no error, and the five-character
        // "asha@" below is rejected.
        assertNull(((EditText) login.findViewById(R.id.sign_up_password)).getError());
        waitFor(login::isFinishing);
        assertEquals("102", prefs().getString("u_id", null));
    }

    @Test
    public void emptyOrShortFieldsAreMarkedAndNothingIsSent() {
        LoginActivity login = login("", "");
        // An empty contact and an empty password each get their own error text.
        assertEquals("Invaild User Id", ((EditText) login.findViewById(R.id.sign_up_username)).getError().toString());
        assertEquals("Invaild Password", ((EditText) login.findViewById(R.id.sign_up_password)).getError().toString());
        login = login("9876543210", "asha@");
        assertEquals("The password must be at least 6 characters",
                ((EditText) login.findViewById(R.id.sign_up_password)).getError().toString());
        // The progress dialog is created only when a request is sent, so null means nothing was
        // sent.
        assertNull(login.progressDialog);
    }

    @Test
    public void aWrongPasswordShowsThePortalsMessage() throws Exception {
        LoginActivity login = login("9876543210", "wrong-pass");
        // The portal's own failure text is shown, no screen is started and no preference is
        // written.
        waitFor(() -> find(login, "Invalid user id or password") != null);
        assertNull(next(login));
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void anHttpErrorShowsItsBody() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The path does not exist on the portal. performLogin skips the form checks, and the error
        // body the portal returns is shown as is.
        login.loginUrl = "https://www.brightad.example/portal/Android_user/nothing";
        login.performLogin("9876543210", "asha@2024");
        waitFor(() -> !login.progressDialog.isShowing());
        assertNotNull(find(login, "not found: /portal/Android_user/nothing"));
    }

    @Test
    public void aReplyWithoutTheLoginFieldsIsShownAndStoresNobody() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // This endpoint answers without the login fields; its body text is shown and nothing is
        // stored.
        login.loginUrl = "https://www.brightad.example/portal/Android_user/updateappversion";
        login.performLogin("9876543210", "asha@2024");
        waitFor(() -> find(login, "invalidversion") != null);
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void anUnreachablePortalClosesTheWaitAndAsksForAConnection() throws Exception {
        // Binding to port 0 and closing right away gives a port with no listener, so the
        // connection is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // Login reads portal.url, so the login started inside the try goes to the dead port.
        System.setProperty("portal.url", "http://127.0.0.1:" + closed.getLocalPort());
        try {
            LoginActivity login = login("9876543210", "asha@2024");
            waitFor(() -> !login.progressDialog.isShowing());
            assertNotNull(find(login, "please Check Internet Connection..."));
            assertNull(next(login));
            assertTrue(prefs().getAll().isEmpty());
        } finally {
            // Puts portal.url back on the running server so the tests that follow reach the portal
            // again.
            startPortal();
        }
    }

    @Test
    public void offlineLoginAsksForAConnection() {
        offline();
        LoginActivity login = login("9876543210", "asha@2024");
        // The connection check comes before any request, so the message appears without waiting
        // and no progress dialog exists.
        assertNotNull(find(login, "please Check Internet Connection..."));
        assertNull(login.progressDialog);
    }
}
