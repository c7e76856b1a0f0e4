/*
 * Mutable holder of one pooled flag, false until setPooled changes it.
 */
package app.pool;

public final class PoolState {
    private boolean pooled;

    public void setPooled(boolean pooled) {
        this.pooled = pooled;
    }

    public boolean isPooled() {
        return pooled;
    }
}
