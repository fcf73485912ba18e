// Stands in for the network library's HTTP network: sends a request with HttpURLConnection.
package c.b.b.w;

import b.t.y;

import c.b.b.l;
import c.b.b.n;
import c.b.b.s;
import c.b.b.u;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class g {
    /** Sends the request (URL through the portal.url setting) and returns the response; throws s for status >= 400. */
    public l a(n<?> request) throws u {
        int timeout = request.n_2.a();
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(y.portal(request.url)).openConnection();
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            c.setUseCaches(false);
            if (request.method == 1) {
                byte[] body = form(request.d());
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                c.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = c.getResponseCode();
            InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
            byte[] data = new byte[0];
            if (in != null) {
                try (InputStream stream = in) {
                    data = stream.readAllBytes();
                }
            }
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
                if (h.getKey() != null && !h.getValue().isEmpty()) {
                    headers.put(h.getKey(), String.join(", ", h.getValue()));
                }
            }
            l response = new l(status, data, headers);
            if (status >= 400) {
                throw new s(response);
            }
            return response;
        } catch (IOException e) {
            u error = new u(e);
            // The policy hears of the failure once, and the error is thrown whatever it decides,
            // so a request is never resent, unlike the library's network, which retries while the
            // policy allows.
            request.n_2.a(error);
            throw error;
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }

    private static byte[] form(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                String v = p.getValue() == null ? "" : p.getValue();
                sb.append(URLEncoder.encode(p.getKey(), StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(v, StandardCharsets.UTF_8));
            }
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
