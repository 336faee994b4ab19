package app.home

/**
 * The header of the continue-watching row was clicked: the whole watch history is asked for.
 */
object ContinueWatchAction : HomeAction
