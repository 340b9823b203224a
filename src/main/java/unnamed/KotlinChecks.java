package unnamed;

/** Intrinsics under another name. */
public final class KotlinChecks extends Intrinsics {
}
