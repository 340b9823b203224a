/*
 * Holder pairing a SavedStateHandle with a Compose Saver and an initializer function, all fixed at
 * construction as public final fields; nothing here reads or restores state.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.functions.Function0;

public final class SavedStateHolder implements StateHolder {

    public final SavedStateHandle savedStateHandle;
    public final Saver saver;
    public final Function0 init;

    public SavedStateHolder(SavedStateHandle savedStateHandle, Saver saver, Function0 function0) {
        this.savedStateHandle = savedStateHandle;
        this.saver = saver;
        this.init = function0;
    }
}
