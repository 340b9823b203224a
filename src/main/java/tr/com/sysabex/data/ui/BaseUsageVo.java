/*
 * Holds storage usage for data-bound views: current progress, used bytes, total bytes and an
 * unlimited flag, each kept in a bindable property delegate. The class is annotated for Parceler,
 * and the Parcelable wrapper reads and writes these four values through the public getters and
 * setters. The helper methods format usage text with the used amount in bold, decide whether a
 * progress bar applies and compute a percentage. They take their inputs as arguments rather than
 * reading the stored properties.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.sysabex.lifebox.business.R;

import kotlin.reflect.KProperty;

import org.parceler.Parcel;

import unnamed.AppUtils;
import unnamed.KReflection;
import unnamed.Intrinsics;
import unnamed.MutablePropertyReference1Impl;
import unnamed.Percentages;
import unnamed.PropertyDelegate;
import unnamed.PropertyDelegates;
import unnamed.StringUtils;

@Parcel
@StabilityInferred(parameters = 0)
public class BaseUsageVo extends BaseObservable {
    /**
     * Property references that the getters and setters pick by index: 0 usedBytes, 1 totalBytes, 2
     * unlimitedStorage, 3 currentProgress. Reordering this array without changing those indexes
     * would hand each delegate the wrong property.
     */
    static final KProperty[] $$delegatedProperties = {KReflection.getMutableProperty1(new MutablePropertyReference1Impl(BaseUsageVo.class, "usedBytes", "getUsedBytes()Ljava/lang/Long;", 0)),
            KReflection.getMutableProperty1(new MutablePropertyReference1Impl(BaseUsageVo.class, "totalBytes", "getTotalBytes()Ljava/lang/Long;", 0)),
            KReflection.getMutableProperty1(new MutablePropertyReference1Impl(BaseUsageVo.class, "unlimitedStorage", "getUnlimitedStorage()Z", 0)),
            KReflection.getMutableProperty1(new MutablePropertyReference1Impl(BaseUsageVo.class, "currentProgress", "getCurrentProgress()F", 0))};
    public static final int $stable;

    private boolean isManageStorageButtonVisible;
    private final PropertyDelegate usedBytesDelegate;
    private final PropertyDelegate totalBytesDelegate;
    private final PropertyDelegate unlimitedStorageDelegate;
    private final PropertyDelegate currentProgressDelegate;

    static {
        $stable = 8;
    }

    /**
     * Starts with both byte counts null, the unlimited flag false and progress at 0. The
     * Parcelable wrapper's read relies on this no-argument constructor before it sets each field.
     */
    public BaseUsageVo() {
        this.usedBytesDelegate = PropertyDelegates.bindable(null, 185);
        this.totalBytesDelegate = PropertyDelegates.bindable(null, 176);
        this.unlimitedStorageDelegate = PropertyDelegates.bindable(Boolean.FALSE, 179);
        this.currentProgressDelegate = PropertyDelegates.bindable(0.0f, 31);
    }

    /**
     * Chooses a format by case. A null usedBytes gives empty text whatever the other arguments
     * are. If unlimited is set, only the formatted used size goes into the unlimited-storage
     * string. Otherwise both sizes fill the limited string, and totalBytes must be non-null or
     * checkNotNull throws. In every non-empty case the used size is bolded where it first appears
     * in the final text.
     */
    public final SpannableString getUsedAndTotalStorage(Context context, boolean unlimited, Long usedBytes, Long totalBytes) {
        SpannableString spannableString;
        Intrinsics.checkNotNullParameter(context, "context");
        if (usedBytes == null) {
            spannableString = new SpannableString("");
        } else if (unlimited) {
            String usedText = AppUtils.INSTANCE.formatFileSize(usedBytes, 1, true);
            String text = context.getString(R.string.business_app_settings_storage_use_unlimited, usedText);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            spannableString = highlightText(text, usedText);
        } else {
            AppUtils appUtils = AppUtils.INSTANCE;
            String usedText = appUtils.formatFileSize(usedBytes, 1, true);
            Intrinsics.checkNotNull(totalBytes);
            String text = context.getString(R.string.business_app_settings_storage_used_limited_values, usedText, appUtils.formatFileSize(totalBytes.longValue(), 1, true));
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            spannableString = highlightText(text, usedText);
        }
        return spannableString;
    }

    /**
     * Follows the same cases as getUsedAndTotalStorage but needs no resources. The unlimited case
     * yields just the used size; the limited case yields used, a slash and total, such as U / T
     * with U bold. totalBytes must again be non-null when unlimited is false.
     */
    public final SpannableString getUsedAndTotalStorageShort(boolean unlimited, Long usedBytes, Long totalBytes) {
        SpannableString spannableString;
        if (usedBytes == null) {
            spannableString = new SpannableString("");
        } else if (unlimited) {
            String usedText = AppUtils.INSTANCE.formatFileSize(usedBytes, 1, true);
            spannableString = highlightText(usedText, usedText);
        } else {
            AppUtils appUtils = AppUtils.INSTANCE;
            String usedText = appUtils.formatFileSize(usedBytes, 1, true);
            Intrinsics.checkNotNull(totalBytes);
            spannableString = highlightText(usedText + " / " + appUtils.formatFileSize(totalBytes, 1, true), usedText);
        }
        return spannableString;
    }

    // Makes the first occurrence of highlight bold
    private final SpannableString highlightText(String text, String highlight) {
        int start = StringUtils.indexOf(text, highlight, 0, false, 6, null);
        SpannableString spannableString = new SpannableString(text);
        // The span starts at the found position and runs for the length of highlight, so it covers
        // exactly that occurrence.
        spannableString.setSpan(new StyleSpan(1), start, highlight.length() + start, 0);
        return spannableString;
    }

    /**
     * A bar applies only to a known limit: unlimited false with totalBytes 0L gives true, while a
     * null totalBytes or unlimited true gives false.
     */
    public final boolean isProgressVisible(boolean unlimitedStorage, Long totalBytes) {
        return !unlimitedStorage && totalBytes != null;
    }

    public final int getPercentUsed(long used, long total) {
        return Percentages.percentOf(used, total);
    }

    @Bindable
    public final float getCurrentProgress() {
        // The delegate stores a boxed number, hence the cast through Number.
        return ((Number) this.currentProgressDelegate.getValue(this, $$delegatedProperties[3])).floatValue();
    }

    @Bindable
    public final Long getTotalBytes() {
        return (Long) this.totalBytesDelegate.getValue(this, $$delegatedProperties[1]);
    }

    @Bindable
    public final boolean getUnlimitedStorage() {
        return ((Boolean) this.unlimitedStorageDelegate.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    @Bindable
    public final Long getUsedBytes() {
        return (Long) this.usedBytesDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public boolean isManageStorageButtonVisible() {
        return this.isManageStorageButtonVisible;
    }

    public final void setCurrentProgress(float value) {
        this.currentProgressDelegate.setValue(this, $$delegatedProperties[3], Float.valueOf(value));
    }

    public final void setTotalBytes(Long value) {
        this.totalBytesDelegate.setValue(this, $$delegatedProperties[1], value);
    }

    public final void setUnlimitedStorage(boolean value) {
        this.unlimitedStorageDelegate.setValue(this, $$delegatedProperties[2], value);
    }

    public final void setUsedBytes(Long value) {
        this.usedBytesDelegate.setValue(this, $$delegatedProperties[0], value);
    }
}
