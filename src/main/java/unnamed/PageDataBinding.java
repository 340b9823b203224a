/*
 * Data-binding class for a page with an icon, a RecyclerView list, a subtitle and a title.
 * Subclasses implement the setters for the loading flag and the UploadFilesViewModel variable.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageDataBinding extends ViewDataBinding {
  public final ImageView icon;

  public final RecyclerView list;

  public final TextView subtitle;

  public final TextView title;

  protected UploadFilesViewModel mViewModel;

  protected boolean mLoading;

  protected PageDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RecyclerView list, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.list = list;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setViewModel(UploadFilesViewModel viewModel);
}
