package unnamed

/**
 * An immutable version made of [major], [minor] and [patch] components.
 */
public class Version(private val major: Int, private val minor: Int, private val patch: Int) : Comparable<Version> {
    private val packed: Int = packVersion(major, minor, patch)

    /**
     * Packs the components into a single int.
     * Each component must be in the range of [0..255].
     *
     * @throws IllegalArgumentException if any of the numbers are outside the allowed range.
     */
    private fun packVersion(major: Int, minor: Int, patch: Int): Int {
        // 255 is the most that fits in 8 bits, so components never overlap after packing.
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // Example: 1.2.3 packs to 65536 + 512 + 3 = 66051. The result is at most 16777215, so
        // comparing by difference cannot overflow.
        return major.shl(16) + minor.shl(8) + patch
    }

    /**
     * Returns difference between two versions
     */
    public fun compareVersion(other: Version): Int = packed - other.packed

    /**
     * Compares two versions
     */
    override operator fun compareTo(other: Version): Int = compareVersion(other)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version) return false
        // Packing is one-to-one within the allowed range, so equal packed values mean equal
        // components.
        return this.packed == other.packed
    }

    /**
     * Matches equals, since both use only the packed value.
     */
    override fun hashCode(): Int = packed

    override fun toString(): String = "$major.$minor.$patch"

    public companion object {
        /**
         * Version supplied by [VersionProvider].
         */
        @JvmField
        public val DEFAULT: Version = VersionProvider.getVersion()
    }
}
