/*
 * Wraps one Comparable value, fixed at construction, as a ButtonText subtype.
 */
package app.io;

import image.ButtonText;

public final class ComparableHolder extends ButtonText {
   public final Comparable value;

   public ComparableHolder(Comparable value) {
      this.value = value;
   }
}
