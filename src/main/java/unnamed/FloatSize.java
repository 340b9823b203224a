/*
 * Immutable width-and-height pair of floats with value equality and a "WxH" text form, such as
 * "2.0x3.0" for width 2 and height 3.
 */
package unnamed;

public final class FloatSize {
    private final float height;
    private final float width;

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final float getHeight() {
        return this.height;
    }

    public final float getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        // Fields are compared with ==, so a NaN width or height never matches the same values held
        // in another FloatSize.
        return (other instanceof FloatSize) && this.width == ((FloatSize) other).width && this.height == ((FloatSize) other).height;
    }

    @Override
    public int hashCode() {
        // XOR of the two bit patterns makes swapped sizes collide: 2x3 and 3x2 hash alike but are
        // not equal.
        return Float.floatToIntBits(this.width) ^ Float.floatToIntBits(this.height);
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }
}
