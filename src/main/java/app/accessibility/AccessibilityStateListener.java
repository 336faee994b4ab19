/*
 * Keeps the shared service state's list of enabled accessibility services in step with the system
 * accessibility switch, and replaces the list on each change.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AccessibilityServiceState service;

    public AccessibilityStateListener(AccessibilityServiceState accessibilityServiceState) {
        this.service = accessibilityServiceState;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean z) {
        List list;
        AccessibilityServiceState accessibilityServiceState = this.service;
        // When accessibility turns on, -1 asks for services of every feedback type; when it turns
        // off, the list is emptied without querying the manager.
        if (z) {
            list = accessibilityServiceState.accessibilityManager.getEnabledAccessibilityServiceList(-1);
        } else {
            list = CollectionsKt.emptyList();
        }
        accessibilityServiceState.enabledServices = list;
    }
}
