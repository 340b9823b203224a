/*
 * A mutable, serializable box for one object; toString prints the value, or "null" when it is
 * empty.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectRef implements Serializable {

    public Object value;

    public String toString() {
        return String.valueOf(this.value);
    }
}
