/*
 * Data-binding base for a preview screen. It holds the image view, the two toolbars and the title
 * text from the layout. It declares setters for the preview data, a compact flag and a click
 * listener, which subclasses must implement. The protected fields are there for those setters to
 * store their values.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.PreviewVo;

public abstract class PreviewBinding extends ViewDataBinding {
  public final ImageView imageView;
  public final Toolbar toolbar;
  public final Toolbar bottomToolbar;
  public final TextView titleText;
  protected PreviewVo mPreview;
  protected boolean mCompact;
  protected View.OnClickListener mClickListener;

  protected PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, Toolbar toolbar, Toolbar bottomToolbar, TextView titleText) {
    // The binding component, root view and local field count pass unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.bottomToolbar = bottomToolbar;
    this.titleText = titleText;
  }

  public abstract void setPreview(PreviewVo preview);

  public abstract void setCompact(boolean compact);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
