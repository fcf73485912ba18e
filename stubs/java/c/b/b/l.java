// Stands in for the network library's raw response: status, body and headers.
package c.b.b;

import java.util.Map;

public class l {
    public final int status;
    /** The body. */
    public final byte[] a;
    /** The headers, names compared without case. */
    public final Map<String, String> b;

    public l(int status, byte[] body, Map<String, String> headers) {
        this.status = status;
        a = body;
        b = headers;
    }
}
