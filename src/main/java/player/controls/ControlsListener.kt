package player.controls

/** Listens to the player view's controls. */
interface ControlsListener
