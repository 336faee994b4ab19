/*
 * Shows a paged grid of content items for the load-more request passed in the navigation
 * arguments, with a back button and a title taken from that request. Once the view exists, it sets
 * up insets, the grid and the adapter. It then collects the view model's paging flow into the
 * adapter on the view lifecycle, so collection stops when the view is destroyed.
 */
package app.pellavia.mobile.feat.list.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.cachedIn
import app.pellavia.mobile.R
import app.pellavia.mobile.widget.GridAutoLayoutManager
import app.pellavia.mobile.databinding.FragmentContentListBinding
import app.pellavia.mobile.feat.base.BaseFragment
import app.pellavia.mobile.feat.list.ui.adapter.ContentListAdapter
import app.pellavia.mobile.feat.list.viewmodel.ContentListViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContentListFragment : BaseFragment(R.layout.fragment_content_list) {
    private val viewModel by viewModel<ContentListViewModel>()
    private val args by navArgs<ContentListFragmentArgs>()
    private val binding by viewBinding(FragmentContentListBinding::bind)
    /**
     * Created once per fragment instance, so it outlives each view and is attached again in every
     * onViewCreated.
     */
    private val adapter = ContentListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            recyclerView.applyInsetter { type(navigationBars = true) { padding() } }
            with(recyclerView) {
                setAdapter(this@ContentListFragment.adapter)
                setHasFixedSize(true)

                val width = context.resources
                    .getDimension(R.dimen.image_poster_width)
                    .toInt()

                // Poster width in pixels plus 2 * 5; for example, a 300 px poster gives 310, and
                // toInt() truncates the float that getDimension returns.
                val columns = width + 2 * 5

                layoutManager = GridAutoLayoutManager(context, columns)
            }

            with(binding) {
                backButton.setOnClickListener {
                    findNavController().popBackStack()
                }

                appbarTitle.text = args.loadMoreRequest.loadMoreItemTitle

                appBarContainer.applyInsetter { type(statusBars = true) { padding() } }

                viewLifecycleOwner.lifecycleScope.launch {
                    val listViewModel = viewModel
                    val data = args.loadMoreRequest
                    // The view model reuses its cached paging flow while the request stays the same.
                    val pagingFlow = listViewModel.loadMoreItems(data)
                    // collectLatest cancels a still-running submitData when newer PagingData
                    // arrives, so only the latest page set is shown.
                    pagingFlow.collectLatest { adapter.submitData(it) }
                }
            }
        }
    }
}
