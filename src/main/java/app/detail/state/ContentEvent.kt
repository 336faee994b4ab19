/*
 * DetailsRoot output that carries a single VideoListItem as its content.
 */
package app.detail.state

import app.pellavia.mobile.feature.details.component.DetailsRootOutput

import app.catalog.model.VideoListItem

class ContentEvent(val content: VideoListItem) : DetailsRootOutput()
