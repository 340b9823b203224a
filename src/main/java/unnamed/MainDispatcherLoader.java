/*
 * Picks the main coroutine dispatcher once, during class initialization, and keeps it in the
 * static mainDispatcher field for every later reader. loadDispatcher discovers
 * MainDispatcherFactory implementations through ServiceLoader, using the factory interface's own
 * class loader. It passes the chosen factory together with the full list to
 * DispatcherFactorySupport. Every path ends in some dispatcher, because each failure route falls
 * back to a placeholder.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherLoader {

    public static final MainDispatcherLoader INSTANCE = new MainDispatcherLoader();

    public static final MainDispatcher mainDispatcher;

    static {
        SystemProps.readBoolean("kotlinx.coroutines.fast.service.loader", true);
        // INSTANCE is initialized just above, so the instance call here already has its object;
        // swapping the two static fields would break that.
        mainDispatcher = INSTANCE.loadDispatcher();
    }

    private MainDispatcherLoader() {
    }

    // Uses the factory with the highest load priority, or a placeholder dispatcher when none works.
    private final MainDispatcher loadDispatcher() {
        MainDispatcher dispatcher;
        try {
            Iterator services = ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator();
            // Collecting the iterator into a list lets the factories be scanned for priority and
            // then passed whole to tryCreateDispatcher.
            List factories = SequenceUtils.toList(SequenceUtils.asSequence(services));
            Iterator iterator = factories.iterator();
            Object result;
            if (!iterator.hasNext()) {
                result = null;
            } else {
                result = iterator.next();
                if (iterator.hasNext()) {
                    int maxPriority = ((MainDispatcherFactory) result).getLoadPriority();
                    do {
                        Object next = iterator.next();
                        int priority = ((MainDispatcherFactory) next).getLoadPriority();
                        // Strict less-than keeps the earliest factory on ties; for example,
                        // priorities 2, 5, 5 pick the second factory.
                        if (maxPriority < priority) {
                            result = next;
                            maxPriority = priority;
                        }
                    } while (iterator.hasNext());
                }
            }
            MainDispatcherFactory mainDispatcherFactory = (MainDispatcherFactory) result;
            // A missing factory and a null dispatcher both lead to the placeholder made without a
            // cause.
            dispatcher = mainDispatcherFactory != null ? DispatcherFactorySupport.tryCreateDispatcher(mainDispatcherFactory, factories) : null;
            if (dispatcher == null) {
                dispatcher = DispatcherFactorySupport.missingDispatcherWithDefaults(null, null, 3, null);
            }
        } catch (Throwable e) {
            // Any Throwable thrown while loading, Errors included, becomes the cause given to the
            // placeholder.
            dispatcher = DispatcherFactorySupport.missingDispatcherWithDefaults(e, null, 2, null);
        }
        return dispatcher;
    }
}
