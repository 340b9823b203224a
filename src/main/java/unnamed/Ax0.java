package unnamed;

/** Reflection under its short name. */
public final class Ax0 extends Reflection {
}
