/*
 * Header row for the private-share suggestion list; it holds no data of its own and resolves its
 * title from string resources on demand.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.sysabex.lifebox.business.R;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class SuggestedHeaderItemPrivateShareVo extends BaseSuggestedItemPrivateShareVo {
    public static final int $stable = 0;

    public SuggestedHeaderItemPrivateShareVo() {
        super(0);
    }

    /**
     * Looks the string up through the given context on each call instead of storing it.
     */
    public final String getTitle(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.business_app_private_share_latest_suggestions_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
