// Stands in for the image loader: one per application.
package c.h.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

public class t {
    private static t instance;

    final Context context;
    final Handler main = new Handler(Looper.getMainLooper());
    /** The latest request of each view; an older one finishing later is dropped. */
    final Map<ImageView, x> latest = new WeakHashMap<>();

    private t(Context context) {
        this.context = context;
    }

    /** The loader of this context's application. */
    public static synchronized t a(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new t(app);
        }
        return instance;
    }

    /** A request for the image at a URL. */
    public x a(String url) {
        return new x(this, url, 0);
    }

    /** A request for an image resource. */
    public x a(int resId) {
        return new x(this, null, resId);
    }
}
