/*
 * Image view measured as a square: the height takes the width's value.
 */
package tr.com.sysabex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.d(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the usual spec rules, with the suggested minimum as fallback;
        // heightMeasureSpec is ignored, so a parent's height limit may be exceeded.
        int width = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

}
