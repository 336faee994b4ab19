package app.search4

/**
 * Intent to drop the whole search history.
 */
public object ClearHistoryClicked : ContentDetail()
