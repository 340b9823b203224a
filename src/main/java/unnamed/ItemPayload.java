/*
 * A mutable holder: kind is always set by a constructor, payload only by the second one, and
 * requestId starts at -1.
 */
package unnamed;

public class ItemPayload {
    public String name;
    public int index;
    public int kind;
    public Object payload;
    public int requestId = -1;

    public ItemPayload(int kind) {
        this.kind = kind;
    }

    public ItemPayload(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
