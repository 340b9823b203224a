/*
 * Controls an auto-complete field for people suggestions. Filtering runs only when the caller has
 * marked suggestions as available, whatever the text length. Picking a suggestion leaves the text
 * unchanged and skips exactly one dismissal of the drop-down.
 */
package tr.com.sysabex.ui.privateshare.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import androidx.compose.runtime.internal.StabilityInferred;

@SuppressLint("AppCompatCustomView")
@StabilityInferred(parameters = 0)
public final class PeopleSuggestionsAutoCompleteTextView extends AutoCompleteTextView {
    private boolean skipDismiss;
    private boolean suggestionsAvailable;

    public PeopleSuggestionsAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void dismissDropDown() {
        // The skip flag is consumed by the first dismissal after a pick, so later dismissals work
        // normally.
        if (this.skipDismiss) {
            this.skipDismiss = false;
        } else {
            super.dismissDropDown();
        }
    }

    @Override
    public boolean enoughToFilter() {
        // Ignores the typed length entirely. Until setSuggestionsAvailable(true) is called, no
        // filtering is triggered.
        return this.suggestionsAvailable;
    }

    public final void setSuggestionsAvailable(boolean suggestionsAvailable) {
        this.suggestionsAvailable = suggestionsAvailable;
    }

    // Keeps the typed text and leaves the drop-down open after a suggestion is picked
    @Override
    protected void replaceText(CharSequence charSequence) {
        // Skipping super leaves the field's text untouched.
        this.skipDismiss = true;
    }
}
