package unnamed;

import tr.com.sysabex.ui.view.BaseUploadActivity;

import java.util.ArrayList;
import java.util.List;

public class PresenterBindings extends ItemProvider {

    /**
     * Injects an UploadPresenter into the uploadPresenter field of a BaseUploadActivity, with
     * LOCAL scope.
     */
    public class UploadPresenterBinding extends ValueBinding {
        public UploadPresenterBinding() {
            super("uploadPresenter", ScopeType.LOCAL, null, UploadPresenter.class);
        }

        @Override
        public void write(Object object, BasePresenter presenter) {
            // The casts fail unless the object is a BaseUploadActivity and the presenter is an
            // UploadPresenter.
            setUploadPresenter((BaseUploadActivity) object, presenter);
        }

        @Override
        public BasePresenter read(Object object) {
            // Ignores the host and always creates a new UploadPresenter.
            return createUploadPresenter((BaseUploadActivity) object);
        }

        public void setUploadPresenter(BaseUploadActivity object, BasePresenter presenter) {
            object.uploadPresenter = (UploadPresenter) presenter;
        }

        public BasePresenter createUploadPresenter(BaseUploadActivity object) {
            return new UploadPresenter();
        }
    }

    @Override
    public List getItems() {
        List items = new ArrayList(1);
        items.add(new UploadPresenterBinding());
        return items;
    }
}
