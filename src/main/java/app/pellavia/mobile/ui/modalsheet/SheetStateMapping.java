/*
 * Maps each SheetValue ordinal to a case number for switch statements. Expanded has ordinal 1 yet
 * maps to 3. Unlisted slots stay 0, and a missing constant is skipped.
 */
package app.pellavia.mobile.ui.modalsheet;

public abstract class SheetStateMapping {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[SheetValue.values().length];

    try {
      mapping[SheetValue.Hidden.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }

    try {
      mapping[SheetValue.HalfExpanded.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }

    try {
      mapping[SheetValue.Expanded.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }

    $EnumSwitchMapping$0 = mapping;
  }
}
