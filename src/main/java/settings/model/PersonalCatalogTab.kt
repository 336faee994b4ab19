package settings.model

/**
 * The tab the personal catalog opens on; [value] is the stored form.
 */
enum class PersonalCatalogTab(val value: String) {
    Favorite("favorite_pref"),
    History("history_pref");

    companion object {
        /** An unknown stored value falls back to the default tab. */
        fun of(value: String): PersonalCatalogTab =
            entries.firstOrNull { it.value == value } ?: PersonalCatalogTabDefaults.defaultTab
    }
}

object PersonalCatalogTabDefaults {
    val defaultTab = PersonalCatalogTab.Favorite
}
