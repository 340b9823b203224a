/*
 * Returns the absolute form of a path.
 */
package unnamed;

import java.nio.file.Path;

public abstract class PathUtils {
    public static Path toAbsolutePath(Path path) {
        return path.toAbsolutePath();
    }
}
