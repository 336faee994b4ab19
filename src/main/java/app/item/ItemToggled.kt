/*
 * ContentMenu output event that carries a ContentMenuItem together with an enabled flag.
 */
package app.item

import app.menu.component.ContentMenu
import app.menu.model.ContentMenuItem

class ItemToggled(val item: ContentMenuItem, val enabled: Boolean) : ContentMenu.Output
