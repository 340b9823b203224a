/*
 * Holds a toolbar title plus visibility and selection flags as a data-binding observable that
 * Parceler can copy. The title and three booleans live in PropertyDelegate objects exposed through
 * @Bindable getters, while the file-permission flag is a plain field. Each accessor passes its
 * delegate a property reference taken from $$delegatedProperties by index. The array order and the
 * indexes used in the accessors must therefore stay aligned.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import kotlin.reflect.KProperty;

import org.parceler.Parcel;

import unnamed.Intrinsics;
import unnamed.KReflection;
import unnamed.PropertyDelegate;
import unnamed.PropertyDelegates;
import unnamed.PropertyRef;

@Parcel
@StabilityInferred(parameters = 0)
public final class DeepLinkContainerVo extends BaseObservable {

    /**
     * Index 0 is toolbarTitle, 1 is isToolbarVisible, 2 is isPlusSelected and 3 is isPlusVisible.
     * The getters and setters below rely on these positions.
     */
    static final /* synthetic */ KProperty[] $$delegatedProperties = {KReflection.property1(new PropertyRef(DeepLinkContainerVo.class, "toolbarTitle", "getToolbarTitle()Ljava/lang/String;", 0)), KReflection.property1(new PropertyRef(DeepLinkContainerVo.class, "isToolbarVisible", "isToolbarVisible()Z", 0)), KReflection.property1(new PropertyRef(DeepLinkContainerVo.class, "isPlusSelected", "isPlusSelected()Z", 0)), KReflection.property1(new PropertyRef(DeepLinkContainerVo.class, "isPlusVisible", "isPlusVisible()Z", 0))};
    public static final int $stable = 8;
    /**
     * Kept outside the delegates, so its setter only assigns the field. It defaults to false and
     * is still copied by the Parcelable wrapper.
     */
    private boolean isCreateNewDocumentFilePermissionGranted;
    /**
     * Each delegate starts with the given default, so a new instance has an empty title and all
     * three flags false. The second argument is passed to PropertyDelegates.create unchanged.
     */
    private final PropertyDelegate toolbarTitle$delegate = PropertyDelegates.create("", 174);
    private final PropertyDelegate isToolbarVisible$delegate = PropertyDelegates.create(false, 175);
    private final PropertyDelegate isPlusSelected$delegate = PropertyDelegates.create(false, 120);
    private final PropertyDelegate isPlusVisible$delegate = PropertyDelegates.create(false, 121);

    @Bindable
    public final String getToolbarTitle() {
        return (String) this.toolbarTitle$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setToolbarTitle(String value) {
        // Rejects a null title before it reaches the delegate, so getToolbarTitle can cast the
        // stored value straight to String.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.toolbarTitle$delegate.setValue(this, $$delegatedProperties[0], value);
    }

    @Bindable
    public final boolean isToolbarVisible() {
        // The delegate stores values as objects, so the boolean is cast to Boolean and unboxed
        // here.
        return ((Boolean) this.isToolbarVisible$delegate.getValue(this, $$delegatedProperties[1])).booleanValue();
    }

    public final void setToolbarVisible(boolean isToolbarVisible) {
        this.isToolbarVisible$delegate.setValue(this, $$delegatedProperties[1], isToolbarVisible);
    }

    @Bindable
    public final boolean isPlusSelected() {
        return ((Boolean) this.isPlusSelected$delegate.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    public final void setPlusSelected(boolean isPlusSelected) {
        this.isPlusSelected$delegate.setValue(this, $$delegatedProperties[2], isPlusSelected);
    }

    @Bindable
    public final boolean isPlusVisible() {
        return ((Boolean) this.isPlusVisible$delegate.getValue(this, $$delegatedProperties[3])).booleanValue();
    }

    public final void setPlusVisible(boolean isPlusVisible) {
        this.isPlusVisible$delegate.setValue(this, $$delegatedProperties[3], isPlusVisible);
    }

    public final boolean isCreateNewDocumentFilePermissionGranted() {
        return this.isCreateNewDocumentFilePermissionGranted;
    }

    public final void setCreateNewDocumentFilePermissionGranted(boolean isCreateNewDocumentFilePermissionGranted) {
        this.isCreateNewDocumentFilePermissionGranted = isCreateNewDocumentFilePermissionGranted;
    }
}
