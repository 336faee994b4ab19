/*
 * Adds accessibility actions to a node-info builder based on a semantics node's configuration.
 */
package app.accessibility;

import kotlin.jvm.JvmStatic;

import lookup.MapLookup;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfo;

import semantics.ActionEntry;
import semantics.ActionKeys;
import semantics.SemanticNode;

public abstract class SemanticsActions {
    @JvmStatic
    public static final void addProgressAction(NodeInfo builder, SemanticNode semanticNode) {
        // The action is added only when the node supports progress and its config holds a
        // set-progress entry; the entry's label becomes the action's label.
        if (AccessibilityChecks.supportsProgress(semanticNode)) {
            ActionEntry actionEntry = (ActionEntry) MapLookup.getOrNull(semanticNode.getConfig(), ActionKeys.setProgress());
            if (actionEntry != null) {
                builder.addAction(new NodeAction(android.R.id.accessibilityActionSetProgress, actionEntry.getLabel()));
            }
        }
    }
}
