package app.ui.actions2

/** What a library screen hands to its parent when a favorite is chosen. */
internal interface AccountProvider
