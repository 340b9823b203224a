package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.ContactUsVo;
import tr.com.sysabex.ui.view.KeyboardSaverEditText;

/**
 * fragment_contact_us's views and variables, under the names that ContactUsBinding and the
 * contact-us screen use: the message field is also etProblemExplanation, the root rootLayout, the
 * content contentRoot. As the fragment uses them: the explanation row shows the keyboard, the subject
 * row (submitButton) opens the subject list and the send button (attachButton) sends the email.
 */
public abstract class ContactUsBindingBase extends ViewDataBinding {
    public final ConstraintLayout contentRoot;
    public final KeyboardSaverEditText messageInput;
    public final KeyboardSaverEditText etProblemExplanation;
    public final TextView subjectText;
    public final IncludeToolbarWithHomeButtonBinding toolbar;
    public final LinearLayout contentLayout;
    public final LinearLayout rootLayout;
    public final LinearLayout keyboardButton;
    public final TextView attachButton;
    public final NestedScrollView svContent;
    public final TextView descriptionText;
    public final LinearLayout submitButton;
    protected ContactUsVo contactUs;
    protected ClickableSpan linkSpan;
    protected ContactUsViewModel viewModel;

    protected ContactUsBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout contentRoot,
            KeyboardSaverEditText messageInput, TextView subjectText, IncludeToolbarWithHomeButtonBinding toolbar,
            LinearLayout contentLayout, LinearLayout problemRow, LinearLayout subjectRow, NestedScrollView svContent,
            TextView descriptionText, TextView sendButton) {
        super(bindingComponent, root, localFieldCount);
        this.contentRoot = contentRoot;
        this.messageInput = messageInput;
        this.etProblemExplanation = messageInput;
        this.subjectText = subjectText;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.rootLayout = contentLayout;
        this.keyboardButton = problemRow;
        this.submitButton = subjectRow;
        this.svContent = svContent;
        this.descriptionText = descriptionText;
        this.attachButton = sendButton;
    }

    public abstract void setContactUs(ContactUsVo contactUs);

    public abstract void setLinkSpan(ClickableSpan linkSpan);

    public abstract void setViewModel(ContactUsViewModel viewModel);

    public ContactUsVo getContactUs() {
        return contactUs;
    }

    public ContactUsViewModel getViewModel() {
        return viewModel;
    }

    /** The link in the description text (to the FAQ). */
    public void setDescriptionSpan(ClickableSpan span) {
        setLinkSpan(span);
    }
}
