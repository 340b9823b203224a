package unnamed;

/** PropertyDelegates under another name. */
public final class Bindables extends PropertyDelegates {
}
