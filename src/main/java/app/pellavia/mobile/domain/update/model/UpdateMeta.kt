/*
 * Immutable value holding an availability flag, installed and offered version strings and build
 * numbers, changelog, importance level, name and url.
 */
package app.pellavia.mobile.domain.update.model

data class UpdateMeta(
    val isUpdateAvailable: Boolean,
    val currentVersion: String,
    val currentBuildVersion: Int,
    val buildVersion: Int,
    val changelog: String,
    val importanceLevel: Int,
    val name: String,
    val semanticVersion: String,
    val url: String,
)
