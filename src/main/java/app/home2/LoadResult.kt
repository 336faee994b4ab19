package app.home2

/**
 * What the home store's executor hands to its reducer: a loaded part of the screen, an error, or
 * the start of a reload.
 */
abstract class LoadResult
