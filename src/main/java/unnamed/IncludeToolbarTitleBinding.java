/*
 * Binds the toolbar title layout from an array of root views, looking up the title and subtitle in
 * the first root by id. The title and subtitle arrive through their setters or through setVariable
 * with ids 173 and 26. Each marks the binding dirty, and a pass writes both texts and shows the
 * subtitle only when it has text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.sysabex.lifebox.business.R;

/** include_toolbar_title: a title and a subtitle, the subtitle hidden while it is empty. */
public class IncludeToolbarTitleBinding extends TitleBinding {
    private final TextView titleView;
    private final TextView subtitleView;
    private boolean dirty = true;

    public IncludeToolbarTitleBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Only roots[0] serves as the root and is searched for views, while the whole array is
        // tagged as this binding's roots.
        super(bindingComponent, roots[0], 0);
        titleView = roots[0].findViewById(R.id.tv_toolbar_title);
        subtitleView = roots[0].findViewById(R.id.tv_toolbar_subtitle);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        invalidateAll();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        titleView.setText(title);
        subtitleView.setText(subtitle);
        // Both null and "" hide the subtitle; for example, a subtitle of "" gives GONE and
        // "Photos" gives VISIBLE.
        subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, and a non-String value for id 173 or 26 fails the cast.
        if (variableId == 173) {
            setTitle((String) variable);
        } else if (variableId == 26) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
