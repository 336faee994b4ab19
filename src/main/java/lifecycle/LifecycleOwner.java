/*
 * Source of lifecycle state that adds and removes LifecycleObserver callbacks.
 */
package lifecycle;

public interface LifecycleOwner {
    void addObserver(LifecycleObserver observer);

    void removeObserver(LifecycleObserver observer);

    LifecycleState getState();
}
