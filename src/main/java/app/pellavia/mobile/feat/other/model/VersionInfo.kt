/*
 * Holds the installed app's version name, build number and package name.
 */
package app.pellavia.mobile.feat.other.model

data class VersionInfo(
        val versionName: String,
        val build: Int,
        val packageName: String
)
