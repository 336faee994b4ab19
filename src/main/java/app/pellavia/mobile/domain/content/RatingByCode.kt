/*
 * Gives each rating source a nullable code, and being sealed keeps its implementations in-package.
 */
package app.pellavia.mobile.domain.content

sealed interface RatingByCode {
    val code: String?
}
