/*
 * A request subclass that keeps the Home screen and sends its userId as the single u_id parameter.
 */
package app.belrobex.listeners;

import in.peldeto.digionplanet.Activities.Home;

import java.util.HashMap;
import java.util.Map;

public class UserIdRequest extends c.b.b.w.i {
    public final Home home;

    public UserIdRequest(Home home, int method, String url, c.b.b.p.b_2 listener, c.b.b.p.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.home = home;
    }
    @Override
    public Map<String, String> d() {
        // home.userId is read each time d() runs, not at construction, so a later change to it is
        // picked up.
        Map<String, String> params = new HashMap<>();
        params.put("u_id", home.userId);
        return params;
    }
}
