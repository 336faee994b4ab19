/*
 * Two color space choices: standard sRGB or the wider Display P3.
 */
package app.imaging;

public enum ColorSpace2 {
    SRGB,
    DISPLAY_P3
}
