/*
 * Returns a long size for an InputSource and may throw IOException while measuring.
 */
package unnamed;

import java.io.IOException;

public interface SizeProvider {
    long getSize(InputSource source) throws IOException;
}
