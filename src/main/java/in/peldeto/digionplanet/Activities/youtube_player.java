/*
 * Activity that loads a page address from string resources into its layout's WebView. Its action
 * bar's home item goes back to Home through a new intent; every other menu item is left to the
 * superclass.
 */
package in.peldeto.digionplanet.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import b.b.k.n;

import in.peldeto.digionplanet.R;

/**
 * Shows the YouTube list page in a WebView, with an Up action that leads to Home.
 */
public class youtube_player extends n {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, or findViewById below finds no webView.
        setContentView(R.layout.activity_youtube_player);

        m().c(true);
        WebView webView = findViewById(R.id.webView);
        // The address comes from R.string.youtube_url, so the page it shows can change without a
        // code change.
        webView.loadUrl(getString(R.string.youtube_url));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // CLEAR_TOP finishes the activities above an existing Home, this one included.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, Home.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        // Items other than home fall through, so the superclass decides whether they are handled.
        return super.onOptionsItemSelected(item);
    }
}
