package app.home2

import favorite.FavoriteDeleter

/**
 * Keeps the FavoriteDeleter it is given; invoke takes no arguments and returns nothing.
 */
class ContentEffect(val source: FavoriteDeleter) {

    suspend operator fun invoke() {
        // This effect has no reachable body and always fails.
        throw NullPointerException()
    }
}
