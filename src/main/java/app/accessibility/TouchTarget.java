/*
 * Pairs a semantics node with a bounds rectangle; only the node has a getter, and the bounds are
 * read from the field.
 */
package app.accessibility;

import android.graphics.Rect;

import semantics.SemanticNode;

public final class TouchTarget {
    public final SemanticNode node;
    public final Rect bounds;

    public TouchTarget(SemanticNode semanticNode, Rect rect) {
        this.node = semanticNode;
        this.bounds = rect;
    }

    public final SemanticNode getNode() {
        return this.node;
    }
}
