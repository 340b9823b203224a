/*
 * Three image kinds (drawable, bitmap and GIF) with an entries list cached once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageType {
    DRAWABLE,
    BITMAP,
    GIF;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
