/*
 * Supplies null as the menu slot's initial configuration, so no menu shows at start.
 */
package app.root.component

import app.menu.model.ContentMenuItem

object EmptyLambda : () -> ContentMenuItem? {

    override fun invoke(): ContentMenuItem? = null
}
