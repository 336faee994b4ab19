package app.player

/** The screen that a [PlayerController] reports its player's events to. */
interface PlayerListener
