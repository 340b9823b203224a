package unnamed

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher that hands each edited text, as a String, to one callback. */
class TextWatcherAdapter(private val onChanged: (String) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) = onChanged(s.toString())
}
