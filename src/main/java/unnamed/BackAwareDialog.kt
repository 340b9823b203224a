package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/** A dialog that asks isBackBlocked first on a back press: a blocked press leaves it open. */
open class BackAwareDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {

    open fun isBackBlocked(): Boolean = false

    @Deprecated("Dialog back handling")
    override fun onBackPressed() {
        if (!isBackBlocked()) {
            super.onBackPressed()
        }
    }
}
