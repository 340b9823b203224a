/*
 * Static helpers that pass Java File arguments straight to the Kotlin standard library file
 * functions or to the FileUtilsKt base, adding no checks or state of their own.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public abstract class FileUtils2 extends FileUtilsKt {
    public static byte[] readFileBytes(File file) throws IOException {
        return FilesKt.readBytes(file);
    }

    /**
     * Bit 1 of i chooses UTF-8 over the given charset; for example i = 1 reads as UTF-8 whatever
     * charset is passed, while i = 0 uses charset as given.
     */
    public static List readLines$default(File file, Charset charset, int i, Object obj) throws FileNotFoundException {
        return FilesKt.readLines(file, (i & 1) != 0 ? Charsets.UTF_8 : charset);
    }

    public static boolean deleteRecursively(File file) {
        return FileUtilsKt.deleteRecursively(file);
    }

    public static String getNameWithoutExtension(File file) {
        return FileUtilsKt.getNameWithoutExtension(file);
    }

    public static String getExtension(File file) {
        return FileUtilsKt.getExtension(file);
    }

    public static File resolve(File file, String str) {
        return FileUtilsKt.resolve(file, str);
    }
}
