/*
 * Holds the observable state of a page header and toolbar: titles, avatar and photo strings,
 * search state, root-folder, plus-button and action-mode flags, and a page type. Twelve properties
 * live in Bindables.bindable delegates reached through $$delegatedProperties and are exposed with
 * @Bindable getters for data binding. The create-document permission flag is a plain field with no
 * binding id. The @Parcel annotation pairs the class with PageRootVo$$Parcelable, which rebuilds
 * an instance through the no-arg constructor and the setters. isPlusButtonVisible decides from its
 * arguments alone and reads no state.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import kotlin.reflect.KProperty;

import org.parceler.Parcel;

import kotlin.jvm.internal.Reflection;
import unnamed.BindableProperty;
import unnamed.Bindables;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;

@Parcel
@StabilityInferred(parameters = 0)
public final class PageRootVo extends BaseObservable {
    public static final int $stable = 8;
    /**
     * Title, avatar title and parent folder name start as null. profilePhoto and searchQuery start
     * as "" and their setters refuse null.
     */
    private final BindableProperty title$delegate = Bindables.bindable(null, 173);
    private final BindableProperty avatarTitle$delegate = Bindables.bindable(null, 13);
    private final BindableProperty searchQuery$delegate = Bindables.bindable("", 144);
    private final BindableProperty isRootFolder$delegate = Bindables.bindable(Boolean.FALSE, 138);
    /**
     * Page type starts at -1 until a caller or the parcel reader sets it.
     */
    private final BindableProperty pageType$delegate = Bindables.bindable(-1, 114);
    private final BindableProperty parentFolderName$delegate = Bindables.bindable(null, 115);
    private final BindableProperty isPlusSelected$delegate = Bindables.bindable(Boolean.FALSE, 120);
    private final BindableProperty isSearchVisible$delegate = Bindables.bindable(Boolean.FALSE, 145);
    private final BindableProperty isSearchExpanded$delegate = Bindables.bindable(Boolean.FALSE, 140);
    private final BindableProperty isSmallToolbarTitleVisible$delegate = Bindables.bindable(Boolean.FALSE, 159);
    private final BindableProperty profilePhoto$delegate = Bindables.bindable("", 131);
    private final BindableProperty isActionModeActive$delegate = Bindables.bindable(Boolean.FALSE, 4);
    private boolean isCreateNewDocumentFilePermissionGranted;
    /**
     * Slot order is title 0, avatarTitle 1, searchQuery 2, isRootFolder 3, pageType 4,
     * parentFolderName 5, isPlusSelected 6, isSearchVisible 7, isSearchExpanded 8,
     * isSmallToolbarTitleVisible 9, profilePhoto 10 and isActionModeActive 11. Getters and setters
     * below are not in slot order, so check the index when editing one.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(PageRootVo.class, "title", "getTitle()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PageRootVo.class, "avatarTitle", "getAvatarTitle()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PageRootVo.class, "searchQuery", "getSearchQuery()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PageRootVo.class, "isRootFolder", "isRootFolder()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PageRootVo.class, "pageType", "getPageType()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PageRootVo.class, "parentFolderName", "getParentFolderName()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PageRootVo.class, "isPlusSelected", "isPlusSelected()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PageRootVo.class, "isSearchVisible", "isSearchVisible()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PageRootVo.class, "isSearchExpanded", "isSearchExpanded()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PageRootVo.class, "isSmallToolbarTitleVisible", "isSmallToolbarTitleVisible()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PageRootVo.class, "profilePhoto", "getProfilePhoto()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PageRootVo.class, "isActionModeActive", "isActionModeActive()Z", 0))};

    @Bindable
    public final String getAvatarTitle() {
        return (String) this.avatarTitle$delegate.getValue(this, $$delegatedProperties[1]);
    }

    @Bindable
    public final int getPageType() {
        // The delegate holds a boxed value, read back as a Number and unboxed to int.
        return ((Number) this.pageType$delegate.getValue(this, $$delegatedProperties[4])).intValue();
    }

    @Bindable
    public final String getParentFolderName() {
        return (String) this.parentFolderName$delegate.getValue(this, $$delegatedProperties[5]);
    }

    @Bindable
    public final String getProfilePhoto() {
        return (String) this.profilePhoto$delegate.getValue(this, $$delegatedProperties[10]);
    }

    @Bindable
    public final String getSearchQuery() {
        return (String) this.searchQuery$delegate.getValue(this, $$delegatedProperties[2]);
    }

    @Bindable
    public final String getTitle() {
        return (String) this.title$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Bindable
    public final boolean isActionModeActive() {
        return ((Boolean) this.isActionModeActive$delegate.getValue(this, $$delegatedProperties[11])).booleanValue();
    }

    public final boolean isCreateNewDocumentFilePermissionGranted() {
        return this.isCreateNewDocumentFilePermissionGranted;
    }

    @Bindable
    public final boolean isPlusSelected() {
        return ((Boolean) this.isPlusSelected$delegate.getValue(this, $$delegatedProperties[6])).booleanValue();
    }

    @Bindable
    public final boolean isRootFolder() {
        return ((Boolean) this.isRootFolder$delegate.getValue(this, $$delegatedProperties[3])).booleanValue();
    }

    @Bindable
    public final boolean isSearchExpanded() {
        return ((Boolean) this.isSearchExpanded$delegate.getValue(this, $$delegatedProperties[8])).booleanValue();
    }

    @Bindable
    public final boolean isSearchVisible() {
        return ((Boolean) this.isSearchVisible$delegate.getValue(this, $$delegatedProperties[7])).booleanValue();
    }

    @Bindable
    public final boolean isSmallToolbarTitleVisible() {
        return ((Boolean) this.isSmallToolbarTitleVisible$delegate.getValue(this, $$delegatedProperties[9])).booleanValue();
    }

    /**
     * Type 6 always hides the plus button, and types 3 and 1 hide it when restricted is true;
     * every other case shows it. For example, with type 1 and restricted false, hidden starts as
     * true but the next check clears it, so the method returns true. With type 1 and restricted
     * true, that check is skipped and the method returns false.
     */
    public final boolean isPlusButtonVisible(final boolean restricted, final int type) {
        boolean hidden = true;
        if (type == 6) {
            return false;
        }
        if (type == 3 && restricted) {
            return false;
        }
        // Reached only when type is not 6 and is not 3 with restricted set. Here hidden stays true
        // only for type 1 with restricted set.
        if (type != 1 || !restricted) {
            hidden = false;
        }
        return !hidden;
    }

    public final void setActionModeActive(final boolean actionModeActive) {
        this.isActionModeActive$delegate.setValue(this, $$delegatedProperties[11], actionModeActive);
    }

    public final void setAvatarTitle(String avatarTitle) {
        this.avatarTitle$delegate.setValue(this, $$delegatedProperties[1], avatarTitle);
    }

    public final void setCreateNewDocumentFilePermissionGranted(final boolean isCreateNewDocumentFilePermissionGranted) {
        this.isCreateNewDocumentFilePermissionGranted = isCreateNewDocumentFilePermissionGranted;
    }

    public final void setPageType(final int pageType) {
        this.pageType$delegate.setValue(this, $$delegatedProperties[4], pageType);
    }

    public final void setParentFolderName(String parentFolderName) {
        this.parentFolderName$delegate.setValue(this, $$delegatedProperties[5], parentFolderName);
    }

    public final void setPlusSelected(final boolean plusSelected) {
        this.isPlusSelected$delegate.setValue(this, $$delegatedProperties[6], plusSelected);
    }

    public final void setProfilePhoto(String profilePhoto) {
        // Null is refused, so the profile photo is never null: it starts as "" and only this
        // setter replaces it.
        Intrinsics.checkNotNullParameter(profilePhoto, "<set-?>");
        this.profilePhoto$delegate.setValue(this, $$delegatedProperties[10], profilePhoto);
    }

    public final void setRootFolder(final boolean rootFolder) {
        this.isRootFolder$delegate.setValue(this, $$delegatedProperties[3], rootFolder);
    }

    public final void setSearchExpanded(final boolean searchExpanded) {
        this.isSearchExpanded$delegate.setValue(this, $$delegatedProperties[8], searchExpanded);
    }

    public final void setSearchQuery(String searchQuery) {
        // Same rule as profilePhoto: the query starts as "" and can never become null.
        Intrinsics.checkNotNullParameter(searchQuery, "<set-?>");
        this.searchQuery$delegate.setValue(this, $$delegatedProperties[2], searchQuery);
    }

    public final void setSearchVisible(final boolean searchVisible) {
        this.isSearchVisible$delegate.setValue(this, $$delegatedProperties[7], searchVisible);
    }

    public final void setSmallToolbarTitleVisible(final boolean smallToolbarTitleVisible) {
        this.isSmallToolbarTitleVisible$delegate.setValue(this, $$delegatedProperties[9], smallToolbarTitleVisible);
    }

    public final void setTitle(String title) {
        this.title$delegate.setValue(this, $$delegatedProperties[0], title);
    }
}
