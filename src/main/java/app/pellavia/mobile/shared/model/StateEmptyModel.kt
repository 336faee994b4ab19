/*
 * Bundles an Int title and subtitle with optional extra text, null by default.
 */
package app.pellavia.mobile.shared.model

data class StateEmptyModel(val title: Int, val subTitle: Int, val additionalInfo: String? = null)
