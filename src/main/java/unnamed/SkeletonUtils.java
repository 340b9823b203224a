package unnamed;

import com.faltenreich.skeletonlayout.SkeletonConfig;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.sysabex.lifebox.business.R;

public abstract class SkeletonUtils {

    /**
     * Colours and shimmer duration set on the builder are overwritten here; duration is fixed at
     * 1500.
     */
    public static final SkeletonConfig applySkeletonStyle(SkeletonConfig.Companion skeletonBuilder, Context context) {
        SkeletonConfig init = skeletonBuilder.default(context);
        init.setMaskColor(ContextCompat.getColor(context, R.color.skeleton_color));
        init.setShimmerColor(ContextCompat.getColor(context, R.color.skeleton_shimmer_color));
        init.setShimmerDurationInMillis(1500L);
        return init;
    }
}
