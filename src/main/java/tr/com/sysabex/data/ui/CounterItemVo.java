/*
 * Non-data list item that shows a result count. It reports type 12, returns false from isDataItem
 * and keeps a bindable file count that starts at 0. getSearchResultText turns a count into a
 * pluralized string taken from resources.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.internal.StabilityInferred;

import com.sysabex.lifebox.business.R;

import kotlin.reflect.KProperty;

import unnamed.KReflection;
import unnamed.Intrinsics;
import unnamed.MutablePropertyReference1Impl;
import unnamed.PropertyDelegate;
import unnamed.PropertyDelegates;

@StabilityInferred(parameters = 0)
public final class CounterItemVo extends BaseSelectableItemVo {
    static final KProperty[] $$delegatedProperties = {KReflection.getMutableProperty1(new MutablePropertyReference1Impl(CounterItemVo.class, "fileCount", "getFileCount()I", 0))};
    public static final int $stable;
    private final PropertyDelegate fileCountDelegate;
    private final int type;

    static {
        $stable = 8;
    }

    public CounterItemVo() {
        this.fileCountDelegate = PropertyDelegates.bindable(0, 58);
        this.type = 12;
    }

    public final String getSearchResultText(Context context, int fileCount) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        int resId = R.plurals.search_result;
        // fileCount both selects the plural form for the current locale and is passed as the
        // format argument. A count of 5 therefore selects the form for 5 and inserts 5; the stored
        // fileCount is not used here.
        String quantityString = resources.getQuantityString(resId, fileCount, new Object[]{Integer.valueOf(fileCount)});
        Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
        return quantityString;
    }

    public int getType() {
        return this.type;
    }

    public final int getFileCount2() {
        // Reads the stored count through the delegate at index 0; the value is boxed, hence the
        // cast through Number.
        return ((Number) this.fileCountDelegate.getValue(this, $$delegatedProperties[0])).intValue();
    }

    public final void setFileCount(int fileCount) {
        this.fileCountDelegate.setValue(this, $$delegatedProperties[0], Integer.valueOf(fileCount));
    }

    public boolean isDataItem() {
        return false;
    }
}
