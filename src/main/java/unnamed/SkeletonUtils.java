package unnamed;

import com.faltenreich.skeletonlayout.SkeletonConfig;
import com.faltenreich.skeletonlayout.SkeletonLayout;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.sysabex.lifebox.business.R;

public abstract class SkeletonUtils {

    /**
     * Colours and shimmer duration set on the builder are overwritten here; duration is fixed at
     * 1500.
     */
    public static final SkeletonConfig applySkeletonStyle(SkeletonConfig.Companion skeletonBuilder, Context context) {
        // The companion's default(context) cannot be called from Java ("default" is a keyword); its
        // values are built here: corner radius 8, shimmer on, the library's shimmer direction.
        SkeletonConfig init = new SkeletonConfig(ContextCompat.getColor(context, SkeletonLayout.Companion.getDEFAULT_MASK_COLOR()), 8f, true,
                ContextCompat.getColor(context, SkeletonLayout.Companion.getDEFAULT_SHIMMER_COLOR()), 2000L,
                SkeletonLayout.Companion.getDEFAULT_SHIMMER_DIRECTION(), 0);
        init.setMaskColor(ContextCompat.getColor(context, R.color.skeleton_color));
        init.setShimmerColor(ContextCompat.getColor(context, R.color.skeleton_shimmer_color));
        init.setShimmerDurationInMillis(1500L);
        return init;
    }
}
