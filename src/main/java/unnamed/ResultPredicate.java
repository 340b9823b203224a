/*
 * Final subclass of AbstractResult.TrustedResult, created only through the static factory. Its
 * three matches methods pass straight to the superclass.
 */
package unnamed;

public final class ResultPredicate extends AbstractResult.TrustedResult {
    private ResultPredicate() {
    }

    public static ResultPredicate create() {
        return new ResultPredicate();
    }

    @Override
    public boolean matchesValue(Object obj) {
        return super.matchesValue(obj);
    }

    @Override
    public boolean matchesThrowable(Throwable throwable) {
        return super.matchesThrowable(throwable);
    }

    @Override
    public boolean matchesPayload(Payload payload) {
        return super.matchesPayload(payload);
    }
}
