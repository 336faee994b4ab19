/*
 * Links year filter options to date ranges. allYearFilters builds the items offered to the user,
 * with ids "1" to "14", and yearRangeFor turns a chosen item's id back into a two-element start
 * and end list of ISO dates. The two methods share only these id strings, so a new period needs a
 * matching entry in both. An id with no entry, such as "15", yields an empty list.
 */
package app.filter

import filter.FilterItem

/**
 * Each range's end date is the start of the next period: id "4" ("90-e") gives 1990-01-01 to
 * 2000-01-01. After reversed(), the list begins with "2023" (id "14").
 */
class YearFilters {

    // Maps a year filter id to the start and end dates of its range.
    fun yearRangeFor(filterItem: FilterItem): List<String> =
        when (filterItem.value) {
            "1" -> listOf("1900-01-01", "1970-01-01")
            "2" -> listOf("1970-01-01", "1980-01-01")
            "3" -> listOf("1980-01-01", "1990-01-01")
            "4" -> listOf("1990-01-01", "2000-01-01")
            "5" -> listOf("2000-01-01", "2010-01-01")
            "6" -> listOf("2010-01-01", "2020-01-01")
            "7" -> listOf("2016-01-01", "2017-01-01")
            "8" -> listOf("2017-01-01", "2018-01-01")
            "9" -> listOf("2018-01-01", "2019-01-01")
            "10" -> listOf("2019-01-01", "2020-01-01")
            "11" -> listOf("2020-01-01", "2021-01-01")
            "12" -> listOf("2021-01-01", "2022-01-01")
            "13" -> listOf("2022-01-01", "2023-01-01")
            "14" -> listOf("2023-01-01", "2024-01-01")
            else -> emptyList()
        }

    // Newest years first.
    fun allYearFilters(): List<FilterItem> =
        listOf(
            FilterItem("Ранее", "1"),
            FilterItem("70-e", "2"),
            FilterItem("80-e", "3"),
            FilterItem("90-e", "4"),
            FilterItem("00-e", "5"),
            FilterItem("10-e", "6"),
            FilterItem("2016", "7"),
            FilterItem("2017", "8"),
            FilterItem("2018", "9"),
            FilterItem("2019", "10"),
            FilterItem("2020", "11"),
            FilterItem("2021", "12"),
            FilterItem("2022", "13"),
            FilterItem("2023", "14")
        ).reversed()

}
