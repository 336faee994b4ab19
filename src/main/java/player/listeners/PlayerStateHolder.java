package player.listeners;

import app.pellavia.mobile.databinding.FragmentVideoPlayerBinding;

/**
 * Holds one FragmentVideoPlayerBinding, set at construction and never replaced.
 */
public final class PlayerStateHolder {

    public final FragmentVideoPlayerBinding store;

    public PlayerStateHolder(FragmentVideoPlayerBinding store) {
        this.store = store;
    }
}
