/*
 * A BreadcrumbTextView offering only the context-and-attributes constructor, with no behaviour of
 * its own.
 */
package tr.com.sysabex.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FolderPathTextView extends BreadcrumbTextView {
    public FolderPathTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.g(context, "context");
    }

}
