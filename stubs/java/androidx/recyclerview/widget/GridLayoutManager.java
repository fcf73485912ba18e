// Stand-in for AndroidX's GridLayoutManager: how many items a RecyclerView row holds.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Only stores the span count, unlike the library's layout manager.
 */
public class GridLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        if (spanCount < 1) throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
