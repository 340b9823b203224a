/*
 * Renders a list of path items as a single line of clickable names, with the platform file
 * separator drawn as an image between them. setPathItems wraps each BreadcrumbPathItemVo in a
 * BreadcrumbItemWrapper and calls refreshPath. Once the view has a nonzero width, refreshPath
 * tries ever shorter item lists through trySetPathText; if even the shortest fails, it hands the
 * final two to fitPathItems for ellipsizing. Each wrapper's position and index hold its start and
 * end offsets in the text just built, and applyClickSpan reads them, so offsets must be set before
 * spans are applied. Widths count each separator character as separatorWidth pixels rather than
 * its glyph width.
 */
package tr.com.sysabex.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.sysabex.lifebox.business.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tr.com.sysabex.data.ui.BreadcrumbPathItemVo;

import unnamed.BreadcrumbItemWrapper;
import unnamed.CollectionsKt;
import unnamed.Intrinsics;
import unnamed.StringUtils;

/**
 * A TextView that displays path items with an image separator between them.
 * If the path does not fit, fewer items are shown behind a " / ... / " prefix,
 * and the last two items may be ellipsized.
 */
public class BreadcrumbTextView extends AppCompatTextView {

    /**
     * Initialized before either constructor body runs; the constructors then give it fixed bounds,
     * and every separator ImageSpan shares this one instance.
     */
    private final Drawable separatorDrawable = ContextCompat.getDrawable(getContext(),
            R.drawable.ic_separator_path);

    /**
     * Space, separator, space; the middle character is later covered by an image, so only the
     * spaces add text width.
     */
    private final String separatorText = " " + File.separator + " ";
    /**
     * Pixel width charged for each separator character when measuring, read from the same
     * dimension resource the drawable's bounds use.
     */
    private final int separatorWidth;
    /**
     * Read by PathItemSpan on each redraw; it starts as true and its setter does not rebuild the
     * text.
     */
    private boolean highlightLastItem;
    private boolean showFirstSeparator;
    /**
     * Wrappers whose offsets are rewritten on every layout pass, so they describe only the most
     * recently set text.
     */
    private List<BreadcrumbItemWrapper> pathItems = new ArrayList<>();
    private OnPathItemClickListener clickListener;

    public BreadcrumbTextView(Context context) {
        super(context);
        separatorWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.separator_width);
        highlightLastItem = true;
        // Without LinkMovementMethod the PathItemSpans would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.separator_width);
        int height = getContext().getResources().getDimensionPixelSize(R.dimen.separator_height);
        // Throws NullPointerException if the separator drawable could not be loaded, so
        // construction fails early.
        Objects.requireNonNull(separatorDrawable).setBounds(new Rect(0, 0, width, height));
        showFirstSeparator = true;
    }

    /**
     * Same setup as the one-argument constructor; the two must be kept in step.
     */
    public BreadcrumbTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        separatorWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.separator_width);
        highlightLastItem = true;
        setMovementMethod(LinkMovementMethod.getInstance());
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.separator_width);
        int height = getContext().getResources().getDimensionPixelSize(R.dimen.separator_height);
        Objects.requireNonNull(separatorDrawable).setBounds(new Rect(0, 0, width, height));
        showFirstSeparator = true;
    }

    /**
     * Each nonnegative result of StringUtils.b0 counts as one hit, and the next search starts one
     * character past it; a negative result ends the loop.
     */
    private int countSeparators(String str) {
        int result = 0;
        int index = StringUtils.b0(str, File.separator, 0, false, 6, null);
        while (index >= 0) {
            result++;
            index = StringUtils.b0(str, File.separator, index + 1, false, 4, null);
        }
        return result;
    }

    /**
     * Appends each name to pathString, which arrives holding the leading prefix, and records on
     * the wrapper where the name starts (position) and ends (index, exclusive). With prefix " / "
     * and names "A" and "Bc", A gets 3 to 4, the text becomes " / A / ", and Bc gets 7 to 9.
     */
    private String buildPathText(List<BreadcrumbItemWrapper> list, String pathString, String separator) {
        for (BreadcrumbItemWrapper item : list) {
            item.setPosition(pathString.length());
            item.setIndex(item.getPosition() + item.getName().length());
            pathString += item.getName();

            // Don't append separator after last item
            if (!Intrinsics.b(item, CollectionsKt.t0(list))) {
                pathString += separator;
            }
        }
        return pathString;
    }

    /**
     * The span covers exactly the name's offsets, not the separators around it.
     */
    private void applyClickSpan(SpannableString ss, BreadcrumbItemWrapper item, boolean isLastItem) {
        ClickableSpan clickableSpan = new PathItemSpan(isLastItem, BreadcrumbTextView.this, item);
        int start = item.getPosition();
        int end = item.getIndex();
        ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Only called once the two-item attempt has failed, and it reads items.get(size - 2), so items
     * needs at least two entries. availableWidth is the view width minus the prefix and the one
     * middle separatorText, with separator characters charged at separatorWidth. Example: with 400
     * available, a second-to-last of 300 and a last of 150 take the middle branch, and the
     * second-to-last is cut to fit 250; with the widths swapped, the last is cut to 250. The final
     * branch also runs when both fit in half, and the last name still gets "..." appended.
     */
    private void fitPathItems(String separator, List<BreadcrumbItemWrapper> items) {
        final String availableWidthSubject = separator + separatorText;

        final int separatorCount = countSeparators(availableWidthSubject);
        final int separatorsWidth = separatorCount * separatorWidth;

        final int textWidth = (int) getPaint().measureText(
                availableWidthSubject.replace(File.separator, ""));
        final int availableWidth = getWidth() - (separatorsWidth + textWidth);

        BreadcrumbItemWrapper secondLast = items.get(items.size() - 2);
        String secondLastText = secondLast.getName();
        int secondLastWidth = (int) getPaint().measureText(secondLastText);

        BreadcrumbItemWrapper last = (BreadcrumbItemWrapper) CollectionsKt.t0(items);
        String lastText = last.getName();
        int lastWidth = (int) getPaint().measureText(lastText);

        if (secondLastWidth > availableWidth / 2 && lastWidth > availableWidth / 2) {
            // If both last and second-to-last don't fit in half of the available width,
            // we have to ellipsize them individually
            secondLastText = ellipsize(secondLastText, availableWidth / 2);
            lastText = ellipsize(lastText, availableWidth / 2);
            final String spannableText = separator + secondLastText + separatorText + lastText;
            setTruncatedPath(spannableText, secondLast, separator, secondLastText, last, lastText,
                    items);
        } else if (secondLastWidth > availableWidth / 2) {
            // We can fit the last item, but the second-to-last wouldn't fit. Try to make it fit.
            secondLastText = ellipsize(secondLastText, availableWidth - lastWidth);
            final String spannableText = separator + secondLastText + separatorText + lastText;
            setTruncatedPath(spannableText, secondLast, separator, secondLastText, last, lastText,
                    items);
        } else {
            // We can fit the second-to-last, but the last one wouldn't fit. Try to make it fit.
            lastText = ellipsize(lastText, availableWidth - secondLastWidth);
            final String spannableText = separator + secondLastText + separatorText + lastText;
            setTruncatedPath(spannableText, secondLast, separator, secondLastText, last, lastText,
                    items);
        }
    }

    /**
     * Repeatedly replaces the string with StringUtils.e1 at one less than its length and
     * re-measures. It stops when the string is empty or no wider than targetWidth minus the width
     * of "...". The dots are appended in every case, even when nothing was removed.
     */
    private String ellipsize(String str, int targetWidth) {
        String ellipsisText = "...";
        int ellipsisWidth = (int) getPaint().measureText(ellipsisText);
        final int availableWidth = targetWidth - ellipsisWidth;
        String ellipsizedString = StringUtils.X0(str).toString();
        float textWidth = getPaint().measureText(ellipsizedString);
        while (!ellipsizedString.isEmpty() && (int) textWidth > availableWidth) {
            ellipsizedString = StringUtils.e1(ellipsizedString, ellipsizedString.length() - 1)
                    .toString();
            ellipsizedString = StringUtils.X0(ellipsizedString)
                    .toString();
            textWidth = getPaint().measureText(ellipsizedString);
        }
        // finally, add ellipsis at the end
        return ellipsizedString + ellipsisText;
    }

    /**
     * index equals count only on the first attempt, when every item is shown, so that prefix is
     * separatorText or nothing per showFirstSeparator. Every shorter attempt gets the " / ... / "
     * prefix marking hidden leading items, and its two separator characters become images.
     */
    private String separatorBetween(int index, int count) {
        String spannableText;
        if (index == count) {
            spannableText = showFirstSeparator ? separatorText : "";
        } else {
            spannableText = " " + File.separator + " ... " + File.separator + " ";
        }
        return spannableText;
    }

    private void setTruncatedPath(String path, BreadcrumbItemWrapper secondLast, String separator,
                                  String secondLastText, BreadcrumbItemWrapper last, String lastText,
                                  List<BreadcrumbItemWrapper> items) {
        // updateItemBounds must run before applySpans because the click spans read the offsets it
        // writes.
        SpannableString ss = new SpannableString(path);
        updateItemBounds(secondLast, separator, secondLastText, last, lastText);
        applySpans(items, ss, last, path);
    }

    /**
     * Does nothing while the width is 0, as before the first layout; onSizeChanged calls it again
     * once a width exists. With four items it tries index 4 with the first-separator prefix, then
     * 3 and 2 with the dotted prefix, stopping at the first that fits. When 2 fails too,
     * fitPathItems gets that attempt's prefix, which is the first-separator one when there are
     * just two items. A single item skips width checks entirely.
     */
    private void refreshPath() {
        if (getWidth() != 0) {
            int size = pathItems.size();
            if (size == 0) {
                setText("");
            } else if (size != 1) {
                int count = pathItems.size();
                for (int index = count; 1 < index; index--) {
                    final String separator = separatorBetween(index, count);
                    final boolean success = trySetPathText(
                            CollectionsKt.L0(pathItems, index), separator);
                    if (success) {
                        break;
                    } else if (index == 2) {
                        fitPathItems(separator, CollectionsKt.L0(pathItems, 2));
                    }
                }
            } else {
                setSingleItemText();
            }
        }
    }

    private boolean trySetPathText(List<BreadcrumbItemWrapper> list, String separator) {
        // The prefix goes in as the starting text, and separatorText is placed between names.
        String pathString = buildPathText(list, separator, separatorText);
        int pathWidth = measurePathWidth(pathString);
        // Strict comparison, so a path exactly as wide as the view is rejected; on failure the
        // text is left unchanged for the next attempt.
        if (pathWidth < getWidth()) {
            SpannableString spannableText = new SpannableString(pathString);
            BreadcrumbItemWrapper lastItem = (BreadcrumbItemWrapper) CollectionsKt.t0(list);
            applySpans(list, spannableText, lastItem, pathString);
            return true;
        }
        return false;
    }

    /**
     * Example: " / A / B" has two separators, so it costs 2 × separatorWidth plus the measured
     * width of the remaining "  A  B". The local variable shadows the field, which is reached
     * through BreadcrumbTextView.this.
     */
    private int measurePathWidth(String str) {
        int itemsCount = countSeparators(str);
        int separatorWidth = itemsCount * BreadcrumbTextView.this.separatorWidth;
        int textWidth = (int) getPaint().measureText(str.replace(File.separator, ""));
        return separatorWidth + textWidth;
    }

    private void applySeparatorImages(String str, SpannableString spannableString) {
        // The first search runs on the spannable and later ones on str; both hold the same
        // characters, so the offsets agree. Each hit gets a one-character ImageSpan aligned to the
        // text baseline.
        int subIndex = StringUtils.b0(spannableString, File.separator, 0, false, 6, null);
        while (subIndex >= 0) {
            spannableString.setSpan(new ImageSpan(separatorDrawable, ImageSpan.ALIGN_BASELINE), subIndex,
                    subIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            subIndex = StringUtils.b0(str, File.separator, subIndex + 1, false, 4, null);
        }
    }

    /**
     * Offsets for text laid out as separator + secondLastText + separatorText + lastText. With a
     * 9-character prefix and secondLastText "Docu..." (7 characters), the second-to-last spans 9
     * to 16 and the last starts at 9 + 7 + 3 = 19.
     */
    private void updateItemBounds(BreadcrumbItemWrapper secondLast, String separator,
                                  String secondLastText, BreadcrumbItemWrapper last, String lastText) {
        secondLast.setPosition(separator.length());
        secondLast.setIndex(secondLast.getPosition() + secondLastText.length());
        last.setPosition(
                separator.length() + secondLastText.length() + separatorText.length());
        last.setIndex(last.getPosition() + lastText.length());
    }

    /**
     * No PathItemSpan is set here, so a lone item is not clickable; with the first separator on,
     * only one ImageSpan is placed.
     */
    private void setSingleItemText() {
        CharSequence text;
        if (showFirstSeparator) {
            String pathItem = separatorText + ((BreadcrumbItemWrapper) CollectionsKt.j0(pathItems)).getName();
            SpannableString ss = new SpannableString(pathItem);
            text = ss;
            final int index = StringUtils.b0(pathItem, File.separator, 0, false, 6, null);
            ss.setSpan(new ImageSpan(separatorDrawable, ImageSpan.ALIGN_BASELINE), index,
                    index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            text = ((BreadcrumbItemWrapper) CollectionsKt.j0(pathItems)).getName();
        }
        setText(text);
    }

    private void applySpans(List<BreadcrumbItemWrapper> items, SpannableString ss,
                            BreadcrumbItemWrapper lastItem, String str) {
        // The item flagged as last gets a span that ignores clicks and may use the medium font;
        // the rest report clicks to the listener.
        for (BreadcrumbItemWrapper item : items) {
            boolean isLastItem = Intrinsics.b(item, lastItem);
            applyClickSpan(ss, item, isLastItem);
        }
        // Separator images are added after the click spans, and setText comes last so the view
        // shows the fully spanned text.
        applySeparatorImages(str, ss);
        setText(ss);
    }

    public final OnPathItemClickListener getClickListener() {
        return this.clickListener;
    }

    public final boolean getShouldHighlightLastItem() {
        return this.highlightLastItem;
    }

    public final boolean getShouldShowFirstSeparator() {
        return this.showFirstSeparator;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Layout depends on getWidth, so a resize rebuilds the text; with no items there is
        // nothing to redo.
        if (!this.pathItems.isEmpty()) {
            refreshPath();
        }
    }

    public final void setClickListener(OnPathItemClickListener listener) {
        this.clickListener = listener;
    }

    public final void setPathItems(List<BreadcrumbPathItemVo> items) {
        Intrinsics.g(items, "items");
        // Wrappers are created fresh, so offsets from an earlier list are not carried over. If the
        // view has no width yet, refreshPath leaves the text unchanged until onSizeChanged.
        List<BreadcrumbItemWrapper> wrappers = new ArrayList<>(CollectionsKt.x(items, 10));
        for (BreadcrumbPathItemVo item : items) {
            wrappers.add(new BreadcrumbItemWrapper(item));
        }
        this.pathItems = CollectionsKt.U0(wrappers);
        refreshPath();
    }

    /**
     * Unlike the first-separator setter, this does not rebuild the text; the spans pick up the new
     * value when they are next drawn.
     */
    public final void setShouldHighlightLastItem(boolean highlightLastItem) {
        this.highlightLastItem = highlightLastItem;
    }

    public final void setShouldShowFirstSeparator(boolean showFirstSeparator) {
        this.showFirstSeparator = showFirstSeparator;
        // The flag changes the prefix of the full path and the single-item text, so the text is
        // rebuilt.
        refreshPath();
    }

    /**
     * Receives the wrapped value object of a tapped item other than the last one.
     */
    public interface OnPathItemClickListener {
        void onPathItemClick(BreadcrumbPathItemVo item);
    }
}
