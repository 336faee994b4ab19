/*
 * Fills a SeekMode switch table once at class load, sized to the number of SeekMode constants.
 */
package player;

// Ordinal lookup table for switches over SeekMode.
public abstract class SeekModeMap
{
    public static final int[] $SwitchMap$player$SeekMode;

    static {
        int[] mapping = new int[SeekMode.values().length];
        // NoSuchFieldError is swallowed so class loading still completes.
        try {
            SeekMode mode = SeekMode.Immediately;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$player$SeekMode = mapping;
    }
}
