/*
 * Gives FunctionBase a separate named type and declares no members of its own.
 */
package unnamed;

public interface ChainedCallback extends FunctionBase {
}
