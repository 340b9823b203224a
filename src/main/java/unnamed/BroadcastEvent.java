package unnamed;

/**
 * One recorded call of a view method: its tag (the method name), the Reducer class that decides
 * whether it is kept for replay, and the call itself, replayed on a view by dispatch (subclasses
 * write it as dispatch or as apply).
 */
public abstract class BroadcastEvent {
    private final String tag;
    private final Class strategyType;

    protected BroadcastEvent(String tag, Class strategyType) {
        this.tag = tag;
        this.strategyType = strategyType;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return tag;
    }

    public Class getStrategyType() {
        return strategyType;
    }

    public void dispatch(EventTarget view) {
        apply(view);
    }

    public void apply(EventTarget view) {
        throw new UnsupportedOperationException(tag);
    }
}
