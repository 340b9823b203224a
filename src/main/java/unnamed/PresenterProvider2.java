/*
 * Supplies a single binding that manages the "presenter" field of a ProfilePhotoFragment. Reading
 * the binding creates a new ProfilePhotoPresenter without using the holder. Writing it casts the
 * given presenter and stores it in holder.presenter. getItems builds a new one-element list on
 * each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PresenterProvider2 extends ItemProvider {

    @Override
    public List getItems() {
        List binding = new ArrayList<>(1);
        binding.add(new PresenterFactory());
        return binding;
    }


    public class PresenterFactory extends ValueBinding {

        public PresenterFactory() {
            super("presenter", ScopeType.LOCAL, null, ProfilePhotoPresenter.class);
        }

        @Override
        public void write(Object holder, BasePresenter presenter) {
            setPresenter((ProfilePhotoFragment) holder, presenter);
        }

        @Override
        public BasePresenter read(Object context) {
            return createPresenter((ProfilePhotoFragment)context);
        }

        public void setPresenter(ProfilePhotoFragment holder, BasePresenter presenter) {
            // Throws ClassCastException if the holder is not a ProfilePhotoFragment or the
            // presenter is not a ProfilePhotoPresenter.
            holder.presenter = (ProfilePhotoPresenter) presenter;
        }

        public BasePresenter createPresenter(ProfilePhotoFragment holder) {
            return new ProfilePhotoPresenter();
        }
    }
}
