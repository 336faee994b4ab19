/*
 * Records one measured item's id plus an optional width, height and top and bottom axis ranges,
 * each null until a caller sets it.
 */
package app.accessibility;

import common.ValidityScope;

import java.util.ArrayList;
import java.util.List;

import semantics.AxisRange;

public final class MeasureResult implements ValidityScope {
    public final int id;
    public final List children;
    public Float width;
    public AxisRange top;
    public AxisRange bottom;
    public Float height;

    public MeasureResult(int i, ArrayList arrayList) {
        this.id = i;
        this.children = arrayList;
        this.width = null;
        this.height = null;
        this.top = null;
        this.bottom = null;
    }

    @Override
    public final boolean isAttached() {
        return this.children.contains(this);
    }
}
