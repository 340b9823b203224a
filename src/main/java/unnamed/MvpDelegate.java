package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Binds the presenters of one view holder (activity or fragment) into its fields, keeps them across
 * a recreation (by a tag saved in the state bundle) and attaches and detaches the holder as their
 * view.
 */
public class MvpDelegate {
    private static final String KEY_TAG = "MvpDelegate.KEY_TAG";
    private static final Map<String, List<BasePresenter>> PRESENTERS = new HashMap<>();

    private final Object delegated;
    private String tag;
    private List<BasePresenter> presenters = new ArrayList<>();
    private boolean attached;

    public MvpDelegate(Object delegated) {
        this.delegated = delegated;
    }

    public void onCreate(Bundle savedInstanceState) {
        String savedTag = savedInstanceState == null ? null : savedInstanceState.getString(KEY_TAG);
        List<BasePresenter> kept = savedTag == null ? null : PRESENTERS.get(savedTag);
        tag = savedTag != null ? savedTag : delegated.getClass().getSimpleName() + "$" + UUID.randomUUID();
        List<ValueBinding> bindings = MvpBindings.bindingsFor(delegated.getClass());
        presenters = new ArrayList<>();
        for (int i = 0; i < bindings.size(); i++) {
            BasePresenter presenter = kept != null && kept.size() == bindings.size()
                    ? kept.get(i) : bindings.get(i).read(delegated);
            bindings.get(i).write(delegated, presenter);
            presenters.add(presenter);
        }
        PRESENTERS.put(tag, presenters);
    }

    /** Attaches the holder to its presenters, which replay to it what it has not yet seen. */
    public void onResume() {
        if (attached) return;
        attached = true;
        for (BasePresenter presenter : presenters) {
            presenter.attachView((EventTarget) delegated);
        }
    }

    public void onPause() {
        if (!attached) return;
        attached = false;
        for (BasePresenter presenter : presenters) {
            presenter.detachView((EventTarget) delegated);
        }
    }

    public void onDestroyView() {
        onPause();
        for (BasePresenter presenter : presenters) {
            presenter.destroyView((EventTarget) delegated);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_TAG, tag);
    }

    /** The holder ends for good: its presenters end with it. */
    public void onDestroy() {
        onDestroyView();
        PRESENTERS.remove(tag);
        for (BasePresenter presenter : presenters) {
            presenter.onDestroy();
        }
    }
}
