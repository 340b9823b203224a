/*
 * Declares an invoke that takes five untyped arguments and returns an untyped result.
 */
package unnamed;

public interface FiveArgFunction extends FunctionBase {
    public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
}
