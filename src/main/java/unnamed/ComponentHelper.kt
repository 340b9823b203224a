/*
 * Provides helpers for showing and hiding the soft keyboard through the system InputMethodManager,
 * and for switching which launcher icon or activity alias component is enabled through the
 * PackageManager. The keyboard helpers are independent of each other. setLauncherIcon reads the
 * current state through isComponentEnabled before it enables anything.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object ComponentHelper {
    /** Callers reach the object through instance. */
    @JvmField
    val instance: ComponentHelper = this

    /**
     * Builds the component name from the app's own package and the icon's activityName, then maps
     * the stored enabled setting to a Boolean. Any other state, such as explicitly disabled,
     * yields false.
     */
    private fun isComponentEnabled(context: Context, icon: LauncherIcon): Boolean {
        val componentName = ComponentName(context.packageName, icon.activityName)
        return when (context.packageManager.getComponentEnabledSetting(componentName)) {
            // A component in its default state counts as enabled only for the default icon
            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> icon == LauncherIcon.DEFAULT
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
            else -> false
        }
    }
    /**
     * Does nothing when the activity is null or no view currently has focus, because the focused
     * view's window token is needed to dismiss the keyboard.
     */
    fun hideKeyboard(activity: Activity?) {
        var view = activity?.currentFocus
        if (activity != null && view != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Clears the view's focus before hiding the keyboard. Nothing happens when the activity is
     * null.
     */
    fun hideKeyboardFromView(activity: Activity?, view : View) {
        if (activity != null) {
            view.clearFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken,0)

        }
    }

    /**
     * Returns early when the requested icon is already active, so no component states are
     * rewritten. Otherwise it walks every LauncherIcon, passing true only for iconType and false
     * for each other icon.
     */
    fun setLauncherIcon(context: Context, iconType: LauncherIcon) {
        if (isComponentEnabled(context, iconType)) {
            return
        }

        LauncherIcon.values().forEach { icon ->
            context.packageManager.setComponentEnabled(context,
                icon.activityName,
                iconType == icon)
        }
    }

    /**
     * Unlike setLauncherIcon, there is no early-exit check here, so every alias is rewritten on
     * each call: true for activityType and false for the rest.
     */
    fun setActivityAlias(activity: Activity, activityType: ActivityAlias) {
        ActivityAlias.values().forEach {
            activity.packageManager.setComponentEnabled(activity,
                it.activityName,
                activityType == it)
        }
    }

    /**
     * Focus is requested before showSoftInput, so the keyboard opens for the EditText.
     */
    fun showKeyboard(context: Context, editText: EditText) {
        editText.requestFocusFromTouch()
        val lManager = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        lManager.showSoftInput(editText, 0)
    }

    /**
     * Same as showKeyboard, but the InputMethodManager comes from the view's own context.
     */
    fun showKeyboardForView(view: View) {
        view.requestFocusFromTouch()
        val lManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        lManager.showSoftInput(view, 0)
    }
}
