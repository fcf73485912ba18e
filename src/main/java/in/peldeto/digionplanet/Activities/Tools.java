/*
 * Shows a one-column tool list with a banner ad. onCreate checks connectivity. When online, it
 * opens a cancelable progress dialog and sends a POST request whose data, error and finished
 * listeners each get this activity. When offline, it shows a Snackbar whose action restarts the
 * screen. The item list and adapter are public, and the Home menu button returns to Home.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.a_2;
import b.b.k.n;
import b.t.y;

import c.b.b.o;
import c.b.b.w.i;
import c.e.b.a.a.d_2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import app.adapter.ToolAdapter;
import app.belrobex.listeners.ToolsDataListener;
import app.belrobex.listeners.ToolsErrorListener;
import app.belrobex.listeners.ToolsRequestFinishedListener;
import app.model.ToolItem;

import in.peldeto.digionplanet.R;

import java.util.ArrayList;
import java.util.List;

public class Tools extends n {
    /**
     * Only set on the online path, so it is null when onCreate finds no network.
     */
    public ProgressDialog progressDialog;
    public RecyclerView toolsList;
    /**
     * 1 when connected and available, otherwise 0.
     */
    public int networkStatus;

    /**
     * Starts as an empty list, so it is not null before any reply.
     */
    public List<ToolItem> toolItems = new ArrayList<>();
    public ToolAdapter toolsAdapter;


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_tools);

        toolsList = findViewById(R.id.tools_list);

        a_2 actionBar = m();
        actionBar.c(true);

        // Get Network Connection Status...

        ConnectivityManager connectivityManager = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager leads to a null network, counted as offline below.
        NetworkInfo activeNetwork = connectivityManager != null
                ? connectivityManager.getActiveNetworkInfo()
                : null;

        // Example: no active network gives 0, connected but not available gives 0, both true gives
        // 1.
        networkStatus = activeNetwork != null
                && activeNetwork.isConnected()
                && activeNetwork.isAvailable() ? 1 : 0;

        // End of Network Connection Status

        // Requesting Tools Details...

        if (networkStatus == 1) {
            // Display Progress Dialog
            progressDialog = ProgressDialog.show(Tools.this,"Please Wait","Please Wait",true,true);

            String url = "https://www.portal.example/app/Android_user/tools_link";

            i request = new i(1 /* POST */, url, new ToolsDataListener(this), new ToolsErrorListener(this));

            o requestQueue =  y.e(this);

            requestQueue.a(request);
            // The finished listener is handed the same queue the request was added to.
            requestQueue.a(new ToolsRequestFinishedListener(this, requestQueue));
        } else {
            Snackbar snack = Snackbar.make(findViewById(R.id.reward_lisr_snalk), "please Check Internet Connection...", Snackbar.LENGTH_LONG);
            snack.setAction("Try Again", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Relaunching with the same Intent runs onCreate again, repeating the
                    // connectivity check and the request.
                    Intent refresh = getIntent();
                    finish();
                    startActivity(refresh);
                }
            });
            snack.show();
        }

        // End of Tools Details Request

        toolsList.setHasFixedSize( true );
        // Configured on both paths, after the request is queued; setHasFixedSize says content
        // changes don't resize the list.
        toolsList.setLayoutManager( new GridLayoutManager(this, 1 ) );
        toolsList.setNestedScrollingEnabled(false);

        y.a(this, "ca-app-pub-0000000000000000~0000000000");

        AdView mAdView = findViewById(R.id.adView);
        d_2 adRequest = new d_2.a_2().a();
        mAdView.a(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent i = new Intent(this,Home.class);
            // CLEAR_TOP returns to an existing Home and closes what is above it instead of
            // stacking another.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
