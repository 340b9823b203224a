package unnamed;

/** PropertyDelegates under another name. */
public final class DelegateFactory extends PropertyDelegates {
}
