/*
 * Data-binding base for a search toolbar layout: it holds the inflated views as final fields and
 * two bindable variables, a SearchListener and a SearchVo, whose setters a generated subclass
 * implements.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.SearchVo;
import tr.com.sysabex.ui.view.KeyboardSaverEditText;

/**
 * Wrapper class for the search view in the UI.
 */
public abstract class SearchBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final KeyboardSaverEditText searchEditText;
    public final FrameLayout container;
    public final ImageView clearIcon;
    public final LinearLayout suggestionsLayout;
    public final ImageView micIcon;
    public final Toolbar toolbar;
    public final TextView titleText;
    /**
     * Bindable variables; the getters return whatever was last stored in these fields, which is
     * null before the first assignment.
     */
    protected SearchListener listener;
    protected SearchVo search;

    /**
     * View references arrive already resolved from the layout; localFieldCount goes straight to
     * ViewDataBinding, which uses it to size its tracking of observed fields.
     */
    protected SearchBinding(Object bindingComponent, View root, int localFieldCount, ImageView backIcon, KeyboardSaverEditText searchEditText, FrameLayout container, ImageView clearIcon, LinearLayout suggestionsLayout, ImageView micIcon, Toolbar toolbar, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.searchEditText = searchEditText;
        this.container = container;
        this.clearIcon = clearIcon;
        this.suggestionsLayout = suggestionsLayout;
        this.micIcon = micIcon;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public SearchVo getSearch() {
        return this.search;
    }

    public SearchListener getListener() {
        return this.listener;
    }

    /**
     * getListener and getSearch read the protected fields, so an implementation must assign them
     * for the getters to reflect the new value.
     */
    public abstract void setListener(SearchListener listener);

    public abstract void setSearch(SearchVo search);
}
