// Stand-in for the material dialogs library's dialog (shortened name c.a.a.g), handed to button
// callbacks.
package c.a.a;

import android.app.Dialog;
import android.content.Context;

public class g extends Dialog {
    // Button callback. Declares no field or type (Home's anonymous bodies name a., b., c. in full).
    public interface k {
        void a(g dialog, b_2 which);
    }

    public g(Context context) {
        super(context);
    }
}
