package unnamed;

/** PropertyDelegates under another name. */
public final class BindableDelegates extends PropertyDelegates {
}
