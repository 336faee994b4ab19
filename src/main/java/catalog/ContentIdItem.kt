/*
 * A catalog root output that carries only a content id string.
 */
package catalog

import app.catalog.component.CatalogRoot

class ContentIdItem(val contentId: String) : CatalogRoot.Output()
