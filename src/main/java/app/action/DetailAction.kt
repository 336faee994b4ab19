/*
 * Pairs a ContentDetail with a PlaylistSelected in an AndroidViewPlacement subclass, both
 * read-only.
 */
package app.action

import app.title.ContentDetail
import playlist.PlaylistSelected

class DetailAction(val detail: ContentDetail, val config: PlaylistSelected) : AndroidViewPlacement()
