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

    protected ProfileVo profileVo;
    protected ProfilePhotoPresenter presenter;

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
        return profileVo;
    }
}
