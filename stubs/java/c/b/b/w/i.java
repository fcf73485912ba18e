// Stands in for the network library's text request: the body as a String.
package c.b.b.w;

import b.t.y;

import c.b.b.l;
import c.b.b.n;
import c.b.b.p;

import java.io.UnsupportedEncodingException;

public class i extends n<String> {
    private final p.b_2<String> listener;

    public i(int method, String url, p.b_2<String> listener, p.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** Reads the body with the charset of the response's Content-Type, ISO-8859-1 when none. */
    @Override
    protected String parse(l response) {
        try {
            return new String(response.a, y.b(response.b, "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            return new String(response.a);
        }
    }

    @Override
    protected void deliver(String response) {
        if (listener != null) {
            listener.a(response);
        }
    }
}
