/*
 * Shows a terms page in a public, JavaScript-enabled WebView and sends a POST request on creation
 * whose data, error and finished listeners each get this activity. It also sets up a banner and an
 * interstitial ad. Unlike the list screens, it checks no connectivity and opens no progress
 * dialog. The Home menu button returns to Home.
 */
package in.peldeto.digionplanet.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import b.b.k.a_2;
import b.b.k.n;
import b.t.y;

import c.b.b.o;
import c.b.b.w.i;
import c.e.b.a.a.b_2;
import c.e.b.a.a.d_2;
import c.e.b.a.a.h;

import com.google.android.gms.ads.AdView;

import app.belrobex.listeners.TermsDataListener;
import app.belrobex.listeners.TermsErrorListener;
import app.belrobex.listeners.TermsRequestFinishedListener;

import in.peldeto.digionplanet.R;

public class TeamandConditions extends n {
    public WebSettings webSettings;
    public WebView webView;
    public h interstitialAd;


    /**
     * Replaces the default back handling; super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {
        f.a();
    }




    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamand_conditions);


        webView = findViewById(R.id.webView);

        a_2 actionBar = m();
        actionBar.c(true);

        webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        String url = "https://www.portal.example/app/Android_user/teamandconditions";
        // Sent on every onCreate with no network check first.
        i request = new i(1 /* POST */, url, new TermsDataListener(this), new TermsErrorListener(this));
        o requestQueue = y.e(this);
        requestQueue.a(request);
        // The finished listener is given this activity and the same queue the request joined.
        requestQueue.a(new TermsRequestFinishedListener(this, requestQueue));

        y.a(this, "ca-app-pub-0000000000000000~0000000000");

        AdView mAdView = findViewById(R.id.adView);
        d_2 adRequest = new d_2.a_2().a();
        mAdView.a(adRequest);

        interstitialAd = new h(TeamandConditions.this);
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
        if(item.getItemId()==android.R.id.home)
        {
            Intent i = new Intent(this,Home.class);
            // CLEAR_TOP brings back an existing Home and closes what sits above it, including this
            // screen.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            return true;
        }
        // Other items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
