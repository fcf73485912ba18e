// Stands in for the library statics the app calls: making request queues, the Content-Type charset,
// starting the ad library; plus the portal.url setting shared by the network and image stand-ins.
package b.t;

import android.content.Context;

import c.b.b.o;
import c.b.b.w.d_2;
import c.b.b.w.g;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public final class y {
    private y() {
    }

    /** A queue with a new network. */
    public static o e(Context context) {
        // The library's newRequestQueue also starts the queue's dispatcher threads; this queue has
        // nothing to start, as each request gets its own thread.
        return a(context, new g());
    }

    /** A queue with that network, keeping responses in the app's cache folder. */
    public static o a(Context context, g network) {
        return new o(new d_2(new File(context.getCacheDir(), "volley")), network);
    }

    /** The charset parameter of the Content-Type header, else the default. */
    public static String b(Map<String, String> headers, String defaultCharset) {
        for (Map.Entry<String, String> h : headers == null ? Map.<String, String>of().entrySet() : headers.entrySet()) {
            if (!"Content-Type".equalsIgnoreCase(h.getKey()) || h.getValue() == null) {
                continue;
            }
            for (String part : h.getValue().split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].trim().equalsIgnoreCase("charset")) {
                    return kv[1].trim().replace("\"", "");
                }
            }
        }
        return defaultCharset;
    }

    /** Starts the ad library: the ads stand-in needs nothing. */
    public static void a(Context context, String appId) {
    }

    /**
     * The URL to fetch: when the system property portal.url is set, that scheme, host and port
     * with the URL's own path and query; else the URL as written.
     */
    public static String portal(String url) {
        String base = System.getProperty("portal.url");
        if (base == null || base.isEmpty()) {
            return url;
        }
        try {
            URL u = new URL(url);
            URL p = new URL(base);
            return new URL(p.getProtocol(), p.getHost(), p.getPort(), u.getFile()).toString();
        } catch (MalformedURLException e) {
            return url;
        }
    }
}
