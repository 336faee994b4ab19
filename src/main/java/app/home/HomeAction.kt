package app.home

/**
 * What the home screen asks its parent to do: open a content, a full row, a watched content, its
 * menu, or the watch history.
 */
interface HomeAction
