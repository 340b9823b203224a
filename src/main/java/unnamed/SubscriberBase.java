package unnamed;

public abstract class SubscriberBase implements Observer2 {
    private UpstreamHandle subscription;

    protected void onSubscribed() {
    }

    /**
     * The handle is stored only if the validator accepts it, and onSubscribed runs only after
     * that.
     */
    @Override // unnamed.Observer2
    public final void onSubscribe(UpstreamHandle disposable) {
        if (UpstreamValidator.validate(this.subscription, disposable, getClass())) {
            this.subscription = disposable;
            onSubscribed();
        }
    }
}
