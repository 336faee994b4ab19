/*
 * Preferred bitmap pixel format for decoding: 32-bit ARGB_8888 or 16-bit RGB_565.
 */
package app.imaging;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565
}
