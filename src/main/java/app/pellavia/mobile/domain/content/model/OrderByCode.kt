/*
 * Exposes the nullable code string that OrderBy subtypes carry.
 */
package app.pellavia.mobile.domain.content.model

interface OrderByCode {
    val code: String?
}
