/*
 * Holds one static b2_2 value, created by n1_2.B() when the class initializes.
 */
package ui.layout;

import ao.n1_2;

import t0.b2_2;

public abstract class RatingEffect {
    public static final b2_2 compositionLocal = n1_2.B();
}
