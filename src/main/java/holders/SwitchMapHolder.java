package holders;

import options.EntryKind;

public abstract class SwitchMapHolder {
    // Maps EntryKind ordinals to switch case labels
    public static final int[] $SwitchMap$options$EntryKind;

    static {
        // The array has a slot for every constant. Ordinals 0 to 2 map to labels 1 to 3, and any
        // other ordinal stays 0.
        int[] map = new int[EntryKind.values().length];
        map[0] = 1;
        map[1] = 2;
        map[2] = 3;
        $SwitchMap$options$EntryKind = map;
    }
}
