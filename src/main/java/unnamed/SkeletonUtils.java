package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.sysabex.lifebox.business.R;

public abstract class SkeletonUtils {

    /**
     * Colours and shimmer duration set on the builder are overwritten here; duration is fixed at
     * 1500.
     */
    public static final SkeletonDrawable applySkeletonStyle(SkeletonDrawable.SkeletonBuilder skeletonBuilder, Context context) {
        SkeletonDrawable init = skeletonBuilder.create(context);
        init.setSkeletonColor(ContextCompat.getColor(context, R.color.skeleton_color));
        init.setShimmerColor(ContextCompat.getColor(context, R.color.skeleton_shimmer_color));
        init.setShimmerDuration(1500L);
        return init;
    }
}
