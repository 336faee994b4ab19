/*
 * Three sheet positions whose ordinals follow the declared order Hidden, Expanded, HalfExpanded.
 * getEntries returns one entries list that is built once.
 */
package app.pellavia.mobile.ui.modalsheet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SheetValue {
    Hidden,
    Expanded,
    HalfExpanded;

    private static final EnumEntries<SheetValue> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SheetValue> getEntries() {
        return $ENTRIES;
    }
}
