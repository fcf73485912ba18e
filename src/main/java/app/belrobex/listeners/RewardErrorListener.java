/*
 * Keeps the Reward screen so a(error) can close its progress dialog; the error itself is never
 * read.
 */
package app.belrobex.listeners;

import in.peldeto.digionplanet.Activities.Reward;

public class RewardErrorListener implements c.b.b.p.a_2 {


    public final Reward reward;

    public RewardErrorListener(Reward reward) {
        this.reward = reward;
    }

    @Override
    public void a(c.b.b.u error) {
        // The null check covers a dialog that was never created, and isShowing skips one that is
        // already closed.
        if (reward.progressDialog != null && reward.progressDialog.isShowing()) {
            reward.progressDialog.dismiss();
        }
    }
}
