package app.settings

/**
 * The settings screens: the main list and each section it opens, one stack.
 */
interface SettingRootComponent
