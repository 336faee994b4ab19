/*
 * Provides one shared LoadingState, a ComposeHelpers subtype that adds no state of its own.
 */
package app.paging.events;

import app.util.ComposeHelpers;

public final class LoadingState extends ComposeHelpers {
   public static final LoadingState instance = new LoadingState();
}
