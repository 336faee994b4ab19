package app.pellavia.mobile.data.schema.mapper

import app.pellavia.mobile.data.schema.model.CategorySchema
import app.pellavia.mobile.data.schema.model.RequestSchemaResponse
import app.pellavia.mobile.data.schema.model.TabItemResponse
import tab.TabItem
import category.CategoryItem
import content.ContentRequest
import content.ContentRowItem

/**
 * Throws NumberFormatException when id is not a whole number that fits in a Long.
 */
fun CategorySchema.mapToCategoryItem(): CategoryItem {
    return CategoryItem(
        id.toLong(),
        title,
        mapToContentType(request.type),
        request.filter,
        request.genre
    )
}

/**
 * Known content names become code strings ("film" -> "1"); any other value passes through
 * unchanged.
 */
private fun mapToContentType(type: String): String {
    return when(type) {
        "film" -> "1"
        "serial" -> "2"
        "cartoon" -> "3"
        "anime" -> "4"
        "telecast" -> "5"
        else -> type
    }
}

fun RequestSchemaResponse.mapToContentRequest(): ContentRequest {
    return ContentRequest(
        mapToContentType(type),
        genre,
        page,
        filter
    )
}

/**
 * The category item and the request both get their type from the same mapping.
 */
fun CategorySchema.mapToContentRowItem(): ContentRowItem {
    return ContentRowItem(
        mapToCategoryItem(),
        request.mapToContentRequest()

    )
}

fun TabItemResponse.mapToTabItemDto(): TabItem {
    return TabItem(tabId, tabTitle)
}
