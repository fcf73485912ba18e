/*
 * Hosts a WebView that opens a per-user login-check page built from the user id saved in the
 * "user_info" preferences. A progress dialog is kept in step with loading: every page start
 * replaces it and every page finish dismisses it. Pages may open new windows, which onCreateWindow
 * serves with child WebViews. Back walks the WebView history; from the login-check page, or when
 * there is no history (after starting Home), it calls finishAffinity instead. A load error shows a
 * custom dialog only when the network is found to be down.
 */
package in.peldeto.digionplanet.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import b.b.k.a_2;
import b.b.k.n;

import app.dialog.AlertBridge;

import in.peldeto.digionplanet.R;

public class Software extends n {
    public WebView webView;
    public ProgressDialog progressDialog;

    public String userId, loginCheckUrl;
    public SharedPreferences userPreferences;

    public int networkStatus;


    /**
     * Writes the result into the given activity's networkStatus and also returns it, so callers
     * can test it inline. Example: no active network gives 0; connected and available gives 1.
     */
    public static int updateNetworkStatus(Software software){
        NetworkInfo activeNetwork = ((ConnectivityManager) software
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();

        software.networkStatus = activeNetwork != null
                && activeNetwork.isConnected()
                && activeNetwork.isAvailable() ? 1 : 0;

        return software.networkStatus;
    }

    @Override
    @SuppressLint("NewApi")
    public void onBackPressed() {
        if(webView.canGoBack()){
            // Case-insensitive match: on the login-check page, back finishes this activity and
            // those below it with the same affinity instead of returning to an earlier page.
            if(webView.getUrl().equalsIgnoreCase(loginCheckUrl)){
                finishAffinity();
                finish();
            }else {
                webView.goBack();
            }
        }else {
            // WebView has no page history
            Intent i = new Intent(Software.this,Home.class);
            // With no history, Home is started before this activity is finished.
            startActivity(i);
            finish();
            finishAffinity();
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_software);

        a_2 actionBar = m();
        actionBar.c(true);

        userPreferences = getSharedPreferences("user_info",MODE_PRIVATE);
        // Read once in onCreate with an empty default, so the URL stays fixed for this instance.
        userId = userPreferences.getString("u_id","");

        String userAgentString = "com.example.portal";
        loginCheckUrl = "https://www.portal.example/app/Android_user/loginUserCheck_android/" + userId;

        webView = findViewById(R.id.webview);

        String newUserAgent = webView.getSettings().getUserAgentString();
        // concat adds the suffix with no separator, straight after the default agent string.
        newUserAgent = newUserAgent.concat( userAgentString );
        webView.getSettings().setUserAgentString(newUserAgent);

        webView.getSettings().setJavaScriptEnabled( true );
        // Page scripts reach the AlertBridge instance under the global name Android.
        webView.addJavascriptInterface( new AlertBridge(this), "Android" );
        // With both settings on, window.open and similar requests reach onCreateWindow below
        // instead of replacing the current page.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient(){

            @SuppressLint("NewApi")
            @Override
            public void onPageFinished(WebView view, String url) {

                // Each time the login-check page finishes, cache and history are cleared, so pages
                // seen before it drop out of back navigation.
                if(webView.getUrl().equalsIgnoreCase(loginCheckUrl)){
                    webView.clearCache( true );
                    webView.clearHistory();
                    webView.canGoBackOrForward( 0 );
                }

                progressDialog.dismiss();
                super.onPageFinished(view, url);
            }

            @SuppressLint("NewApi")
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A redirect starts a page again before it finishes: close the earlier dialog.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Not cancelable, so only the page callbacks close it.
                progressDialog = ProgressDialog.show(Software.this, "Please Wait", "Please Wait...");
                progressDialog.setCancelable( false );
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // While the network is up nothing happens here, and the dialog waits for
                // onPageFinished; offline, a Customdialog with a transparent window background is
                // shown and the progress dialog dismissed.
                if(updateNetworkStatus(Software.this) != 1 ){
                    final Dialog dialog = new Customdialog(Software.this);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    progressDialog.dismiss();
                }
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Each popup gets its own WebView with scripts, zoom and multiple windows on,
                // added as a child of the view that asked for it.
                WebView newWebView = new WebView(Software.this);
                newWebView.getSettings().setJavaScriptEnabled(true);
                newWebView.getSettings().setSupportZoom(true);
                newWebView.getSettings().setBuiltInZoomControls(true);
                newWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                newWebView.getSettings().setSupportMultipleWindows(true);

                // Set WebView to the new view that was created
                view.addView(newWebView);

                // The new view must be placed in the transport before sendToTarget, which hands it
                // back so WebView loads the popup's content into it.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();

                newWebView.setWebViewClient(new WebViewClient() {

                    // Links inside the popup load in the popup; true tells WebView the URL was
                    // handled here.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });

                return true;
            }
        } );


        webView.loadUrl(loginCheckUrl);

        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // No responses are served from the cache; DOM storage lets page scripts use localStorage.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);

        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Hardware layers from KitKat on, software layers on older releases.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            this.webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        }
        else {
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only Home, runs the back logic above before the default handling.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

}
