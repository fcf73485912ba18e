// Stands in for the network library's request queue.
package c.b.b;

import android.os.Handler;
import android.os.Looper;

import c.b.b.w.g;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class o {
    /** The response cache. */
    public final c_2 e;
    private final g network;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<a_2<?>> finished = new CopyOnWriteArrayList<>();

    public o(c_2 cache, g network) {
        e = cache;
        this.network = network;
    }

    /**
     * Sends the request: from the next main-thread turn (so fields set on it right after this call
     * count) on a background thread, then delivers on the main thread.
     */
    public <T> void a(final n<T> request) {
        // Each request gets a new thread and skips any cache lookup, unlike the library's queue,
        // which must be started and shares a fixed pool of network threads.
        main.post(() -> {
            Thread t = new Thread(() -> send(request), "network " + request.url);
            t.setDaemon(true);
            t.start();
        });
    }

    /** Adds a listener told after each request of this queue finishes. */
    public <T> void a(a_2<T> listener) {
        finished.add(listener);
    }

    private <T> void send(final n<T> request) {
        T parsed = null;
        u failure = null;
        try {
            l response = network.a(request);
            e.a(request.method + " " + request.url, response);
            parsed = request.parse(response);
        } catch (u x) {
            failure = x;
        } catch (RuntimeException x) {
            failure = new u(x);
        }
        final T result = parsed;
        final u error = failure;
        main.post(() -> {
            if (error == null) {
                request.deliver(result);
            } else {
                request.deliverError(error);
            }
            for (a_2<?> listener : finished) {
                @SuppressWarnings("unchecked") a_2<T> each = (a_2<T>) listener;
                each.a(request);
            }
        });
    }

    /** Told when a request has finished (after its listener). */
    public interface a_2<T> {
        void a(n<T> request);
    }
}
