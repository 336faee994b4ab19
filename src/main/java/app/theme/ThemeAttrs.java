/*
 * Holds attribute resource id arrays: one with a single id and one with nine consecutive ids.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] elevationAttrs = {2130969065};
    public static final int[] styleAttrs = {
            2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051,
            2130970052, 2130970053};
}
