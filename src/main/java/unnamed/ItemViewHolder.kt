/*
 * Builds RecyclerView view holders from any layout resource; the private constructor leaves create
 * as the only way to get one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the view itself; the
         * parent still supplies the layout params.
         */
        fun create(layoutRef: Int, parent: ViewGroup): ItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(layoutRef, parent, false)
            return ItemViewHolder(view)
        }
    }

}
