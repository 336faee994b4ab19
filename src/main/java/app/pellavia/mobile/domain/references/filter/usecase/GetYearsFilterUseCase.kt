/*
 * Supplies the year filter's options and turns a chosen option back into a date range. Each option
 * pairs a label with an id from "1" to "13", and the range lookup works from that id alone, not
 * from the label or the position in the list.
 */
package app.pellavia.mobile.domain.references.filter.usecase

import filter.FilterItem

class GetYearsFilterUseCase {

    fun getYearsFilterInFilterItems(): List<FilterItem> {
        // reversed() orders the options from 2022 down to the earliest bucket without changing
        // their ids, so index 0 holds id "13" and the last index holds id "1".
        return listOf(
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
            FilterItem("2022", "13")
        ).reversed()
    }

    /**
     * Matches on value only, so these ids must stay in step with getYearsFilterInFilterItems. Each
     * range ends at the start of the next period: "13" gives 2022-01-01 to 2023-01-01. An unknown
     * id gives an empty list.
     */
    fun getFilterDateRangeFromFilterItem(filterItem: FilterItem): List<String> {
        // Decade buckets overlap the single years: id "6" spans 2010 to 2020, which also covers
        // ids "7" to "10".
        return when (filterItem.value) {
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
            else -> emptyList()
        }
    }
}
