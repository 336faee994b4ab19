package player.listeners;

import binding.VideoPlayerBinding;

/**
 * Holds one VideoPlayerBinding, set at construction and never replaced.
 */
public final class PlayerStateHolder {

    public final VideoPlayerBinding store;

    public PlayerStateHolder(VideoPlayerBinding store) {
        this.store = store;
    }
}
