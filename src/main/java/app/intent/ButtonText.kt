package app.intent

/**
 * What the personal watchlist store is asked to do: add or remove a favorite, remove a history
 * entry.
 */
abstract class ButtonText
