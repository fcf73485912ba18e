/*
 * Shows the about screen with a version label and a team link that opens TeamandConditions, then
 * sets up ads: the AdView from the layout gets a request, and mInterstitialAd gets a second
 * request and a callback. The home option returns to Home with FLAG_ACTIVITY_CLEAR_TOP.
 */
package in.peldeto.digionplanet.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import b.b.k.n;
import b.t.y;

import c.e.b.a.a.d_2;
import c.e.b.a.a.h;

import com.google.android.gms.ads.AdView;

import in.peldeto.digionplanet.R;

public class Aboutus extends n {

       @Override
       @SuppressLint("NewApi")
       public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);

              m().c(true);
       TextView team=findViewById(R.id.teamabout);
       TextView versioncode=findViewById(R.id.version_code);
       // This label is fixed text, separate from Constants.versionCode, so changing one does not
       // change the other.
       versioncode.setText("1.0.4");
               team.setOnClickListener(new View.OnClickListener() {
               @Override
      public void onClick(  View view){
               Intent intent = new Intent(Aboutus.this, TeamandConditions.class);
               startActivity(intent);

       }
       });

          y.a(this,
                "ca-app-pub-0000000000000000~0000000000");
          AdView adView = findViewById(R.id.adView);
          d_2 adRequest = new d_2.a_2().a();
          adView.a(adRequest);

          // The callback below reads mInterstitialAd through the field when it fires, after
          // onCreate has returned.
          mInterstitialAd = new h(this);
          mInterstitialAd.a("ca-app-pub-0000000000000000/0000000000");
          d_2 interstitialRequest = new d_2.a_2().a();
          mInterstitialAd.a.a(interstitialRequest.a);
          mInterstitialAd.a(new c.e.b.a.a.b_2() {
                @Override
                public void d() {
                    // show the interstitial once it has loaded
                    if (mInterstitialAd.a()) {
                          mInterstitialAd.a.c();
                      }
                  }
              });
          }



    public  h mInterstitialAd;

           @Override
           public boolean onOptionsItemSelected( MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(Aboutus.this, Home.class);
            // If Home is already in the task, CLEAR_TOP closes this screen and any others above it
            // instead of stacking a second Home.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
          }
        return super.onOptionsItemSelected(item);
    }

}
