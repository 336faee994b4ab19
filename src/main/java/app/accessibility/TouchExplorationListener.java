/*
 * Refreshes the shared list of enabled accessibility services whenever touch exploration is
 * switched on or off.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AccessibilityServiceState service;

    public TouchExplorationListener(AccessibilityServiceState accessibilityServiceState) {
        this.service = accessibilityServiceState;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        AccessibilityServiceState accessibilityServiceState = this.service;
        // The flag is ignored: both on and off re-query the manager, with -1 asking for every
        // feedback type.
        accessibilityServiceState.enabledServices = accessibilityServiceState.accessibilityManager.getEnabledAccessibilityServiceList(-1);
    }
}
