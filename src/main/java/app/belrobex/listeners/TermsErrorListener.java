/*
 * Accepts a TeamandConditions activity without storing it, and a(error) has an empty body.
 */
package app.belrobex.listeners;

import in.peldeto.digionplanet.Activities.TeamandConditions;

public class TermsErrorListener implements c.b.b.p.a_2 {


    public TermsErrorListener(TeamandConditions activity) {

    }

    @Override
    public void a(c.b.b.u error) {

    }
}
