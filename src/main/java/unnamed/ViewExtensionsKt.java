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
    public static final Skeleton attachAnimator(RecyclerView recyclerView, int i, int i2, SkeletonConfig config) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(config, "config");

        return new SkeletonRecyclerView(recyclerView, i, i2, config);
    }

    /**
     * Puts a SkeletonLayout around the view at the view's old index and with its layout params. A
     * view without a parent is wrapped but not attached anywhere.
     */
    public static final Skeleton wrapView(View view, SkeletonConfig config) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(config, "config");
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        int i = 0;
        if (viewGroup != null) {
            i = viewGroup.indexOfChild(view);
        }
        // The index and layout params are read before the view leaves its parent.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        SkeletonLayout skeletonLayout = new SkeletonLayout(view, config);
        if (layoutParams != null) {
            skeletonLayout.setLayoutParams(layoutParams);
        }
        if (viewGroup != null) {
            viewGroup.addView(skeletonLayout, i);
        }
        return skeletonLayout;
    }
}
