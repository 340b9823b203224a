/*
 * Reads Compose's global pointer keyboard modifiers as a raw int. A no-op helper sits beside it.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerKeyboardModifiers;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.platform.WindowInfoImpl;

public abstract class KeyboardModifierUtils {

    /**
     * Obtains the set of [PointerKeyboardModifiers] that are currently being pressed.
     */
    public static int getKeyboardModifiers(WindowInfo $this$keyboardModifiers) {
        // Ignores the WindowInfo argument and reads the global state on WindowInfoImpl.Companion,
        // then unboxes the inline class to its int bits.
        return ((PointerKeyboardModifiers)
                WindowInfoImpl.Companion
                        .getGlobalKeyboardModifiers$ui_release()
                        .getValue()).unbox_impl();
    }

    public static void noOp() {
    }
}
