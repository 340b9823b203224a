package unnamed;

/** Kotlin's FunctionBase: a function that tells its arity. */
public interface FunctionBase<R> extends kotlin.jvm.internal.FunctionBase<R> {
}
