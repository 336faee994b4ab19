package app.item

import app.menu.component.ContentMenu

/**
 * The menu is done and closes; nothing else is asked for.
 */
object ItemNoOp : ContentMenu.Output
