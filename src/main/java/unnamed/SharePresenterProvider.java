/*
 * Supplies a single field binding, PresenterInjector, which fills ShareActivity's presenter field
 * with LOCAL scope. read ignores the activity and builds a new ShareExtensionPresenter on every
 * call. write casts its arguments to ShareActivity and ShareExtensionPresenter, so other types
 * fail with ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tr.com.sysabex.ui.share.ShareActivity;

public class SharePresenterProvider extends ItemProvider {

  @Override
  public List getItems() {
    List list = new ArrayList(1);
    list.add(new PresenterInjector());
    return list;
  }

  public class PresenterInjector extends ValueBinding {

    public PresenterInjector() {
      super("presenter", ScopeType.LOCAL, null, ShareExtensionPresenter.class);
    }

    @Override
    public void write(Object instance, BasePresenter value) {
      setPresenter((ShareActivity) instance, value);
    }

    @Override
    public BasePresenter read(Object instance) {
      return createPresenter((ShareActivity) instance);
    }

    public void setPresenter(ShareActivity instance, BasePresenter presenter) {
      instance.presenter = (ShareExtensionPresenter) presenter;
    }

    public BasePresenter createPresenter(ShareActivity instance) {
      return new ShareExtensionPresenter();
    }
  }
}
