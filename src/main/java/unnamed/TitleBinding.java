/*
 * Abstract data-binding base with title and subtitle fields. Subclasses must implement the two
 * setters.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    protected TitleBinding(final Object component, final View root, final int localFieldCount) {
        super(component, root, localFieldCount);
    }


    public abstract void setTitle(final String title);


    public abstract void setSubtitle(final String subtitle);

    /**
     * Null until a subclass setter stores into them.
     */
    protected String title;
    protected String subtitle;

}
