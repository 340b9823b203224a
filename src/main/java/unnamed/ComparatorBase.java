package unnamed;

/** Base of the comparison helpers (the library's own facade parts are not public). */
public abstract class ComparatorBase {
}
