package app.updates

import app.imaging2.SearchStoreImpl

/**
 * Output uses star projections, so callers must cast before invoking it.
 */
internal class UpdateStoreBinding(
    val updateStore: SearchStoreImpl,
    val output: Function1<*, *>,
)
