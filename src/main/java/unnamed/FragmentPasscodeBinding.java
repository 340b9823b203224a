package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.sysabex.lifebox.business.R;

/**
 * The fragment_passcode screen: title, detail and error texts and the box colour come from the
 * PasscodeViewModel2; what is typed in the passcode field goes back to its passcodeInput.
 */
public class FragmentPasscodeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_detail, 3);
        sViewsWithIds.put(R.id.et_passcode, 4);
        sViewsWithIds.put(R.id.tv_error, 5);
    }

    /** The screen's toolbar views. */
    public static final class ToolbarViews {
        public final ImageView backButton;

        ToolbarViews(ImageView backButton) {
            this.backButton = backButton;
        }
    }

    public final ToolbarViews toolbar;
    public final TextView tvTitle;
    public final TextView tvDetail;
    public final EditText etPasscode;
    public final TextView tvError;
    private PasscodeViewModel2 mViewModel;
    private long mDirtyFlags;

    public FragmentPasscodeBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private FragmentPasscodeBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 4);
        this.toolbar = new ToolbarViews((ImageView) views[1]);
        this.tvTitle = (TextView) views[2];
        this.tvDetail = (TextView) views[3];
        this.etPasscode = (EditText) views[4];
        this.tvError = (TextView) views[5];
        ((View) views[0]).setTag(null);
        setRootTag(root);
        etPasscode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                PasscodeViewModel2 viewModel = mViewModel;
                if (viewModel != null && !s.toString().equals(viewModel.getPasscodeInput().getValue())) {
                    viewModel.getPasscodeInput().setValue(s.toString());
                }
            }
        });
        invalidateAll();
    }

    public static FragmentPasscodeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_passcode, null, false);
    }

    public void setViewModel(PasscodeViewModel2 viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        PasscodeViewModel2 viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        LiveData<String> input = viewModel.getPasscodeInput();
        LiveData<String> detail = viewModel.getDetailText();
        LiveData<String> error = viewModel.getErrorFlag();
        LiveData<Integer> boxColor = viewModel.getBoxColor();
        updateLiveDataRegistration(0, input);
        updateLiveDataRegistration(1, detail);
        updateLiveDataRegistration(2, error);
        updateLiveDataRegistration(3, boxColor);
        tvTitle.setText(viewModel.getTitle());
        tvDetail.setText(detail.getValue());
        tvError.setText(error.getValue());
        String typed = input.getValue() == null ? "" : input.getValue();
        if (!typed.equals(etPasscode.getText().toString())) {
            etPasscode.setText(typed);
        }
        if (boxColor.getValue() != null) {
            etPasscode.setTextColor(boxColor.getValue());
        }
    }
}
