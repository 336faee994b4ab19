/*
 * Intent carrying the default video scale the executor writes into the player settings.
 */
package app.settings.store

import settings.model.VideoScale

class ScaleIntent(val scale: VideoScale) : SettingIntent()
