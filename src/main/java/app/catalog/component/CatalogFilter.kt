package app.catalog.component

/** The filter sheet of the catalogue. */
interface CatalogFilter {
    fun onBackPressed()

    sealed interface Output
}

/** The filter sheet asks to be closed. */
object CloseOutput : CatalogFilter.Output
