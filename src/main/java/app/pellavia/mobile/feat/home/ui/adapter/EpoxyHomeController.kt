package app.pellavia.mobile.feat.home.ui.adapter

import android.view.View
import app.pellavia.mobile.epoxy.CategoryHeaderModel_
import app.pellavia.mobile.epoxy.ContentCardModel_
import app.pellavia.mobile.epoxy.helper.ViewBindingHolder
import callbacks.AdapterCallbacks
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.TypedEpoxyController
import feed.CategoryRow
import sr.a_2

class EpoxyHomeController(
    private var adapterCallbacks: AdapterCallbacks,
) : TypedEpoxyController<ArrayList<CategoryRow>>() {

    /**
     * Each row adds its header first and then its carousel, so the header sits directly above its
     * carousel.
     */
    override fun buildModels(data: ArrayList<CategoryRow>) {
        data.forEach { row ->
            a_2.a.a(row.toString())

            val category = row.category
            CategoryHeaderModel_()
                .id(category.id)
                .categoryItem(category)
                .clickListener(::onCategoryClick)
                .addIf(row.videos.isNotEmpty(), this)

            val videoModels = row.videos.map { video ->
                val model = ContentCardModel_()
                    .id(video.id)
                    .videoListItem(video)
                    .listener { image -> adapterCallbacks.onContentSelected(video, image) }
                // Turns off snapping for every carousel.
                Carousel.setDefaultGlobalSnapHelperFactory(null)
                model
            }

            CarouselModel_()
                .id("carousel-${row.hashCode()}")
                .models(videoModels)
                .padding(Carousel.Padding())
                .addTo(this)
        }
    }

    private fun onCategoryClick(
        model: CategoryHeaderModel_,
        holder: ViewBindingHolder,
        clickView: View,
        position: Int,
    ) {
        // The category comes from the clicked model, not from the row captured while building.
        adapterCallbacks.onCategorySelected(model.categoryItem())
    }
}
