package app.ui.actions2

/** What a favorites or history list hands to its parent when its back arrow is pressed. */
interface UiAction
