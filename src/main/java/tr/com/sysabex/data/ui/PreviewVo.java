/*
 * Serves as a BaseObservable model for a preview screen. Plain fields store strings, ints and
 * flags directly, while seven values (name, search mode, PDF-selection mode, document flag,
 * dark-toolbar flag and two search counters) live in BindableProperty delegates behind @Bindable
 * getters. Helper methods turn counters and content types into display values, and setContentType
 * keeps the document flag in step with the content type. PreviewVo$$Parcelable saves and restores
 * an instance through the no-argument constructor and the setters.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.sysabex.lifebox.business.R;

import kotlin.reflect.KProperty;

import org.parceler.Parcel;

import unnamed.Reflection;
import unnamed.FileUtils;
import unnamed.MutablePropertyReference1Impl;
import unnamed.Intrinsics;
import unnamed.BindableProperty;
import unnamed.BindableProperties;

@Parcel
@StabilityInferred(parameters = 0)
public final class PreviewVo extends BaseObservable {
    public static final int $stable = 8;

    /**
     * Property references for the seven delegated values. Each getter and setter passes the entry
     * at its fixed index to its delegate, so this order must stay in step with those indexes, from
     * 0 for name to 6 for totalSearchCounter.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreviewVo.class, "name", "getName()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreviewVo.class, "isSearchMode", "isSearchMode()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreviewVo.class, "isPdfSelectionMode", "isPdfSelectionMode()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreviewVo.class, "isDocument", "isDocument()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreviewVo.class, "shouldShowDarkToolbar", "getShouldShowDarkToolbar()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreviewVo.class, "currentSearchCounter", "getCurrentSearchCounter()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreviewVo.class, "totalSearchCounter", "getTotalSearchCounter()I", 0))};

    /**
     * Starts with a null value, so getName returns null until setName is called.
     */
    private final BindableProperty name$delegate = BindableProperties.create(null, 111);
    private String contentType;

    private int previewAction;

    private String uuid;

    private boolean hasNextPage = true;

    /**
     * All four boolean delegates start as false, so a new instance reports every mode and flag as
     * off.
     */
    private final BindableProperty isSearchMode$delegate = BindableProperties.create(false, 142);

    private final BindableProperty isPdfSelectionMode$delegate = BindableProperties.create(false, 117);

    private final BindableProperty isDocument$delegate = BindableProperties.create(false, 38);

    private final BindableProperty shouldShowDarkToolbar$delegate = BindableProperties.create(false, 155);

    /**
     * Both counter delegates are final but are assigned in the constructor rather than at their
     * declaration.
     */
    private final BindableProperty currentSearchCounter$delegate;

    private final BindableProperty totalSearchCounter$delegate;

    private String currentFolderUuid;

    private boolean isFullScreen;

    private int sortType;

    private String accountUuid;

    /**
     * Both counters start from the same boxed Integer 0, so a new instance reports 0 for each.
     */
    public PreviewVo() {
        Integer num = 0;
        this.currentSearchCounter$delegate = BindableProperties.create(num, 32);
        this.totalSearchCounter$delegate = BindableProperties.create(num, 178);
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getAccountUuid() {
        return this.accountUuid;
    }

    public final void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public final String getCurrentFolderUuid() {
        return this.currentFolderUuid;
    }

    public final void setCurrentFolderUuid(String currentFolderUuid) {
        this.currentFolderUuid = currentFolderUuid;
    }

    public final int getSortType() {
        return this.sortType;
    }

    public final void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Bindable
    public final String getName() {
        // The delegate hands back an untyped value, hence the cast; index 0 ties this getter to
        // the name property reference.
        return (String) this.name$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setName(String name) {
        this.name$delegate.setValue(this, $$delegatedProperties[0], name);
    }

    /**
     * Maps a positive count to 0 and anything else to 4. For example, 3 gives 0, while 0 or a
     * negative count gives 4.
     */
    public final int getSearchResultsVisibility(int count) {
        return count > 0 ? 0 : 4;
    }

    /**
     * Joins the two counters with a slash, so 2 and 5 give "2/5". There is no range check, so 0
     * and 0 give "0/0".
     */
    public final String getSearchResultsCounterText(int currentCounter, int totalCounter) {
        return currentCounter + "/" + totalCounter;
    }

    /**
     * Besides storing the type, sets isDocument to the opposite of
     * FileUtils.INSTANCE.isMediaMime(contentType): a media type clears the flag and any other type
     * sets it. Any earlier setDocument call is therefore overwritten here.
     */
    public final void setContentType(String contentType) {
        this.contentType = contentType;
        setDocument(!FileUtils.INSTANCE.isMediaMime(contentType));
    }

    /**
     * The PDF check comes first. A PDF content type picks the PDF toolbar colour whatever isDark
     * is, and only other types choose between the dark and light colours. The contentType argument
     * is used, not the field.
     */
    public final int getDarkToolbarBackgroundColor(Context context, boolean isDark, String contentType) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextCompat.getColor(context, FileUtils.INSTANCE.isPdf(contentType) ? R.color.preview_toolbar_pdf_background_color : isDark ? R.color.preview_toolbar_color : R.color.preview_toolbar_light);
    }

    public final boolean getHasNextPage() {
        return this.hasNextPage;
    }

    public final void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public final int getPreviewAction() {
        return this.previewAction;
    }

    public final void setPreviewAction(int previewAction) {
        this.previewAction = previewAction;
    }

    @Bindable
    public final boolean isSearchMode() {
        // Unboxes the stored Boolean; because the delegate started at false, a new instance
        // returns false.
        return ((Boolean) this.isSearchMode$delegate.getValue(this, $$delegatedProperties[1])).booleanValue();
    }

    public final void setSearchMode(boolean searchMode) {
        this.isSearchMode$delegate.setValue(this, $$delegatedProperties[1], Boolean.valueOf(searchMode));
    }

    @Bindable
    public final boolean isPdfSelectionMode() {
        return ((Boolean) this.isPdfSelectionMode$delegate.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    public final void setPdfSelectionMode(boolean pdfSelectionMode) {
        this.isPdfSelectionMode$delegate.setValue(this, $$delegatedProperties[2], Boolean.valueOf(pdfSelectionMode));
    }

    @Bindable
    public final boolean isDocument() {
        return ((Boolean) this.isDocument$delegate.getValue(this, $$delegatedProperties[3])).booleanValue();
    }

    public final void setDocument(boolean document) {
        this.isDocument$delegate.setValue(this, $$delegatedProperties[3], Boolean.valueOf(document));
    }

    @Bindable
    public final boolean getShouldShowDarkToolbar() {
        return ((Boolean) this.shouldShowDarkToolbar$delegate.getValue(this, $$delegatedProperties[4])).booleanValue();
    }

    public final void setShouldShowDarkToolbar(boolean shouldShowDarkToolbar) {
        this.shouldShowDarkToolbar$delegate.setValue(this, $$delegatedProperties[4], Boolean.valueOf(shouldShowDarkToolbar));
    }

    @Bindable
    public final int getCurrentSearchCounter() {
        // Reads the stored value as a Number and narrows it with intValue.
        return ((Number) this.currentSearchCounter$delegate.getValue(this, $$delegatedProperties[5])).intValue();
    }

    public final void setCurrentSearchCounter(int currentSearchCounter) {
        this.currentSearchCounter$delegate.setValue(this, $$delegatedProperties[5], Integer.valueOf(currentSearchCounter));
    }

    @Bindable
    public final int getTotalSearchCounter() {
        return ((Number) this.totalSearchCounter$delegate.getValue(this, $$delegatedProperties[6])).intValue();
    }

    public final void setTotalSearchCounter(int totalSearchCounter) {
        this.totalSearchCounter$delegate.setValue(this, $$delegatedProperties[6], Integer.valueOf(totalSearchCounter));
    }

    /**
     * Like contentType, uuid and the other non-delegated fields, isFullScreen is a plain field
     * with no delegate behind it.
     */
    public final boolean isFullScreen() {
        return this.isFullScreen;
    }

    public final void setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }
}
