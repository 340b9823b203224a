package unnamed;

import io.reactivex.rxjava3.core.Observable;

public interface UpstreamTransformer {

    /**
     * Maps an Observable source to an ObservableSource2, using raw types.
     */
    @SuppressWarnings("rawtypes")
    ObservableSource2 apply(Observable source);
}
