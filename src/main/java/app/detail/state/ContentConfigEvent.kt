/*
 * DetailsRoot output that pairs a ContentDetail with its chosen PlaylistSelected config.
 */
package app.detail.state

import app.pellavia.mobile.feature.details.component.DetailsRootOutput

import app.title.ContentDetail
import playlist.PlaylistSelected

class ContentConfigEvent(val content: ContentDetail, val config: PlaylistSelected) : DetailsRootOutput()
