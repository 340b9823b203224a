/*
 * Plain holder for a dialog's icon, title, message and two button labels, each exposed through a
 * getter and a setter.
 */
package tr.com.sysabex.data.ui;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;

@StabilityInferred(parameters = 0)
public final class CustomDialogVo extends BaseObservable {
    public static final int $stable = 8;
    /**
     * All five fields start null and the setters only assign them. None of the setters calls a
     * BaseObservable notify method, so a view that is already bound is not told of later changes.
     */
    private Drawable iconDrawable;
    private String message;
    private String negativeButtonText;
    private String positiveButtonText;
    private String title;

    public final Drawable getIconDrawable() {
        return this.iconDrawable;
    }

    public final void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getPositiveButtonText() {
        return this.positiveButtonText;
    }

    public final void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public final void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public final String getNegativeButtonText() {
        return this.negativeButtonText;
    }
}
