package app.home2

/**
 * What the home store is asked to do: reload the contents, or add or remove a favorite.
 */
abstract class HomeStoreIntent
