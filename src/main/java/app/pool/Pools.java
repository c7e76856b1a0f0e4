/*
 * Builds object pools that wrap an androidx SimplePool. On acquire they fall back to a factory
 * when the pool is empty. On release they reset each instance before storing it, and they flip a
 * pooled flag on Poolable instances.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

import java.util.ArrayList;
import java.util.List;

public abstract class Pools {
    /**
     * Shared resetter for pools whose elements need no cleanup.
     */
    private static final Resetter NOOP_RESETTER = new Resetter() {
        @Override
        public void reset(Object instance) {}
    };

    private static Pool wrap(Pool simplePool, Factory factory) {
        return createLoggingPool(simplePool, factory, getNoopResetter());
    }

    private static Pool createLoggingPool(Pool simplePool, Factory factory, Resetter resetter) {
        return new LoggingPool(simplePool, factory, resetter);
    }

    private static Resetter getNoopResetter() {
        return NOOP_RESETTER;
    }

    public static Pool createPool(int maximumPoolSize, Factory elementFactory) {
        // Uses the no-op resetter, so released objects keep whatever state they had.
        return wrap(new SimplePool(maximumPoolSize), elementFactory);
    }

    public static Pool createDefaultPool() {
        // Default list pool holds up to 20 idle lists.
        return createListPool(20);
    }

    public static Pool createListPool(int maximumPoolSize) {
        // Each released list is cleared before it goes back into the pool, so an acquired list is
        // always empty.
        return createLoggingPool(new SimplePool(maximumPoolSize), new Factory() {
            @Override
            public List create() {
                return new ArrayList();
            }
        }, new Resetter() {
            @Override
            public void reset(Object instance) {
                resetList((List) instance);
            }

            public void resetList(List list) {
                list.clear();
            }
        });
    }

    public interface Factory {
        Object create();
    }

    public interface Resetter {
        void reset(Object instance);
    }

    // Resets released instances, creates new ones when the pool is empty and tracks the pooled state.
    private static final class LoggingPool implements Pool {
        private final Pool delegate;
        private final Factory factory;
        private final Resetter resetter;

        LoggingPool(Pool delegate, Factory factory, Resetter resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(Object instance) {
            // The flag and the reset both happen before the delegate decides whether to keep the
            // instance. SimplePool returns false when full and throws if the instance is already
            // pooled.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().setPooled(true);
            }
            this.resetter.reset(instance);
            return this.delegate.release(instance);
        }

        @Override
        public Object acquire() {
            Object instance = this.delegate.acquire();
            // An empty pool yields null, so a new instance is made; the log line is built only
            // when verbose logging is enabled for the tag.
            if (instance == null) {
                instance = this.factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + instance.getClass());
                }
            }
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().setPooled(false);
            }
            return instance;
        }
    }

    public interface Poolable {
        PoolState getPoolState();
    }
}
