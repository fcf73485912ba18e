// Stand-in for Material's NavigationView (used in layouts): app:headerLayout on top, then a row per
// item of app:menu (read by attribute name, so no app R is needed); tapping a row tells the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    // Declares nothing but its method: Home implements it.
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private View header;
    private final LinearLayout rows;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true); // touches on the drawer don't reach the content under it
        if (getBackground() == null) {
            TypedArray ta = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
            setBackgroundColor(ta.getColor(0, 0xFFFFFFFF));
            ta.recycle();
        }
        int headerRes = 0, menuRes = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("headerLayout".equals(name)) headerRes = attrs.getAttributeResourceValue(i, 0);
            else if ("menu".equals(name)) menuRes = attrs.getAttributeResourceValue(i, 0);
        }
        if (headerRes != 0) {
            header = LayoutInflater.from(context).inflate(headerRes, this, false);
            addView(header);
        }
        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        scroll.addView(rows);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            addRows(menu);
        }
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    private void addRows(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setMinHeight(dp(48));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(8), dp(16), dp(8));
            rows.addView(row);
            row.setOnClickListener(v -> {
                if (listener != null) listener.onNavigationItemSelected(item);
            });
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    // The header view at that index (there is one at most), or null.
    public View b(int index) {
        return index == 0 ? header : null;
    }
}
