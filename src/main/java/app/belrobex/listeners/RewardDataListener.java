/*
 * Fills the Reward screen from a String result. Text equal to "error" or "[]", trimmed and in any
 * case, shows Data Not Found. Other text is parsed as a JSON array whose objects supply the reward
 * list, achiever list, image prefix and dates. The two lists are then turned into items, each list
 * view gets a new adapter, and any JSONException shows the same snackbar. The progress dialog is
 * dismissed last, after both branches.
 */
package app.belrobex.listeners;

import com.google.android.material.snackbar.Snackbar;

import app.adapter.ClientAdapter;
import app.adapter.RewardAdapter;
import app.model.ClientItem;
import app.model.RewardItem;

import in.peldeto.digionplanet.Activities.Reward;
import in.peldeto.digionplanet.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardDataListener implements c.b.b.p.b_2 {

    public final Reward reward;

    public RewardDataListener(Reward reward) {
        this.reward = reward;
    }

    @Override
    public void a(Object o) {
        // A non-String argument throws ClassCastException before the dialog can be closed.
        String data = (String) o;

        if (data.trim().equalsIgnoreCase("error") || data.trim().equalsIgnoreCase("[]")) {
            final Snackbar snackbar = Snackbar.make(reward.findViewById(R.id.reward_lisr_snalk), "Data Not Found", Snackbar.LENGTH_LONG);
            snackbar.setAction("Dismiss", new RewardDismissListener(this)).show();
        } else {
            try {
                JSONArray data_array = new JSONArray(data);

                // Each object overwrites the same fields, so the last one's lists, prefix and
                // dates win; both lists arrive as strings and are parsed again.
                for (int i = 0; i < data_array.length(); i++) {
                    final JSONObject pr = data_array.getJSONObject(i);

                    reward.rewardJson = new JSONArray(pr.getString("reward_list"));
                    reward.achieverJson = new JSONArray(pr.getString("achiever_list"));
                    // image_ads_link is the base put in front of each achiever image.
                    reward.imageAdsLink = pr.getString("image_ads_link");
                    reward.startDate.setText(pr.getString("start_date"));
                    reward.endDate.setText(pr.getString("end_date"));

                }
                // Items are appended to rewardItems, which this method never clears, so anything
                // already in the list stays ahead of the new entries.
                for (int i = 0; i < reward.rewardJson.length(); i++) {
                    final JSONObject pr = reward.rewardJson.getJSONObject(i);
                    reward.rewardItems.add(new RewardItem(pr.getString("amounts"), pr.getString("direct_unit"), pr.getString("team_unit"), pr.getString("ra_name"), pr.getString("color_code")));

                }

                // The adapter is built only after every reward item parsed. A failure in the
                // reward loop skips both adapters, and a failure in the achiever loop skips only
                // the achiever adapter.
                reward.rewardAdapter = new RewardAdapter(reward, reward.rewardItems);
                reward.rewardList.setAdapter(reward.rewardAdapter);
                for (int i = 0; i < reward.achieverJson.length(); i++) {
                    final JSONObject pr = reward.achieverJson.getJSONObject(i);
                    // Image address is prefix plus path; for example, prefix "L/" and image
                    // "b.jpg" give "L/b.jpg". The url is passed through unchanged.
                    reward.achieverItems.add(new ClientItem(reward.imageAdsLink + pr.getString("image"), pr.getString("url")));

                }

                reward.achieverAdapter = new ClientAdapter(reward, reward.achieverItems);
                reward.achieverList.setAdapter(reward.achieverAdapter);


            } catch (JSONException e) {
                // On a parse error, items added before the failure stay and Data Not Found is shown.
                e.printStackTrace();
                Snackbar.make(reward.findViewById(R.id.reward_lisr_snalk), "Data Not Found", Snackbar.LENGTH_LONG).setAction("Dismiss", new RewardDismissListener(this)).show();

            }
        }

        // Placed after both branches, so the dialog closes whether data was shown, missing or
        // unparseable.
        if (reward.progressDialog != null && reward.progressDialog.isShowing()) {
            reward.progressDialog.dismiss();
        }
    }
}
