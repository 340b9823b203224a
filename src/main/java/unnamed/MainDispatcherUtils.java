package unnamed;

import java.util.List;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class MainDispatcherUtils {
    static final BaseBottomSheet missingDispatcher(Throwable th, final String str) {
        if (th != null) {
            // sneakyThrow rethrows the original throwable unchanged, checked or not, so this throw
            // never completes with a returned value.
            throw MainDispatcherUtils.<RuntimeException>sneakyThrow(th);
        }
        // With no cause, the IllegalStateException from throwMissingMainDispatcher escapes here;
        // the next throw is unreachable and only ends the method with a statement.
        throwMissingMainDispatcher();
        throw new KotlinNothingValueException();
    }

    public static final boolean isMissing(final MainDispatcher dispatcher) {
        return dispatcher.immediate() instanceof BaseBottomSheet;
    }

    public static final Void throwMissingMainDispatcher() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    public static final MainDispatcher tryCreateDispatcher(final MainDispatcherFactory mainDispatcherFactory, final List list) {
        try {
            return mainDispatcherFactory.createDispatcher(list);
        }
        catch (final Throwable t) {
            return missingDispatcher(t, mainDispatcherFactory.hintOnError());
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
