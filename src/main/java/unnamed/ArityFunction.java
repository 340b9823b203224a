package unnamed;

/**
 * Function that reports how many parameters it takes.
 */
public interface ArityFunction extends kotlin.Function {
    /**
     * The number of parameters this function takes.
     */
    int getArity();
}
