// Stand-in for AndroidX's divider item decoration (shortened name b.r.c.h): the theme's list
// divider, drawn between rows (orientation 1, vertical list) or between a row's items (0).
package b.r.c;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class h {
    private final Drawable drawable;
    private final int orientation;

    public h(Context context, int orientation) {
        if (orientation != 0 && orientation != 1) throw new IllegalArgumentException("Invalid orientation");
        TypedArray ta = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        Drawable d = ta.getDrawable(0);
        ta.recycle();
        drawable = d != null ? d : new ColorDrawable(0x1F000000);
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    // Thickness in pixels: the drawable's height for a line across, its width for a line down.
    public int getThickness() {
        return Math.max(1, orientation == 1 ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth());
    }

    public View newDividerView(Context context) {
        View line = new View(context);
        Drawable.ConstantState state = drawable.getConstantState();
        line.setBackground(state != null ? state.newDrawable(context.getResources()) : drawable);
        return line;
    }
}
