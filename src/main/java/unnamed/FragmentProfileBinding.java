/*
 * Binds the profile screen's name and e-mail texts to a ProfileVo, in a layout with an included
 * toolbar. setProfileVo and the vo's own change events set dirty bit 1; invalidateAll sets bit 2
 * and also invalidates the toolbar. executeBindings takes and clears the flags, rewrites both
 * texts when either bit is set, then runs the toolbar's pending bindings. The presenter is only
 * stored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.ProfileVo;

/**
 * The fragment_profile binding the mapper creates: the name and e-mail of the profile.
 */
public class FragmentProfileBinding extends ProfileBinding {

    private static final IncludedLayouts includes = new IncludedLayouts(10);
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the toolbar layout is included into it at slot 1.
        includes.setIncludes(0, new String[]{"include_toolbar_with_home_button"}, new int[]{1},
                new int[]{R.layout.include_toolbar_with_home_button});
        viewIds.put(R.id.profile_content, 2);
        viewIds.put(R.id.avatar_container, 3);
        viewIds.put(R.id.avatar_image, 4);
        viewIds.put(R.id.edit_button, 5);
        viewIds.put(R.id.more_button, 6);
        viewIds.put(R.id.profile_name, 7);
        viewIds.put(R.id.profile_email, 8);
    }

    private final TextView nameText;
    private final TextView emailText;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: root, the included toolbar at 1, and the seven ids in viewIds at slots 2 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private FragmentProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the toolbar and five views; the name and e-mail texts are kept in this
        // class instead.
        super(bindingComponent, root, 1, (ToolbarBinding5) bindings[1], (View) bindings[2], (View) bindings[3],
                (ImageView) bindings[4], (View) bindings[5], (View) bindings[6]);
        this.nameText = (TextView) bindings[7];
        this.emailText = (TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProfileVo(ProfileVo profileVo) {
        // Registers the vo as field 0, so its change events reach onFieldChange.
        updateRegistration(0, profileVo);
        this.mProfileVo = profileVo;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(ProfilePhotoPresenter presenter) {
        // Only stored; no dirty bit is set and no view reads it here.
        this.mPresenter = presenter;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full refresh; the included toolbar has its own flags, so it is
            // invalidated as well.
            dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Mask 3 covers vo bit 1 and invalidate bit 2, so either one rewrites both texts.
        if ((flags & 3L) != 0L) {
            ProfileVo vo = this.mProfileVo;
            // Adds the surname after a single space only when it is present: name "Ada" with a
            // null surname gives "Ada", and a null name with surname "Lee" gives " Lee".
            String name = vo == null ? null : (vo.getName() == null ? "" : vo.getName())
                    + (vo.getSurname() == null ? "" : " " + vo.getSurname());
            this.nameText.setText(name);
            // A null vo clears both texts.
            this.emailText.setText(vo == null ? null : vo.getEmail());
        }
        // Runs after this binding's own views, so the toolbar's pending bindings are flushed in
        // the same pass.
        executeBindingsOn(this.toolbar);
    }
}
