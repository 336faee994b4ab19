/*
 * Small layout helpers that map an Android layout direction code to Ltr or Rtl, multiply 4x4 float
 * matrices stored as 16-element arrays, and expose a shared empty layout state.
 */
package app.accessibility;

import android.content.res.Configuration;

import layout.Direction;

public abstract class LayoutUtils {
    public static final LayoutState EMPTY_STATE = LayoutState.EMPTY;

    public static final Direction configToLayoutDirection(Configuration configuration) {
        // Only the value 1, right-to-left in Configuration, yields Rtl; 0 and every other value
        // fall back to Ltr.
        int layoutDirection = configuration.getLayoutDirection();
        Direction layoutDirection2 = Direction.Ltr;
        if (layoutDirection != 0 && layoutDirection == 1) {
            return Direction.Rtl;
        }
        return layoutDirection2;
    }

    /**
     * Multiplies row i of lhs, read row-major at i*4 to i*4+3, by column i2 of rhs, read at i2,
     * i2+4, i2+8 and i2+12. For i=1 and i2=2 that is lhs[4]*rhs[2] + lhs[5]*rhs[6] +
     * lhs[6]*rhs[10] + lhs[7]*rhs[14].
     */
    public static final float dotProduct(int i, int i2, float[] lhs, float[] rhs) {
        int i3 = i * 4;
        return (lhs[i3 + 3] * rhs[i2 + 12]) + ((lhs[i3 + 2] * rhs[i2 + 8]) + ((lhs[i3 + 1] * rhs[i2 + 4]) + (lhs[i3] * rhs[i2])));
    }

    public static final LayoutState getEmptyState() {
        return EMPTY_STATE;
    }

    // Replaces target with the 4x4 product other x target.
    public static final void multiplyMatrices(float[] target, float[] other) {
        // All sixteen products are computed before any write because each one reads target;
        // writing target[0] early would corrupt the later products that use it.
        float dotProduct = dotProduct(0, 0, other, target);
        float dotProduct2 = dotProduct(0, 1, other, target);
        float dotProduct3 = dotProduct(0, 2, other, target);
        float dotProduct4 = dotProduct(0, 3, other, target);
        float dotProduct5 = dotProduct(1, 0, other, target);
        float dotProduct6 = dotProduct(1, 1, other, target);
        float dotProduct7 = dotProduct(1, 2, other, target);
        float dotProduct8 = dotProduct(1, 3, other, target);
        float dotProduct9 = dotProduct(2, 0, other, target);
        float dotProduct10 = dotProduct(2, 1, other, target);
        float dotProduct11 = dotProduct(2, 2, other, target);
        float dotProduct12 = dotProduct(2, 3, other, target);
        float dotProduct13 = dotProduct(3, 0, other, target);
        float dotProduct14 = dotProduct(3, 1, other, target);
        float dotProduct15 = dotProduct(3, 2, other, target);
        float dotProduct16 = dotProduct(3, 3, other, target);
        target[0] = dotProduct;
        target[1] = dotProduct2;
        target[2] = dotProduct3;
        target[3] = dotProduct4;
        target[4] = dotProduct5;
        target[5] = dotProduct6;
        target[6] = dotProduct7;
        target[7] = dotProduct8;
        target[8] = dotProduct9;
        target[9] = dotProduct10;
        target[10] = dotProduct11;
        target[11] = dotProduct12;
        target[12] = dotProduct13;
        target[13] = dotProduct14;
        target[14] = dotProduct15;
        target[15] = dotProduct16;
    }

    /**
     * Same mapping as configToLayoutDirection but for a raw code: 1 gives Rtl, anything else gives
     * Ltr.
     */
    public static final Direction toLayoutDirection(int i) {
        Direction layoutDirection = Direction.Ltr;
        if (i != 0 && i == 1) {
            return Direction.Rtl;
        }
        return layoutDirection;
    }
}
