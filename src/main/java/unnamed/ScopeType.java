package unnamed;

/** Where a bound presenter lives: LOCAL presenters belong to one view holder and end with it. */
public enum ScopeType {
    LOCAL
}
