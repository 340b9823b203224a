/*
 * Shrinks vertically and fades its children as an enclosing AppBarLayout collapses. When attached,
 * it registers itself with its grandparent if that is an AppBarLayout, and it unregisters on
 * detach. Each offset update sets the vertical scale and the children's alpha.
 */
package tr.com.sysabex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.material.appbar.AppBarLayout;
import com.sysabex.lifebox.business.R;

@StabilityInferred(parameters = 1)
public final class CollapsibleSearchBar extends LinearLayout implements AppBarLayout.OnOffsetChangedListener {

    public static final int $stable = 0;

    private final int initialHeight;

    private AppBarLayout attachedAppBarLayout;

    public CollapsibleSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialHeight = getContext().getResources().getDimensionPixelSize(R.dimen.collapsing_search_view_height);
        // Pivot at initialHeight, the bottom edge at full height, so shrinking pulls the top down
        // toward it.
        setPivotY(initialHeight);
    }

    private final void setChildrenAlpha(float alpha) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setAlpha(alpha);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checks the grandparent, not the direct parent; with any other layout the bar stays
        // static.
        ViewParent parent = this.getParent().getParent();
        AppBarLayout appBarLayout = parent instanceof AppBarLayout ? (AppBarLayout) parent : null;
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
            attachedAppBarLayout = appBarLayout;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (attachedAppBarLayout != null) {
            // Removing the listener on detach stops the app bar from holding and updating a
            // detached view.
            attachedAppBarLayout.removeOnOffsetChangedListener(this);
            attachedAppBarLayout = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        float offsetF = (float) i;
        // AppBarLayout reports 0 when expanded and negative values as it scrolls up. Scale is 1
        // minus the collapsed fraction, floored at 0: with an initial height of 100, an offset of
        // -50 gives 0.5. Alpha uses half the height, so at -50 the children are already invisible.
        setScaleY(Math.abs(Math.min(-offsetF / (float) initialHeight, 1.0f) - 1));
        setChildrenAlpha(Math.abs(Math.min(-(float) i / ((float) initialHeight / 2.0f), 1.0f) - 1));
    }
}
