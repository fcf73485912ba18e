// Stands in for the network library's request: method, URL, form parameters, policy, listeners.
package c.b.b;

import java.util.Collections;
import java.util.Map;

public abstract class n<T> {
    public final int method;
    public final String url;
    public final p.a_2 errorListener;
    /** The policy; read when the request is sent, so it may be set just after queueing. */
    public r n_2 = new r() {
        int failures;

        public int a() {
            return 5000;
        }

        public int b() {
            return failures;
        }

        public void a(u error) {
            failures++;
        }
    };

    /** @param method 0 GET, 1 POST */
    public n(int method, String url, p.a_2 errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Form parameters of a POST; none by default. */
    public Map<String, String> d() {
        return Collections.emptyMap();
    }

    /** Parses the response body; runs on the network thread. */
    protected abstract T parse(l response) throws u;

    /** Hands the parsed response to the listener; runs on the main thread. */
    protected abstract void deliver(T response);

    void deliverError(u error) {
        if (errorListener != null) {
            errorListener.a(error);
        }
    }
}
