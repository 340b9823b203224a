/*
 * Finds every occurrence of a search key on one PDF page and gathers the matching text rectangles.
 * openPage lazily stores a native page handle using double-checked locking on pagePointer.
 * ensureTextLoaded then fills the cached text-page pointer and page text under the same lock.
 * search normalizes that text and scans it for each line of the key. Each hit becomes rectangles
 * in a record item. setPageSize must be called before any search that finds a match, because
 * building rectangles dereferences pageSize.
 */
package unnamed;

import android.graphics.RectF;

import com.ahmer.afzal.pdfium.PdfiumCore;
import com.ahmer.afzal.pdfium.util.Size;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class PdfTextSearcher {
    private final PdfiumCore pdfium;
    private final com.ahmer.afzal.pdfium.a document;
    private final int pageIndex;
    private final AtomicLong pagePointer;
    /**
     * Zero means not yet loaded; it is filled inside ensureTextLoaded.
     */
    private long textPagePointer;
    private String pageText;
    private FloatSize pageSize;
    private final Size originalSize;

    public PdfTextSearcher(
            PdfiumCore pdfiumCore,
            com.ahmer.afzal.pdfium.a pdfDocument,
            int pageIndex,
            Size originalSize
    ) {
        NullSafety.checkParameter(pdfiumCore, "pdfiumCore");
        NullSafety.checkParameter(pdfDocument, "pdfDocument");
        NullSafety.checkParameter(originalSize, "originalSize");
        this.pdfium = pdfiumCore;
        this.document = pdfDocument;
        this.pageIndex = pageIndex;
        this.originalSize = originalSize;
        this.pagePointer = new AtomicLong();
    }

    private RectF[] getTextRects(int index, int length) {
        // A negative index, a non-positive length or a zero rectangle count yields null, and
        // search then skips the hit.
        if (index < 0 || length <= 0) return null;
        int rectCount = this.pdfium.nativeCountRects(textPagePointer, index, length);
        if (rectCount <= 0) return null;

        ArrayList<RectF> rectList = new ArrayList<>();
        for (int j = 0; j < rectCount; j++) {
            RectF rectF = new RectF();
            PdfiumCore pdfiumCore = this.pdfium;
            long pagePtr = this.pagePointer.get();
            FloatSize floatSize = this.pageSize;
            NullSafety.checkNotNull(floatSize);
            float width = floatSize.getWidth();
            FloatSize floatSize2 = this.pageSize;
            NullSafety.checkNotNull(floatSize2);
            // The page area starts at (0, 0) and uses pageSize truncated to ints, so 612.7 × 792.3
            // becomes 612 × 792.
            pdfiumCore.nativeGetRect(
                    pagePtr,
                    0,
                    0,
                    (int) width,
                    (int) floatSize2.getHeight(),
                    textPagePointer,
                    rectF,
                    j
            );
            rectList.add(rectF);
        }
        return rectList.toArray(new RectF[0]);
    }

    private boolean ensureTextLoaded() {
        boolean openedPage;
        // This is the same monitor openPage locks, so concurrent callers cannot both fill the
        // pointers or the text.
        synchronized (this.pagePointer) {
            openedPage = openPage();
            // A zero value means unset, so this assignment repeats on later calls until it stores
            // a nonzero value.
            if (this.textPagePointer == 0L) {
                this.textPagePointer = this.pdfium.l(this.pagePointer.get());
            }
            if (this.pageText == null) {
                this.pageText = this.pdfium.nativeGetText(this.textPagePointer);
            }
        }
        // Reports whether this call stored the page handle; search ignores the value.
        return openedPage;
    }

    public final SearchRecordText search(String key) {
        NullSafety.checkParameter(key, "key");
        SearchRecordText searchRecordItem = new SearchRecordText(key, this.pageIndex);
        this.ensureTextLoaded();
        String txt = this.pageText;
        NullSafety.checkNotNull(txt);
        // Match positions index the normalized string and are passed as-is to getTextRects, so
        // they assume normalization keeps character positions aligned with the page text.
        String normalized = TextNormalizer.normalize(txt);
        for (String item : searchRecordItem.getLines()) {
            NullSafety.checkNotNull(item);
            // mask of defaulted arguments: the first search also defaults its start index
            int mask = 6;
            int preIndex = 0;
            while (true) {
                preIndex = TextSearch.indexOf(normalized, item, preIndex, false, mask, null);
                if (preIndex < 0) break;

                int tl = item.length();
                RectF[] rectFArray = getTextRects(preIndex, tl);
                if (rectFArray != null) {
                    searchRecordItem.addRecordItem(new RectOrderComparator(preIndex, tl, rectFArray, this.pageIndex));
                }
                // Restarting one character after a hit finds overlapping matches: "aa" in "aaa"
                // hits at 0 and again at 1.
                preIndex = preIndex + 1;
                mask = 4;
            }
        }
        searchRecordItem.normalizeItems();
        return searchRecordItem;
    }

    public final String getText() {
        this.ensureTextLoaded();
        return this.pageText;
    }

    public final Size getOriginalSize() {
        return this.originalSize;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final boolean openPage() {
        // Fast unlocked check, then a recheck under the lock, so exactly one caller stores the
        // handle and gets true.
        if (this.pagePointer.get() == 0L) {
            synchronized (this.pagePointer) {
                if (this.pagePointer.get() == 0L) {
                    this.pagePointer.set(this.pdfium.k(this.document, this.pageIndex));
                    return true;
                }
                kotlin.Unit unit = UnitValue.INSTANCE;
            }
        }
        return false;
    }

    /**
     * Required before search records any hit; a null size fails inside getTextRects.
     */
    public final void setPageSize(FloatSize floatSize) {
        this.pageSize = floatSize;
    }
}
