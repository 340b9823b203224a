package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The presenter of RootFragment, which fills its toolbar (initials, the plus menu). */
public class RootFragmentBindings extends ItemProvider {
    @Override
    public List getItems() {
        List<ValueBinding> values = new ArrayList<>(1);
        values.add(new ValueBinding("presenter", ScopeType.LOCAL, null, SessionNamePresenter.class) {
            @Override
            public void write(Object object, BasePresenter value) {
                ((RootFragment) object).presenter = (SessionNamePresenter) value;
            }

            @Override
            public BasePresenter read(Object object) {
                return new SessionNamePresenter();
            }
        });
        return values;
    }
}
