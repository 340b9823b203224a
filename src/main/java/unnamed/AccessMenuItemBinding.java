/*
 * Data-binding class for an access menu row with a check icon, a title, top and bottom dividers
 * and a clickable container. Setting the item or the listener, or a change reported by the
 * observed item, ORs a bit into dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose inputs changed. Clicks on the container
 * come back through _internalCallbackOnClick, which passes the item's menu id to the listener.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.AccessActionMenuItemVo;

public class AccessMenuItemBinding extends ActionMenuItemBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    /**
     * Pending-change bits: 1 means the item was replaced or changed as a whole, 2 the listener was
     * set, 4 item field 17 changed, and 8 a full invalidate. Bits 16 and 32 are set only on the
     * local copy inside executeBindings. The field starts at -1 until invalidateAll in the
     * constructor sets it to 8.
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickListener;
    private final LinearLayout containerLayout;
    private final View dividerTop;
    private final View dividerBottom;

    public AccessMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the row's 5 tagged views into the array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private AccessMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the icon and index 3 the title. The 1 is the single observable slot, which
        // setAccessItem fills through updateRegistration(0, ...).
        super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[3]);

        this.iconView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.dividerTop = (View) bindings[1];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[4];
        this.dividerBottom.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        // Created once here; executeBindings attaches it to the container only when bit 8 is set.
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 8 alone selects every refresh in executeBindings:
            // masks 13 and 9 both contain it.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 19 and 108 return false, which tells the caller that this binding has no
        // such variable.
        if (19 == variableId) {
            this.setItemState((LabelActionListener) variable);
        } else {
            if (108 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setAccessItem((AccessActionMenuItemVo) variable);
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item registered by setAccessItem.
        switch (localFieldId) {
            case 0:
                return this.onChangeMenuItem((AccessActionMenuItemVo) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMenuItem(AccessActionMenuItemVo accessActionMenuItemVo, int fieldId) {
        // Field 0 means the whole object changed, so it marks the same bit as replacing the item.
        // Field 17 marks only bit 4, which refreshes just the checked icon.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setItemState(LabelActionListener listener) {
        this.itemState = listener;
        synchronized (this) {
            // Bit 2 falls in none of the masks in executeBindings. The listener is read only when
            // a click arrives, so no view needs refreshing.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setAccessItem(AccessActionMenuItemVo accessItem) {
        // Moves slot 0's registration to the new item, so its change notifications reach
        // onFieldChange.
        this.updateRegistration(0, accessItem);
        this.accessItem = accessItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes that arrive during this pass
        // are kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AccessActionMenuItemVo accessItem = this.accessItem;
        boolean accessItemShowTopDividerJavaLangObjectFalse = false;
        boolean accessItemShowBottomDividerJavaLangObjectFalse = false;
        boolean accessItemIsCheckedJavaLangObjectFalse = false;
        Typeface accessItemGetTypefaceRadToTypefaceJavaLangObjectNull = null;
        Drawable accessItemIsCheckedIconAccessItemIsCheckedIconDie = null;
        String accessItemGetTitleInContextJavaLangObjectNull = null;
        // Mask 13 (bits 1, 4 and 8) covers the checked icon, and the inner mask 9 (bits 1 and 8)
        // also covers the dividers, title and typeface. Example: if only field 17 changed, the
        // flags are 4, so 4 & 13 is nonzero but 4 & 9 is 0, and only the icon is set.
        if ((dirtyFlags & 13) != 0) {

            if ((dirtyFlags & 9) != 0) {

                // With a null item every value keeps its default: both dividers get
                // toVisibility(false), the title and typeface are null, and the icon is cleared.
                if (accessItem != null) {
                    // read accessItem.getShowTopDivider()
                    accessItemShowTopDividerJavaLangObjectFalse = accessItem.getShowTopDivider();
                    // read accessItem.getTypeface(context)
                    accessItemGetTypefaceRadToTypefaceJavaLangObjectNull = accessItem.getTypeface(this.getRoot().getContext());
                }
                if (accessItem != null) {
                    // read accessItem.getShowBottomDivider()
                    accessItemShowBottomDividerJavaLangObjectFalse = accessItem.getShowBottomDivider();
                }
                if (accessItem != null) {
                    // read accessItem.getTitle(context)
                    accessItemGetTitleInContextJavaLangObjectNull = accessItem.getTitle(this.getRoot().getContext());
                }
            }
            if (accessItem != null) {
                // read accessItem.getChecked()
                accessItemIsCheckedJavaLangObjectFalse = accessItem.getChecked();
            }
            if ((dirtyFlags & 13) != 0) {
                if (accessItemIsCheckedJavaLangObjectFalse) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // read accessItem.getChecked() ? @drawable/ic_checkbox_selected : null
            accessItemIsCheckedIconAccessItemIsCheckedIconDie = accessItemIsCheckedJavaLangObjectFalse ? AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_checkbox_selected) : null;
        }
        if ((dirtyFlags & 13) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, accessItemIsCheckedIconAccessItemIsCheckedIconDie);
        }
        if ((dirtyFlags & 8) != 0) {
            // The listener is attached only on a full invalidate. It reads the item and listener
            // at click time, so later changes do not need it attached again.
            this.containerLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 9) != 0) {
            this.dividerTop.setVisibility(VisibilityUtils.toVisibility(accessItemShowTopDividerJavaLangObjectFalse));
            this.dividerBottom.setVisibility(VisibilityUtils.toVisibility(accessItemShowBottomDividerJavaLangObjectFalse));
            TextViewBindingAdapter.setText(this.titleView, accessItemGetTitleInContextJavaLangObjectNull);
            ViewBindings.setTypefaceValue(this.titleView, accessItemGetTypefaceRadToTypefaceJavaLangObjectNull);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The menu id is sent only when both the listener and the item are set; otherwise the
        // click is dropped. sourceId is not consulted.
        LabelActionListener listener = this.itemState;
        AccessActionMenuItemVo accessItem = this.accessItem;
        if (listener != null && accessItem != null) {
            listener.onMenuItemClick(accessItem.getMenuItemId());
        }
    }
}
