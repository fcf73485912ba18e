/*
 * Takes a policy activity but keeps nothing, and a(error) has an empty body.
 */
package app.belrobex.listeners;

import in.peldeto.digionplanet.Activities.policy;

public class PolicyErrorListener implements c.b.b.p.a_2 {


    public PolicyErrorListener(policy activity) {

    }

    @Override
    public void a(c.b.b.u error) {

    }
}
