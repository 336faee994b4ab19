package app.detail.state

import app.pellavia.mobile.feature.details.component.DetailsMain

/**
 * The back arrow of the detail.
 */
object BackClick : DetailsMain.Output()
