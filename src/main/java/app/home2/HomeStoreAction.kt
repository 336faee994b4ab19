package app.home2

/**
 * What the home store's bootstrapper hands to its executor: the first load, and each featured or
 * history list read from the database.
 */
abstract class HomeStoreAction
