/*
 * Pins down the helpers that split a file name from its extension, join paths, and delete a
 * directory tree, and checks that a null file is rejected with a NullPointerException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

/** The file helpers the app names, resolves and deletes files with. */
public class FileUtilsKtTest {

    @Test
    public void namesExtensionsAndPaths() {
        File file = new File("/data/report.final.pdf");
        // Only the last dot splits the name from the extension, so report.final.pdf gives
        // report.final and pdf. A name with no dot keeps its whole name and gets an empty
        // extension.
        assertEquals("report.final", FileUtilsKt.getNameWithoutExtension(file));
        assertEquals("pdf", FileUtilsKt.getExtension(file));
        assertEquals("README", FileUtilsKt.getNameWithoutExtension(new File("README")));
        assertEquals("", FileUtilsKt.getExtension(new File("README")));

        // Joining a and b gives a/b, and a trailing slash on the base changes nothing. An absolute
        // child replaces the base, so resolving /b against a gives /b.
        assertEquals(new File("a/b"), FileUtilsKt.resolve(new File("a"), "b"));
        assertEquals(new File("a/b"), FileUtilsKt.resolve(new File("a/"), "b"));
        assertEquals(new File("/b"), FileUtilsKt.resolve(new File("a"), "/b"));
    }

    @Test
    public void deletesATreeChildrenFirst() throws Exception {
        File root = Files.createTempDirectory("tree").toFile();
        File inner = new File(root, "inner");
        assertTrue(inner.mkdir());
        assertTrue(new File(inner, "f.txt").createNewFile());

        // The tree holds a directory with a file inside, so deleting the root can succeed only if
        // children are removed before their parents.
        assertTrue(FileUtilsKt.deleteRecursively(root));
        assertFalse(root.exists());
    }

    @Test(expected = NullPointerException.class)
    public void nullFileIsRefused() {
        FileUtilsKt.getExtension(null);
    }
}
