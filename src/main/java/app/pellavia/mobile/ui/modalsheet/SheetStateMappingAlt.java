/*
 * Gives the same ordinal-to-case table as SheetStateMapping: Hidden is 1, HalfExpanded 2 and
 * Expanded 3. An absent constant is ignored rather than failing class initialization.
 */
package app.pellavia.mobile.ui.modalsheet;

public abstract class SheetStateMappingAlt {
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
