// Stand-in for the object pool library's bounded pool: it holds up to maxSize instances and declines more.
package pool;

import java.util.ArrayDeque;

public class SimpleObjectPool implements ObjectPool {
  private final int maxSize;
  private final ArrayDeque<Object> instances = new ArrayDeque<>();

  public SimpleObjectPool(int maxSize) {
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
