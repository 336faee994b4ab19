/*
 * DetailsMain output that carries a single VideoListItem as its content.
 */
package app.detail.state

import app.pellavia.mobile.feature.details.component.DetailsMain

import app.catalog.model.VideoListItem

class ContentLoaded(val content: VideoListItem) : DetailsMain.Output()
