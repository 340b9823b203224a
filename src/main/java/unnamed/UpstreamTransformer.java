package unnamed;

public interface UpstreamTransformer {

    /**
     * Maps an Observable3 source to an ObservableSource2, using raw types.
     */
    @SuppressWarnings("rawtypes")
    ObservableSource2 apply(Observable3 source);
}
