/*
 * Contract for objects that expose a FunctionBase delegate.
 */
package unnamed;

public interface FunctionDelegateHolder {
    FunctionBase getFunctionDelegate();
}
