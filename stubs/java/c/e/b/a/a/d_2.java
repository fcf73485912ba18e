// Stands in for the ad library's ad request (no network: the ads stand-in serves placeholders).
package c.e.b.a.a;

import android.os.Bundle;

public class d_2 {
    /** The request's targeting extras (none are set by the app). */
    public final Bundle a;

    d_2(Bundle extras) {
        a = extras;
    }

    /** Builds an ad request. */
    public static class a_2 {
        public d_2 a() {
            return new d_2(new Bundle());
        }
    }
}
