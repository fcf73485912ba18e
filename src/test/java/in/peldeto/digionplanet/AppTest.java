/*
 * Base class for the Robolectric tests. It starts one PortalServer on a free port, serving the
 * portal data directory, and publishes that server's base address as the portal.url system
 * property. It also offers helpers that the test classes chain together: seed the user_info
 * preferences, cut the network, launch an activity, pump the main looper until a condition holds,
 * find views by text, and take the next started intent. The server object is kept in a static
 * field and reused once set; only the property is written again on each call.
 */
package in.peldeto.digionplanet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.PortalServer;

/** What the tests share: the portal stand-in on a free port, reached through portal.url. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static PortalServer portal;

    @BeforeClass
    public static void startPortal() throws IOException {
        // Starts the server only once. The property is still written every time, because
        // LaunchAndLoginTest points portal.url at a dead port and then calls this method again to
        // restore it.
        if (portal == null) {
            // Port 0 lets the operating system choose any free port, so test runs never collide on
            // a fixed number.
            portal = PortalServer.start(0, Paths.get("stubs/portal/data"));
        }
        System.setProperty("portal.url", portal.baseUrl());
    }

    static SharedPreferences prefs() {
        // Always reads user_info, the file that the activities read, so whatever a test seeds here
        // is what the screens see.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    /** What a login leaves in user_info, for the portal's user u_id. */
    static void signedIn(String uId) {
        // commit rather than apply writes the values synchronously, so they are in place before
        // the next activity starts.
        prefs().edit().putBoolean("loggedin", true).putString("name", "Asha Rao").putString("u_id", uId).commit();
    }

    static void offline() {
        // With a null active network the app sees no connection, which drives every "please Check
        // Internet Connection..." path.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup takes the activity through create, start, resume and visible, so its views and
        // first requests exist when this returns.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Runs the main looper while the portal answers, until done holds (10 s at most). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, which is about 10 s. The sleep gives the portal's threads
        // time to answer, and idle then runs the callbacks they posted to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks the condition one last time, so a timeout fails the test here rather than at a
        // later, less clear assertion.
        assertTrue(done.getAsBoolean());
    }

    /** The view under root that shows exactly this text, or null. */
    static TextView find(View root, String text) {
        // A depth-first search that returns the first match in child order. contentEquals compares
        // the whole text, so a view that only contains the string does not match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView find(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    static Intent next(Activity screen) {
        // Each call takes the intent off Robolectric's queue, so a second call returns the next
        // started activity, or null when nothing else was started.
        return shadowOf(screen).getNextStartedActivity();
    }
}
