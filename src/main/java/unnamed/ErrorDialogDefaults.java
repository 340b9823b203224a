/*
 * Each helper forwards to one FileVersionView method and uses the bits of mask to swap chosen
 * arguments for defaults before the call; a non-null handler throws UnsupportedOperationException
 * instead.
 */
package unnamed;

import com.sysabex.lifebox.business.R;

public abstract class ErrorDialogDefaults {
    public static void showErrorDialog(FileVersionView view, Integer titleRes, Integer messageRes, String message, Integer iconRes, int buttonTextRes, Integer secondaryTextRes, Throwable error, boolean cancelable, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showErrorDialog");
        } else {
            // Bits 1, 2, 4, 8, 32 and 64 null out title, message res, message text, icon,
            // secondary text and error; bit 16 swaps in R.string.ok as the button text; bit 128
            // forces cancelable to true. For example, mask 144 (16+128) changes only the button
            // text and cancelable.
            view.showDetailedError((mask & 1) != 0 ? null : titleRes, (mask & 2) != 0 ? null : messageRes, (mask & 4) != 0 ? null : message, (mask & 8) != 0 ? null : iconRes, (mask & 16) != 0 ? R.string.ok : buttonTextRes, (mask & 32) != 0 ? null : secondaryTextRes, (mask & 64) != 0 ? null : error, (mask & 128) != 0 ? true : cancelable);
        }
    }

    public static void showInternetErrorDialog(FileVersionView view, Throwable error, boolean cancelable, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showInternetErrorDialog");
        } else {
            view.showFatalError((mask & 1) != 0 ? null : error, (mask & 2) != 0 ? true : cancelable);
        }
    }

    public static void showQuotaIsFullDialog(FileVersionView view, Throwable error, String message, boolean cancelable, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showQuotaIsFullDialog");
        } else {
            // Here bit 2 gives an empty message instead of null, and bit 4 forces cancelable to
            // true.
            view.showErrorMessage((mask & 1) != 0 ? null : error, (mask & 2) != 0 ? "" : message, (mask & 4) != 0 ? true : cancelable);
        }
    }
}
