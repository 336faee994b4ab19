package app.util;

/**
 * The sync queue an item belongs to: IdleState for favorites, LoadingState for history.
 */
public abstract class ComposeHelpers {
}
