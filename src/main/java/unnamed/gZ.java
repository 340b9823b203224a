package unnamed;

/** Intrinsics under its short name. */
public final class gZ extends Intrinsics {
}
