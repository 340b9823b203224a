/*
 * Kotlin function type taking four arguments and returning one result.
 */
package unnamed;

public interface QuadFunction extends kotlin.Function {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
