package unnamed;

/**
 * A source of one int value (IntConstant always gives the same one).
 */
interface IntSource {
    void prepare();

    int getValue();
}
