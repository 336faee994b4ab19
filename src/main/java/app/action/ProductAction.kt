package app.action

import app.catalog.component.CatalogRoot

/**
 * Holds a CatalogRoot that is fixed once constructed and never reassigned.
 */
class ProductAction(val component: CatalogRoot) : ObjectRef()
