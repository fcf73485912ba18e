/*
 * Same shape as HomeErrorHandler: the Home argument is not kept and a(error) does nothing.
 */
package app.belrobex.listeners;

import in.peldeto.digionplanet.Activities.Home;

public class HomeErrorListener implements c.b.b.p.a_2 {

    public HomeErrorListener(Home home) {

    }

    @Override
    public void a(c.b.b.u error) {

    }
}
