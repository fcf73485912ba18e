// Stands in for the network library's response holder: the two listener interfaces of a request.
package c.b.b;

public final class p {
    private p() {
    }

    /** Told of the parsed response. Declares nothing but a(T): implementers name packages a., b., c. in full. */
    public interface b_2<T> {
        void a(T response);
    }

    /** Told of a failed request. */
    public interface a_2 {
        void a(u error);
    }
}
