/*
 * Summarises a nullable filter list as one short label.
 */
package app.pellavia.mobile.domain.references.filter.model

import filter.FilterItem

/**
 * Items A, B, C give "A, +2"; a single item gives its name; null or empty gives emptyList.
 */
fun List<FilterItem>?.toShortString(emptyList: String): String {
    return when {
        this == null || this.isEmpty() -> emptyList
        this.size == 1 -> this.firstOrNull()?.name ?: emptyList
        else -> this.first().name + ", +" + (this.size - 1)
    }
}
