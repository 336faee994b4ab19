/*
 * Shares one Paint built with flags 3, which is ANTI_ALIAS_FLAG (1) plus FILTER_BITMAP_FLAG (2).
 */
package app.io;

import android.graphics.Paint;

public abstract class PaintHolder {
   public static final Paint antiAliasPaint = new Paint(3);
}
