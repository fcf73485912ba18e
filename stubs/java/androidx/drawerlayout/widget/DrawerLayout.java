// Stand-in for AndroidX's DrawerLayout (used in layouts): a FrameLayout whose child with a start
// (or end) layout_gravity is a drawer, GONE while closed and shown over the dimmed content while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawers here just switch between GONE and VISIBLE, with no slide animation and no swipe from the
 * edge, unlike the library's DrawerLayout, which slides them in and out and follows edge drags.
 */
public class DrawerLayout extends FrameLayout {
    // Told when a drawer opens or closes.
    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) getChildAt(i).setVisibility(GONE);
        }
    }

    private int side(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private int gravityOf(View child) {
        return ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
    }

    private boolean isDrawer(View child) {
        int g = gravityOf(child);
        return g != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                && (side(g) == Gravity.LEFT || side(g) == Gravity.RIGHT);
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && side(gravityOf(child)) == side(gravity)) return child;
        }
        return null;
    }

    private View openDrawerView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && child.getVisibility() == VISIBLE) return child;
        }
        return null;
    }

    private View require(int gravity) {
        View d = drawer(gravity);
        if (d == null) throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        return d;
    }

    /**
     * Opens at once and calls the listeners before returning; the library animates the drawer and
     * reports it opened only when the slide settles.
     */
    public void openDrawer(int gravity) {
        View d = require(gravity);
        if (d.getVisibility() == VISIBLE) return;
        d.setVisibility(VISIBLE);
        d.bringToFront();
        for (DrawerListener l : new ArrayList<>(listeners)) l.onDrawerOpened(d);
    }

    // Closes the drawer.
    public void a(int gravity) {
        View d = require(gravity);
        if (d.getVisibility() != VISIBLE) return;
        d.setVisibility(GONE);
        for (DrawerListener l : new ArrayList<>(listeners)) l.onDrawerClosed(d);
    }

    // Whether the drawer is open.
    public boolean e(int gravity) {
        View d = drawer(gravity);
        return d != null && d.getVisibility() == VISIBLE;
    }

    public void a(DrawerListener listener) {
        listeners.add(listener);
    }

    // A touch on the dimmed content closes the open drawer.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View d = openDrawerView();
        if (d != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && (ev.getX() < d.getLeft() || ev.getX() >= d.getRight())) {
            a(gravityOf(d));
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        if (!isDrawer(child) && openDrawerView() != null) canvas.drawColor(0x99000000);
        return more;
    }
}
