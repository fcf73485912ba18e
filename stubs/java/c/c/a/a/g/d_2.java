// Stand-in for the image slider library's text slide (shortened name c.c.a.a.g.d_2): the image
// from URL e (or resource g), fitted to the slide through the image loader, with the description
// on it; tapping tells the slide's listener h.
package c.c.a.a.g;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.h.a.t;
import c.h.a.x;

public class d_2 extends c_2 {
    public d_2(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout frame = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_XY); // c_3.Fit: the image takes the slide's size
        frame.addView(image, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (k != null && !k.isEmpty()) {
            TextView text = new TextView(context);
            int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad / 2, pad, pad / 2);
            text.setText(k);
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(0x77000000);
            frame.addView(text, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        frame.setOnClickListener(v -> {
            if (h != null) h.a(this);
        });
        x request = e != null ? t.a(context).a(e) : g != 0 ? t.a(context).a(g) : null;
        if (request != null) request.a(image, null);
        return frame;
    }
}
