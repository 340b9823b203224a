/*
 * Builds line-break variants of a normalised search key and collects the record items matched
 * against it. The constructor normalises the key and fills the lines. Items are kept without
 * duplicates in insertion order, and normalizeItems rewrites the set in the order given by
 * CollectionsKt.orderedCopy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SearchRecordText {

    /**
     * The LinkedHashSet drops duplicate items and keeps insertion order.
     */
    private final Set recordItems;
    private final ArrayList lines;
    private final int lineLimit;

    public SearchRecordText(String key, int lineLimit) {
        Intrinsics.g(key, "key");

        this.recordItems = new LinkedHashSet();
        this.lines = new ArrayList();

        this.lineLimit = lineLimit;

        String normalized = TextNormalizer.normalize(key);

        wrapText(normalized);
    }

    private final void wrapText(String headerText) {
        this.lines.add(headerText);

        // One variant per space turned into a line break, then one with every space turned into a line break
        int spaceIndex = TextSearch.indexOf(headerText, ' ', 0, false, 6, null);

        while (spaceIndex >= 0) {
            // Each variant starts again from the original headerText, so it replaces exactly one
            // character at spaceIndex.
            String sb = new StringBuilder(headerText).replace(spaceIndex, spaceIndex + 1, "\r\n").toString();
            this.lines.add(sb);

            spaceIndex = TextSearch.indexOf(headerText, ' ', spaceIndex + 1, false, 4, null);
        }

        // A key that yields only one line adds no all-breaks variant, so the plain key is not
        // added twice.
        if (this.lines.size() > 1) {
            this.lines.add(new TextPattern(" ").replaceAll(headerText, "\r\n"));
        }
    }

    public final void addRecordItem(RectOrderComparator searchRecordItem) {
        Intrinsics.g(searchRecordItem, "searchRecordItem");
        this.recordItems.add(searchRecordItem);
    }

    public final ArrayList getLines() {
        return this.lines;
    }

    public final Set getRecordItems() {
        return this.recordItems;
    }

    public final void normalizeItems() {
        List ordered = CollectionsKt.orderedCopy(this.recordItems);

        this.recordItems.clear();
        // Clearing and re-adding keeps the same set instance, so the set returned by
        // getRecordItems sees the new order.
        this.recordItems.addAll(ordered);
    }
}
