// Stands in for the ad library's interstitial ad: loading marks it ready (no network) and showing
// opens a plain placeholder dialog that Back closes.
package c.e.b.a.a;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class h {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String unitId;
    private b_2 listener;
    private boolean loaded;
    /** Loads and shows the ad. */
    public final Ad a = new Ad();

    public h(Context context) {
        this.context = context;
    }

    /** Sets the ad unit. */
    public void a(String unitId) {
        this.unitId = unitId;
    }

    /** Sets the listener told when the ad has loaded. */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    public final class Ad {
        /** Loads an ad: on a later main-thread turn it is marked loaded and the listener told. */
        public void a(Bundle request) {
            main.post(() -> {
                loaded = true;
                if (listener != null) {
                    listener.d();
                }
            });
        }

        /** Shows the loaded ad as a full-screen placeholder dialog; Back closes it. */
        public void c() {
            if (!loaded || context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            loaded = false;
            TextView text = new TextView(context);
            text.setText("Ad\n" + (unitId == null ? "" : unitId));
            text.setGravity(Gravity.CENTER);
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(text);
            dialog.setCancelable(true);
            dialog.show();
        }
    }
}
