package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public interface UpstreamTransformer {

    /**
     * Maps an Observable source to an ObservableSource, using raw types.
     */
    @SuppressWarnings("rawtypes")
    ObservableSource apply(Observable source);
}
