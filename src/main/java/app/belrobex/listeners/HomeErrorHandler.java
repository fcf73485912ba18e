/*
 * Implements c.b.b.p.a_2 with an empty a body and drops the Home it receives.
 */
package app.belrobex.listeners;

import in.peldeto.digionplanet.Activities.Home;

public class HomeErrorHandler implements c.b.b.p.a_2 {

    public HomeErrorHandler(Home home) {

    }

    @Override
    public void a(c.b.b.u error) {

    }
}
