/*
 * Forwards each call to ThreadLocalRandom.current(), so an instance keeps no state; fillBytes
 * fills the given array in place and returns that same array.
 */
package unnamed

import java.util.concurrent.ThreadLocalRandom

/** The platform's random numbers: those of the calling thread's ThreadLocalRandom. */
internal class PlatformRandomSource private constructor() : RandomSource() {
    override fun fillBytes(array: ByteArray): ByteArray = array.also { ThreadLocalRandom.current().nextBytes(it) }

    override fun nextInt(): Int = ThreadLocalRandom.current().nextInt()

    /**
     * The result lies between 0 and until - 1; an until that is not positive throws
     * IllegalArgumentException.
     */
    override fun nextIntUntil(until: Int): Int = ThreadLocalRandom.current().nextInt(until)

    companion object {
        fun create(): RandomSource = PlatformRandomSource()
    }
}
