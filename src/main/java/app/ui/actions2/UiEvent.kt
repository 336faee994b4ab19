package app.ui.actions2

/** What the library hands to its parent when one of its "more" headers is pressed. */
interface UiEvent
