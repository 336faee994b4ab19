/*
 * Keeps a local copy of the featured slides. syncFeatured fetches the featured configuration over
 * the network and writes it through FeaturedDao, and featuredContents observes the DAO and maps
 * each stored row to a FeaturedContentItem. Readers see only the database flow, so fetched data
 * reaches collectors only after a successful sync has inserted rows. A failed response writes
 * nothing and leaves the stored rows as they were.
 */
package app.featured

import app.catalog.model.VideoListItem
import app.content.model.SettingMainConfig
import app.featured2.FeaturedContentItem
import app.featured2.FeaturedSource
import app.network.EnvironmentConfig
import app.paging.state.BaseResponse
import app.paging2.toVideoListItem
import app.pellavia.mobile.data.featured.db.FeaturedDao
import app.pellavia.mobile.data.featured.db.FeaturedEntity
import app.runtime.AppCoroutineDispatchers
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class FeaturedRepository(
    private val contentService: EnvironmentConfig,
    private val featuredDao: FeaturedDao,
    private val dispatchers: AppCoroutineDispatchers
) : FeaturedSource {

    override fun featuredContents(): Flow<List<FeaturedContentItem>> {
        // Observe every row of the featured_contents table
        val flow = featuredDao.flowOnFeatured().flowOn(
            dispatchers.io
        )
        // The map sits after flowOn, so the row-to-item conversion runs in the collector's context
        // rather than on io. Each emission converts the whole list.
        return flow.map { rows -> rows.map { it.toFeaturedContentItem() } }
    }

    /**
     * Both the request and the insert run on the io dispatcher, and the call returns only after
     * the insert finishes or the response is dropped.
     */
    override suspend fun syncFeatured() = withContext(
        dispatchers.io
    ) {

        // Any response other than Success goes to the else branch and is dropped with no retry and
        // no logging.
        when (
            val result: NetworkResponse<BaseResponse<List<SettingMainConfig>>, String> =
                contentService.getFeaturedContents()
        ) {

            is NetworkResponse.Success -> {

                // Each SettingMainConfig becomes one entity, and an empty data list produces an
                // empty insert.
                val featured =
                    result.body.data.map {
                        it.toFeaturedEntity()
                    }

                // This insert is what makes featuredContents emit the new rows.
                featuredDao.insertFeaturedList(featured)
            }

            else -> Unit
        }
    }
}

/**
 * delayTime arrives as seconds in text and is stored in milliseconds; text that does not parse
 * gives 5 seconds.
 */
private fun SettingMainConfig.toFeaturedEntity(): FeaturedEntity {
    // Title, poster, genre, country and year come from the converted video item, not from the raw
    // content, and a null posterOriginal or genre is stored as an empty string.
    val item = content.toVideoListItem()
    // Example: a delayTime of "2.5" gives 2.5f * 1000, which toLong turns into 2500 ms, and "abc"
    // gives 5000 ms.
    return FeaturedEntity(
        id = id,
        contentId = content.id,
        title = item.title,
        poster = item.poster,
        posterOriginal = item.posterOriginal.orEmpty(),
        genre = item.genre.orEmpty(),
        country = item.country,
        year = item.year,
        delayTime = ((delayTime.toFloatOrNull() ?: 5f) * 1000).toLong(),
    )
}

/** Rebuilds the slide from the stored row alone, so it has no ratings. */
private fun FeaturedEntity.toFeaturedContentItem() = FeaturedContentItem(
    item = VideoListItem(
        id = contentId,
        title = title,
        rating = "-",
        poster = poster,
        posterOriginal = posterOriginal,
        genre = genre,
        year = year,
        country = country,
        genres = persistentListOf(genre),
        ratings = persistentListOf(),
    ),
    delayTime = delayTime,
    isFavorite = false,
)
