/*
 * Shows a splash image for three seconds, then opens Home if the user_info preferences have
 * loggedin set, otherwise LoginActivity, and finishes itself so Back does not return here. The
 * CountDownTimer started in onCreate drives both steps and is cancelled in onDestroy.
 */
package in.peldeto.digionplanet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;

import b.b.k.n;

import in.peldeto.digionplanet.Activities.Home;
import in.peldeto.digionplanet.Activities.LoginActivity;

public class SplashScreen extends n {

    public boolean loggedIn;
    public SharedPreferences prefs;
    public CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // With 3000 ms total and 1000 ms steps, onTick fires at the start and then about every
        // second, restarting the fade-in each time, and onFinish follows at about 3000 ms.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                findViewById(R.id.iv_splash).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_splash).startAnimation(AnimationUtils.loadAnimation(SplashScreen.this, R.anim.fade_in));
            }

            @Override
            public void onFinish() {
                // The flag is read only when the timer ends; a missing flag defaults to false and
                // leads to LoginActivity.
                prefs = getSharedPreferences("user_info", MODE_PRIVATE);
                loggedIn = prefs.getBoolean("loggedin", false);
                Intent i = loggedIn ? new Intent(SplashScreen.this, Home.class) : new Intent(SplashScreen.this, LoginActivity.class);

                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        }.start();

    }

    @Override
    public void onDestroy() {
        // A splash left before the delay ends opens no screen.
        timer.cancel();
        super.onDestroy();
    }
}
