package app.detail.state

import app.pellavia.mobile.feature.details.component.DetailsMain

/**
 * The watch button: the playlist opens over the detail.
 */
object WatchClick : DetailsMain.Output()
