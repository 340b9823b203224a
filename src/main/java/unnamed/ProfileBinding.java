package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.ProfileVo;

/**
 * Binding of fragment_profile: the toolbar, the avatar with its edit and more buttons, and the
 * content that the profile fills. FragmentProfileBinding binds the profile.
 */
public abstract class ProfileBinding extends ViewDataBinding {
    public final ToolbarBinding5 toolbar;
    public final View contentView;
    public final View avatarContainer;
    public final ImageView avatarImage;
    public final View editButton;
    public final View moreButton;

    // m-prefixed as a binding's variables are: under their own names Kotlin callers in this package would set the
    // fields and skip the setters, so the views never learnt of a new profile
    protected ProfileVo mProfileVo;
    protected ProfilePhotoPresenter mPresenter;

    protected ProfileBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding5 toolbar,
                             View contentView, View avatarContainer, ImageView avatarImage, View editButton,
                             View moreButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.contentView = contentView;
        this.avatarContainer = avatarContainer;
        this.avatarImage = avatarImage;
        this.editButton = editButton;
        this.moreButton = moreButton;
    }

    public abstract void setProfileVo(ProfileVo profileVo);

    public abstract void setPresenter(ProfilePhotoPresenter presenter);

    public ProfileVo getProfileVo() {
        return mProfileVo;
    }

    public ProfilePhotoPresenter getPresenter() {
        return mPresenter;
    }
}
