// Stand-in for AppCompat's drawer indicator drawable (shortened name b.b.m.a.d_2): three bars that
// turn into a left arrow as the progress goes from 0 to 1.
package b.b.m.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class d_2 extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private float progress;

    public d_2(Context context) {
        dp = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
        paint.setColor(ta.getColor(0, Color.BLACK));
        ta.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * dp);
    }

    public void setProgress(float p) {
        p = Math.max(0f, Math.min(1f, p));
        if (p != progress) {
            progress = p;
            invalidateSelf();
        }
    }

    public float getProgress() {
        return progress;
    }

    private static float lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float cx = r.exactCenterX(), cy = r.exactCenterY(), p = progress;
        float half = 9 * dp, gap = 5 * dp, head = 8 * dp;
        float left = cx - lerp(half, head, p);
        // middle bar: the arrow's shaft
        canvas.drawLine(left, cy, cx + lerp(half, head, p), cy, paint);
        // top and bottom bars: their right ends swing to the arrow head's ends
        for (int s = -1; s <= 1; s += 2) {
            canvas.drawLine(left, cy + s * lerp(gap, 0, p), cx + lerp(half, 0, p), cy + s * lerp(gap, head, p), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round(24 * dp);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(24 * dp);
    }
}
