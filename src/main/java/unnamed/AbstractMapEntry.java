/*
 * Gives map entries equality and hashing from the subclass's getKey and getValue, so an entry
 * matches any Map.Entry with an equal key and an equal value.
 */
package unnamed;

import java.util.Map;

abstract class AbstractMapEntry implements Map.Entry {
    @Override
    public abstract Object getKey();

    @Override
    public abstract Object getValue();

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }

        Map.Entry entry = (Map.Entry) object;
        return ObjectEquality.equal(getKey(), entry.getKey())
                && ObjectEquality.equal(getValue(), entry.getValue());
    }

    @Override
    public int hashCode() {
        Object k = getKey();
        Object v = getValue();
        // XOR of both hashes with null counted as 0, so equal entries always hash alike.
        return ((k == null) ? 0 : k.hashCode()) ^ ((v == null) ? 0 : v.hashCode());
    }

    /**
     * Returns a string representation of the form {@code {key}={value}}.
     */
    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
