/*
 * Marker interface with no members of its own, extending FunctionState.
 */
package player;

import state.FunctionState;

public interface PlaybackStateHolder extends FunctionState {
}
