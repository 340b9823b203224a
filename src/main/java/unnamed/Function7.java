package unnamed;

/**
 * A seven-argument function; arguments and result are untyped.
 */
public interface Function7 extends FunctionBase {
	Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7);
}
