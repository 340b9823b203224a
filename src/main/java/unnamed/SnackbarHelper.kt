/*
 * Builds and shows Material snackbars that sit above an inflated spacer view instead of the
 * screen's bottom edge, then restyles their background, fonts and action color. Each public show
 * method returns early on a null target, builds the snackbar with Snackbar.make and passes it
 * through configSnackBar. That step finds a CoordinatorLayout or FrameLayout ancestor, adds the
 * spacer there, sizes it and anchors the snackbar to it. A dismiss callback removes the spacer
 * again and reports whether the action succeeded. Exceptions during building or showing go to a
 * shared Crashlytics logger instead of propagating.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sysabex.lifebox.business.R
import java.util.concurrent.atomic.AtomicBoolean

class SnackbarHelper {
    /**
     * Catches Exception but not Error, so an Error still propagates; showSnackbarWithAction
     * catches Throwable instead.
     */
    private fun runSafely(crashLogger: (Throwable) -> Unit, action: () -> Unit) {
        try {
            action()
        } catch (e: Exception) {
            crashLogger(e)
        }
    }

    private fun Snackbar.configSnackBar(
        target: View,
        actionOnDismiss: (success: Boolean) -> Unit = {},
        snackBarActionClicked: AtomicBoolean? = null
    ): Snackbar {

        // Throws if no suitable ancestor exists; because that happens before addView, no spacer is
        // left behind and the caller's catch logs it.
        val rootLayout = findSnackbarParent(target)

        // Spacer view the snackbar is anchored to, keeping it clear of bottom bars
        val dummyView =
            LayoutInflater.from(rootLayout.context)
                .inflate(R.layout.view_dummy_snackbar_margin, rootLayout, false)
        rootLayout.addView(dummyView)

        // Registered before show so that every dismissal path, including swipe, timeout and
        // action, cleans up the spacer.
        val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // Unregisters itself so the spacer removal and the dismiss report run at most once
                // per registration.
                this@configSnackBar.removeCallback(this)
                rootLayout.removeView(dummyView)
                // Reports false when no flag was supplied, so callers without an action always see
                // false.
                actionOnDismiss(snackBarActionClicked?.get() ?: false)
            }
        }
        addCallback(callback)

        // Spacer height is the chosen bottom spacing minus the default margin, truncated by toInt;
        // with hypothetical values of 72.5px and 8px, params.height becomes 64.
        if (rootLayout is CoordinatorLayout) {
            val params = dummyView.layoutParams as CoordinatorLayout.LayoutParams
            val resources = context.resources
            val height =
                if (rootLayout.indexOfChild(target) == -1) {
                    params.gravity = Gravity.BOTTOM
                    (if (
                        rootLayout.isViewVisible(R.id.tl_main_tab)
                    ) {
                        resources.getDimension(R.dimen.snackbar_bottom_spacing)
                    } else {
                        resources.getDimension(R.dimen.snackbar_bottom_spacing_from_fab)
                    }) - resources.getDimension(R.dimen.snackbar_default_margin)

                } else {
                    params.anchorId = target.id
                    (resources.getDimension(R.dimen.snackbar_bottom_spacing_from_fab)) - (resources.getDimension(
                        R.dimen.snackbar_default_margin
                    ))
                }
            params.height = height.toInt()
            dummyView.layoutParams = params
        } else if (rootLayout is FrameLayout) {
            val params = dummyView.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.BOTTOM
            val resources = context.resources
            val height = (if (
                rootLayout.isViewVisible(R.id.tl_main_tab)
            ) {
                resources.getDimension(R.dimen.snackbar_bottom_spacing)
            } else {
                resources.getDimension(R.dimen.snackbar_bottom_spacing_from_fab)
            }) - resources.getDimension(R.dimen.snackbar_default_margin)
            params.height = height.toInt()
            dummyView.layoutParams = params
        }

        // Anchoring to the spacer lifts the snackbar above it by the spacer's height.
        anchorView = dummyView
        view.background =
            ContextCompat.getDrawable(
                context,
                R.drawable.snackbar_background,
            )
        // This is only a default; showSnackbarWithActivity and showSnackbarWithAction overwrite it
        // with their own color argument.
        setActionTextColor(ContextCompat.getColor(context, R.color.titleColor))

        // The text view of the Material snackbar layout.
        val snackbarTextId = com.google.android.material.R.id.snackbar_text
        val textView = view.findViewById<TextView>(snackbarTextId)
        // The safe call skips styling if the Material layout lacks this id.
        textView?.let {
            it.typeface = ResourcesCompat.getFont(it.context, R.font.gt_america_regular)
            // Replaces only the additive spacing and keeps the existing multiplier.
            it.setLineSpacing(4.dp, it.lineSpacingMultiplier)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }

        val snackbarActionId = com.google.android.material.R.id.snackbar_action
        val actionView = view.findViewById<TextView>(snackbarActionId)
        actionView?.let {
            it.typeface = ResourcesCompat.getFont(it.context, R.font.gt_america_medium)
        }

        return this
    }

    /**
     * Walks up from the target and returns the first CoordinatorLayout or the activity content
     * frame. Otherwise it returns the last FrameLayout passed, which is the outermost one, and
     * throws on the !! if there was none.
     */
    private fun findSnackbarParent(target: View?): ViewGroup {
        var fallbackFrame: ViewGroup? = null
        var current: View? = target
        while (current != null) {
            if (current is CoordinatorLayout) {
                return current
            }
            if (current is FrameLayout) {
                if (current.id == android.R.id.content) {
                    return current
                }
                fallbackFrame = current
            }
            val parent = current.parent
            // The walk stops at a parent that is not a View, such as the view root.
            current = parent as? View
        }
        return fallbackFrame!!
    }

    fun showSnackbarWithActivity(
        target: View?,
        activity: Activity,
        msgId: Int,
        actionTextId: Int,
        duration: Int = Snackbar.LENGTH_LONG,
        action: (Activity) -> Boolean = { false },
        actionOnDismiss: (chosenAction: Boolean) -> Unit = {},
        textColor: Int = R.color.snackBarActionTextColor,
        triggerChosenActionCallback: Boolean = true
    ): Snackbar? {
        if (target == null) return null

        val message = activity.resources.getText(msgId).toString()
        // Holds the boolean returned by the action so the dismiss callback can pass it to
        // actionOnDismiss.
        val actionClicked = AtomicBoolean(false)
        var returnableSnackBar: Snackbar? = null

        this.runSafely(
            crashLogger,
            {
                // Assigned before configuration, so once make succeeds the caller gets this
                // instance even if a later step throws and show is never reached.
                returnableSnackBar = Snackbar.make(target, message, duration)
                val snackBar = returnableSnackBar!!.also {
                    it.configSnackBar(target, actionOnDismiss, actionClicked)
                    if (triggerChosenActionCallback) {
                        // Snackbar's own action handling dismisses the bar after the listener
                        // runs, so in this branch a tap both records the result and closes the
                        // snackbar.
                        it.setAction(actionTextId) {
                            actionClicked.set(
                                action(activity)
                            )
                        }
                    } else {
                        // The empty listener only makes the action button appear. The click
                        // handler is replaced in onShown, so a tap runs the action without
                        // setAction's built-in dismissal.
                        it.setAction(
                            actionTextId
                        ) { }
                        it.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                            override fun onShown(transientBottomBar: Snackbar?) {
                                super.onShown(transientBottomBar)
                                transientBottomBar?.view?.findViewById<View?>(com.google.android.material.R.id.snackbar_action)
                                    ?.setOnClickListener {
                                        actionClicked.set(
                                            action(activity)
                                        )
                                    }
                            }
                        })
                    }

                    // Overrides the titleColor default set by configSnackBar.
                    it.setActionTextColor(
                        ContextCompat.getColor(
                            target.context,
                            textColor
                        )
                    )
                }
                snackBar.show()
            }
        )

        return returnableSnackBar
    }

    fun showSnackbarWithAction(
        target: View?,
        message: String,
        duration: Int = Snackbar.LENGTH_INDEFINITE,
        actionTextId: Int = R.string.ok,
        action: (view: Context) -> Boolean = { false },
        actionTextColor: Int = R.color.snackBarActionTextColor,
        onDismiss: () -> Unit = {},
    ): Snackbar? {
        if (target == null) return null
        // Any Throwable here, including failures in configSnackBar, is logged and turns into a
        // null return.
        return try {
            val snackBar = Snackbar.make(target, message, duration)
            snackBar
                .configSnackBar(target)
                .setAction(actionTextId) {
                    action(target.context)
                }
                .setActionTextColor(
                    ContextCompat.getColor(
                        target.context,
                        actionTextColor
                    )
                )
                .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    // Runs alongside configSnackBar's own dismiss callback, which removes the
                    // spacer.
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        onDismiss()
                    }


                })

            snackBar.show()
            snackBar
        } catch (exception: Throwable) {
            crashLogger(exception)
            null
        }
    }


    fun showSnackbarResId(
        target: View?,
        @StringRes messageId: Int,
        duration: Int = Snackbar.LENGTH_LONG,
        actionOnDismiss: (chosenAction: Boolean) -> Unit = {},
    ) {
        if (target == null) return

        // No action is attached, so this flag stays false and actionOnDismiss always receives
        // false.
        val snackBarActionClicked: AtomicBoolean = AtomicBoolean(false)
        this.runSafely(
            crashLogger,
            {
                val snackBar = Snackbar.make(target, messageId, duration)
                snackBar.configSnackBar(target, actionOnDismiss, snackBarActionClicked).show()
            }
        )
    }

    fun showSnackbarText(
        target: View?,
        message: String,
        duration: Int = Snackbar.LENGTH_LONG,

        ) {
        if (
            target == null
        ) return

        // Failures are logged and nothing is returned, so callers cannot tell whether the snackbar
        // appeared.
        this.runSafely(
            crashLogger,
            {
                val snackBar = Snackbar.make(target, message, duration)
                snackBar.configSnackBar(target).show()
            }
        )

    }


    /**
     * findViewById also searches the receiver's descendants, so this checks the tab bar anywhere
     * under the snackbar root.
     */
    private fun View.isViewVisible(viewId: Int): Boolean {
        val view = findViewById<View?>(viewId) ?: return false
        return view.visibility == View.VISIBLE
    }

    companion object {
        /**
         * Held in the companion object, so all SnackbarHelper instances share this one logger,
         * which records each caught exception as a non-fatal Crashlytics report.
         */
        private val crashLogger: (Throwable) -> Unit = { exception ->
            FirebaseCrashlytics
                .getInstance()
                .recordException(exception)
        }
    }
}
