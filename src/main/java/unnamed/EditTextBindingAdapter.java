package unnamed;

import android.text.InputType;
import android.widget.EditText;

/** How the share-with-link fields take input: digits only, and a password shown or hidden. */
public final class EditTextBindingAdapter {
    private EditTextBindingAdapter() {
    }

    /** With numeric set, the field takes digits only. */
    public static void setInputOption(EditText editText, boolean numeric) {
        if (numeric) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /** The password shows in plain text while visible, masked otherwise. */
    public static void setInputState(EditText editText, boolean visible) {
        ViewBindings.setPasswordVisibility(editText, visible);
    }
}
