/*
 * Creates a fresh ThreadLocal with no initial value on each call.
 */
package unnamed;

public abstract class ThreadLocalFactory2 {
    public static final ThreadLocal createThreadLocal(ConditionSymbol conditionSymbol) {
        return new ThreadLocal();
    }
}
