// Stand-in for the image slider library's SliderLayout (used in layouts): its slides side by side,
// each as wide as the slider, in a strip that scrolls sideways.
package com.daimajia.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import c.c.a.a.g.c_2;

public class SliderLayout extends HorizontalScrollView {
    private final LinearLayout strip;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // Adds a slide.
    public void a(c_2 slide) {
        int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        strip.addView(slide.getView(), new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0) return;
        for (int i = 0; i < strip.getChildCount(); i++) strip.getChildAt(i).getLayoutParams().width = w;
        post(strip::requestLayout);
    }
}
