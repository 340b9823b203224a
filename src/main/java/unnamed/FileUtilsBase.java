package unnamed;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.sequences.Sequence;

/** Kotlin's file walk: walkBottomUp gives the children of a directory before the directory. */
abstract class FileUtilsBase {
    public static Sequence walkBottomUp(File file) {
        return FilesKt.walkBottomUp(file);
    }
}
