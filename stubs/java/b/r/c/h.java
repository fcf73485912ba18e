// Stand-in for AndroidX's divider item decoration (shortened name b.r.c.h): the theme's list
// divider, drawn between the rows of a list (the app passes orientation 1, vertical).
package b.r.c;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class h {
    private final Drawable drawable;

    public h(Context context, int orientation) {
        TypedArray ta = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        Drawable d = ta.getDrawable(0);
        ta.recycle();
        // Without a theme divider this uses a faint colour; the library keeps none and logs a
        // warning.
        drawable = d != null ? d : new ColorDrawable(0x1F000000);
    }

    // Thickness in pixels: the drawable's height.
    public int getThickness() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    public View newDividerView(Context context) {
        View line = new View(context);
        Drawable.ConstantState state = drawable.getConstantState();
        line.setBackground(state != null ? state.newDrawable(context.getResources()) : drawable);
        return line;
    }
}
