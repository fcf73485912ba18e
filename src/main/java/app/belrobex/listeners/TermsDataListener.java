/*
 * Loads a String result into the TeamandConditions activity's webView as HTML, padded with one
 * space on each side.
 */
package app.belrobex.listeners;

import in.peldeto.digionplanet.Activities.TeamandConditions;

public class TermsDataListener implements c.b.b.p.b_2 {

    public final TeamandConditions activity;

    public TermsDataListener(TeamandConditions activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String data = (String) o;

        // data goes in as a format argument, not the pattern, so percent signs in it are kept
        // literally.
        activity.webView.loadData(String.format(" %s ", data), "text/html", "utf-8");

    }
}
