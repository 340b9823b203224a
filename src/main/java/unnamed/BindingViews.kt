package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Runs block on the binding that this (bound) view's layout was inflated with. */
inline fun <reified T : ViewDataBinding> View.typed(block: T.() -> Unit) {
    DataBindingUtil.getBinding<T>(this)!!.block()
}
