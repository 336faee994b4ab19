/*
 * ControlsListener that only keeps a reference to a OnePlayerFragment and declares no methods of
 * its own.
 */
package player.listeners;

import app.pellavia.mobile.feat.player.ui.OnePlayerFragment;

import player.controls.ControlsListener;

public final class PlayerFragmentListener implements ControlsListener {

    public final OnePlayerFragment fragment;

    public PlayerFragmentListener(OnePlayerFragment fragment) {
        this.fragment = fragment;
    }
}
