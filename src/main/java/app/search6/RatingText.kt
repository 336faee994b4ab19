package app.search6

import app.options.ComposeHelpers
import app.source.ImdbSource
import app.source.KpSource
import app.source.NoneSource
import app.source.ShikimoriSource

/**
 * Text of the rating filter. The full 0..10 range, or no rating source, reads "Любой"; 0..7 gives
 * "<source>, до 7", 3..10 gives "<source>, от 3" and 3..7 gives "<source>, от 3 до 7".
 */
internal fun describeRange(ratingBy: ComposeHelpers, start: Int, end: Int): String {
    val name = when (ratingBy) {
        is ImdbSource -> "IMDB"
        is KpSource -> "Кинопоиск"
        is ShikimoriSource -> "Shikimori"
        else -> "Любой"
    }
    return when {
        ratingBy is NoneSource -> name
        start == 0 && end == 10 -> "Любой"
        start == 0 -> "$name, до $end"
        end == 10 -> "$name, от $start"
        else -> "$name, от $start до $end"
    }
}
