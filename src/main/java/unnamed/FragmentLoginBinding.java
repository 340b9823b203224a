/*
 * Binds the login screen's warning and error texts to a LoginVo. setLoginVo observes the vo as
 * field 0 and schedules a rebind, and any change the vo reports sets the same bit. executeBindings
 * then reads the warning message and the general error hint and shows each text view only when it
 * has something to show. The presenter is stored for the base class and never triggers a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.LoginVo;

/** The fragment_login screen: shows the LoginVo's warning and error, and rebinds when either changes. */
public class FragmentLoginBinding extends LoginBinding {
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0; the constructor's invalidateAll sets it to 1 so that the first pass runs.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.authentication_button, 2);
        sViewsWithIds.put(R.id.warning_text, 3);
        sViewsWithIds.put(R.id.error_text, 4);
    }

    public FragmentLoginBinding(DataBindingComponent component, View root) {
        // Five slots: the root and the four views in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FragmentLoginBinding(DataBindingComponent component, View root, Object[] views) {
        // The slots are passed in the order 2, 1, 3, 4 to match the base constructor's parameters,
        // not the order of the map.
        super(component, root, 1, (Button) views[2], (ImageView) views[1], (TextView) views[3], (TextView) views[4]);
        ((View) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLoginVo(LoginVo loginVo) {
        updateRegistration(0, loginVo);
        this.mLoginVo = loginVo;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(BusinessLogoutHandler presenter) {
        // Only stored; no dirty bit is set, because executeBindings never reads the presenter.
        this.mPresenter = presenter;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so generic setVariable calls never set the vo or the
        // presenter; the typed setters must be used.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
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
        LoginVo vo = mLoginVo;
        // A null vo clears both texts and hides both views.
        String warning = vo == null ? null : vo.getWarningMessage(getRoot().getContext());
        String error = vo == null ? null : vo.getGeneralErrorHint();
        warningText.setText(warning);
        // Only null hides the warning, so an empty warning string still leaves the view visible.
        warningText.setVisibility(warning == null ? View.GONE : View.VISIBLE);
        errorText.setText(error);
        // The error hides on null and also on an empty string: a hint of "" gives GONE.
        errorText.setVisibility(error == null || error.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
