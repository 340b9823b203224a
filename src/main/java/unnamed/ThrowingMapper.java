/*
 * Single-method function from any object to T that may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ThrowingMapper<T> {
    T apply(Object obj) throws IOException ;
}
