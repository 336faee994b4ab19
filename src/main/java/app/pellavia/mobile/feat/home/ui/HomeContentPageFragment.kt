/*
 * Shows one tab of the home screen as a RecyclerView that an Epoxy controller fills from the view
 * model's content models, with a skeleton placeholder until models arrive. onViewCreated sets up
 * the list and skeleton first, then the observer, and then asks the view model to build content
 * for the tabId argument. The fragment is the controller's callback target and turns category and
 * item clicks into animated navigation actions. The controller's state is saved to and restored
 * from the fragment's Bundle, and the list is cleared when the view is destroyed.
 */
package app.pellavia.mobile.feat.home.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.LinearLayoutManager

import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.FragmentHomeContentBinding
import app.pellavia.mobile.domain.category.CategoryItem
import app.catalog.model.VideoListItem
import app.pellavia.mobile.extension.addAnimation
import app.pellavia.mobile.extension.navigate
import app.pellavia.mobile.feat.base.BaseFragment
import app.pellavia.mobile.feat.home.ui.adapter.EpoxyHomeController
import app.pellavia.mobile.feat.home.ui.adapter.EpoxyHomeScreenCallbacks
import app.pellavia.mobile.feat.home.viewmodel.HomeScreenViewModel
import app.pellavia.mobile.shared.model.navigation.LoadMoreItem

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton

import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeContentPageFragment : BaseFragment(R.layout.fragment_home_content),
    EpoxyHomeScreenCallbacks {

    private val binding by viewBinding(FragmentHomeContentBinding::bind)

    /**
     * Lazily created and held for the fragment's lifetime rather than the view's, so the same
     * controller is reused when the view is recreated. It receives this fragment as its callbacks.
     */
    private val homeController by lazy { EpoxyHomeController(this) }

    private val viewModel: HomeScreenViewModel by viewModel()

    /**
     * Assigned in initAdapter and read in the observer, so initAdapter has to run before any
     * models are delivered.
     */
    private lateinit var skeletonScreen: RecyclerViewSkeletonScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before any view is bound, as the controller requires
        homeController.onRestoreInstanceState(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This order matters: initAdapter sets skeletonScreen, which the observer's callback uses.
        initAdapter()
        initObserver()
        // A missing tabId falls back to "films". A value that is present but not a String would
        // throw ClassCastException.
        viewModel.generateHomeScreenContent(arguments?.get("tabId") as String? ?: "films")
    }

    fun initObserver() {
        // Every emission replaces the controller's data in full, and hide is called on each
        // emission, not only the first.
        viewModel.contentHomeModels.observe(viewLifecycleOwner) { models ->
            homeController.setData(models)
            skeletonScreen.hide()
        }
    }

    fun initAdapter() {
        val epoxyRecyclerView = binding.recyclerView
        epoxyRecyclerView.layoutManager = LinearLayoutManager(epoxyRecyclerView.context)
        epoxyRecyclerView.setController(homeController)

        epoxyRecyclerView.applySystemWindowInsetsToPadding(right = true)
        // Building the decorator is what installs the bounce effect, which is why the instance is
        // not kept.
        VerticalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(epoxyRecyclerView))

        // The skeleton wraps the controller's adapter and shows item_skeleton_home rows until hide
        // puts the real adapter back.
        skeletonScreen = Skeleton.bind(epoxyRecyclerView)
            .adapter(epoxyRecyclerView.adapter)
            .load(R.layout.item_skeleton_home)
            .show()
    }

    override fun categorySeeAllClick(categoryItem: CategoryItem) {
        // The content list screen gets the category only through this LoadMoreItem, made from its
        // title, type, filter state and genre.
        navigate(
            HomeFragmentDirections.actionHomeFragmentToContentListFragment(
                LoadMoreItem(
                    categoryItem.title,
                    categoryItem.categoryType,
                    categoryItem.categoryFilterState,
                    categoryItem.categoryGenre
                )
            ), NavOptions.Builder().addAnimation().build()
        )
    }

    override fun contentItemClick(videoListItem: VideoListItem, imageView: ImageView) {
        // The detail screen gets the item's id and its poster, which may be null.
        navigate(
            HomeFragmentDirections.actionHomeFragmentToContentDetailFragment(
                videoListItem.id,
                videoListItem.poster
            ),
            NavOptions.Builder().addAnimation().build()
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Needed in order to save the state of the adapter
        homeController.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Runs before super so the binding can still reach the RecyclerView.
        binding.recyclerView.clear()
        super.onDestroyView()
    }

    companion object {
        fun getInstance(tabId: String): HomeContentPageFragment {
            return HomeContentPageFragment().apply {
                // Stores the tab under the same "tabId" key that onViewCreated reads back.
                arguments = bundleOf(
                    "tabId" to tabId
                )
            }
        }
    }
}
