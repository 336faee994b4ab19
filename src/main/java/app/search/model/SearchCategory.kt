package app.search.model

/**
 * The kind of a found title; [value] is the type code the API and the search history use.
 * CategoryUnknown stands for every kind at once: as the active category it filters nothing.
 */
sealed class SearchCategory(val id: Int, val value: String)

object CategoryUnknown : SearchCategory(0, "all")

object CategoryFilm : SearchCategory(1, "film")

object CategorySerial : SearchCategory(2, "serial")

object CategoryCartoon : SearchCategory(3, "cartoon")

object CategoryAnime : SearchCategory(4, "anime")

object CategoryTelecast : SearchCategory(5, "telecast")
