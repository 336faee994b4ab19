/*
 * Pairs an id with a number, which is kept as text rather than as an Int.
 */
package app.pellavia.mobile.data.history.model

import ik.b_2

data class IdNumberResponse(
    @b_2("id") val id: Int,
    @b_2("number") val number: String
)
