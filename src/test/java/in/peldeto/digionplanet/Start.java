/*
 * Runs the app's launch path inside Robolectric with native rendering, against a local portal
 * server whose address reaches the app's network code through the portal.url property. The splash
 * is built from a launcher intent, and fake time is advanced until it starts another screen. That
 * screen is then built from the captured intent, drawn into a bitmap and saved as a PNG.
 */
package in.peldeto.digionplanet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import portal.PortalServer;

/**
 * The start: does the host's part only. Starts the portal stand-in on a free port, points the
 * portal.url setting at it, launches SplashScreen as the launcher does, lets its 3 seconds pass,
 * prints the screen that opened and saves a picture of it under target/.
 * Run by name: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        PortalServer portal = PortalServer.start(0, Paths.get("stubs/portal/data"));
        // Must be set before any activity is built, since requests read the property only when
        // they are sent.
        System.setProperty("portal.url", portal.baseUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("in.peldeto.digionplanet", SplashScreen.class.getName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // Robolectric's paused main looper runs delayed posts only when idled; if nothing was
        // started within these 3 seconds, next is null and the line after throws
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        // Runs the posts queued while the screen was set up, so the picture shows their effects.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Opened screen: " + screen.getSimpleName());
        View decor = opened.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if the decor view was never laid out and
        // its width or height is 0.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // The path is relative to the working directory; FileOutputStream throws
        // FileNotFoundException if target/ does not exist.
        String file = "target/" + screen.getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture saved: " + file);
        portal.stop();
    }
}
