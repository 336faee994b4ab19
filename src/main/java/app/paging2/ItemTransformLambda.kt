package app.paging2

import app.content.model.ContentDataResponse
import com.bumptech.glide.d_2

/**
 * Suspending mapper that passes each item to d_2.N0 and returns its result.
 */
class ItemTransformLambda : suspend (ContentDataResponse) -> Any? {
    override suspend fun invoke(response: ContentDataResponse): Any? {
        return d_2.N0(response)
    }
}
