/*
 * A lifecycle owner that also exposes a saved state registry controller.
 */
package app.savedstate;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateOwner extends LifecycleOwner {
    app.savedstate.SavedStateRegistryController getSavedStateRegistry();
}
