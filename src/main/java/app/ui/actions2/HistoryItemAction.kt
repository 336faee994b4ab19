package app.ui.actions2

import history.HistoryItem

/**
 * Action carrying a history item
 * @param historyItem the chosen history item
 * */
internal class HistoryItemAction(val historyItem: HistoryItem):SettingContentConfig
