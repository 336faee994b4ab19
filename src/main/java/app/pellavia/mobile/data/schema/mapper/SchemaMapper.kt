/*
 * Converts parsed schema responses into domain models for content rows and tabs. Category and
 * request mapping both pass the raw type string through mapToContentType, so a row's category and
 * its request carry the same type code.
 */
package app.pellavia.mobile.data.schema.mapper

import app.pellavia.mobile.data.schema.model.CategorySchema
import app.pellavia.mobile.data.schema.model.RequestSchemaResponse
import app.pellavia.mobile.data.schema.model.TabItemResponse
import app.pellavia.mobile.domain.schema.model.TabItemDTO
import app.pellavia.mobile.domain.category.CategoryItem
import app.pellavia.mobile.domain.content.model.ContentRequest
import app.pellavia.mobile.domain.content.model.ContentRowItem

/**
 * id.toLong() throws NumberFormatException when the schema id is not a plain integer string.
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
 * Maps known type names to numeric string codes, for example "serial" becomes "2"; any other
 * value, including an already numeric code, passes through unchanged.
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
        type = mapToContentType(type),
        genre = genre,
        page = page,
        filter = filter
    )
}

fun CategorySchema.mapToContentRowItem(): ContentRowItem {
    return ContentRowItem(
        mapToCategoryItem(),
        request.mapToContentRequest()

    )
}

fun TabItemResponse.mapToTabItemDto(): TabItemDTO {
    return TabItemDTO(tabId, tabTitle)
}
