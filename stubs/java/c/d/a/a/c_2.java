// Stand-in for the fancy dialog library's styled dialog (shortened name c.d.a.a.c_2): icon, title,
// text and two buttons from its builder; a button runs its callback, then closes the dialog.
package c.d.a.a;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.a.a.b_2;
import c.a.a.g;
import c.a.a.g.k;

public class c_2 extends g {
    // Builder: a context, p title, q text, m icon, x/A positive text and callback, y/B negative
    // text and callback; e_3 and g are flags the caller sets.
    public static class a_2 {
        public final Context a;
        public CharSequence p, q, x, y;
        public Drawable m;
        public k A, B;
        public boolean e_3, g;

        public a_2(Context context) {
            a = context;
        }
    }

    public c_2(a_2 builder) {
        super(builder.a);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.a;
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(24 * dp);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        LinearLayout head = new LinearLayout(context);
        head.setGravity(Gravity.CENTER_VERTICAL);
        if (builder.m != null) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(builder.m);
            icon.setAdjustViewBounds(true);
            head.addView(icon, new LinearLayout.LayoutParams(Math.round(48 * dp), Math.round(48 * dp)));
        }
        if (builder.p != null) {
            TextView title = new TextView(context);
            title.setText(builder.p);
            title.setTextSize(20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPaddingRelative(builder.m != null ? pad / 2 : 0, 0, 0, 0);
            head.addView(title);
        }
        root.addView(head);
        if (builder.q != null) {
            TextView text = new TextView(context);
            text.setText(builder.q);
            text.setPadding(0, pad / 2, 0, 0);
            root.addView(text);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        addButton(buttons, builder.y, builder.B, b_2.NEGATIVE);
        addButton(buttons, builder.x, builder.A, b_2.POSITIVE);
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void addButton(LinearLayout row, CharSequence text, k callback, b_2 which) {
        if (text == null) return;
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (callback != null) callback.a(this, which);
            dismiss();
        });
        row.addView(button);
    }
}
