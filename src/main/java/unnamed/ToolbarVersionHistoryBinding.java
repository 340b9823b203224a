/*
 * Keeps the back and three-dots image views as final fields set in the constructor. The title is a
 * bound variable whose setter a subclass implements, and nothing here reads it back.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.include_toolbar_version_history: back, title and the three-dots menu. */
public abstract class ToolbarVersionHistoryBinding extends ViewDataBinding {
    public final ImageView back;
    public final ImageView fileInfoThreeDots;
    protected String title;

    protected ToolbarVersionHistoryBinding(Object component, View root, int localFieldCount, ImageView back, ImageView fileInfoThreeDots) {
        super(component, root, localFieldCount);
        this.back = back;
        this.fileInfoThreeDots = fileInfoThreeDots;
    }

    public abstract void setTitle(String title);
}
