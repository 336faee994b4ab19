package app.home2

import favorite.FavoriteRemover

/**
 * Keeps the FavoriteRemover it is given; invoke takes no arguments and returns nothing.
 */
class WatchEffect(val source: FavoriteRemover) {

    suspend operator fun invoke() {
        // This effect has no reachable body and always fails.
        throw NullPointerException()
    }

}
