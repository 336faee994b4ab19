/*
 * Message that makes CastStateReducer replace the state's castStatus with status.
 */
package zalbero

import app.cast.CastStatus

class CastStatusMessage(val status: CastStatus) : PlaylistDataResponse()
