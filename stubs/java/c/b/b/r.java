// Stands in for the network library's retry policy of a request.
package c.b.b;

public interface r {
    /** Timeout in milliseconds. */
    int a();

    /** Retries so far. */
    int b();

    /** Told of a failure. */
    void a(u error);
}
