// Stand-in for AppCompat's action bar (shortened name b.b.k.a_2), wrapping the platform ActionBar.
package b.b.k;

import android.app.ActionBar;

public class a_2 {
    private final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    // Shows the Up arrow.
    public void c(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }
}
