package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Which presenter fields each view holder class has (its ItemProvider) and which view state each
 * presenter class speaks through (its AbstractProvider, or the view interface that a recording
 * proxy stands for). One line per class.
 */
public final class MvpBindings {
    private static final Map<Class, ItemProvider> BINDINGS = new HashMap<>();
    private static final Map<Class, Object> VIEW_STATES = new HashMap<>();

    static {
        VIEW_STATES.put(PasscodePresenter.class, PasscodeListener.class);
    }

    private MvpBindings() {
    }

    /** The bindings of a holder class and of all its superclasses, superclass fields first. */
    public static List<ValueBinding> bindingsFor(Class holderClass) {
        List<ValueBinding> bindings = new ArrayList<>();
        for (Class c = holderClass; c != null && c != Object.class; c = c.getSuperclass()) {
            ItemProvider provider = BINDINGS.get(c);
            if (provider != null) {
                bindings.addAll(0, provider.getItems());
            }
        }
        return bindings;
    }

    static Object viewStateFor(Class presenterClass) {
        for (Class c = presenterClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Object state = VIEW_STATES.get(c);
            if (state instanceof AbstractProvider) {
                return ((AbstractProvider) state).getProvider();
            }
            if (state != null) {
                return state;
            }
        }
        return BaseListener.class;
    }
}
