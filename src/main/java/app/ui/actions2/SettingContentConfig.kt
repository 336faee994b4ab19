package app.ui.actions2

/** What a library screen hands to its parent when a watched content is chosen. */
internal interface SettingContentConfig
