/*
 * Holds a field's constant holder, its flags in index, and an initial value, which this
 * constructor always sets to null.
 */
package app.graph;

public final class Slot {

    public final CatalogSearchHeaderPreviewLambda target;
    public final int index;
    public final Object value;

    public Slot(CatalogSearchHeaderPreviewLambda target, int index) {
        this.target = target;
        this.index = index;
        this.value = null;
    }

}
