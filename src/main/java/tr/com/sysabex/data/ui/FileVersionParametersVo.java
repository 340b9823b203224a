/*
 * Immutable pair of a file-versioning switch and a version limit, with the limit formatted into a
 * localized message for display.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;

import com.sysabex.lifebox.business.R;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileVersionParametersVo extends BaseObservable {
    public static final int $stable = 0;
    private final int fileVersionLimit;
    private final boolean fileVersionsEnabled;

    public FileVersionParametersVo(boolean fileVersionsEnabled, int fileVersionLimit) {
        this.fileVersionsEnabled = fileVersionsEnabled;
        this.fileVersionLimit = fileVersionLimit;
    }

    public final String getVersionLimitText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The limit is passed as the single format argument of the string resource; a null result
        // from getString throws before returning.
        String string = context.getString(R.string.business_app_versions_listing_page_detail_new, Integer.valueOf(this.fileVersionLimit));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final boolean isFileVersionsEnabled() {
        return this.fileVersionsEnabled;
    }
}
