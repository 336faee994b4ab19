package app.ui.actions2

/**
 * Model holding the watch list and the favorite list
 *
 * @param isLoading whether the lists are being loaded
 * @param watchList the list of all watch items
 * @param favoriteList the list of all favorite items
 * */
data class Model(
    val isLoading: Boolean = false,
    val watchList: List<Any?>,
    val favoriteList: List<Any?>
)
