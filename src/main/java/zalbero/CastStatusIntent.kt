/*
 * Intent carrying a new CastStatus, which CastIntentHandler logs and forwards as a
 * CastStatusMessage.
 */
package zalbero

import app.cast.CastStatus

class CastStatusIntent(val castStatus: CastStatus) : CastIntent
