/*
 * Data binding for one label-filter row: a container, a divider, leading and trailing icons and a
 * label text. Setters for labelType, position and handler set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views each bit affects. Clicks on the container pass through a ClickHandler to
 * _internalCallbackOnClick, which reports the current label to the handler.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tr.com.sysabex.data.ui.LabelTypeVo;

public class LabelTypeItemBinding extends ItemLabelFilterBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIncludes = null;
    /**
     * Bit 1 means labelType or one of its observable fields changed, 2 means position, 4 means
     * handler and 8 means a full rebind. The field is read and written only inside synchronized
     * (this).
     */
    private long dirtyFlags;
    private final LinearLayout containerLayout;
    private final View dividerView;
    private final ImageView leadingIcon;
    private final ImageView trailingIcon;
    /**
     * Built once in the constructor and attached to the container during the first full rebind.
     */
    private final View.OnClickListener mCallback1;

    public LabelTypeItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, sparseIncludes));
    }

    /**
     * Only fieldId 0, the whole-object change id, marks the label dirty. Any other property id
     * returns false and schedules nothing.
     */
    private boolean onLabelChanged(LabelTypeVo labelTypeVo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Reads handler and labelType at click time, so a later setHandler takes effect without a
     * rebind. With no handler the click is ignored, and a null label is passed on as is.
     */
    @Override // unnamed.ClickHandler.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View view) {
        LabelTypeListener labelTypeListener = this.handler;
        LabelTypeVo labelTypeVo = this.labelType;
        if (labelTypeListener != null) {
            labelTypeListener.onLabelTypeChanged(labelTypeVo);
        }
    }

    /**
     * Sets bit 4, which executeBindings does not test, because the handler is only read when a
     * click arrives.
     */
    @Override
    public void setHandler(LabelTypeListener labelTypeListener) {
        this.handler = labelTypeListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change made during binding sets
        // fresh bits and triggers another pass instead of being lost.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LabelTypeVo labelTypeVo = this.labelType;
        Integer position = this.position;
        // Mask 9 covers label changes and full rebinds; mask 10 below covers position changes and
        // full rebinds.
        long labelDirty = flags & 9L;
        Integer color = null;
        boolean showDivider = false;
        String displayName;
        Typeface font;
        boolean hasColor;
        int leadingIconVisibility;
        if (labelDirty != 0L) {
            LabelSelection selection;
            // A null label leaves text, font and color null and counts as not selected.
            if (labelTypeVo != null) {
                displayName = labelTypeVo.getDisplayName(getRoot().getContext());
                font = labelTypeVo.getFont(getRoot().getContext());
                color = labelTypeVo.getColor();
                selection = labelTypeVo.getSelectionState();
            } else {
                selection = null;
                displayName = null;
                font = null;
            }
            hasColor = color != null;
            boolean selected = selection == LabelSelection.SELECTED;
            if (labelDirty != 0L) {
                flags = selected ? flags | 32 : flags | 16;
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unselected row still keeps the
            // icon's space.
            leadingIconVisibility = selected ? 0 : 4;
        } else {
            displayName = null;
            font = null;
            leadingIconVisibility = 0;
            hasColor = false;
        }
        long positionDirty = flags & 10L;
        if (positionDirty != 0L) {
            // safeUnbox turns a null position into 0, so only rows after the first show a divider.
            // For example, position 3 gives true, while position 0 or null gives false.
            showDivider = ViewDataBinding.safeUnbox(position) != 0;
        }
        // The click listener is attached only on a full rebind (bit 8), which the constructor
        // triggers once.
        if ((flags & 8) != 0) {
            this.containerLayout.setOnClickListener(this.mCallback1);
        }
        if (positionDirty != 0L) {
            this.dividerView.setVisibility(VisibilityUtils.toVisibility(showDivider));
        }
        // Example: after setLabelType alone, flags is 1, so this block runs while the divider
        // block above is skipped.
        if ((flags & 9) != 0) {
            this.leadingIcon.setVisibility(leadingIconVisibility);
            this.trailingIcon.setVisibility(VisibilityUtils.toVisibility(hasColor));
            ViewBindings.setImageTint(this.trailingIcon, color);
            TextViewBindingAdapter.setText(this.labelText, displayName);
            ViewBindings.setTypefaceValue(this.labelText, font);
        }
    }

    @Override
    public void setLabelType(LabelTypeVo labelTypeVo) {
        // Registers the new label as local field 0 so its property changes reach onFieldChange.
        // This also drops the listener on the previous label.
        updateRegistration(0, labelTypeVo);
        this.labelType = labelTypeVo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Replaces the bits rather than ORing them in, because bit 8 alone already makes
     * executeBindings refresh every view.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onLabelChanged((LabelTypeVo) object, fieldId);
    }

    /**
     * Returns false for any id other than 98, 126 or 19. The matching setter's cast throws
     * ClassCastException on a value of the wrong type.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (98 == variableId) {
            setLabelType((LabelTypeVo) variable);
        } else if (126 == variableId) {
            setPosition((Integer) variable);
        } else {
            if (19 != variableId) {
                return false;
            }
            setHandler((LabelTypeListener) variable);
        }
        return true;
    }

    /**
     * mapBindings found five views: index 0 is the container, 1 the divider, 2 the leading icon, 3
     * the trailing icon and 4 the label text. The 1 passed up is the count of observed fields,
     * used by the label registration.
     */
    private LabelTypeItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (TextView) objArr[4]);
        // All bits stay set until invalidateAll below narrows them to 8 and requests the first
        // binding.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.containerLayout = linearLayout;
        linearLayout.setTag(null);
        View view2 = (View) objArr[1];
        this.dividerView = view2;
        view2.setTag(null);
        ImageView imageView = (ImageView) objArr[2];
        this.leadingIcon = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView) objArr[3];
        this.trailingIcon = imageView2;
        imageView2.setTag(null);
        TextView textView = this.labelText;
        textView.setTag(null);
        setRootTag(view);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }
}
