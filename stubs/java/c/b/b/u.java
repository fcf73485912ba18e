// Stands in for the network library's request failure.
package c.b.b;

public class u extends Exception {
    /** The response that came, null when none came (no connection, timeout). */
    public final l b;

    public u(l response) {
        super(response == null ? null : "HTTP " + response.status);
        b = response;
    }

    public u(Throwable cause) {
        super(cause);
        b = null;
    }
}
