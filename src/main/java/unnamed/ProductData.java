/*
 * Holds a nullable product id and compares by that value against any IntegerHolder.
 */
package unnamed;

final class ProductData extends IntegerHolder {
    private final Integer productId;

    ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public Integer getValue() {
        return this.productId;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // The check is against IntegerHolder rather than ProductData, so another IntegerHolder
        // holding the same value counts as equal.
        if (!(other instanceof IntegerHolder)) {
            return false;
        }
        IntegerHolder integerHolder = (IntegerHolder) other;
        Integer productId = this.productId;
        Integer otherProductId = integerHolder.getValue();
        // A null id equals only another null value, and a non-null id is compared with
        // Integer.equals.
        if (productId == null) {
            if (otherProductId != null) {
                return false;
            }
        } else if (!productId.equals(otherProductId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer productId = this.productId;
        // A null id hashes to 0 ^ 1000003 = 1000003; id 5 gives 5 ^ 1000003 = 1000006.
        return (productId == null ? 0 : productId.hashCode()) ^ 1000003;
    }

    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
