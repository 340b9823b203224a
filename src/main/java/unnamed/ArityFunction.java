package unnamed;

/**
 * Function that reports how many parameters it takes.
 */
public interface ArityFunction extends BaseFunction {
    /**
     * The number of parameters this function takes.
     */
    int getArity();
}
