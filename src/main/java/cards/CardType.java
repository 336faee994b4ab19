/*
 * Card kinds with fixed numeric codes read through getCode; getEntries returns a list built once
 * from values().
 */
package cards;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardType {
    HOME_CARD(0),
    TRAILER_CARD(20),
    HISTORY_CARD_VERTICAL(90),
    HISTORY_CARD_HORIZONTAL(91),
    FAVORITE_CARD_VERTICAL(80),
    FAVORITE_CARD_HORIZONTAL(81),
    ROW_SECTION(101);

    private static final EnumEntries<CardType> entries = EnumEntriesKt.enumEntries(values());
    /**
     * This is not the ordinal: HISTORY_CARD_HORIZONTAL has ordinal 3 but code 91.
     */
    private final int code;

    CardType(int code) {
        this.code = code;
    }

    public static EnumEntries<CardType> getEntries() {
        return entries;
    }

    public final int getCode() {
        return code;
    }
}
