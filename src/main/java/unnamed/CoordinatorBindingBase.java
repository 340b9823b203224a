/*
 * Data-binding base class that holds a coordinator screen's views and a DeepLinkContainerVo
 * variable. A concrete subclass implements setDeepLinkContainer and stores into deepLinkContainer,
 * which getDeepLinkContainer reads back.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tr.com.sysabex.data.ui.DeepLinkContainerVo;

public abstract class CoordinatorBindingBase extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout contentFrame;

  /**
   * The three included bindings are typed AppBar, BaseToolbarBinding and UploadingItemBinding, in
   * that order.
   */
  public final AppBar contentBinding;

  public final BaseToolbarBinding emptyStateBinding;

  public final UploadingItemBinding errorStateBinding;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final View loadingView;

  public final View emptyView;

  protected DeepLinkContainerVo deepLinkContainer;

  /**
   * The first three arguments go to ViewDataBinding; the views are stored as given.
   */
  protected CoordinatorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, FrameLayout contentFrame,
      AppBar contentBinding, BaseToolbarBinding emptyStateBinding,
      UploadingItemBinding errorStateBinding, SwipeRefreshLayout swipeRefreshLayout,
      View loadingView, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.contentFrame = contentFrame;
    this.contentBinding = contentBinding;
    this.emptyStateBinding = emptyStateBinding;
    this.errorStateBinding = errorStateBinding;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.loadingView = loadingView;
    this.emptyView = emptyView;
  }

  public abstract void setDeepLinkContainer(DeepLinkContainerVo deepLinkContainer);

  /**
   * Null until a subclass setter has stored a value.
   */
  public DeepLinkContainerVo getDeepLinkContainer() {
    return deepLinkContainer;
  }
}
