// Stand-in for the object pool library's pool type: acquire gives a stored instance or null, release stores one.
package pool;

public interface ObjectPool {
  Object acquire();

  boolean release(Object instance);
}
