// Stand-in for androidx.core's object pools (an AAR that Maven can't put on the class path).
package androidx.core.util;

import java.util.ArrayDeque;

public final class Pools {
  private Pools() {
  }

  /** Acquire gives a stored instance or null; release stores one. */
  public interface Pool {
    Object acquire();

    boolean release(Object instance);
  }

  /** A bounded pool: it holds up to maxSize instances and declines more. */
  public static class SimplePool implements Pool {
    private final int maxSize;
    private final ArrayDeque<Object> instances = new ArrayDeque<>();

    public SimplePool(int maxSize) {
      this.maxSize = maxSize;
    }

    @Override
    public Object acquire() {
      return instances.poll();
    }

    @Override
    public boolean release(Object instance) {
      return instances.size() < maxSize && instances.add(instance);
    }
  }
}
