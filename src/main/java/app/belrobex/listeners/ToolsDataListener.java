/*
 * Fills the Tools list from a String result. Text equal to "error" or "[]", trimmed and in any
 * case, shows Data Not Found. Otherwise each object of the parsed JSON array becomes a ToolItem
 * appended to tools.toolItems, and a new ToolAdapter over that list is set on toolsList. The
 * progress dialog is dismissed at the end of every path that returns normally.
 */
package app.belrobex.listeners;

import com.google.android.material.snackbar.Snackbar;

import app.adapter.ToolAdapter;
import app.model.ToolItem;

import in.peldeto.digionplanet.Activities.Tools;
import in.peldeto.digionplanet.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolsDataListener implements c.b.b.p.b_2 {

    public final Tools tools;

    public ToolsDataListener(Tools tools) {
        this.tools = tools;
    }

    @Override
    public void a(Object o) {
        String data = (String) o;

        if (data.trim().equalsIgnoreCase("error") || data.trim().equalsIgnoreCase("[]")) {
            // The snackbar is anchored on the view with id reward_lisr_snalk, which must exist in
            // the Tools layout or findViewById returns null.
            final Snackbar snackbar = Snackbar.make(tools.findViewById(R.id.reward_lisr_snalk), "Data Not Found", Snackbar.LENGTH_LONG);
            snackbar.setAction("Dismiss", new ToolsDismissListener(this)).show();

        } else {

            try {
                JSONArray data_array = new JSONArray(data);

                for (int i = 0; i < data_array.length(); i++) {
                    final JSONObject pr = data_array.getJSONObject(i);
                    // The date is read under the key enrty_date, so the response must use exactly
                    // that key; any missing key throws JSONException.
                    tools.toolItems.add(new ToolItem(pr.getString("image_name"), pr.getString("description"), pr.getString("title"), pr.getString("link_name"), pr.getString("enrty_date")));

                }

                // A fresh adapter is built on every call over the same toolItems list, which this
                // method never clears.
                tools.toolsAdapter = new ToolAdapter(tools, tools.toolItems);
                tools.toolsList.setAdapter(tools.toolsAdapter);

            } catch (JSONException e) {
                // Entries added before the failure remain in toolItems, and Data Not Found is shown.
                e.printStackTrace();
                Snackbar.make(tools.findViewById(R.id.reward_lisr_snalk), "Data Not Found", Snackbar.LENGTH_LONG).setAction("Dismiss", new ToolsDismissListener(this)).show();
            }

        }
        if (tools.progressDialog != null && tools.progressDialog.isShowing()) {
            tools.progressDialog.dismiss();
        }
    }

}
