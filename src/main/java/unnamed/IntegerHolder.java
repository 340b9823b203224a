/*
 * Abstract holder of one Integer, which may be null; of wraps the value in ProductData.
 */
package unnamed;

public abstract class IntegerHolder {
    public abstract Integer getValue();

    public static IntegerHolder of(Integer value) {
        return new ProductData(value);
    }
}
