/*
 * Builds the contact-us page description as a SpannableString in which the FAQ text is tied to a
 * click handler passed in by the caller. The class keeps no state of its own and hands the work to
 * TextHelper.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ClickableSpan;

import androidx.compose.runtime.internal.StabilityInferred;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.util.android.databinding.BaseBindableObservable;

import kotlin.Pair;

import unnamed.Intrinsics;
import unnamed.TextHelper;

@StabilityInferred(parameters = 1)
public final class ContactUsVo extends BaseBindableObservable {
    public static final int $stable = 0;

    /**
     * Pairs the FAQ string resource with contactUsSpanListener and hands the pair to
     * setClickForText together with the page description.
     */
    public final SpannableString buildDescription(Context context, ClickableSpan contactUsSpanListener) {
        // Both arguments are required; a null one fails this check before TextHelper is reached.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contactUsSpanListener, "contactUsSpanListener");
        TextHelper textHelper = TextHelper.INSTANCE;
        return textHelper.setClickForText(context, R.string.business_app_contact_us_page_description,
                new Pair<>(R.string.business_app_settings_faq, contactUsSpanListener));
    }
}
