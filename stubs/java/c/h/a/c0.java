// Stands in for the image loader's transformation.
package c.h.a;

import android.graphics.Bitmap;

public interface c0 {
    /** The transformed image. */
    Bitmap a(Bitmap source);

    /** Its key, part of the memory cache key. */
    String a();
}
