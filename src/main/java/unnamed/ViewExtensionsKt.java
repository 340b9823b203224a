/*
 * Helpers that show skeleton loading placeholders with the skeletonlayout library. attachAnimator
 * wraps a RecyclerView in a SkeletonRecyclerView built from the given item layout, item count and
 * config. wrapView swaps a view in its parent for a SkeletonLayout that contains it, keeping the
 * original child index and layout params.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonConfig;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.faltenreich.skeletonlayout.recyclerview.SkeletonRecyclerView;

public abstract class ViewExtensionsKt {
    public static final Skeleton attachAnimator(RecyclerView recyclerView, int listItemLayoutResId, int itemCount, SkeletonConfig config) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(config, "config");

        return new SkeletonRecyclerView(recyclerView, listItemLayoutResId, itemCount, config);
    }

    public static final Skeleton wrapView(View view, SkeletonConfig config) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(config, "config");
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        int index = 0;
        if (viewGroup != null) {
            // The index is read before removeView, because once removed the view is no longer
            // found. A view without a ViewGroup parent keeps index 0 and is wrapped but not
            // inserted anywhere, so the caller must attach the returned layout.
            index = viewGroup.indexOfChild(view);
        }
        // The params are read before the swap so the wrapper can take over the view's size rules.
        // Null params leave the wrapper with its own defaults.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (viewGroup != null) {
            // The view leaves its parent first, because an Android View can have only one parent
            // and SkeletonLayout receives it as content.
            viewGroup.removeView(view);
        }
        SkeletonLayout skeletonLayout = new SkeletonLayout(view, config);
        if (layoutParams != null) {
            skeletonLayout.setLayoutParams(layoutParams);
        }
        if (viewGroup != null) {
            // Re-adding at the saved index puts the wrapper in the view's old slot, so siblings
            // keep their order.
            viewGroup.addView(skeletonLayout, index);
        }
        return skeletonLayout;
    }
}
