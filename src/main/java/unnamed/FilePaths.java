package unnamed;

import java.io.File;
import kotlin.io.FilesKt;

/** Kotlin's path helpers for files. */
final class FilePaths {
    private FilePaths() {
    }

    /** True when the path has a root (such as "/" on Unix). */
    public static boolean isRooted(File file) {
        return FilesKt.isRooted(file);
    }
}
