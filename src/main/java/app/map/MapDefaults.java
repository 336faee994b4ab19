/*
 * One shared empty sorted long map, with size 0 and empty key and value arrays.
 */
package app.map;

public abstract class MapDefaults {
    public static final SortedLongMap EMPTY = new SortedLongMap(0, new long[0], new Object[0]);
}
