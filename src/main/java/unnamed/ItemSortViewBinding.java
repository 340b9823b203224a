/*
 * Base binding of the sort row. It holds the five row views that the subclass constructor passes
 * in, plus the presenter and the sort item. The getters return the stored values, and subclasses
 * implement the setters.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.SortItemVo;

/**
 * The sort row of a file list (item_sort_view): sort title and menu, arrangement button.
 */
public abstract class ItemSortViewBinding extends ViewDataBinding {
    public final ImageView arrangementButton;
    public final LinearLayout selectionLayout;
    public final TextView sortLayout;
    public final TextView sortText;
    public final TextView sortTitleText;
    protected SortDialogCallbacks mPresenter;
    protected SortItemVo mSortItem;

    /**
     * The views are passed in alphabetical order of their field names, not in layout order. Three
     * of them are TextViews, so a subclass that swaps them still compiles but binds the wrong
     * views.
     */
    protected ItemSortViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrangementButton,
                                  LinearLayout selectionLayout, TextView sortLayout, TextView sortText, TextView sortTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.arrangementButton = arrangementButton;
        this.selectionLayout = selectionLayout;
        this.sortLayout = sortLayout;
        this.sortText = sortText;
        this.sortTitleText = sortTitleText;
    }

    public SortDialogCallbacks getPresenter() {
        return mPresenter;
    }

    public SortItemVo getSortItem() {
        return mSortItem;
    }

    public abstract void setPresenter(SortDialogCallbacks presenter);

    public abstract void setSortItem(SortItemVo sortItem);
}
