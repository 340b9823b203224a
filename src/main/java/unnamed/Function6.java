package unnamed;

/**
 * A function of six arguments.
 */
public interface Function6 extends FunctionBase {
    /**
     * Applies this function to the six arguments and returns the result.
     */
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
