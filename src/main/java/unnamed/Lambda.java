package unnamed;

/** Base of the lambda classes: Kotlin's Lambda, which carries the arity passed in. */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
