package app.action

/**
 * What the personal watchlist store's bootstrapper hands to its executor: each list loaded from
 * the database.
 */
abstract class StoreAction
