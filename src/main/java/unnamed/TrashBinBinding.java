package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_trash_bin: the trash bin toolbar above fl_container. The toolbar
 * values are bound by the subclass; the screen states (back button, empty trash, list, busy) act
 * on the views directly.
 */
public abstract class TrashBinBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final IncludeToolbarTrashBinBinding toolbarBinding;
    protected boolean selectable;
    protected boolean editable;
    protected boolean clickable;
    protected boolean deletable;
    protected String toolbarTitle;
    private boolean backVisible;
    private boolean emptyVisible;
    private boolean listVisible;
    private boolean busy;

    protected TrashBinBinding(Object component, View root, int localFieldCount, FrameLayout flContainer, IncludeToolbarTrashBinBinding toolbarBinding) {
        super(component, root, localFieldCount);
        this.flContainer = flContainer;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setSelectable(boolean selectable);

    public abstract void setEditable(boolean editable);

    public abstract void setClickable(boolean clickable);

    public abstract void setDeletable(boolean deletable);

    public abstract void setToolbarTitle(String title);

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public boolean getBackVisible() {
        return backVisible;
    }

    public void setBackVisible(boolean backVisible) {
        this.backVisible = backVisible;
        toolbarBinding.backButton.setVisibility(backVisible ? View.VISIBLE : View.GONE);
    }

    public boolean getEmptyVisible() {
        return emptyVisible;
    }

    /** An empty trash has nothing to empty: the toolbar's empty button goes away. */
    public void setEmptyVisible(boolean emptyVisible) {
        this.emptyVisible = emptyVisible;
        toolbarBinding.emptyTrashButton.setVisibility(emptyVisible ? View.GONE : View.VISIBLE);
    }

    public boolean getListVisible() {
        return listVisible;
    }

    public void setListVisible(boolean listVisible) {
        this.listVisible = listVisible;
        flContainer.setVisibility(listVisible ? View.VISIBLE : View.GONE);
    }

    public boolean getBusy() {
        return busy;
    }

    /** While busy, the trash cannot be emptied again. */
    public void setBusy(boolean busy) {
        this.busy = busy;
        toolbarBinding.emptyTrashButton.setEnabled(!busy);
    }
}
