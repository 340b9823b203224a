package unnamed;

class EmptyCollection extends BaseImmutableMultimap {
    private static final long serialVersionUID = 0L;
    /**
     * Shared singleton. The private constructor prevents any other instance.
     */
    static final EmptyCollection INSTANCE = new EmptyCollection();

    private EmptyCollection() {
        super(EmptyListHolder.empty(), 0);
    }
}
