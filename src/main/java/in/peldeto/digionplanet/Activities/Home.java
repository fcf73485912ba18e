/*
 * Shows the signed-in user's dashboard: a navigation drawer with a profile header, a set of
 * dashboard text views, an image slider, and banner and interstitial ads. onCreate reads the name,
 * picture and id that LoginActivity stored in the "user_info" preferences and loads the picture as
 * a circle. Only when a network is available does it queue a POST for the welcome data and another
 * for the version check, on request queues obtained from y.e. Drawer and overflow selections
 * launch another screen, share text, show a contact dialog or log out. Logging out clears those
 * preferences and restarts at LoginActivity in a fresh task.
 */
package in.peldeto.digionplanet.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.k.n;
import b.b.m.a.d_2;
import b.t.y;

import c.a.a.g;
import c.b.b.o;
import c.c.a.a.g.c_2;
import c.e.b.a.a.h;
import c.h.a.c0;
import c.h.a.e;
import c.h.a.t;
import c.h.a.x;

import com.daimajia.slider.library.SliderLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import app.belrobex.listeners.CheckVersionRequest;
import app.belrobex.listeners.HomeDataListener;
import app.belrobex.listeners.HomeErrorHandler;
import app.belrobex.listeners.HomeErrorListener;
import app.belrobex.listeners.HomeQueueFinishedListener;
import app.belrobex.listeners.HomeRequestFinishedListener;
import app.belrobex.listeners.UpdateAvailableHandler;
import app.belrobex.listeners.UserIdRequest;

import in.peldeto.digionplanet.R;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Besides the drawer's item listener, it implements c_2.b_2, whose a(c_2) callback further down
 * opens the link of a tapped slide.
 */
public class Home extends n
        implements NavigationView.OnNavigationItemSelectedListener, c_2.b_2 {
    public JSONArray newsItems, imageAds;
    public TextView walletEarning;
    public TextView walletPending;
    public TextView royaltyEarning;
    public TextView walletBalance;
    public TextView walletUpgrade;
    public TextView walletPayout;
    public TextView levelEarning, activateDate, shoppingWallet, videoEarning;
    public TextView userIdView, resDate, marqueeText, expiryDate, totalDownline, totalDirect;

    /**
     * Handle to the "user_info" preferences that LoginActivity writes on a successful login and
     * that both logout paths clear; it is read once, in onCreate.
     */
    public SharedPreferences userPrefs;
    /**
     * userName and userId, like profilePicUrl below, are copied in onCreate from the keys "name"
     * and "u_id" ("camera_pic" for the picture), each defaulting to an empty string when the key
     * is absent.
     */
    public String userName, userToken, userId;
    public String profilePicUrl, referralCode;
    public String imageAdsLink;
    public ImageView profileImage;
    public TextView navHeaderText;
    public ProgressDialog progressDialog;

    public SliderLayout sliderLayout;
    public HashMap<String, String> sliderImages;

    public h interstitialAd;
    public String newsText = "";
    /**
     * Set to 1 in onCreate when an active network is connected and available, otherwise 0; it is
     * computed only there and gates both server requests.
     */
    public int connectedFlag;

    /**
     * Number dialed by the contact dialog's call handler, after prefixing it with "tel:".
     */
    public String supportPhone = "+910000000000";


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Stays null for the share, contact and logout branches, which show their own chooser or
        // dialog; only the branches that set it reach startActivity below.
        Intent intent = null;

        int id = item.getItemId();

        if (id == R.id.you_tube) {
            // you tube list
            intent = new Intent(Home.this, youtube_player.class);
        } else if (id == R.id.teamssandconditions) {
            // terms and condition clause
            intent = new Intent(Home.this, TeamandConditions.class);
        } else if (id == R.id.reward) {
            // Reward list
            intent = new Intent(Home.this, Reward.class);
        } else if (id == R.id.tools) {
            // Tool list
            intent = new Intent(Home.this, Tools.class);
        } else if (id == R.id.policy) {
            // Policy
            intent = new Intent(Home.this, policy.class);
        } else if (id == R.id.rateus) {
            // Rate Us List
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=example.brightad.app"));
        } else if (id == R.id.nav_share) {
            // Share Us List
            try {
                // The share text embeds the current referralCode and the store link; createChooser
                // lets the user pick the target app, and any exception is swallowed so the drawer
                // still closes afterwards.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "Brightad");


                String sAux = "\n BRIGHTAD is one of the budding advertising company with a focused motive of providing a structured advertisement platform for individuals as well as organization.\nhttps://www.brightad.example/\n" +
                        "Download application Now And use Referral code "+referralCode+"\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=example.brightad.app";
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(i, "choose one"));
            } catch (Exception e) {
                // Sharing is optional; ignore failures
            }

        } else if (id == R.id.contactus) {

            // The contact dialog is configured by assigning fields on the builder directly, then
            // c.d.a.a.c_2 is constructed from it at the end; handler A dials supportPhone and
            // handler B opens the website in a viewer.
            c.d.a.a.c_2.a_2 builder = new c.d.a.a.c_2.a_2(this);
            builder.p = "Contact Us";
            builder.q = "www.brightad.example \nEmail: info@brightad.example";
            builder.m = a.a.a.a.a_2.a(builder.a.getResources(), R.drawable.logo, null);
            builder.e_3 = true;
            builder.x = builder.a.getString(R.string.callus);
            builder.g = true;
            builder.A = new g.k() {
                @Override
                public void a(g dialog, c.a.a.b_2 which) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // ACTION_CALL places the call directly instead of opening the dialer, which is
                    // why the CALL_PHONE check below guards it.
                    intent.setData(android.net.Uri.parse("tel:" + supportPhone));

                    // Permission is checked at tap time; when it is not granted, no call is placed
                    // on this tap and requestCallPermission only asks for the permission.
                    int result = b.i.e.a_2.a(Home.this, Manifest.permission.CALL_PHONE);

                    if (result != PackageManager.PERMISSION_GRANTED) {
                        requestCallPermission();
                    } else {
                        startActivity(intent);
                    }

                }
            };
            builder.y = builder.a.getString(R.string.help);
            builder.B = new g.k() {
                @Override
                public void a(g dialog, c.a.a.b_2 which) {
                    Uri uri = Uri.parse("https://www.brightad.example");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            };
            new c.d.a.a.c_2(builder).show();


        } else if (id == R.id.aboutoous) {
            //About Us List
            intent = new Intent(Home.this, Aboutus.class);
        } else if (id == R.id.nav_send) {
            //logout

            AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
            // The confirmation guards logout; choosing "No" only dismisses the dialog and leaves
            // all saved data in place.
            builder.setMessage("Are you sure, You Want To Logout");
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Clear the saved user data to log out.
                    SharedPreferences.Editor editor = getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
                    // clear() wipes every key in "user_info", including the "loggedin" flag and
                    // every id LoginActivity stored, so Home's reads fall back to empty defaults
                    // afterwards.
                    editor.clear();
                    editor.apply();
                    // CLEAR_TASK with NEW_TASK makes LoginActivity the root of a fresh task, so
                    // Back cannot return to the dashboard; finishAffinity then closes this
                    // activity and any below it with the same affinity.
                    Intent i1 = new Intent(Home.this, LoginActivity.class);
                    i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i1.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i1);
                    finishAffinity();
                    finish();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }

        // Every selection, including those that only show a dialog, closes the start drawer
        // through drawer.a and is reported as handled.
        if (intent != null) {
            startActivity(intent);
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.a(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // When drawer.e reports the start drawer, Back is used to close it; only otherwise is the
        // press passed on to the default handling.
        if (drawer.e(GravityCompat.START)) {
            drawer.a(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // These flags let the content lay out behind the status bar while keeping insets stable;
        // they are set only on API 16 and up, where the flags exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }


        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle ties the drawer to the toolbar's navigation icon and is registered with
        // drawer.a so that drawer movement drives it.
        b.b.k.c_2 toggle = new b.b.k.c_2(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.a(toggle);
        // Sync the drawer indicator with the current drawer state
        toggle.a(toggle.b_4.e(GravityCompat.START) ? 1.0F : 0.0F);
        // When toggle.e is set, the indicator drawable toggle.c is installed through toggle.a,
        // with the description (toggle.g or toggle.f) that matches the drawer's current state;
        // setting toggle.i makes the visibility warning log at most once.
        if (toggle.e) {
            d_2 arrowDrawable = toggle.c;
            int contentDescription = toggle.b_4.e(GravityCompat.START) ? toggle.g : toggle.f;
            if (!toggle.i && !toggle.a.b()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.i = true;
            }
            toggle.a.a(arrowDrawable, contentDescription);
        }
        navigationView.setNavigationItemSelectedListener(this);
        // The header view at index 0 holds the profile image and the header text that are looked
        // up further down.
        View headerView = navigationView.b(0);

        // This is the same "user_info" file that LoginActivity fills on success; after a logout,
        // every read below returns the empty default.
        userPrefs = getSharedPreferences("user_info", Context.MODE_PRIVATE);


        /* User Information  saved in shared preference */
        userName = userPrefs.getString("name", "");
        profilePicUrl = userPrefs.getString("camera_pic", "");
        userId = userPrefs.getString("u_id", "");


        /* Find views for the dashboard information */

        userIdView = findViewById(R.id.user_id);
        resDate = findViewById(R.id.res_date);
        marqueeText = findViewById(R.id.MarqueeText);
        expiryDate = findViewById(R.id.expiry_date);
        totalDownline = findViewById(R.id.total_downline);
        totalDirect = findViewById(R.id.total_direct);
        levelEarning = findViewById(R.id.level_earning);
        activateDate = findViewById(R.id.activate_date);
        videoEarning = findViewById(R.id.video_earning);
        walletEarning = findViewById(R.id.wallet_earning);
        walletPayout = findViewById(R.id.wallet_payout);
        walletUpgrade = findViewById(R.id.wallet_upgrade);
        walletPending = findViewById(R.id.wallet_pending);
        shoppingWallet = findViewById(R.id.shopping_wallet);
        walletBalance = findViewById(R.id.wallet_balance);
        royaltyEarning = findViewById(R.id.royalty_earning);


        /* Find views for for Navigation Header */

        profileImage = headerView.findViewById(R.id.imageView);

        navHeaderText = headerView.findViewById(R.id.textView);

        sliderLayout = findViewById(R.id.sliderLayout);


        sliderImages = new HashMap<>();


        // Load the profile picture as a circle, falling back to the logo
        x profileRequest = t.a(getBaseContext()).a(profilePicUrl);
        // CircleTransform crops the downloaded picture to a centred circle before profileRequest.a
        // puts it into profileImage.
        profileRequest.b.a(new CircleTransform());
        profileRequest.a(profileImage, new e() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
                // The second callback loads the bundled logo into the same view through the same
                // circle transform; it passes no callback, so a logo failure goes no further.
                x logoRequest = t.a(getBaseContext()).a(R.drawable.logo);
                logoRequest.b.a(new CircleTransform());
                logoRequest.a(profileImage, null);
            }
        });

        /* Request welcome data from the server and check for an app update */

        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Counts as online only when an active network exists and is both connected and available;
        // a null active network counts as offline.
        connectedFlag = activeNetwork != null && activeNetwork.isConnected()
                && activeNetwork.isAvailable() ? 1 : 0;

        if (connectedFlag == 1) {
            // The last two arguments make the dialog indeterminate and cancelable, so the user can
            // dismiss it while the requests run; it is kept in the public progressDialog field.
            progressDialog = ProgressDialog.show(this, "Please Wait",
                    "Please Wait", true, true);
            String URL = "https://www.brightad.example/portal/Android_user/welcomePage_android";
            // 1 = POST
            UserIdRequest welcomeRequest = new UserIdRequest
                    (this, 1, URL,
                            new HomeDataListener(this),
                            new HomeErrorHandler(this));
            // The welcome request is given HomeDataListener and HomeErrorHandler, both built with
            // this activity; the finished listener is added to the same queue object it receives.
            o requestQueue = y.e(this);
            requestQueue.a(welcomeRequest);
            requestQueue.a(new HomeRequestFinishedListener(this, requestQueue));

            // Check Update Available Or Not
            URL = "https://www.brightad.example/portal/Android_user/updateappversion";
            CheckVersionRequest versionRequest = new CheckVersionRequest(this,
                    1, URL, new UpdateAvailableHandler
                    (this), new HomeErrorListener(this));
            // y.e is called a second time and its result replaces requestQueue; the version
            // request and its own finished listener go to that returned queue.
            requestQueue = y.e(this);
            requestQueue.a(versionRequest);
            requestQueue.a(new HomeQueueFinishedListener(this, requestQueue));
        } else {
            // When offline, no request is queued and no progress dialog is shown; the snackbar
            // anchors on R.id.parent22.
            Snackbar.make(findViewById(R.id.parent22), "please Check Internet Connection...", Snackbar.LENGTH_LONG).show();

        }

        // AdMob Implementation
        y.a(this, "ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        c.e.b.a.a.d_2 adRequests = new c.e.b.a.a.d_2.a_2().a();
        adView.a(adRequests);

        //Intersitial ADS Implementation

        interstitialAd = new h(Home.this);

        interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
        c.e.b.a.a.d_2 adRequest = new c.e.b.a.a.d_2.a_2().a();
        interstitialAd.a.a(adRequest.a);
        interstitialAd.a(new c.e.b.a.a.b_2() {
            @Override
            public void d() {
                if (interstitialAd.a()) {
                    interstitialAd.a.c();
                }
            }
        });


    }


    @Override
    public void a(c_2 slider) {
        try {
            Uri uri = Uri.parse("http://www.brightad.example");
            // The slide's "extra" entry becomes the link when its text is non-empty; otherwise the
            // default site link opens. Only ActivityNotFoundException is caught, so a device with
            // no viewer logs a stack trace instead of crashing.
            if (!String.valueOf(slider.b.get("extra")).isEmpty()) {
                uri = Uri.parse(String.valueOf(slider.b.get("extra")));
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item repeats the drawer's logout confirmation; the return value still comes
        // from super for every item, this one included.
        if (id == R.id.action_settings) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
            builder.setMessage("Are you sure, You Want To Logout");
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Clear the saved user data to log out.
                    SharedPreferences.Editor editor = getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.apply();
                    Intent i1 = new Intent(Home.this, LoginActivity.class);
                    i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i1.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i1);
                    finishAffinity();
                    finish();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Crops a bitmap to its centred square and paints it through a clamped shader as an
     * anti-aliased circle. For example, a 200x120 source gives size 120, offsets x 40 and y 0, and
     * a circle of radius 60 centred at (60, 60).
     */
    public static class CircleTransform implements c0 {

        @Override
        public Bitmap a(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            // createBitmap can hand back the source itself when the crop covers the whole image,
            // so the source is recycled only when a new bitmap was made.
            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap,
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            // The circle touches all four edges of the square; squaredBitmap is recycled after
            // drawing because only the new bitmap is returned.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String a() {
            return "circle";
        }
    }

    public final void requestCallPermission() {
        // Permission has not been granted and must be requested.
        int PERMISSION_REQUEST_CODE = 1;
        // Only requests CALL_PHONE with request code 1; it does not place the call itself.
        b.i.d.a_2.a(this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);

    }
}
