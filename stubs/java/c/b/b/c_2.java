// Stands in for the network library's response cache interface (the queue's field e).
package c.b.b;

public interface c_2 {
    /** Keeps a response under a key. */
    void a(String key, l response);

    /** Empties the cache. */
    void a();
}
