/*
 * Lays out items in a vertical, non-reversed list and replaces the default smooth scroll with one
 * that ends with the target item aligned to the top edge. smoothScrollToPosition builds a fresh
 * inner scroller for each request, gives it the target position and starts it. The scroller then
 * asks the outer layout manager which direction to move.
 */
package tr.com.sysabex.ui.view.recycler;

import android.content.Context;
import android.graphics.PointF;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(
            RecyclerView recyclerView,
            RecyclerView.State state,
            int position
    ) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.SmoothScroller smoothScroller = new PositionSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private final class PositionSmoothScroller extends LinearSmoothScroller {
        public PositionSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // Without this override, scrolling down would stop with the target at the bottom edge;
            // SNAP_TO_START makes it stop at the top in both directions.
            return SNAP_TO_START;
        }
    }
}
