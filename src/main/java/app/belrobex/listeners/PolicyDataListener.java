/*
 * Loads a String result into the policy activity's webView as HTML text, with a space added before
 * and after it.
 */
package app.belrobex.listeners;

import in.peldeto.digionplanet.Activities.policy;

public class PolicyDataListener implements c.b.b.p.b_2 {


    public final policy activity;

    public PolicyDataListener(policy activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String data = (String) o;

        // data is passed as a format argument rather than as the pattern, so any percent signs in
        // it are copied as they are.
        activity.webView.loadData(String.format(" %s ", data), "text/html", "utf-8");

    }
}
