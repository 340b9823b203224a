/*
 * Assigns the accepted content MIME types directly onto a given EditorInfo.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoUtil {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] types) {
        editorInfo.contentMimeTypes = types;
    }
}
