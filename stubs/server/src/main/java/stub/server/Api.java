// Stand-in backend replacement for the product's server: one group of endpoints (NE or CO).
package stub.server;

/** A group of endpoints; register adds each of them with {@link StubServer#on}. */
public interface Api {
    void register(StubServer s);
}
