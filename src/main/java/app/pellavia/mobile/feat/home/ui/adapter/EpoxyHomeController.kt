/*
 * Turns a list of home rows into Epoxy models: for each row, a category header (added only when
 * the row has items) and then a carousel of content cards. Clicks go back to the given callbacks,
 * with headers going through onCategoryClick and cards calling contentItemClick directly.
 */
package app.pellavia.mobile.feat.home.ui.adapter

import android.view.View
import app.pellavia.mobile.epoxy.CategoryHeaderModel_
import app.pellavia.mobile.epoxy.ContentCardModel_
import app.pellavia.mobile.epoxy.helper.ViewBindingHolder
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.TypedEpoxyController
import app.pellavia.mobile.domain.home.HomeScreenModel
import timber.log.Timber

class EpoxyHomeController(
    private var adapterCallbacks: EpoxyHomeScreenCallbacks,
) : TypedEpoxyController<ArrayList<HomeScreenModel>>() {

    /**
     * Runs on each setData call and adds models in list order, so each header sits just above its
     * own row's carousel.
     */
    override fun buildModels(data: ArrayList<HomeScreenModel>) {
        data.forEach { row ->
            Timber.d(row.toString())

            val category = row.categoryItem
            CategoryHeaderModel_()
                .id(category.categoryId)
                .categoryItem(category)
                .clickListener(::onCategoryClick)
                .addIf(row.items.isNotEmpty(), this)

            val videoModels = row.items.map { video ->
                val model = ContentCardModel_()
                    .id(video.id)
                    .videoListItem(video)
                    .listener { image -> adapterCallbacks.contentItemClick(video, image) }
                // Turns off snapping for every carousel.
                Carousel.setDefaultGlobalSnapHelperFactory(null)
                model
            }

            // The carousel is added even for an empty row; its id comes from row.hashCode(), so
            // the id stays stable only while the row hashes the same.
            CarouselModel_()
                .id("carousel-${row.hashCode()}")
                .models(videoModels)
                .padding(Carousel.Padding(0, 0))
                .addTo(this)
        }
    }

    /**
     * The parameters follow the Epoxy click listener shape, but only the model is used, to pass
     * its category on.
     */
    private fun onCategoryClick(
        model: CategoryHeaderModel_,
        holder: ViewBindingHolder,
        clickView: View,
        position: Int,
    ) {
        adapterCallbacks.categorySeeAllClick(model.categoryItem())
    }
}
