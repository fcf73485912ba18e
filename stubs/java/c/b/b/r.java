// Stands in for the network library's retry policy of a request.
package c.b.b;

public interface r {
    /** Timeout in milliseconds. */
    int a();

    /** Retries so far. */
    int b();

    /** Told of a failure; throws it (or another) when the request is to retry no more. */
    void a(u error) throws u;
}
