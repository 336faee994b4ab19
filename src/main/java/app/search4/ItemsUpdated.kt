package app.search4

/**
 * Dispatched by ActionHandler with the ItemsLoaded list passed through unchanged.
 */
public class ItemsUpdated(val items: List<Any>) : SearchMessage
