/*
 * ContentMenu output event that carries the removed ContentMenuItem.
 */
package app.item

import app.menu.component.ContentMenu
import app.menu.model.ContentMenuItem

class ItemRemoved(val item: ContentMenuItem) : ContentMenu.Output
