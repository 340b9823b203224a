/*
 * An abstract source of random ints and bytes, where nextBytes allocates an array of the requested
 * size and fills it through fillBytes. The Default companion forwards every call to one
 * platform-created instance, built when the companion initializes.
 */
package unnamed

import java.io.Serializable

public abstract class RandomSource {

    public open fun nextBytes(size: Int): ByteArray = fillBytes(ByteArray(size))

    public abstract fun fillBytes(array: ByteArray): ByteArray

    public abstract fun nextInt(): Int

    public abstract fun nextIntUntil(until: Int): Int

    internal companion object Default : RandomSource(), Serializable {
        private val defaultInstance: RandomSource = PlatformRandomSource.create()

        override fun nextInt(): Int = defaultInstance.nextInt()
        override fun nextBytes(size: Int): ByteArray = defaultInstance.nextBytes(size)
        override fun nextIntUntil(until: Int): Int = defaultInstance.nextIntUntil(until)
        override fun fillBytes(array: ByteArray): ByteArray = defaultInstance.fillBytes(array)
    }
}
