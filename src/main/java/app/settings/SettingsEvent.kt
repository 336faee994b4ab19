package app.settings

/** What the main settings list reports to the settings root: a section opened, or back. */
abstract class SettingsEvent

/** Told to the bookmarks screen once favourites or history are cleared. */
abstract class HistoryEvent

object HistoryCleared : HistoryEvent()

/** The bookmarks section: clearing favourites and history. */
interface SettingComponent
