package tr.com.sysabex.ui.view.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils;

/**
 * A [RecyclerView] whose measured height is limited to at most 75dp.
 */
@StabilityInferred(parameters = 1)
public final class ConstrainedRecyclerView extends RecyclerView {

    public ConstrainedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Height may grow up to 75dp
        int maxHeight = DensityUtils.dpToPx(75);
        // The parent's height spec is discarded and replaced with AT_MOST 75dp. Even an EXACTLY or
        // larger parent height cannot make this list taller, though it can still be shorter.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
    }
}
