// Stands in for the image loader's request: source, placeholder, transformations, target view.
package c.h.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import b.t.y;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class x {
    private final t loader;
    private final String url;
    private final int res;
    private int placeholder;
    /** The transformations, applied in order. */
    public final Transforms b = new Transforms();

    x(t loader, String url, int res) {
        this.loader = loader;
        this.url = url;
        this.res = res;
    }

    /** The image shown while loading. */
    public x a(int placeholderRes) {
        placeholder = placeholderRes;
        return this;
    }

    /**
     * Shows the image in the view: a resource at once, a URL fetched on a background thread and
     * set on the main thread; then callback a(), or b() when it fails. The callback may be null.
     */
    public void a(final ImageView view, final e callback) {
        loader.latest.put(view, this);
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        if (url == null) {
            finish(view, callback, transform(BitmapFactory.decodeResource(loader.context.getResources(), res)));
        } else if (url.trim().isEmpty()) {
            loader.main.post(() -> finish(view, callback, null));
        } else {
            Thread th = new Thread(() -> {
                Bitmap bitmap = transform(fetch(url.trim()));
                loader.main.post(() -> finish(view, callback, bitmap));
            }, "image " + url);
            th.setDaemon(true);
            th.start();
        }
    }

    private void finish(ImageView view, e callback, Bitmap bitmap) {
        if (loader.latest.get(view) != this) {
            return; // a later request took the view over
        }
        loader.latest.remove(view);
        if (bitmap == null) {
            if (callback != null) {
                callback.b();
            }
            return;
        }
        view.setImageBitmap(bitmap);
        if (callback != null) {
            callback.a();
        }
    }

    private Bitmap transform(Bitmap bitmap) {
        try {
            for (int i = 0; bitmap != null && i < b.list.size(); i++) {
                bitmap = b.list.get(i).a(bitmap);
            }
            return bitmap;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The image at the URL, null on a failed connection, an HTTP error or bytes that are no image. */
    private static Bitmap fetch(String address) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(y.portal(address)).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            try {
                if (c.getResponseCode() >= 400) {
                    return null;
                }
                byte[] data;
                try (InputStream in = c.getInputStream()) {
                    data = in.readAllBytes();
                }
                return isImage(data) ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
            } finally {
                c.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the bytes start like a PNG, JPEG, GIF, BMP or WebP file. */
    private static boolean isImage(byte[] d) {
        return starts(d, 0, 0x89, 'P', 'N', 'G') || starts(d, 0, 0xFF, 0xD8, 0xFF) || starts(d, 0, 'G', 'I', 'F', '8')
                || starts(d, 0, 'B', 'M') || starts(d, 0, 'R', 'I', 'F', 'F') && starts(d, 8, 'W', 'E', 'B', 'P');
    }

    private static boolean starts(byte[] d, int at, int... magic) {
        if (d.length < at + magic.length) {
            return false;
        }
        for (int i = 0; i < magic.length; i++) {
            if ((d[at + i] & 0xFF) != magic[i]) {
                return false;
            }
        }
        return true;
    }

    /** Holds the transformations of a request. */
    public static final class Transforms {
        final List<c0> list = new ArrayList<>();

        /** Adds a transformation. */
        public Transforms a(c0 transformation) {
            list.add(transformation);
            return this;
        }
    }
}
