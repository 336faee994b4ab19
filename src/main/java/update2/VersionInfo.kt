/*
 * Version name, build number and package name, defaulting to 1.6.2 and build 62.
 */
package update2

data class VersionInfo(
    val versionName: String = "1.6.2",
    val build: Int = 62,
    val packageName: String = "app.pellavia.mobile"
)
