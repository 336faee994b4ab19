package app.ui.actions2

/**
 * Action carrying the id of an item
 * @param itemId the id of the item
 * */
internal class ItemIdAction(val itemId:String):SettingContentConfig
