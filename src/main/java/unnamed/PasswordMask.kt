/*
 * Masks displayed text by showing every character as '*' while keeping the original length.
 * Because the length is kept, cursor and selection positions still line up with the real text.
 */
package unnamed

import android.text.method.PasswordTransformationMethod
import android.view.View

object PasswordMask: PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return MaskedText(source)
    }

    private class MaskedText(private val source: CharSequence): CharSequence {

        override val length: Int
            get() = source.length

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            // Slices stay masked, so any subrange also shows only asterisks.
            return MaskedText(source.subSequence(startIndex, endIndex))
        }

        override fun get(index: Int): Char {
            return '*'
        }

        companion object
    }

}
