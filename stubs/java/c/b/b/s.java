// Stands in for the network library's server error: an HTTP status of 400 or more.
package c.b.b;

public class s extends u {
    public s(l response) {
        super(response);
    }
}
