/*
 * Receives the action of a clicked row on the Other screen.
 */
package app.pellavia.mobile.feat.other.ui.adapter

import app.pellavia.mobile.feat.other.model.OtherScreenItemAction

interface OtherScreenCallback {

        fun onItemClick(action: OtherScreenItemAction)
}
