/*
 * Process-wide singleton holding one instance each of three stores, created together with the
 * locator. getInstance uses double-checked locking. The volatile field lets the unlocked null
 * check see a fully built instance, and the lock ensures only one instance is built when threads
 * race on first use.
 */
package unnamed;

public final class ServiceLocator {
    private static final Object lock = new Object();
    private static volatile ServiceLocator instance;
    private FirstStore firstStore = new FirstStore();
    private SecondStore secondStore = new SecondStore();
    private ThirdStore thirdStore = new ThirdStore();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        if (instance == null) {
            Object localObject = lock;
            synchronized (localObject) {
                if (instance == null) {
                    instance = new ServiceLocator();
                }
            }
        }
        return instance;
    }

    public ThirdStore getThirdStore() {
        return thirdStore;
    }

    public SecondStore getSecondStore() {
        return secondStore;
    }

    public FirstStore getFirstStore() {
        return firstStore;
    }
}
