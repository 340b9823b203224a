/*
 * FileSource built directly from a File, adding nothing of its own.
 */
package unnamed;

import java.io.File;

public class FileHolder extends FileSource {
    public FileHolder(File file) {
        super(file);
    }
}
