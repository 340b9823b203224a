/*
 * Builds object pools on top of androidx Pools.SynchronizedPool: a FactoryPool wrapper creates a
 * new object through a Factory when the inner pool is empty, flips the in-pool flag of Poolable
 * objects on acquire and release, and runs a Resetter before each release. createPool uses a
 * resetter that does nothing, createListPool uses one that clears ArrayLists, and
 * createDefaultPool is a list pool holding up to 20 lists.
 */
package unnamed;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public abstract class PoolFactory {
    private static final Resetter noOpResetter = new Resetter() {
        @Override
        public void reset(Object object) {
        }
    };

    private static Pools.Pool attachFactory(Pools.Pool pool, Factory factory) {
        Resetter resetter = getNoOpResetter();
        return newPool(pool, factory, resetter);
    }

    private static Pools.Pool newPool(Pools.Pool wrappedPool, Factory factory, Resetter resetter) {
        return new FactoryPool(wrappedPool, factory, resetter);
    }

    private static Resetter getNoOpResetter() {
        return noOpResetter;
    }

    public static Pools.Pool createPool(int size, Factory factory) {
        // The synchronized pool lets acquire and release be called from several threads; size caps
        // how many idle objects are kept.
        Pools.Pool pool = new Pools.SynchronizedPool(size);
        Pools.Pool factoryPool = attachFactory(pool, factory);
        return factoryPool;
    }

    public static Pools.Pool createDefaultPool() {
        return createListPool(20);
    }

    private static final class FactoryPool implements Pools.Pool {
        private final Pools.Pool pool;
        private final Factory factory;
        private final Resetter resetter;

        FactoryPool(Pools.Pool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public Object acquire() {
            // The inner pool returns null when it is empty, which is the only case that calls the
            // factory.
            Object instance = this.pool.acquire();
            if (instance == null) {
                instance = this.factory.create();
                // Level 2 is Log.VERBOSE, so creation is logged only when verbose logging is
                // enabled for the tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + instance.getClass());
                }
            }

            // Objects that are not Poolable pass through without state tracking.
            if (instance instanceof Poolable) {
                PoolState state = ((Poolable) instance).getPoolState();
                state.setInPool(false);
            }

            return instance;
        }

        public boolean release(Object instance) {
            if (instance instanceof Poolable) {
                PoolState state = ((Poolable) instance).getPoolState();
                state.setInPool(true);
            }

            // The object is reset before it goes back, so the next acquire gets a cleared
            // instance. If the pool is full, release returns false and the object is not kept.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    public interface Factory {
        Object create();
    }

    public interface Poolable {
        PoolState getPoolState();
    }

    public interface Resetter {
        void reset(Object object);
    }

    public static Pools.Pool createListPool(int size) {
        Pools.Pool pool = new Pools.SynchronizedPool(size);
        Factory factory = new Factory() {
            public List create() {
                return new ArrayList();
            }
        };

        Resetter resetter = new Resetter() {
            public void clearList(List list) {
                list.clear();
            }

            // Casts to List, so this resetter works only with pools whose factory creates lists,
            // as the one above does.
            public void reset(Object object) {
                this.clearList((List) object);
            }
        };

        return newPool(pool, factory, resetter);
    }
}
