package app.pellavia.mobile.feat.player.ui

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/**
 * Full-screen controls for the media playing on a Cast receiver, opened from the cast
 * notification.
 */
class ExpandedControlsActivity : ExpandedControllerActivity()
