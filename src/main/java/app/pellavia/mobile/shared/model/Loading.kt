/*
 * A single shared object marks the loading state and carries no data.
 */
package app.pellavia.mobile.shared.model

object Loading : BaseState()
