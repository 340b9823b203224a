/*
 * Wraps a java.text word BreakIterator and forwards following, previous and setText to it. Both
 * API branches create the same kind of iterator in different fields, and since init and current
 * test the same flag, the non-null assertions always find the one that was set.
 */
package unnamed

import android.os.Build
import java.text.BreakIterator

class WordBreaker {

    private var breakIteratorApi24: BreakIterator? = null
    private var breakIteratorLegacy: BreakIterator? = null

    init {
        if (isApi24OrAbove) {
            breakIteratorApi24 = BreakIterator.getWordInstance()
        } else {
            breakIteratorLegacy = BreakIterator.getWordInstance()
        }
    }

    private fun current(): BreakIterator {
        return if (isApi24OrAbove) {
            breakIteratorApi24!!
        } else {
            breakIteratorLegacy!!
        }
    }

    fun following(offset: Int): Int {
        return current().following(offset)
    }

    fun previous(): Int {
        return current().previous()
    }

    fun setText(text: String) {
        current().setText(text)
    }

    companion object {
        private val isApi24OrAbove = Build.VERSION.SDK_INT >= 24
    }
}
