// Stand-in for AndroidX's ResourcesCompat (shortened name a.a.a.a.a_2): drawable lookup.
package a.a.a.a;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class a_2 {
    private a_2() {
    }

    public static Drawable a(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
