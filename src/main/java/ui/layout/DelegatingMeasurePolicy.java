/*
 * A singleton measure policy that sizes its layout from the incoming constraints and never
 * measures its children. It passes ContextListener.instance to oi.e_2.l as the placement argument.
 * Each of the four intrinsic methods forwards to its own oi.e_2 helper, passing this policy along.
 */
package ui.layout;

import a2.m1_2;

import java.util.List;

import compose.layout.k0_2;
import compose.layout.l0_2;
import compose.layout.m0_2;

public final class DelegatingMeasurePolicy implements k0_2 {
    public static final DelegatingMeasurePolicy instance = new DelegatingMeasurePolicy();

    @Override
    public final int a(m1_2 scope, List measurables, int size) {
        return oi.e_2.b(this, scope, measurables, size);
    }

    @Override
    public final l0_2 b(m0_2 layout, List measurables, long constraints) {
        // The two dimensions are read from the packed constraints with v2.a.m and v2.a.l. The
        // measurables list is not used here.
        int width = v2.a.m(constraints);
        int height = v2.a.l(constraints);
        return oi.e_2.l(layout, width, height, ContextListener.instance);
    }

    @Override
    public final int c(m1_2 scope, List measurables, int size) {
        return oi.e_2.d(this, scope, measurables, size);
    }

    @Override
    public final int d(m1_2 scope, List measurables, int size) {
        return oi.e_2.c(this, scope, measurables, size);
    }

    @Override
    public final int e(m1_2 scope, List measurables, int size) {
        return oi.e_2.a(this, scope, measurables, size);
    }
}
