/*
 * Fills the Home screen's views and fields from a String result. Text equal to "error" or "[]",
 * trimmed and in any case, shows a Data Not Found snackbar. Other text is parsed as a JSON array,
 * and each object's values are copied onto Home. The image ad entries then fill the slider and the
 * news titles fill the marquee. A JSONException outside the news loop ends in the same snackbar.
 */
package app.belrobex.listeners;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import in.peldeto.digionplanet.Activities.Home;
import in.peldeto.digionplanet.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeDataListener implements c.b.b.p.b_2 {
    /**
     * The screen whose views and public fields this listener writes; every update goes through
     * this reference.
     */
    public final Home home;

    public HomeDataListener(Home home) {
        this.home = home;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a(Object o) {
        // A non-String argument throws ClassCastException here, and a null one throws
        // NullPointerException at the trim below.
        String data = (String) o;

        // The dialog is closed before any checks, so it closes even when the data is rejected or
        // fails to parse.
        if (home.progressDialog != null && home.progressDialog.isShowing()) {
            home.progressDialog.dismiss();
        }
        // Both tests trim and ignore case, so " [] " or "ERROR" also count as no data.
        if (data.trim().equalsIgnoreCase("error") || data.trim().equalsIgnoreCase("[]")) {
            Snackbar.make(home.findViewById(R.id.parent22), "Data Not Found", Snackbar.LENGTH_LONG).setAction("Dismiss", new HomeDataDismissListener(this)).show();
        } else {

            try {
                // Text that is not a JSON array throws here and ends in the Data Not Found snackbar.
                JSONArray data_array = new JSONArray(data);
                // Each element overwrites the same fields, so only the last element's values
                // remain. With an empty array nothing is assigned, and the checks below use
                // whatever imageAds and newsItems already held.
                for (int i = 0; i < data_array.length(); i++) {
                    final JSONObject pr = data_array.getJSONObject(i);

                    // Each getString throws JSONException if its key is missing. Fields set before
                    // the throw keep their new values, and the slider and marquee steps are
                    // skipped.
                    home.userIdView.setText(pr.getString("user_id"));
                    // The header is the user name followed by the id in parentheses; for example,
                    // name "name" and id "42" give "name(42)".
                    home.navHeaderText.setText(home.userName + "(" + pr.getString("user_id") + ")");
                    // The referral code is the same user_id value shown above.
                    home.referralCode = pr.getString("user_id");
                    home.resDate.setText(pr.getString("res_date"));
                    home.activateDate.setText(pr.getString("activate_date"));
                    home.expiryDate.setText(pr.getString("expiry_date"));
                    home.totalDownline.setText(pr.getString("total_downline"));
                    home.totalDirect.setText(pr.getString("total_direct"));
                    home.levelEarning.setText(pr.getString("level_earning"));
                    home.videoEarning.setText(pr.getString("video_earning"));
                    home.walletEarning.setText(pr.getString("wallet_earning"));
                    home.walletPayout.setText(pr.getString("wallet_payout"));
                    home.walletUpgrade.setText(pr.getString("wallet_upgrade"));
                    home.walletPending.setText(pr.getString("wallet_pending"));
                    home.shoppingWallet.setText(pr.getString("shopping_wallet"));
                    home.walletBalance.setText(pr.getString("wallet_balance"));
                    home.royaltyEarning.setText(pr.getString("royalty_earning"));
                    // Kept as a prefix that the slider step below puts in front of each ad's image
                    // path.
                    home.imageAdsLink = pr.getString("image_ads_link");
                    home.supportPhone = pr.getString("contact_no");
                    // image_ads and news_array arrive as strings inside the object, so each is
                    // parsed again here; malformed text throws into the outer catch.
                    home.imageAds = new JSONArray(pr.getString("image_ads"));
                    home.newsItems = new JSONArray(pr.getString("news_array"));

                }
                if (home.imageAds.length() == 0) {
                    home.sliderLayout.setVisibility(View.GONE);
                } else {
                    // each entry holds the image address and the click address joined by "@@@"
                    for (int i = 0; i < home.imageAds.length(); i++) {
                        JSONObject pr = home.imageAds.getJSONObject(i);
                        // Entries are keyed by heading, so a repeated heading replaces the earlier
                        // value. Example: prefix "L/", image "a.png" and url "u" store
                        // "L/a.png@@@u".
                        home.sliderImages.put(pr.getString("heading"), home.imageAdsLink + pr.getString("image") + "@@@" + pr.getString("url"));
                    }

                    for (String name : home.sliderImages.keySet()) {
                        String value = home.sliderImages.get(name);
                        // the limit -1 keeps a trailing empty url, so arr always has two elements.
                        String[] arr = value.split("@@@", -1);
                        final c.c.a.a.g.c_2 textSliderView = new c.c.a.a.g.d_2(home);
                        textSliderView.k = name;
                        // In the example above, arr[0] is "L/a.png" and arr[1] is "u".
                        String imageUrl = arr[0];
                        // a slider view takes only one image source
                        if (textSliderView.f != null || textSliderView.g != 0) {
                            throw new IllegalStateException("Call multi image function,you only have permission to call it once");
                        }
                        textSliderView.e = imageUrl;
                        textSliderView.m = c.c.a.a.g.c_2.c_3.Fit;
                        textSliderView.h = home;
                        textSliderView.b = new Bundle();
                        textSliderView.b.putString("extra", arr[1]);
                        home.sliderLayout.a(textSliderView);
                    }
                }
                if (home.newsItems.length() == 0) {
                    home.marqueeText.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < home.newsItems.length(); i++) {
                        // A bad news entry is logged and skipped, so the remaining titles still
                        // reach the marquee.
                        try {
                            final JSONObject pr = home.newsItems.getJSONObject(i);
                            // Each title is appended after a space to whatever newsText already
                            // held; starting from an empty newsText, titles A and B give " A B".
                            home.newsText = home.newsText + " " + pr.getString("title");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    home.marqueeText.setText(home.newsText);
                }
            } catch (JSONException e) {
                // This branch attaches HomeErrorDismissListener, while the no-data branch uses
                // HomeDataDismissListener; both have empty click bodies.
                Snackbar.make(home.findViewById(R.id.parent22), "Data Not Found", Snackbar.LENGTH_LONG).setAction("Dismiss", new HomeErrorDismissListener(this)).show();

            }

        }
    }
}
