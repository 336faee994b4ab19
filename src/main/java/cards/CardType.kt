package cards

/**
 * Kinds of cards and rows in the lazy lists; [code] is the content type that lets a list reuse
 * the compositions of one kind.
 */
enum class CardType(val code: Int) {
    HOME_CARD(0),
    HISTORY_CARD(1),
    FULL_WIDTH_CARD(2),
    ROW_SECTION(3),
    FAVORITE_CARD_VERTICAL(4),
    TRAILER_CARD(5),
}
