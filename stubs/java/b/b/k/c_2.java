// Stand-in for AppCompat's drawer toggle (shortened name b.b.k.c_2): ties a DrawerLayout to the
// toolbar's navigation icon (a b.b.m.a.d_2 indicator that turns to an arrow while open).
package b.b.k;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.m.a.d_2;

/**
 * The icon jumps straight between bars and arrow on open and close, since the DrawerLayout here
 * reports no sliding, whereas the library's toggle moves it with the slide.
 */
public class c_2 implements DrawerLayout.DrawerListener {
    public final ToolbarSide a;
    public final DrawerLayout b_4;
    public final d_2 c;
    public boolean e = true;
    public final int f;
    public final int g;
    public boolean i;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDesc, int closeDesc) {
        a = new ToolbarSide(toolbar);
        b_4 = drawer;
        c = new d_2(toolbar != null ? toolbar.getContext() : activity);
        f = openDesc;
        g = closeDesc;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                if (b_4.e(GravityCompat.START)) {
                    b_4.a(GravityCompat.START);
                } else {
                    b_4.openDrawer(GravityCompat.START);
                }
            });
        }
    }

    // Drawer position: 0 closed (three bars), 1 open (arrow).
    public void a(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawer) {
        a(1f);
        if (e) a.a(c, g);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        a(0f);
        if (e) a.a(c, f);
    }

    // The toolbar side of the toggle.
    public static class ToolbarSide {
        private final Toolbar toolbar;

        ToolbarSide(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        // Whether the navigation icon can show.
        public boolean b() {
            return toolbar != null;
        }

        public void a(Drawable icon, int descRes) {
            if (toolbar == null) return;
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descRes);
        }
    }
}
