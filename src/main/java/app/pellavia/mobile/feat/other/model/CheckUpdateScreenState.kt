/*
 * States of the update check screen: still loading, or update metadata marked either as already
 * installed or as newly available.
 */
package app.pellavia.mobile.feat.other.model

import update2.UpdateMeta

sealed class CheckUpdateScreenState {
    object Loading: CheckUpdateScreenState()
    class LastUpdateInstalled(val metadata: UpdateMeta): CheckUpdateScreenState()
    class NewUpdateAvailable(val metadata: UpdateMeta): CheckUpdateScreenState()
}
