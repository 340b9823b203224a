/*
 * Supplies one ValueBinding that fills FileInfoFragment's presenter field. read ignores its target
 * and builds a new FileDetailsPresenter. write casts the target and the value, so either of the
 * wrong type throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tr.com.sysabex.ui.main.info.FileInfoFragment;

/** The presenter of FileInfoFragment, which loads the file's details. */
public class FileInfoFragmentBindings extends ItemProvider {
    @Override
    public List getItems() {
        List<ValueBinding> values = new ArrayList<>(1);
        values.add(new ValueBinding("presenter", ScopeType.LOCAL, null, FileDetailsPresenter.class) {
            @Override
            public void write(Object object, BasePresenter value) {
                ((FileInfoFragment) object).presenter = (FileDetailsPresenter) value;
            }

            @Override
            public BasePresenter read(Object object) {
                // A new instance is made on every call, and nothing is cached here.
                return new FileDetailsPresenter();
            }
        });
        return values;
    }
}
