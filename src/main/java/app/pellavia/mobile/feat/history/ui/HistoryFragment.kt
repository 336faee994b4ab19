package app.pellavia.mobile.feat.history.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.FragmentHistoryBinding
import app.pellavia.mobile.feat.history.ui.adapter.EpoxyHistoryController
import basefragment.BaseFragment
import bindinghelpers.FragmentBindingHelper
import com.bumptech.glide.e_2
import com.bumptech.glide.h_2
import dialogs.ThemedDialogBuilder
import historycallback.HistoryCallback
import historyitem.HistoryItem
import historyscreen.HeaderStyle
import historyscreen.MediaContentModel
import historyscreen.MenuClickListener
import historyscreen.StateObserver
import historyviewmodel.HistoryViewModel
import imageconfig.ImageConfigurer
import imageoptions.ImageOptions
import koinhelpers.KoinFragmentHelper
import mappers.MediaContentMapper
import recyclerhelpers.RecyclerViewHelper
import scrollpaging.ScrollPaginator

class HistoryFragment : BaseFragment(R.layout.fragment_history), HistoryCallback {

    // View model owned by this fragment, its factory resolved from the fragment's Koin scope
    private val viewModel: HistoryViewModel by run {
        // Returning the fragment itself scopes the view model to this fragment rather than its
        // activity.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val scope = KoinFragmentHelper.getKoinScope(this)
        createViewModelLazy(
            HistoryViewModel::class,
            { ownerProducer().viewModelStore },
            { h_2.T(ownerProducer(), HistoryViewModel::class, scope) },
        )
    }
    /**
     * Binds through requireView(), so the binding is usable only while the fragment's view exists;
     * earlier access throws.
     */
    private val binding by FragmentBindingHelper.viewBinding(this) { fragment: Fragment ->
        FragmentHistoryBinding.bind(fragment.requireView())
    }
    /**
     * Created once per fragment instance and reused when the view is recreated; the fragment
     * itself is the callback.
     */
    private val controller by lazy { EpoxyHistoryController(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = binding.header
        e_2.d(header.selectHeaderTitle, HeaderStyle)
        header.selectHeaderTitle.text = getString(R.string.history_app_title)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            setController(controller)
            ScrollPaginator(RecyclerViewHelper(this))
        }

        // Observing with the view lifecycle stops updates once the view is destroyed and avoids
        // stacking observers on recreation.
        viewModel.state.observe(viewLifecycleOwner, StateObserver(this))
    }

    override fun showItemMenu(model: HistoryItem) {
        ThemedDialogBuilder(requireContext(), 0)
            .setTitle(model.title)
            .setItems(
                arrayOf<CharSequence>(
                    getString(R.string.msg_open_detail),
                    getString(R.string.msg_delete),
                ),
                MenuClickListener(this, model),
            )
            .show()
    }

    override fun showPoster(model: HistoryItem) {
        val content = MediaContentMapper.toMediaContent(model)
        val directions = MediaContentModel(content)
        val optionsBuilder = ImageOptions.Builder()
        ImageConfigurer.configure(optionsBuilder)
        e_2.z(this, directions, optionsBuilder.build())
    }
}
