/*
 * Accepts a FeaturedContentItem and ignores it, with one shared instance for every call.
 */
package app.ui

import app.featured2.FeaturedContentItem

object NoOpFeaturedItemAction : (FeaturedContentItem) -> Unit {
    override fun invoke(it: FeaturedContentItem) =
        Unit
}
