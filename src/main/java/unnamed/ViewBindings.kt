/*
 * Data binding adapters that map layout attributes onto view properties. Most are one-line
 * setters. bindText keeps a two-way link between an EditText and a BindableString by storing the
 * current object and its watcher in a view tag. The password adapters swap the masking method
 * while keeping cursor and typeface, and the margin adapters rewrite the layout params. They run
 * whenever a bound expression changes, so each must cope with repeated calls carrying the same
 * value.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.method.MovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.util.Pair
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.sysabex.lifebox.business.R
import tr.com.sysabex.ui.view.LabelsView
import tr.com.sysabex.util.android.databinding.BindableString

object ViewBindings {

    @JvmStatic
    @BindingAdapter("object")
    fun bindText(view: EditText, bindableString: BindableString) {

        // The tag holds the bound object paired with its watcher, so a rebind can tell whether the
        // object changed and detach the old watcher.
        val oldObject = view.getTag(R.id.bound_observable) as? Pair<*, *>

        // Identity comparison: rebinding the same BindableString keeps the existing watcher, so
        // watchers don't pile up on the view.
        if (oldObject == null || oldObject.first !== bindableString) {


            if (oldObject != null) {
                view.removeTextChangedListener(oldObject.second as TextWatcherAdapter)
            }


            val newWatcher = TextWatcherAdapter { editable ->
                bindableString.set(editable)
            }

            view.setTag(R.id.bound_observable, Pair(bindableString, newWatcher))

            view.addTextChangedListener(newWatcher)


        }


        // Writes only when the text differs; otherwise setText would move the cursor and fire the
        // watcher, which writes the same value back.
        val newValue = bindableString.get()

        if (view.text.toString() != newValue) {

            view.setText(newValue)

        }
    }

    @JvmStatic
    @BindingAdapter("password_visibility")
    fun setPasswordVisibility(editText: EditText, show: Boolean) {

        // Changing the transformation method can reset the cursor and typeface, so both are
        // captured first and restored after.
        val selection = editText.selectionStart

        val typeface = editText.typeface

        editText.transformationMethod = if (show) null else PasswordTransformationMethod.getInstance()


        editText.setSelection(selection)

        editText.typeface = typeface


    }

    @JvmStatic
    @BindingAdapter("password_visibility_custom")
    fun setPasswordVisibilityCustom(editText: EditText, show: Boolean) {

        val selection = editText.selectionStart

        val typeface = editText.typeface

        // Same as setPasswordVisibility but masks with PasswordMask.
        editText.transformationMethod = if (show) null else PasswordMask


        editText.setSelection(selection)

        editText.typeface = typeface


    }

    @JvmStatic
    @BindingAdapter("announce_focus")
    fun announceFocus(view: View, focus: Boolean) {

        if (focus)

            // The focus event is sent 500 ms later rather than at bind time; false schedules
            // nothing.
            view.postDelayed({

                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)


            }, 500L)


    }

    @JvmStatic
    @BindingAdapter("bold")
    fun setBold(textView: TextView, shouldBeBold: Boolean) {

        if (shouldBeBold) {

            // A null typeface with a style picks the default family, so any custom font is
            // replaced.
            textView.setTypeface(null, Typeface.BOLD)

        } else {

            textView.setTypeface(null, Typeface.NORMAL)

        }
    }


    @JvmStatic
    @BindingAdapter("circle_radius")
    fun setLabelCircleRadius(labelsView: LabelsView, circleRadius: Int) {

        labelsView.circleRadius = circleRadius
    }

    @JvmStatic
    @BindingAdapter("start_drawable")
    fun setDrawableStart(view: TextView, res: Int) {

        // res goes to the left slot and 0 to the others, so other compound drawables are removed;
        // res 0 removes them all.
        view.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)

    }

    @JvmStatic
    @BindingAdapter("typeface")
    fun setTypefaceValue(textView: TextView, typeface: Typeface) {

        textView.typeface = typeface

    }

    @JvmStatic
    @BindingAdapter("view_id")
    fun setViewId(view: View, id: Int) {

        view.id = id
    }

    @JvmStatic
    @BindingAdapter(value = ["colors"])
    fun setLabelColors(labelsView: LabelsView, colors: List<Int>?) {

        // A null list is bound as empty.
        labelsView.colors = colors ?: emptyList()
    }

    @JvmStatic
    @BindingAdapter("margin_bottom")
    fun setBottomMargin(view: View, bottomMargin: Int) {

        // The cast throws if the layout params are not margin params; reassigning them requests a
        // new layout.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.bottomMargin = bottomMargin

        view.layoutParams = layoutParams


    }

    @JvmStatic
    @BindingAdapter("margin_end")
    fun setEndMargin(view: View, endMargin: Int) {

        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.marginEnd = endMargin

        view.layoutParams = layoutParams


    }

    @JvmStatic
    @BindingAdapter("margin_start")
    fun setStartMargin(view: View, startMargin: Int) {

        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.marginStart = startMargin

        view.layoutParams = layoutParams


    }

    @JvmStatic
    @BindingAdapter("margin_top")
    fun setTopMargin(view: View, topMargin: Int) {

        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.topMargin = topMargin

        view.layoutParams = layoutParams


    }

    @JvmStatic
    @BindingAdapter("movementMethod")
    fun setMovementMethod(textView: TextView, movementMethod: MovementMethod) {
        textView.movementMethod = movementMethod

    }

    @JvmStatic
    @BindingAdapter("preview_popup_theme")
    fun setPreviewPopupTheme(toolbar: Toolbar, isDarkTheme: Boolean) {
        if (isDarkTheme) {
            toolbar.popupTheme = R.style.PreviewPopupThemeDark
        } else {
            toolbar.popupTheme = R.style.PreviewPopupThemeLight
        }
    }

    @JvmStatic
    @BindingAdapter("labelStrokeColor")
    fun setLabelStrokeColor(labelsView: LabelsView, color: Int) {
        labelsView.strokeColor = color
    }

    @JvmStatic
    @BindingAdapter("tint")
    fun setImageTint(imageView: ImageView, tintColor: Int?) {
        // A null tint leaves the current tint in place.
        tintColor?.let {
            ImageViewCompat.setImageTintList(imageView,
                ColorStateList.valueOf(it));
        }

    }

    @JvmStatic
    @BindingAdapter("preview_toolbar_theme")
    fun applyPreviewToolbarTheme(toolbar: Toolbar, isDarkTheme: Boolean) {
        val style: Int

        if (isDarkTheme) {
            style = R.style.PreviewToolbarThemeDark
        } else {
            style = R.style.PreviewToolbarThemeLight
        }

        // applyStyle with force true overrides attributes on the context's theme, which the
        // toolbar shares with other views using that context; views already styled keep their
        // look.
        toolbar.context.theme.applyStyle(style, true)
    }


    @JvmStatic
    @BindingAdapter("underlined")
    fun setUnderlined(textView: TextView, isUnderlined: Boolean) {

        // False returns without removing an existing underline.
        if (!isUnderlined) {

            return

        }

        val text = SpannableString(textView.text)

        // One span covers the whole current text; text set later is not underlined by this call.
        text.setSpan(UnderlineSpan(), 0, text.length, 0)

        textView.text = text

    }
}
