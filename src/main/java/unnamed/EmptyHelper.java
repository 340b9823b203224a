package unnamed;

/**
 * Abstract only to block instantiation; noOp deliberately does nothing.
 */
public abstract class EmptyHelper {
	public static void noOp() {}
}
