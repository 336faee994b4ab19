package app.catalog.component

import catalog.ContentListHandler

/** The search field of the catalogue was tapped. */
object SearchClicked : CatalogRoot.Output(), ContentListHandler.Output
