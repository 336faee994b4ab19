package app.settings

/** A child of the settings stack: one section screen with its component. */
sealed class Section
