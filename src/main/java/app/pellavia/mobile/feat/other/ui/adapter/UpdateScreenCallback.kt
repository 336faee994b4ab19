/*
 * Reports an available update's link and the user's tap to update.
 */
package app.pellavia.mobile.feat.other.ui.adapter

interface UpdateScreenCallback {

        fun updateAvailable(url: String)

        fun onClickUpdate(url: String)
}
