/*
 * Binds the contact-us screen's views to a ContactUsVo, a ClickableSpan and a ContactUsViewModel,
 * with two-way text on the subject and message inputs. Setters and observer callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object lock and updates only the views whose bits are set. The included toolbar binding is a
 * contained binding, so invalidation, pending checks, lifecycle owner and binding execution are
 * all passed on to it.
 */
package unnamed;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.ContactUsVo;
import tr.com.sysabex.ui.view.KeyboardSaverEditText;

public class ContactUsBinding extends ContactUsBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
   
    static {
        // Slot 0, the root, includes the toolbar layout, whose binding lands in slot 6. The four
        // id-only views take slots 7 to 10, giving the 11 slots passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[] {"include_toolbar_with_home_button"}, new int[] {6}, new int[] {R.layout.include_toolbar_with_home_button});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sv_content, 7);
        viewsWithIds.put(R.id.cl_content, 8);
        viewsWithIds.put(R.id.ll_subject, 9);
        viewsWithIds.put(R.id.ll_problem_explanation, 10);
    }
    
    public ContactUsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }
    
    private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array is indexed by those slot numbers. The 6 is the number of local
        // observable fields, matching localFieldId 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6, (ConstraintLayout) bindings[8], (KeyboardSaverEditText) bindings[3], (TextView) bindings[2], (IncludeToolbarWithHomeButtonBinding) bindings[6], (LinearLayout) bindings[0], (LinearLayout) bindings[10], (LinearLayout) bindings[9], (NestedScrollView) bindings[7], (TextView) bindings[1], (TextView) bindings[5]);
        this.messageInput.setTag(null);
        this.subjectText.setTag(null);
        setContainedBinding(this.toolbar);
        this.contentLayout.setTag(null);
        // emptyText comes from slot 4 and is a field of this class rather than a base-constructor
        // argument; it shows the remaining-characters text.
        this.emptyText = ((TextView) bindings[4]);
        this.emptyText.setTag(null);
        this.descriptionText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Sets bit 256, so the first pass sets every view and attaches the text watchers.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String remainingCharacters = null;
        String subject = null;
        boolean submitEnabled = false;
        String message = null;
        SpannableString description = null;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // updating sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactUsVo contactUs = this.contactUs;
        ClickableSpan linkSpan = this.linkSpan;
        ContactUsViewModel viewModel = this.viewModel;
        // Mask 324 is bits 4, 64 and 256, so the description is rebuilt only after a contactUs,
        // linkSpan or full invalidation change; with a null contactUs it stays null and the view
        // is cleared.
        long k = dirtyFlags & 324L;
        if (k != 0L)
            if (contactUs != null)
                description = contactUs.buildDescription(this.getRoot().getContext(), linkSpan);
        // Mask 442 joins view-model bit 128, full bit 256 and LiveData bits 2, 8, 16 and 32. For
        // example, setViewModel sets 128, which hits 386, 392, 400 and 416, so all four LiveData
        // are fetched again, while 324, the description, is untouched.
        long j = dirtyFlags & 442L;
        if (j != 0L) {
            if ((dirtyFlags & 386L) != 0L) {
                LiveData submitEnabled$lv = null;
                if (viewModel != null)
                    submitEnabled$lv = viewModel.getSubmitEnabled();
                // Registering slot 1 swaps the observed LiveData, so a replaced view model stops
                // driving the button. A null LiveData just unregisters the slot.
                updateLiveDataRegistration(1, submitEnabled$lv);
                // safeUnbox turns a missing value into false, so attachButton stays disabled until
                // the LiveData holds true.
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabled$lv != null ? (Boolean)submitEnabled$lv.getValue() : null);
            }
            if ((dirtyFlags & 392L) != 0L) {
                LiveData remainingCharacters$lv = null;
                if (viewModel != null)
                    remainingCharacters$lv = viewModel.getRemainingCharacters();
                updateLiveDataRegistration(3, remainingCharacters$lv);
                if (remainingCharacters$lv != null)
                    remainingCharacters = (String)remainingCharacters$lv.getValue();
            }
            if ((dirtyFlags & 400L) != 0L) {
                LiveData subject$lv = null;
                if (viewModel != null)
                    subject$lv = viewModel.getSubject();
                updateLiveDataRegistration(4, subject$lv);
                if (subject$lv != null)
                    subject = (String)subject$lv.getValue();
            }
            if ((dirtyFlags & 416L) != 0L) {
                LiveData message$lv = null;
                if (viewModel != null)
                    message$lv = viewModel.getMessage();
                updateLiveDataRegistration(5, message$lv);
                if (message$lv != null)
                    message = (String)message$lv.getValue();
            }
        }
        if ((dirtyFlags & 416L) != 0L)
            TextViewBindingAdapter.setText(this.messageInput, message);
        // Bit 256 is set only by invalidateAll, so the watchers, toolbar title and link movement
        // method are applied once per full invalidation, not on every change.
        if ((dirtyFlags & 256L)!= 0) {
            // messageInput gets subjectListener, which writes getMessage(), and subjectText gets
            // problemListener, which writes getSubject(). Each edit comes back through bit 32 or
            // 16 to setText, which leaves a view alone when its text is unchanged.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, this.subjectListener);
            TextViewBindingAdapter.setTextWatcher(this.subjectText, null, null, null, this.problemListener);
            this.toolbar.setTitle(this.getRoot().getResources().getString(R.string.business_app_contact_us_page_title));
            ViewBindings.setMovementMethod(this.descriptionText, LinkMovementMethod.getInstance());
        }
        if ((dirtyFlags & 400L) != 0L)
            TextViewBindingAdapter.setText(this.subjectText, subject);
        if ((dirtyFlags & 392L) != 0L)
            TextViewBindingAdapter.setText(this.emptyText, remainingCharacters);
        if (k != 0L)
            TextViewBindingAdapter.setText(this.descriptionText, description);
        if ((dirtyFlags & 386L) != 0L)
            this.attachButton.setEnabled(submitEnabled);
        // The toolbar tracks its own dirty state, so its pending bindings are run after this
        // binding's on every pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, since every mask in executeBindings includes
            // 256.
            this.dirtyFlags = 256L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the observed object: 0 is the toolbar binding, 1 submitEnabled, 2 the
        // ContactUsVo, 3 remainingCharacters, 4 subject and 5 message, each with its own dirty
        // bit. Returning true makes the framework schedule a rebind.
        if (((localFieldId) != 0)) {
            if (((localFieldId) != 1)) {
                if (((localFieldId) != 2)) {
                    if (((localFieldId) != 3)) {
                        if (((localFieldId) != 4)) {
                            if (((localFieldId) != 5)) {
                                return false;
                            } else {
                                return onProblemChanged((MutableLiveData)object, fieldId);
                            }
                        } else {
                            return onSubjectChanged((MutableLiveData)object, fieldId);
                        }
                    } else {
                        return onTitleChanged((MediatorLiveData)object, fieldId);
                    }
                } else {
                    return onContactChanged((ContactUsVo)object, fieldId);
                }
            } else {
                return onLoadingChanged((MediatorLiveData)object, fieldId);
            }
        } else {
            return onIncludedChanged((IncludeToolbarWithHomeButtonBinding)object, fieldId);
        }
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids 22, 21 and 188 are the ones each setter passes to notifyPropertyChanged. Any
        // other id returns false, which tells the caller this layout has no such variable.
        if (22 == variableId) {
            setContactUs((ContactUsVo)variable);
        } else if (21 == variableId) {
            setLinkSpan((ClickableSpan)variable);
        } else if (188 == variableId) {
            setViewModel((ContactUsViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    private boolean onIncludedChanged(IncludeToolbarWithHomeButtonBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onLoadingChanged(MediatorLiveData viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onContactChanged(ContactUsVo contactUs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onTitleChanged(MediatorLiveData viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onSubjectChanged(MutableLiveData viewModelSubject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onProblemChanged(MutableLiveData viewModelProblem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Bit 1 is the toolbar, bits 2, 8, 16 and 32 are the four LiveData, 4 is contactUs, 64
     * linkSpan, 128 viewModel and 256 a full invalidation. The constructor's invalidateAll
     * replaces the -1 start value.
     */
    private long dirtyFlags = -1;
    private final TextView emptyText;
    // Writes the edited text back into the view model.
    private InverseBindingListener subjectListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is stored only when both the view model and its message LiveData exist;
            // otherwise the edit stays only in the view.
            String textString = TextViewBindingAdapter.getTextString(messageInput);
            ContactUsViewModel model = viewModel;
            boolean hasModel = model != null;
            if (hasModel) {
                MutableLiveData data = model.getMessage();
                boolean hasData = data != null;
                if (hasData) {
                    data.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener problemListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(subjectText);
            ContactUsViewModel model = viewModel;
            boolean hasModel = model != null;
            if (hasModel) {
                MutableLiveData data = model.getSubject();
                boolean hasData = data != null;
                if (hasData) {
                    data.setValue(textString);
                }
            }
        }
    };
    
    @Override
    public void setLinkSpan(ClickableSpan linkSpan) {
        // The span is not observed; bit 64 only makes the next pass rebuild the description with
        // it.
        this.linkSpan = linkSpan;
        synchronized(this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    
    @Override
    public void setContactUs(ContactUsVo contactUs) {
        // Registering slot 2 lets later property changes on the ContactUsVo set bit 4 through
        // onContactChanged, besides the bit set here for the new object.
        updateRegistration(2, contactUs);
        this.contactUs = contactUs;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(ContactUsViewModel viewModel) {
        // The view model itself is not observed. Its LiveData are re-registered on the next pass,
        // because bit 128 is in all four of their masks.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 128L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
}
