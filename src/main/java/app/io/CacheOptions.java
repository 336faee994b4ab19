/*
 * Immutable cache settings pairing a size with an on/off flag; DEFAULT is size 0 and disabled, and
 * the constructor takes size first.
 */
package app.io;

public final class CacheOptions {
   public static final CacheOptions DEFAULT = new CacheOptions(0, false);
   public final boolean enabled;
   public final int size;

   public CacheOptions(int size, boolean enabled) {
      this.enabled = enabled;
      this.size = size;
   }
}
