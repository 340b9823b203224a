/*
 * Holds the views of a tab page's root layout, which the generated binding passes in, together
 * with the PageRootVo bound to them. Subclasses implement setPageRoot. getPageRoot returns the
 * last stored value, and null before any is set.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import tr.com.sysabex.data.ui.PageRootVo;
import tr.com.sysabex.ui.view.CollapsibleSearchBar;
import tr.com.sysabex.ui.view.KeyboardSaverEditText;

/**
 * A tab's page (fragment_root): the collapsing toolbar with back, title, avatar, plus button and
 * search bar over the child screen's container, bound to a PageRootVo.
 */
public abstract class PageRootBindingBase extends ViewDataBinding {
    public final AppBarLayout ablToolbar;
    public final CoordinatorLayout clContainer;
    public final ImageView ivClearSearch;
    public final CollapsingToolbarLayout ctbToolbar;
    public final KeyboardSaverEditText etSearch;
    public final FrameLayout flContent;
    public final ImageView ivAvatar;
    public final ImageView ivBack;
    public final ImageView ivPlus;
    public final CollapsibleSearchBar searchBar;
    public final ImageView searchFilter;
    public final Toolbar toolbar;
    public final TextView tvAvatarTitle;
    public final TextView tvParentFolderName;
    public final TextView tvSmallTitle;
    public final TextView tvTitle;
    public final View vCloseContext;
    /**
     * Protected so the generated setter can assign it. It is the only state here that changes
     * after construction, and getPageRoot reads it back.
     */
    protected PageRootVo pageRoot;

    /**
     * Stores every view reference that the generated subclass hands in. All of them are final, so
     * a binding's views stay fixed for its whole lifetime.
     */
    protected PageRootBindingBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout ablToolbar,
                                  CoordinatorLayout clContainer, ImageView ivClearSearch, CollapsingToolbarLayout ctbToolbar,
                                  KeyboardSaverEditText etSearch, FrameLayout flContent, ImageView ivAvatar, ImageView ivBack,
                                  ImageView ivPlus, CollapsibleSearchBar searchBar, ImageView searchFilter, Toolbar toolbar,
                                  TextView tvAvatarTitle, TextView tvParentFolderName, TextView tvSmallTitle, TextView tvTitle,
                                  View vCloseContext) {
        // ViewDataBinding receives the binding component, the root view and the count of locally
        // observed fields before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.ablToolbar = ablToolbar;
        this.clContainer = clContainer;
        this.ivClearSearch = ivClearSearch;
        this.ctbToolbar = ctbToolbar;
        this.etSearch = etSearch;
        this.flContent = flContent;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivPlus = ivPlus;
        this.searchBar = searchBar;
        this.searchFilter = searchFilter;
        this.toolbar = toolbar;
        this.tvAvatarTitle = tvAvatarTitle;
        this.tvParentFolderName = tvParentFolderName;
        this.tvSmallTitle = tvSmallTitle;
        this.tvTitle = tvTitle;
        this.vCloseContext = vCloseContext;
    }

    public PageRootVo getPageRoot() {
        return pageRoot;
    }

    /**
     * Abstract: the generated subclass decides how a new value reaches the bound views. Callers
     * should therefore set the value through this method rather than through the field.
     */
    public abstract void setPageRoot(PageRootVo pageRoot);
}
