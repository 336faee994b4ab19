/*
 * Provides one shared IdleState, a ComposeHelpers subtype that adds no state of its own.
 */
package app.paging.events;

import app.util.ComposeHelpers;

public final class IdleState extends ComposeHelpers {
   public static final IdleState instance = new IdleState();
}
