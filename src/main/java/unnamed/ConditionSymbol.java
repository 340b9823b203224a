package unnamed;

/** A named marker object, compared by identity; shows as its name in angle brackets. */
public final class ConditionSymbol {
    public final String symbol;

    public ConditionSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
