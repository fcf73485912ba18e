// Stand-in for AndroidX's RecyclerView (used in layouts): a vertical LinearLayout that shows every
// item of its adapter, span-count items a row, with dividers between rows when one was added.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import b.r.c.h;

public class RecyclerView extends LinearLayout {
    // Adapter. Declares no member named c (subclass bodies name the package c. in full).
    public abstract static class f {
        public abstract int a();

        public abstract c0 b(ViewGroup parent, int viewType);

        public abstract void b(c0 holder, int position);
    }

    // Holder of an item's view.
    public static class c0 {
        public final View itemView;

        public c0(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    private f adapter;
    private GridLayoutManager layoutManager;
    private h divider;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(f adapter) {
        this.adapter = adapter;
        fill();
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        fill();
    }

    // Only a layout hint: this stand-in lays out every item anyway.
    public void setHasFixedSize(boolean fixed) {
    }

    // Adds a divider.
    public void a(h divider) {
        this.divider = divider;
        fill();
    }

    /**
     * Creates and binds a new view for every item on each call and recycles nothing, always
     * passing view type 0, unlike the library, which binds only the items on screen and reuses
     * their holders.
     */
    private void fill() {
        removeAllViews();
        if (adapter == null) return;
        int span = layoutManager == null ? 1 : layoutManager.getSpanCount();
        int count = adapter.a();
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % span == 0) {
                if (i > 0 && divider != null) {
                    addView(divider.newDividerView(getContext()),
                            new LayoutParams(LayoutParams.MATCH_PARENT, divider.getThickness()));
                }
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(span);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            c0 holder = adapter.b(this, 0);
            adapter.b(holder, i);
            View item = holder.itemView;
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            LayoutParams cell = new LayoutParams(0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height, 1f);
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) lp;
                cell.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            row.addView(item, cell);
        }
    }
}
