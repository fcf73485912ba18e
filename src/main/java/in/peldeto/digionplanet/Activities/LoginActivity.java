/*
 * Collects a user id and password, checks them locally, and posts them to the login endpoint when
 * a network is available. A reply of at least five "~"-separated fields whose first field is not
 * "0" is saved in the "user_info" preferences that Home reads, and Home is then started in a fresh
 * task. Any other reply, or a request error, is shown in a snackbar. The request runs on its own
 * queue, built by y.a with a new g, and its attached r rethrows every error.
 */
package in.peldeto.digionplanet.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import b.b.k.n;
import b.t.y;

import c.b.b.l;
import c.b.b.o;
import c.b.b.p;
import c.b.b.r;
import c.b.b.s;
import c.b.b.u;
import c.b.b.w.d_2;
import c.b.b.w.g;
import c.b.b.w.i;
import c.e.b.a.a.h;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import in.peldeto.digionplanet.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends n {
    /**
     * These hold the trimmed input from the last click that got as far as validation.
     */
    public String username, password;
    public Button loginButton;
    public EditText usernameInput, passwordInput;
    public RelativeLayout rootLayout;
    public ProgressDialog progressDialog;

    /**
     * The POST target used by performLogin, sent the "contact" and "password" fields.
     */
    public String loginUrl = "https://www.brightad.example/portal/Android_user/loginUserCheck";

    public h interstitialAd;
    /**
     * 1 or 0, recomputed on every click that passes validation rather than once at startup.
     */
    public int networkConnected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        usernameInput = findViewById(R.id.sign_up_username);
        passwordInput = findViewById(R.id.sign_up_password);
        rootLayout = findViewById(R.id.linearLayout_parent);
        loginButton = findViewById(R.id.loginclick);


        // AdMob Implementation
        y.a(this, "ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        c.e.b.a.a.d_2 adRequests = new c.e.b.a.a.d_2.a_2().a();
        adView.a(adRequests);

        //Intersitial ADS Implementation

        interstitialAd = new h(LoginActivity.this);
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


        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                username = usernameInput.getText().toString().trim();
                password = passwordInput.getText().toString().trim();
                // Rejects an empty id, an empty password, or a password shorter than 6 characters
                // after trimming, and sets errors on every failing field at once; for example "
                // abc12 " trims to 5 characters and is rejected, while "abcdef" passes.
                if (username.isEmpty() || password.isEmpty() || password.length() < 6) {
                    if (username.isEmpty()) {
                        usernameInput.setError("Invaild User Id");
                    }
                    if (password.isEmpty()) {
                        passwordInput.setError("Invaild Password");
                    } else if (password.length() < 6) {
                        passwordInput.setError("The password must be at least 6 characters");
                    }
                } else {

                    // Connectivity is checked on each click; when offline, a snackbar is shown and
                    // nothing is sent.
                    ConnectivityManager connectivityManager = (ConnectivityManager)
                            getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    networkConnected = activeNetwork != null && activeNetwork.isConnected()
                            && activeNetwork.isAvailable() ? 1 : 0;

                    if (networkConnected == 1) {
                        performLogin(username, password);
                    } else {
                        Snackbar.make(rootLayout, "please Check Internet Connection...", Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    public final void performLogin(final String contact, final String pass) {

        // The dialog is not cancelable, so the screen stays blocked until the success or error
        // listener dismisses it; both check isShowing first.
        progressDialog = ProgressDialog.show(this, "Please Wait",
                "Please Wait", false, false);

        // 1 = POST
        final i req = new i(1,
                loginUrl, new p.b_2() {
            @Override
            public void a(Object response) {
                String string_response = (String) response;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The limit -1 keeps trailing empty fields; a reply without all five fields is shown
                // as a failure.
                String[] result = string_response.split("~", -1);
                // Success needs a first field other than "0" (ignoring case) and at least five
                // fields. For "1~~pic.jpg~42~7" the empty name is stored as " Name", camera_pic
                // gets "pic.jpg", u_id gets "42" and level_u_id gets "7".
                if (!result[0].equalsIgnoreCase("0") && result.length >= 5) {
                    SharedPreferences.Editor editor = getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("loggedin", true);
                    editor.putString("name", result[1].isEmpty() ? " Name" : result[1]);
                    editor.putString("camera_pic", result[2]);
                    editor.putString("u_id", result[3]);
                    editor.putString("level_u_id", result[4]);
                    // user_id stores the contact the user typed, not a field from the reply.
                    editor.putString("user_id", contact);
                    editor.apply();
                    // Starting Home with CLEAR_TASK and NEW_TASK replaces this task, so Back from
                    // Home cannot reach the login screen.
                    startActivity(new Intent(LoginActivity.this, Home.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
                    finish();
                } else {
                    // The failure text is the second field when there is one, so "0~Wrong
                    // password" shows "Wrong password"; a reply with no "~" is shown whole.
                    Snackbar.make(rootLayout, result.length > 1 ? result[1] : string_response, Snackbar.LENGTH_LONG).show();
                }
            }
        }, new p.a_2() {
            @Override
            public void a(u error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                l networkResponse = error.b;
                // When the error is an s that carries a network response, the body bytes in
                // networkResponse.a are decoded with the charset name that y.b returns for
                // networkResponse.b and "utf-8", and shown as the message; any other error is
                // reported as a connection problem.
                if (error instanceof s && networkResponse != null) {
                    try {
                        String string_response = new String((networkResponse.a),
                                y.b(networkResponse.b, "utf-8"));
                        Snackbar.make(rootLayout, string_response, Snackbar.LENGTH_LONG).show();
                    } catch (UnsupportedEncodingException uee) {
                        uee.printStackTrace();
                    }
                } else {
                    Snackbar.make(rootLayout, "please Check Internet Connection...", Snackbar.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map<String, String> d() {
                // A fresh map on each call, carrying the contact and password captured from
                // performLogin's arguments.
                Map<String, String> params = new HashMap<>();
                params.put("contact", contact);
                params.put("password", pass);
                return params;
            }
        };
        // A queue is built here with y.a and a new g rather than reused, and the request is added
        // to it right away.
        final o queue = y.a(this, new g());
        queue.a(req);
        req.n_2 = new r() {
            @Override
            public int a() {
                return 1000000;
            }

            @Override
            public int b() {
                return 0;
            }

            @Override
            public void a(u volleyError) throws u {
                // No retries: rethrowing ends the request with this failure.
                throw volleyError;
            }
        };
        queue.a(new o.a_2<Object>() {
            @Override
            public void a(c.b.b.n<Object> request) {
                ((d_2) queue.e).a();
            }
        });

    }

}
