// Stand-in for AndroidX's ActivityCompat (shortened name b.i.d.a_2): permission request.
package b.i.d;

import android.app.Activity;

public final class a_2 {
    private a_2() {
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
