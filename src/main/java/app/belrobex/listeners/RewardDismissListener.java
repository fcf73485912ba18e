/*
 * A click handler with an empty body; the RewardDataListener passed in is neither stored nor used.
 */
package app.belrobex.listeners;

import android.view.View;

public class RewardDismissListener implements View.OnClickListener {

    public RewardDismissListener(RewardDataListener rewardDataListener) {

    }

    @Override
    public void onClick(View v) {

    }
}
