// Stands in for the ad library's ad listener.
package c.e.b.a.a;

public abstract class b_2 {
    /** The ad has loaded. */
    public void d() {
    }
}
