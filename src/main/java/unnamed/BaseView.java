package unnamed;

/** A screen that presenters send their commands to. */
public interface BaseView extends EventTarget {
}
