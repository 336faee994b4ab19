/*
 * Callback interface with one method per lifecycle step, from create through destroy.
 */
package lifecycle;

public interface LifecycleObserver {
    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();
}
