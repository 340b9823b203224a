/*
 * Supplies a single binding that manages the "previewItemPresenter" field of a
 * BasePreviewFragment. Reading the binding creates a new MediaDetailViewModel and ignores the
 * holder. Writing it casts the given value and stores it in the field. getItems returns a new
 * one-element list on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PreviewItemProvider extends ItemProvider {

    @Override
    public List getItems() {
        List binding = new ArrayList<>(1);
         binding.add(new PreviewItemPresenterFactory());
        return binding;
    }


    public class PreviewItemPresenterFactory extends ValueBinding {

        public PreviewItemPresenterFactory() {
            super("previewItemPresenter", ScopeType.LOCAL, null, MediaDetailViewModel.class);
        }

        @Override
        public void write(Object holder, BasePresenter presenter) {
            // The presenter is cast to BaseFragment3 here and to MediaDetailViewModel in
            // setPresenter; a value of any other type fails at one of the two casts with
            // ClassCastException.
            setPresenter((BasePreviewFragment) holder, (BaseFragment3) presenter);
        }

        @Override
        public BaseFragment3 read(Object context) {
            return createPresenter((BasePreviewFragment)context);
        }

        public void setPresenter(BasePreviewFragment holder, BaseFragment3 presenter) {
            holder.previewItemPresenter = (MediaDetailViewModel) presenter;
        }

        public BaseFragment3 createPresenter(BasePreviewFragment holder) {
            return new MediaDetailViewModel();
        }
    }
}
