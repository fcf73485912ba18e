// Stand-in for AppCompat's activity base class (shortened name b.b.k.n): toolbar as action bar,
// the action bar wrapper m(), and the back dispatcher in field f.
// Declares no field or nested type but f: subclasses name the packages a., b., c. (and many
// imported types) unqualified, and a member of that name would hide them.
package b.b.k;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class n extends Activity {
    public final BackDispatcher f = new BackDispatcher(this);

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a_2 m() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }

    // The platform's own back (finishes the activity), even when a subclass overrides onBackPressed.
    void platformBack() {
        super.onBackPressed();
    }
}
