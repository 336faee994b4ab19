/*
 * ContentMenu output event that carries the added ContentMenuItem.
 */
package app.item

import app.menu.component.ContentMenu
import app.menu.model.ContentMenuItem

class ItemAdded(val item: ContentMenuItem) : ContentMenu.Output
