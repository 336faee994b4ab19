/*
 * ContentMenu output event that carries the selected ContentMenuItem.
 */
package app.item

import app.menu.component.ContentMenu
import app.menu.model.ContentMenuItem

class ItemSelected(val item: ContentMenuItem) : ContentMenu.Output
