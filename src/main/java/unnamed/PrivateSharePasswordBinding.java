/*
 * Binds a link-sharing password screen to a LinkShareViewModel: a download-limit field, a password
 * field, four rule rows with icons and colors, a share-link message and a show/hide toggle. Each
 * observed LiveData or rule object sits in a numbered slot, and its change handler ORs a bit into
 * mDirtyFlags so the base binding schedules a rebind. executeBindings snapshots and clears those
 * flags, recomputes only the values whose masks match, and pushes them into the views. Two
 * InverseBindingListeners write edited text back into the view model, and a click callback toggles
 * password visibility. The constructor ends with invalidateAll, so the first pass attaches
 * watchers and listeners even before setViewModel supplies data.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.network.ShareLinkPasswordRulesEntity;
import tr.com.sysabex.data.ui.PasswordRuleVo;
import tr.com.sysabex.ui.view.KeyboardSaverEditText;

public class PrivateSharePasswordBinding extends BaseViewDataBinding implements ClickHandler.ClickCallback {

    /**
     * Sized for 27 bound views. Index 21 is the included toolbar and indices 22 to 26 come from
     * VIEW_IDS, so these counts must agree with the bindings array the private constructor reads.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(27);
    /**
     * Maps the layout ids of views that have no binding expressions to their bindings-array slots,
     * so mapBindings still hands them to the base constructor.
     */
    private static final SparseIntArray VIEW_IDS;

    // Two-way binding: the first field (the download limit) -> viewModel.getMaxDownloads()
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(PrivateSharePasswordBinding.this.etPassword);
            LinkShareViewModel viewModel = PrivateSharePasswordBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData data = viewModel.getMaxDownloads();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    // Two-way binding: the second field (the password) -> viewModel.getPassword()
    private InverseBindingListener confirmWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(PrivateSharePasswordBinding.this.etPasswordConfirm);
            LinkShareViewModel viewModel = PrivateSharePasswordBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData data = viewModel.getPassword();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the single
     * 0x10000000 bit. Bit 1<<n marks observation slot n for n from 0 to 18. 0x80000 marks a new
     * view model, 0x100000 to 0x8000000 mark property ids 139 and 52 on the rule rows, and
     * 0x10000000 marks a full rebind.
     */
    private long mDirtyFlags = -1L;
    private final TextView mboundView1;
    private final LinearLayout mboundView10;
    private final ImageView mboundView11;
    private final TextView mboundView12;
    private final LinearLayout mboundView13;
    private final ImageView mboundView14;
    private final TextView mboundView15;
    private final LinearLayout mboundView16;
    private final ImageView mboundView17;
    private final TextView mboundView18;
    private final TextView mboundView2;
    private final TextView mboundView4;
    private final TextView mboundView6;
    private final LinearLayout mboundView7;
    private final ImageView mboundView8;
    private final TextView mboundView9;
    /**
     * Created in the constructor with source id 1 and attached to mboundView6 on the first full
     * rebind. Clicks go to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;

    static {
        // The view at bindings index 0 includes the toolbar layout. Its binding is stored at index
        // 21 and reaches the base constructor as toolbar.
        INCLUDES.setIncludes(0, new String[]{"include_toolbar_private_share"}, new int[]{21},
                new int[]{R.layout.include_toolbar_private_share});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.sv_content, 22);
        VIEW_IDS.put(R.id.cl_content, 23);
        VIEW_IDS.put(R.id.ll_container, 24);
        VIEW_IDS.put(R.id.rv_share_duration, 25);
        VIEW_IDS.put(R.id.snackbar_container, 26);
    }

    public PrivateSharePasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, INCLUDES, VIEW_IDS));
    }

    /**
     * Handles slot 11, which executeBindings registers to getPassword(). As in each single-field
     * handler below, only field id 0 (the whole value replaced) counts: it sets the slot's bit
     * under the lock and returns true, and any other id returns false.
     */
    private boolean onChangePasswordConfirm(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 is getPasswordRules(). Bit 0x10 drives the hint, limit warning, box title and
     * rule-count text, and also takes part in rule-row visibility.
     */
    private boolean onChangePasswordRules(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is getPasswordToggleText(). Bit 0x4 refreshes the toggle's text and its accessibility
     * description.
     */
    private boolean onChangePasswordToggleLabel(MediatorLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToolbar(IncludeToolbarPrivateShareBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 18 is getShareLinkText(), whose value becomes the text of mboundView1.
     */
    private boolean onChangeMessage(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 17 is one of three registrations of getShareCreated(). This one controls whether
     * mboundView1 is visible.
     */
    private boolean onChangeMessageVisible(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 also watches getShareCreated(), as slots 12 and 17 do. A single change of that
     * LiveData marks 0x200, 0x1000 and 0x20000 together, refreshing field enabling, rule
     * visibility and message visibility in one pass.
     */
    private boolean onChangeInputLocked(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12 watches getShareCreated() to decide whether the rule rows may be shown at all.
     */
    private boolean onChangeRuleVisibilityLock(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 is getDownloadLimitValid(). Bit 0x1 recomputes only the text color of mboundView2.
     */
    private boolean onChangeAccessLimitEnabled(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 15 is the getLengthRule() LiveData. Ids 139 and 52 set the same bits as
     * onChangeFirstRule (slot 10), so either route marks the same row.
     */
    private boolean onChangeFirstRuleData(MediatorLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        if (fieldId == 139) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
                return true;
            }
        }
        if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 is the PasswordRuleVo held by getLengthRule(), registered directly so property
     * changes inside it mark row one dirty.
     */
    private boolean onChangeFirstRule(PasswordRuleVo rule, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (fieldId == 139) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
                return true;
            }
        }
        if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13 is the getMixedCaseRule() LiveData. It shares bits 0x100000 and 0x200000 with slot
     * 1, the rule object it holds.
     */
    private boolean onChangeSecondRuleData(MediatorLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        if (fieldId == 139) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 is the mixed-case PasswordRuleVo itself. A whole-object change sets 0x2, and property
     * ids 139 and 52 reuse slot 13's bits.
     */
    private boolean onChangeSecondRule(PasswordRuleVo rule, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 139) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 is the getDigitRule() LiveData. It shares 0x400000 and 0x800000 with slot 8, which
     * holds the rule object.
     */
    private boolean onChangeThirdRuleData(MediatorLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        if (fieldId == 139) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
                return true;
            }
        }
        if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 is the digit PasswordRuleVo. Its bits all fall inside the third-row mask 0x10c80108.
     */
    private boolean onChangeThirdRule(PasswordRuleVo rule, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        if (fieldId == 139) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
                return true;
            }
        }
        if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 is the getSpecialCharRule() LiveData. It shares 0x1000000 and 0x2000000 with slot 14.
     */
    private boolean onChangeRequiredRuleData(MediatorLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 139) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
                return true;
            }
        }
        if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14 is the special-character PasswordRuleVo. Its bits feed both mboundView8's icon and
     * color and the description built from the length rule.
     */
    private boolean onChangeRequiredRule(PasswordRuleVo rule, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        if (fieldId == 139) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
                return true;
            }
        }
        if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 is getPasswordVisible(). Its value reaches etPasswordConfirm through setInputState.
     */
    private boolean onChangeConfirmPasswordState(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 16 is getMaxDownloads(), the LiveData that passwordWatcher writes and that fills
     * etPassword.
     */
    private boolean onChangePassword(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        LinkShareViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.togglePasswordVisibility();
        }
    }

    @Override
    public void setViewModel(LinkShareViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LinkShareViewModel viewModel = this.viewModel;
        String accessLimitText;
        boolean inputUnlocked;
        boolean passwordRequired;
        String messageValue;
        String toggleLabel;
        String toggleDescription;
        String thirdRuleDescription;
        String requiredRuleCountText;
        int requiredRuleColor;
        String secondRuleDescription;
        String requiredRuleDescription;
        int thirdRuleColor;
        boolean accessLimitVisible;
        boolean messageVisible;
        String passwordHint;
        Drawable requiredRuleIcon;
        boolean confirmState;
        String passwordConfirmValue;
        String firstRuleDescription;
        ShareLinkPasswordRulesEntity passwordRules;
        Drawable thirdRuleIcon;
        String passwordValue;
        LiveData passwordRulesData;
        boolean inputLocked;
        boolean inputEnabled;
        int secondRuleColor;
        Drawable secondRuleIcon;
        SpannableStringBuilder passwordInfo;
        int accessLimitColor;
        int firstRuleColor;
        Drawable firstRuleIcon;
        // 0x1fffffbf covers bits 0 to 28 except 0x40. A change reported only by the toolbar
        // therefore skips all recomputation and reaches only executeBindingsOn at the end.
        if ((0x1fffffbfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x10080001L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDownloadLimitValid();
                } else {
                    liveData = null;
                }
                // Points slot 0 at this LiveData, or at nothing when it is null, so the old
                // model's LiveData stops marking this binding dirty.
                updateLiveDataRegistration(0, liveData);
                boolean accessLimitEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (viewModel != null) {
                    accessLimitColor = viewModel.getHintColor(accessLimitEnabled);
                } else {
                    accessLimitColor = 0;
                }
            } else {
                accessLimitColor = 0;
            }
            if ((dirtyFlags & 0x10080004L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPasswordToggleText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    toggleLabel = (String) liveData.getValue();
                } else {
                    toggleLabel = null;
                }
                // The toggle label is passed as the format argument of the accessibility string. A
                // null label is passed as it is.
                toggleDescription = mboundView6.getResources()
                        .getString(R.string.business_app_accessibility_content_show_hide_password_button, toggleLabel);
            } else {
                toggleLabel = null;
                toggleDescription = null;
            }
            // Third row: the mask joins slot 3 (LiveData), slot 8 (rule object), property ids 139
            // and 52, a new view model and a full rebind.
            if ((dirtyFlags & 0x10c80108L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDigitRule();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                PasswordRuleVo rule;
                if (liveData != null) {
                    rule = (PasswordRuleVo) liveData.getValue();
                } else {
                    rule = null;
                }
                // Registers the rule object itself, so changes inside it mark the row dirty, not
                // only a new value in the LiveData.
                updateRegistration(8, rule);
                boolean ruleDone;
                boolean ruleError;
                if (rule != null) {
                    ruleDone = rule.isRuleDone();
                    ruleError = rule.isErrorState();
                } else {
                    ruleDone = false;
                    ruleError = false;
                }
                if (rule != null) {
                    thirdRuleDescription = rule.resolveStatus(ruleDone, ruleError);
                    thirdRuleIcon = rule.getStatusIcon(getRoot().getContext(), ruleDone, ruleError);
                    thirdRuleColor = rule.getStatusColor(getRoot().getContext(), ruleDone, ruleError);
                } else {
                    thirdRuleIcon = null;
                    thirdRuleColor = 0;
                    thirdRuleDescription = null;
                }
            } else {
                thirdRuleIcon = null;
                thirdRuleColor = 0;
                thirdRuleDescription = null;
            }
            // With no rules entity, the count, length and both flags fall back to 0 and false, and
            // the view-model formatters still receive those defaults.
            if ((dirtyFlags & 0x10080010L) != 0L) {
                if (viewModel != null) {
                    passwordRulesData = viewModel.getPasswordRules();
                } else {
                    passwordRulesData = null;
                }
                updateLiveDataRegistration(4, passwordRulesData);
                if (passwordRulesData != null) {
                    passwordRules = (ShareLinkPasswordRulesEntity) passwordRulesData.getValue();
                } else {
                    passwordRules = null;
                }
                int accessLimitCount;
                int requiredRuleValue;
                if (passwordRules != null) {
                    accessLimitCount = passwordRules.getAccessLimitCount();
                    accessLimitVisible = passwordRules.isAccessLimitEnabled();
                    passwordRequired = passwordRules.isPasswordRequired();
                    requiredRuleValue = passwordRules.getMinPasswordLength();
                } else {
                    requiredRuleValue = 0;
                    passwordRequired = false;
                    accessLimitCount = 0;
                    accessLimitVisible = false;
                }
                if (viewModel != null) {
                    accessLimitText = viewModel.getMaxDownloadWarning(accessLimitCount);
                    passwordHint = viewModel.getPasswordHint(passwordRequired);
                    passwordInfo = viewModel.getPasswordBoxTitle(passwordRequired);
                    requiredRuleCountText = viewModel.getPasswordRuleText(requiredRuleValue);
                } else {
                    requiredRuleCountText = null;
                    accessLimitText = null;
                    passwordHint = null;
                    passwordInfo = null;
                }
            } else {
                requiredRuleCountText = null;
                passwordRequired = false;
                passwordRulesData = null;
                passwordRules = null;
                accessLimitText = null;
                accessLimitVisible = false;
                passwordHint = null;
                passwordInfo = null;
            }
            boolean requiredRuleDone;
            boolean requiredRuleError;
            if ((dirtyFlags & 0x1308c420L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSpecialCharRule();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                PasswordRuleVo rule;
                if (liveData != null) {
                    rule = (PasswordRuleVo) liveData.getValue();
                } else {
                    rule = null;
                }
                updateRegistration(14, rule);
                if (rule != null) {
                    requiredRuleDone = rule.isRuleDone();
                    requiredRuleError = rule.isErrorState();
                } else {
                    requiredRuleError = false;
                    requiredRuleDone = false;
                }
                // Icon and color use the narrower mask 0x13084020, which reacts only to
                // special-character changes, a new view model or a full rebind.
                if ((dirtyFlags & 0x13084020L) != 0L && rule != null) {
                    requiredRuleIcon = rule.getStatusIcon(getRoot().getContext(), requiredRuleDone, requiredRuleError);
                    requiredRuleColor = rule.getStatusColor(getRoot().getContext(), requiredRuleDone, requiredRuleError);
                } else {
                    requiredRuleIcon = null;
                    requiredRuleColor = 0;
                }
            } else {
                requiredRuleError = false;
                requiredRuleIcon = null;
                requiredRuleColor = 0;
                requiredRuleDone = false;
            }
            if ((dirtyFlags & 0x10080080L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPasswordVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                confirmState = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                confirmState = false;
            }
            // inputEnabled is the negation of getShareCreated(). Example: a value of true disables
            // both fields and unlockedActionText and enables lockedActionText. Null unboxes to
            // false, which enables the fields.
            if ((dirtyFlags & 0x10080200L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShareCreated();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                inputLocked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                inputEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!inputLocked));
            } else {
                inputLocked = false;
                inputEnabled = false;
            }
            // getPassword() supplies the text of etPasswordConfirm, the field whose edits
            // confirmWatcher writes back.
            if ((dirtyFlags & 0x10080800L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPassword();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    passwordConfirmValue = (String) liveData.getValue();
                } else {
                    passwordConfirmValue = null;
                }
            } else {
                passwordConfirmValue = null;
            }
            long ruleVisibilityFlags = dirtyFlags & 0x10081010L;
            if (ruleVisibilityFlags != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShareCreated();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                inputUnlocked = !ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (ruleVisibilityFlags != 0L) {
                    // mark which rule flags have to be read below
                    if (inputUnlocked) {
                        dirtyFlags |= 0x1540000000L;
                    } else {
                        dirtyFlags |= 0xaa0000000L;
                    }
                }
            } else {
                inputUnlocked = false;
            }
            // Second row, from the mixed-case rule: icon, status color and content description all
            // come from the rule's own done and error state.
            if ((dirtyFlags & 0x10382002L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMixedCaseRule();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                PasswordRuleVo rule;
                if (liveData != null) {
                    rule = (PasswordRuleVo) liveData.getValue();
                } else {
                    rule = null;
                }
                updateRegistration(1, rule);
                boolean ruleDone;
                boolean ruleError;
                if (rule != null) {
                    ruleDone = rule.isRuleDone();
                    ruleError = rule.isErrorState();
                } else {
                    ruleError = false;
                    ruleDone = false;
                }
                if (rule != null) {
                    secondRuleIcon = rule.getStatusIcon(getRoot().getContext(), ruleDone, ruleError);
                    secondRuleDescription = rule.resolveStatus(ruleDone, ruleError);
                    secondRuleColor = rule.getStatusColor(getRoot().getContext(), ruleDone, ruleError);
                } else {
                    secondRuleColor = 0;
                    secondRuleIcon = null;
                    secondRuleDescription = null;
                }
            } else {
                secondRuleColor = 0;
                secondRuleIcon = null;
                secondRuleDescription = null;
            }
            // Also runs on special-character bits, so requiredRuleDescription is rebuilt whenever
            // either of its two inputs changes.
            if ((dirtyFlags & 0x1f08c420L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLengthRule();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                PasswordRuleVo rule;
                if (liveData != null) {
                    rule = (PasswordRuleVo) liveData.getValue();
                } else {
                    rule = null;
                }
                updateRegistration(10, rule);
                if ((dirtyFlags & 0x1308c420L) != 0L && rule != null) {
                    requiredRuleDescription = rule.resolveStatus(requiredRuleDone, requiredRuleError);
                } else {
                    requiredRuleDescription = null;
                }
                // Row one's icon, color and description use the length rule's own done and error
                // state, read fresh here.
                if ((dirtyFlags & 0x1c088400L) != 0L) {
                    boolean ruleError;
                    boolean ruleDone;
                    if (rule != null) {
                        ruleError = rule.isErrorState();
                        ruleDone = rule.isRuleDone();
                    } else {
                        ruleError = false;
                        ruleDone = false;
                    }
                    if (rule != null) {
                        firstRuleColor = rule.getStatusColor(getRoot().getContext(), ruleDone, ruleError);
                        firstRuleDescription = rule.resolveStatus(ruleDone, ruleError);
                        firstRuleIcon = rule.getStatusIcon(getRoot().getContext(), ruleDone, ruleError);
                    } else {
                        firstRuleIcon = null;
                        firstRuleDescription = null;
                        firstRuleColor = 0;
                    }
                } else {
                    firstRuleIcon = null;
                    firstRuleDescription = null;
                    firstRuleColor = 0;
                }
            } else {
                firstRuleIcon = null;
                firstRuleDescription = null;
                requiredRuleDescription = null;
                firstRuleColor = 0;
            }
            // getMaxDownloads() fills etPassword.
            if ((dirtyFlags & 0x10090000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMaxDownloads();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    passwordValue = (String) liveData.getValue();
                } else {
                    passwordValue = null;
                }
            } else {
                passwordValue = null;
            }
            // messageVisible mirrors getShareCreated() directly. A null value gives false.
            if ((dirtyFlags & 0x100a0000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShareCreated();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                messageVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                messageVisible = false;
            }
            if ((dirtyFlags & 0x100c0000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShareLinkText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                if (liveData != null) {
                    messageValue = (String) liveData.getValue();
                } else {
                    messageValue = null;
                }
            } else {
                messageValue = null;
            }
        } else {
            // Reached when the only bit set is 0x40. None of these defaults reach a view, because
            // every setter mask below needs some other bit.
            messageValue = null;
            firstRuleIcon = null;
            passwordHint = null;
            passwordConfirmValue = null;
            inputLocked = false;
            confirmState = false;
            requiredRuleCountText = null;
            passwordInfo = null;
            firstRuleColor = 0;
            inputEnabled = false;
            passwordValue = null;
            accessLimitText = null;
            messageVisible = false;
            requiredRuleColor = 0;
            requiredRuleIcon = null;
            accessLimitColor = 0;
            passwordRulesData = null;
            passwordRules = null;
            thirdRuleColor = 0;
            accessLimitVisible = false;
            thirdRuleIcon = null;
            secondRuleColor = 0;
            secondRuleIcon = null;
            firstRuleDescription = null;
            inputUnlocked = false;
            passwordRequired = false;
            toggleLabel = null;
            toggleDescription = null;
            thirdRuleDescription = null;
            secondRuleDescription = null;
            requiredRuleDescription = null;
        }
        boolean thirdRuleVisible;
        boolean secondRuleVisible;
        boolean firstRuleVisible;
        if ((dirtyFlags & 0x1540000000L) != 0L) {
            LiveData liveData = viewModel != null ? viewModel.getPasswordRules() : passwordRulesData;
            updateLiveDataRegistration(4, liveData);
            if (liveData != null) {
                passwordRules = (ShareLinkPasswordRulesEntity) liveData.getValue();
            }
            // Third rule visibility follows isContainsNumberAndLetter. With no rules entity
            // it is false, like the first and second rule rows.
            thirdRuleVisible = (dirtyFlags & 0x400000000L) != 0L && passwordRules != null
                    ? passwordRules.isContainsNumberAndLetter() : false;
            firstRuleVisible = (dirtyFlags & 0x100000000L) != 0L && passwordRules != null
                    ? passwordRules.isPasswordRequired() : false;
            if ((dirtyFlags & 0x1000000000L) != 0L && passwordRules != null) {
                passwordRequired = passwordRules.isPasswordRequired();
            }
            if ((dirtyFlags & 0x40000000L) != 0L && passwordRules != null) {
                secondRuleVisible = passwordRules.isContainsUpperAndLowerCase();
            } else {
                secondRuleVisible = false;
            }
        } else {
            thirdRuleVisible = false;
            firstRuleVisible = false;
            secondRuleVisible = false;
        }
        long ruleVisibilityFlags = dirtyFlags & 0x10081010L;
        boolean requiredRuleVisible;
        // Example: the rules require a password and both letter cases, but the share is created.
        // inputUnlocked is then false and all four rule rows are hidden.
        if (ruleVisibilityFlags != 0L) {
            // rules are only shown while the input is not locked
            if (!inputUnlocked) {
                secondRuleVisible = false;
            }
            if (!inputUnlocked) {
                firstRuleVisible = false;
            }
            if (!inputUnlocked) {
                thirdRuleVisible = false;
            }
            // Example: isPasswordRequired() true and share not created gives true, so mboundView7
            // is shown.
            requiredRuleVisible = inputUnlocked ? passwordRequired : false;
        } else {
            thirdRuleVisible = false;
            requiredRuleVisible = false;
            secondRuleVisible = false;
            firstRuleVisible = false;
        }
        if ((dirtyFlags & 0x10080200L) != 0L) {
            // The two action texts are always enabled in opposite states, and both inputs follow
            // unlockedActionText.
            unlockedActionText.setEnabled(inputEnabled);
            lockedActionText.setEnabled(inputLocked);
            this.etPassword.setEnabled(inputEnabled);
            this.etPasswordConfirm.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0x10090000L) != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the new text has the same
            // content, which keeps the passwordWatcher round trip from resetting the cursor or
            // looping.
            TextViewBindingAdapter.setText(this.etPassword, passwordValue);
        }
        // Only invalidateAll sets 0x10000000, so this setup runs on the constructor's first pass
        // and again after any later invalidateAll. The setup covers the input option, both text
        // watchers, the toolbar title and the toggle listener.
        if ((0x10000000L & dirtyFlags) != 0L) {
            EditTextBindingAdapter.setInputOption(this.etPassword, true);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPasswordConfirm, null, null, null, confirmWatcher);
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.business_app_new_share_design_page_title));
            mboundView6.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x10080010L) != 0L) {
            // The confirm-field hint, the limit warning with its count, the box title and the
            // rule-count text all derive from the rules entity.
            this.etPasswordConfirm.setHint(passwordHint);
            TextViewBindingAdapter.setText(mboundView2, accessLimitText);
            mboundView2.setVisibility(BindingConversions.toVisibility(accessLimitVisible));
            TextViewBindingAdapter.setText(mboundView4, passwordInfo);
            TextViewBindingAdapter.setText(mboundView9, requiredRuleCountText);
        }
        if ((dirtyFlags & 0x10080800L) != 0L) {
            TextViewBindingAdapter.setText(this.etPasswordConfirm, passwordConfirmValue);
        }
        if ((dirtyFlags & 0x10080080L) != 0L) {
            // Applies the password-visible state from getPasswordVisible() to etPasswordConfirm.
            EditTextBindingAdapter.setInputState(this.etPasswordConfirm, confirmState);
        }
        if ((0x100c0000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView1, messageValue);
        }
        if ((0x100a0000L & dirtyFlags) != 0L) {
            mboundView1.setVisibility(BindingConversions.toVisibility(messageVisible));
        }
        // Rows one to three and the required row share one mask, so their visibility always
        // updates together.
        if (ruleVisibilityFlags != 0L) {
            this.mboundView10.setVisibility(BindingConversions.toVisibility(firstRuleVisible));
            mboundView13.setVisibility(BindingConversions.toVisibility(secondRuleVisible));
            mboundView16.setVisibility(BindingConversions.toVisibility(thirdRuleVisible));
            mboundView7.setVisibility(BindingConversions.toVisibility(requiredRuleVisible));
        }
        if ((0x1c088400L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(mboundView11, firstRuleIcon);
            mboundView12.setTextColor(firstRuleColor);
            // Content descriptions are set only when the build SDK int is at least 4. The same
            // guard appears on each rule row and the toggle.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                mboundView11.setContentDescription(firstRuleDescription);
            }
        }
        if ((dirtyFlags & 0x10382002L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(mboundView14, secondRuleIcon);
            mboundView15.setTextColor(secondRuleColor);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                mboundView14.setContentDescription(secondRuleDescription);
            }
        }
        if ((dirtyFlags & 0x10c80108L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView17, thirdRuleIcon);
            mboundView18.setTextColor(thirdRuleColor);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView17.setContentDescription(thirdRuleDescription);
            }
        }
        if ((dirtyFlags & 0x10080001L) != 0L) {
            mboundView2.setTextColor(accessLimitColor);
        }
        if ((dirtyFlags & 0x10080004L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                mboundView6.setContentDescription(toggleDescription);
            }
            TextViewBindingAdapter.setText(mboundView6, toggleLabel);
        }
        // Icon and color of mboundView8 come from the special-character rule, while its content
        // description below also depends on the length rule.
        if ((dirtyFlags & 0x13084020L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(mboundView8, requiredRuleIcon);
            mboundView9.setTextColor(requiredRuleColor);
        }
        if ((dirtyFlags & 0x1308c420L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            mboundView8.setContentDescription(requiredRuleDescription);
        }
        // Runs the included toolbar binding's pending work in the same pass, after this binding's
        // own views are set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has any dirty bit or the toolbar binding has
        // pending work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10000000. Every setter mask contains that bit, so the next pass
            // recomputes everything and repeats the one-time setup, and the toolbar is invalidated
            // as well.
            mDirtyFlags = 268435456L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot number used in the updateRegistration calls. A true result tells the
        // base binding to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeAccessLimitEnabled((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSecondRule((PasswordRuleVo) object, fieldId);
            case 2:
                return onChangePasswordToggleLabel((MediatorLiveData) object, fieldId);
            case 3:
                return onChangeThirdRuleData((MediatorLiveData) object, fieldId);
            case 4:
                return onChangePasswordRules((MutableLiveData) object, fieldId);
            case 5:
                return onChangeRequiredRuleData((MediatorLiveData) object, fieldId);
            case 6:
                return onChangeToolbar((IncludeToolbarPrivateShareBinding) object, fieldId);
            case 7:
                return onChangeConfirmPasswordState((MutableLiveData) object, fieldId);
            case 8:
                return onChangeThirdRule((PasswordRuleVo) object, fieldId);
            case 9:
                return onChangeInputLocked((MutableLiveData) object, fieldId);
            case 10:
                return onChangeFirstRule((PasswordRuleVo) object, fieldId);
            case 11:
                return onChangePasswordConfirm((MutableLiveData) object, fieldId);
            case 12:
                return onChangeRuleVisibilityLock((MutableLiveData) object, fieldId);
            case 13:
                return onChangeSecondRuleData((MediatorLiveData) object, fieldId);
            case 14:
                return onChangeRequiredRule((PasswordRuleVo) object, fieldId);
            case 15:
                return onChangeFirstRuleData((MediatorLiveData) object, fieldId);
            case 16:
                return onChangePassword((MutableLiveData) object, fieldId);
            case 17:
                return onChangeMessageVisible((MutableLiveData) object, fieldId);
            case 18:
                return onChangeMessage((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Passes the owner on to the toolbar binding, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 188, the view model, is accepted. Any other id returns false and
        // changes nothing.
        if (188 == variableId) {
            setViewModel((LinkShareViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private PrivateSharePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of observation slots, matching cases 0 to 18 in onFieldChange. Indices
        // 3 and 5 are the two edit fields, 21 is the toolbar and 0 is the root layout.
        super(bindingComponent, root, 19, (TextView) bindings[19], (TextView) bindings[20], (ConstraintLayout) bindings[23],
                (KeyboardSaverEditText) bindings[3], (KeyboardSaverEditText) bindings[5],
                (IncludeToolbarPrivateShareBinding) bindings[21], (LinearLayout) bindings[24],
                (LinearLayout) bindings[0], (RecyclerView) bindings[25], (CoordinatorLayout) bindings[26],
                (NestedScrollView) bindings[22]);
        // Clears the binding tags the layout put on these views, now that mapBindings has placed
        // them in the array.
        unlockedActionText.setTag(null);
        lockedActionText.setTag(null);
        etPassword.setTag(null);
        etPasswordConfirm.setTag(null);
        // Registers the included toolbar binding as a child of this one.
        setContainedBinding(toolbar);
        llRoot.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView10 = (LinearLayout) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (ImageView) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (TextView) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (LinearLayout) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (ImageView) bindings[14];
        mboundView14.setTag(null);
        mboundView15 = (TextView) bindings[15];
        mboundView15.setTag(null);
        mboundView16 = (LinearLayout) bindings[16];
        mboundView16.setTag(null);
        mboundView17 = (ImageView) bindings[17];
        mboundView17.setTag(null);
        mboundView18 = (TextView) bindings[18];
        mboundView18.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (LinearLayout) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (ImageView) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (TextView) bindings[9];
        mboundView9.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        // Queues the first full pass. Without a view model it still wires watchers, the title and
        // the click listener.
        invalidateAll();
    }
}
