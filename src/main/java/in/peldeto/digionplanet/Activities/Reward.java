/*
 * Builds a screen with two lists, rewards in one column and achievers in two, plus a banner and an
 * interstitial ad. onCreate checks connectivity first. When online, it shows a cancelable progress
 * dialog and sends a POST request whose data, error and finished listeners are each given this
 * activity. When offline, it shows a Snackbar whose action restarts the screen. The Home menu
 * button returns to Home.
 */
package in.peldeto.digionplanet.Activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.a_2;
import b.b.k.n;
import b.t.y;

import c.b.b.o;
import c.b.b.w.i;
import c.e.b.a.a.b_2;
import c.e.b.a.a.d_2;
import c.e.b.a.a.h;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import app.adapter.ClientAdapter;
import app.adapter.RewardAdapter;
import app.belrobex.listeners.RewardDataListener;
import app.belrobex.listeners.RewardErrorListener;
import app.belrobex.listeners.RewardRequestFinishedListener;
import app.model.ClientItem;
import app.model.RewardItem;

import in.peldeto.digionplanet.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Reward extends n {

    public TextView startDate, endDate;
    public RecyclerView rewardList, achieverList;
    

    /**
     * Both start as empty ArrayLists, so neither is null before any reply arrives.
     */
    public List<RewardItem> rewardItems = new ArrayList<RewardItem>();
    public List<ClientItem> achieverItems = new ArrayList<ClientItem>();

    public RewardAdapter rewardAdapter;
    public ClientAdapter achieverAdapter;

    /**
     * Only assigned on the online path of onCreate, so it stays null when no network was found.
     */
    public ProgressDialog progressDialog;
    public JSONArray rewardJson, achieverJson;
    public String imageAdsLink;

    /**
     * 1 when onCreate found a connected, available network, otherwise 0.
     */
    public int networkConnected;
    public h interstitialAd;


    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        startDate = findViewById(R.id.start_date);

        endDate = findViewById(R.id.end_date);
        rewardList = findViewById(R.id.reward_list);
        achieverList = findViewById(R.id.achiever_list);


        a_2 actionBar = m();
        actionBar.c(true);

        ConnectivityManager connectivityManager = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager yields a null network, which the next check counts as
        // offline.
        NetworkInfo activeNetwork = connectivityManager != null
                ? connectivityManager.getActiveNetworkInfo()
                : null;

        // Example: no active network gives 0; connected and available gives 1; connected but not
        // available still gives 0.
        networkConnected = activeNetwork != null
                && activeNetwork.isConnected()
                && activeNetwork.isAvailable() ? 1 : 0;

        // Only this branch sends the request and opens the dialog; its two true arguments make the
        // dialog indeterminate and cancelable, so back can close it before the reply comes.
        if (networkConnected == 1) {
            // Display Progress Dialog
            progressDialog = ProgressDialog.show(Reward.this,"Please Wait","Please Wait",true,true);

            String url = "https://www.portal.example/app/Android_user/reward_list_user";

            i request = new i(1 /* POST */, url, new RewardDataListener(this), new RewardErrorListener(this));

            o requestQueue =  y.e(this);

            requestQueue.a(request);
            // The finished listener is given both this activity and the same queue the request was
            // added to.
            requestQueue.a(new RewardRequestFinishedListener(this, requestQueue));
        } else {
            Snackbar snack = Snackbar.make(findViewById(R.id.reward_lisr_snalk), "please Check Internet Connection...", Snackbar.LENGTH_LONG);
            snack.setAction("Try Again", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Relaunching with the same Intent reruns onCreate, and with it the
                    // connectivity check; finishing first leaves only the new instance.
                    Intent refresh = getIntent();
                    finish();
                    startActivity(refresh);
                }
            });
            snack.show();
        }

        // The lists are set up after the request is queued, whether or not it was sent;
        // setHasFixedSize tells RecyclerView that content changes don't resize the list itself.
        rewardList.setHasFixedSize( true );
        rewardList.setLayoutManager( new GridLayoutManager(this, 1 ) );
        rewardList.a( new b.r.c.h(this, 1) );
        rewardList.setNestedScrollingEnabled(false);

        achieverList.setHasFixedSize( true );
        achieverList.setLayoutManager( new GridLayoutManager(this, 2 ) );
        achieverList.a( new b.r.c.h(this, 1) );
        achieverList.setNestedScrollingEnabled(false);


        y.a(this, "ca-app-pub-0000000000000000~0000000000");

        AdView mAdView = findViewById(R.id.adView);
        d_2 adRequest = new d_2.a_2().a();
        mAdView.a(adRequest);

        interstitialAd = new h(Reward.this);
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000");

        // Request the interstitial ad
        d_2 interstitialRequest = new d_2.a_2().a();
        interstitialAd.a.a(interstitialRequest.a);

// Prepare an Interstitial Ad Listener
        interstitialAd.a(new b_2() {
            @Override
            public void d() {
                if (interstitialAd.a()) {
                    interstitialAd.a.c();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent i = new Intent(this,Home.class);
            // CLEAR_TOP: if Home is already on the back stack, the activities above it, this one
            // included, are closed instead of a new Home being stacked on top.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            // True marks the item handled; any other item goes to the default handling.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
