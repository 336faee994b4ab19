/*
 * Reads the elevation-overlay theme attributes and the display density from a Context once, at
 * construction, into final fields. Missing attributes are requested with false as the fallback for
 * the enabled flag and 0 for each color, so later readers only see these cached values.
 */
package app.elevation;

import android.content.Context;

import app.pellavia.mobile.R;

import app.util.ComposeHelpers;

public final class ElevationOverlayProvider {
    /**
     * Rounds 5.1000000000000005 to the int 5.
     */
    public static final int OVERLAY_ELEVATION_DP = ((int) Math.round(5.1000000000000005d));
    public final int accentColor;
    public final float density;
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        boolean resolveThemeBoolean = ComposeHelpers.resolveThemeBoolean(context, R.attr.elevationOverlayEnabled, false);
        int resolveColorAttr = ComposeHelpers.resolveColorAttr(context, R.attr.elevationOverlayColor, 0);
        int resolveColorAttr2 = ComposeHelpers.resolveColorAttr(context, R.attr.elevationOverlayAccentColor, 0);
        int resolveColorAttr3 = ComposeHelpers.resolveColorAttr(context, R.attr.colorSurface, 0);
        // The display metrics' density scale factor, kept so callers can convert dp values to
        // pixels.
        float f = context.getResources().getDisplayMetrics().density;
        this.overlayEnabled = resolveThemeBoolean;
        this.overlayColor = resolveColorAttr;
        this.accentColor = resolveColorAttr2;
        this.surfaceColor = resolveColorAttr3;
        this.density = f;
    }
}
