package unnamed

import androidx.lifecycle.MutableLiveData

/** Tells the observers that the value held was changed in place. */
fun <T> MutableLiveData<T>.notifyDataSetChanged() {
    value = value
}
