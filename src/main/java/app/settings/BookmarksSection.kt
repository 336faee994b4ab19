/*
 * Section variant holding a SettingComponent; toString labels it Bookmarks.
 */
package app.settings

data class BookmarksSection(val component: SettingComponent) :
    Section() {
    override fun toString(): String = "Bookmarks(component=$component)"
}
