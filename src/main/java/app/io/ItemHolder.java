/*
 * Wraps an int resource id, fixed at construction, as a ButtonText subtype.
 */
package app.io;

import image.ButtonText;

public final class ItemHolder extends ButtonText {
   public final int resourceId;

   public ItemHolder(int resourceId) {
      this.resourceId = resourceId;
   }
}
