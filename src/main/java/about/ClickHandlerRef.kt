/*
 * Turns AboutComponent methods into plain callbacks through bound method references.
 */
package about

import component.AboutComponent

internal fun backClickOf(component: AboutComponent): () -> Unit = component::onBackClick

internal fun reportClickOf(component: AboutComponent): () -> Unit = component::onReportClick
