// Stands in for the image loader's callback.
package c.h.a;

public interface e {
    /** The image is shown. */
    void a();

    /** The image could not be had. */
    void b();
}
