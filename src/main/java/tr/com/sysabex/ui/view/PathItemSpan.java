/*
 * Click and style span for one breadcrumb name. Taps go to whatever listener the owning view holds
 * at tap time, and drawing matches the view's text color with the underline removed.
 */
package tr.com.sysabex.ui.view;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.BreadcrumbPathItemVo;

import unnamed.BreadcrumbItemWrapper;
import unnamed.Intrinsics;

/**
 * A ClickableSpan that handles click on a single item in a {@link BreadcrumbTextView}.
 */
public final class PathItemSpan extends ClickableSpan {
    final BreadcrumbItemWrapper item;
    final BreadcrumbTextView breadcrumb;
    /**
     * Set for the final shown item; it disables clicks and allows the highlight font.
     */
    final boolean isLast;

    PathItemSpan(boolean isLast, BreadcrumbTextView breadcrumb, BreadcrumbItemWrapper item) {
        super();
        this.isLast = isLast;
        this.breadcrumb = breadcrumb;
        this.item = item;
    }

    @Override
    public void onClick(View textView) {
        Intrinsics.g(textView, "textView");
        // Clicks on the last item are dropped.
        if (this.isLast) {
            return;
        }
        BreadcrumbTextView.OnPathItemClickListener onPathItemClick
                = this.breadcrumb.getClickListener();
        if (onPathItemClick != null) {
            BreadcrumbPathItemVo breadcrumbPathItemVo = this.item.getWrapped();
            onPathItemClick.onPathItemClick(breadcrumbPathItemVo);
        }
    }

    @Override
    public void updateDrawState(TextPaint drawState) {
        Intrinsics.g(drawState, "drawState");
        super.updateDrawState(drawState);
        drawState.setColor(this.breadcrumb.getCurrentTextColor());
        // Medium font only when this is the last item and the view's highlight flag is on; the
        // font is looked up again on every draw-state update.
        int font = (this.isLast && this.breadcrumb.getShouldHighlightLastItem()) ? R.font.gt_america_medium : R.font.gt_america_regular;
        Typeface typefaceFont = ResourcesCompat.getFont(this.breadcrumb.getContext(), font);
        Intrinsics.d(typefaceFont);
        drawState.setTypeface(typefaceFont);
        // ClickableSpan underlines by default; this removes it so names look like plain text.
        drawState.setUnderlineText(false);
    }
}
