package unnamed;

/** A view that presenters send their commands to. */
public interface EventTarget {
}
