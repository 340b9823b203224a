/*
 * Holds the included toolbar's binding, the members list and an optional PeopleViewModel that the
 * generated binding reads.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** fragment_private_share_members: the toolbar and the list of the item's members. */
public abstract class PeopleListBindingBase extends ViewDataBinding {
    /**
     * This is a nested binding of the included toolbar layout, not a view, so the toolbar's own
     * views are reached through it.
     */
    public final HomeButtonToolbarBinding toolbar;
    public final RecyclerView rvMembers;
    /**
     * Nullable: the layout's expressions must cope with there being no view model until
     * setPeopleViewModel runs.
     */
    @Nullable
    protected PeopleViewModel peopleViewModel;

    protected PeopleListBindingBase(Object bindingComponent, View root, int localFieldCount,
            HomeButtonToolbarBinding toolbar, RecyclerView rvMembers) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.rvMembers = rvMembers;
    }

    public abstract void setPeopleViewModel(@Nullable PeopleViewModel peopleViewModel);

    @Nullable
    public PeopleViewModel getPeopleViewModel() {
        return peopleViewModel;
    }
}
