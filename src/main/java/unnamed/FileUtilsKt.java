/*
 * File helpers: a recursive delete over a bottom-up walk, splitting a file name around '.' through
 * StringUtils helpers, and path resolution that joins a base and a relative path with the platform
 * separator. The String overload of resolve wraps its argument in a File and defers to the File
 * overload.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Iterator;

abstract class FileUtilsKt extends FileUtilsBase {

    public static boolean deleteRecursively(@NonNull final File file) {
        Intrinsics.g(file, "<this>");
        boolean success = true;
        // walkBottomUp supplies the order in which entries are tried, so a directory can only be
        // removed once the entries listed before it are gone.
        Iterator iterator = FileUtilsBase.walkBottomUp(file).iterator();
        File it;
        while (iterator.hasNext()) {
            it = (File) iterator.next();
            // A failed delete counts as failure only if the entry still exists, so an entry that
            // vanished meanwhile doesn't spoil the result; the loop doesn't stop on failure and
            // tries every remaining entry.
            if (!it.delete() && it.exists()) {
                success = false;
            }
        }
        return success;
    }
    
    public static String getNameWithoutExtension(@NonNull final File file) {
        Intrinsics.g(file, "<this>");
        String name = file.getName();
        Intrinsics.f(name, "getName(...)");
        return StringUtils.W0(name, ".", null, 2, null);
    }
    
    public static String getExtension(@NonNull final File file) {
        Intrinsics.g(file, "<this>");
        String name = file.getName();
        Intrinsics.f(name, "getName(...)");
        return StringUtils.O0(name, '.', "");
    }

    @NonNull
    public static final File resolve(@NonNull final File file, @NonNull final File relative) {
        Intrinsics.g(file, "<this>");
        Intrinsics.g(relative, "relative");
        // A rooted relative path replaces the base entirely.
        if (FilePaths.isRooted(relative)) {
            return relative;
        } else {
            String baseName = file.toString();
            Intrinsics.f(baseName, "toString(...)");
            // An empty base, or one for which StringUtils.R holds with the separator, gets the
            // relative path appended directly; otherwise exactly one separator goes between them,
            // e.g. base "a" and relative "b" give "a", separator, "b".
            if (baseName.length() == 0 || StringUtils.R(baseName, File.separatorChar, false, 2, null)) {
                return new File(baseName + relative);
            }
            char separatorChar = File.separatorChar;
            return new File(baseName + separatorChar + relative);
        }
    }

    @NonNull
    public static File resolve(@NonNull final File file_, @NonNull final String relative_) {
        Intrinsics.g(file_, "<this>");
        Intrinsics.g(relative_, "relative");
        return resolve(file_, new File(relative_));
    }
}
