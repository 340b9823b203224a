/*
 * Data binding base for a tab item layout with one title TextView. Subclasses implement setItem
 * for the ItemTabVo held in mItem.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.ItemTabVo;

public abstract class ItemTabBinding extends ViewDataBinding {
  public final TextView tabTitle;

  protected ItemTabVo mItem;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of observed
   * fields.
   */
  protected ItemTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTitle = tabTitle;
  }

  public abstract void setItem(@Nullable ItemTabVo item);
}
