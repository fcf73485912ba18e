/*
 * A request subclass that passes its method, url and two listeners straight to the superclass and
 * ignores the Home argument. A new map is built on each d() call, so it always carries the current
 * Constants.versionCode.
 */
package app.belrobex.listeners;

import in.peldeto.digionplanet.Activities.Home;

import app.dialog.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Version check request. Its parameter map holds only "checkversion", taken from
 * Constants.versionCode.
 */
public class CheckVersionRequest extends c.b.b.w.i {
    public CheckVersionRequest(Home home, int method, String url, c.b.b.p.b_2 listener, c.b.b.p.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }
    @Override
    public Map<String, String> d() {
        Map<String, String> params = new HashMap<>();
        params.put("checkversion", Constants.versionCode);
        return params;
    }
}
