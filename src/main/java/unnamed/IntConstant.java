/*
 * Int source that returns the value fixed at construction; prepare does nothing.
 */
package unnamed;

final class IntConstant implements IntSource {

	private final int value;

    public IntConstant(int value) {
        this.value = value;
    }

    @Override
    public void prepare() {

    }

    @Override
    public int getValue() {
        return value;
    }
}
