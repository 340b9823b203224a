package unnamed;

/** LazyKt under another name. */
public final class LazyUtils extends LazyKt {
}
