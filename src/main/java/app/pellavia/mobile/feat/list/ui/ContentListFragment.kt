package app.pellavia.mobile.feat.list.ui

import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.protobuf.i1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.paging.cachedIn
import app.pellavia.mobile.R
import app.pellavia.mobile.widget.GridAutoLayoutManager
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import collection.CollectionPagingKey
import content.VideoPagingKey
import contentlist.AppBarInsets
import contentlist.ContentListArgs
import contentlist.LoadMoreClickListener
import contentlist.RecyclerInsets
import databinding.ContentListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listadapter.ContentListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.ContentListViewModel

class ContentListFragment : BaseFragment(R.layout.fragment_content_list) {
    private val viewModel by viewModel<ContentListViewModel>()
    private val args by navArgs<ContentListArgs>()
    private val binding by viewBinding(ContentListBinding::bind)
    private val adapter = ContentListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            i1_2.h(recyclerView, RecyclerInsets)
            with(recyclerView) {
                setAdapter(this@ContentListFragment.adapter)
                setHasFixedSize(true)

                val width = context.resources
                    .getDimension(R.dimen.image_poster_width)
                    .toInt()

                // This is the poster width plus 10; a 100 px poster gives 110.
                val columns = width + 2 * 5

                layoutManager = GridAutoLayoutManager(context, columns)
            }

            with(binding) {
                loadMoreButton.setOnClickListener(
                    LoadMoreClickListener(this@ContentListFragment, 0)
                )

                loadMoreTitle.text = args.content.loadMoreItemTitle

                i1_2.h(appBarContainer, AppBarInsets)

                lifecycleScope.launch {
                    val listViewModel = viewModel
                    val data = args.content
                    val collectionId = data.collectionId
                    // The cached paging flow is reused while the request key stays the same.
                    val pagingFlow = if (collectionId != null) {
                        val key = CollectionPagingKey(collectionId)
                        // Reuse needs both a matching key and an existing flow. Collection and
                        // content keys are kept separately but share one pagingFlow field.
                        if (key == listViewModel.collectionKey && listViewModel.pagingFlow != null) {
                            listViewModel.pagingFlow!!
                        } else {
                            // The new key is stored before the flow is built, so the next view
                            // creation with the same key reuses that flow.
                            listViewModel.collectionKey = key
                            val flow = listViewModel.collectionRepository.getCollectionPaging(key)
                                .cachedIn(listViewModel.viewModelScope)
                            listViewModel.pagingFlow = flow
                            flow
                        }
                    } else {
                        // A null itemType falls back to "1".
                        val key = VideoPagingKey(data.itemType ?: "1", data.genre, data.filterState)
                        if (key == listViewModel.contentKey && listViewModel.pagingFlow != null) {
                            listViewModel.pagingFlow!!
                        } else {
                            listViewModel.contentKey = key
                            val flow = listViewModel.contentRepository.getContentPaging(key)
                                .cachedIn(listViewModel.viewModelScope)
                            listViewModel.pagingFlow = flow
                            flow
                        }
                    }
                    // collectLatest cancels a pending submitData when newer PagingData arrives.
                    pagingFlow.collectLatest { adapter.submitData(it) }
                }
            }
        }
    }
}
