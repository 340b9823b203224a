package unnamed;

/** Reflection under another name. */
public final class ClassRefs extends Reflection {
}
