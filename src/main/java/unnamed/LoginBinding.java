/*
 * An abstract data binding for the login screen. It holds the four views the subclass constructor
 * passes in and the two binding variables. The getters return the stored fields, and the subclass
 * implements both setters.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.LoginVo;

/** Binding of the fragment_login screen: the logo, the sign-in button and the warning and error texts of a LoginVo. */
public abstract class LoginBinding extends ViewDataBinding {
    public final Button authenticationButton;
    public final ImageView logo;
    public final TextView warningText;
    public final TextView errorText;
    /**
     * Starts null. It is protected so that the subclass setter can store into it; getLoginVo
     * returns whatever is stored here.
     */
    protected LoginVo mLoginVo;
    /**
     * The presenter variable is typed as BusinessLogoutHandler; getPresenter returns it as stored,
     * and the setter is left to the subclass.
     */
    protected BusinessLogoutHandler mPresenter;

    protected LoginBinding(Object bindingComponent, View root, int localFieldCount, Button authenticationButton,
            ImageView logo, TextView warningText, TextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.authenticationButton = authenticationButton;
        this.logo = logo;
        this.warningText = warningText;
        this.errorText = errorText;
    }

    public LoginVo getLoginVo() {
        return mLoginVo;
    }

    public abstract void setLoginVo(LoginVo loginVo);

    public BusinessLogoutHandler getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(BusinessLogoutHandler presenter);
}
