/*
 * Shows the watch history as a list and handles what the user does with it. The view model's
 * history LiveData feeds the Epoxy controller, which builds the rows and calls back into this
 * fragment. A tap on a row opens the player for that entry. A long press opens a dialog to open
 * the title's detail screen or delete the entry, which goes back to the view model.
 */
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
import app.pellavia.mobile.feat.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.pellavia.mobile.extension.navigate
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.pellavia.mobile.feat.history.ui.adapter.HistoryCallback
import app.pellavia.mobile.domain.history.model.HistoryItemDTO
import dev.chrisbanes.insetter.applyInsetter
import app.pellavia.mobile.feat.player.model.toMediaContent
import app.pellavia.mobile.feat.history.viewmodel.HistoryViewModel
import app.pellavia.mobile.extension.addAnimation
import androidx.navigation.NavOptions
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator

class HistoryFragment : BaseFragment(R.layout.fragment_history), HistoryCallback {

    // View model owned by this fragment, its factory resolved from the fragment's Koin scope
    @OptIn(KoinInternalApi::class)
    private val viewModel: HistoryViewModel by run {
        // The fragment itself is the store owner, so the view model lives in this fragment's
        // ViewModelStore.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // The Koin scope is fetched once, when the delegate is built at construction, and captured
        // by the factory producer.
        val scope = getKoinScope()
        createViewModelLazy(
            HistoryViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { KoinViewModelFactory(HistoryViewModel::class, scope) },
        )
    }
    /**
     * Binds to the existing view through requireView, so it can only be read while the fragment
     * has a view.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentHistoryBinding.bind(fragment.requireView())
    }
    /**
     * Created once per fragment instance and reused if the view is recreated; the fragment serves
     * as its callback.
     */
    private val controller by lazy { EpoxyHistoryController(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = binding.header
        // Adds the status bar height as a top margin so the title is not drawn under the status
        // bar.
        header.selectHeaderTitle.applyInsetter { type(statusBars = true) { margin() } }
        header.selectHeaderTitle.text = getString(R.string.history_app_title)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            setController(controller)
            // Attaches a vertical bounce overscroll effect to this list; the decorator instance is
            // not stored.
            VerticalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(this))
        }

        // Each emission replaces the controller's data and rebuilds the models; observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.history.observe(viewLifecycleOwner) { controller.setData(it) }
    }

    /**
     * Called by the controller on a long press; the tapped dialog row's index goes to
     * onMenuItemClick.
     */
    override fun showItemMenu(model: HistoryItemDTO) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(model.title)
            .setItems(
                arrayOf<CharSequence>(
                    getString(R.string.msg_open_detail),
                    getString(R.string.msg_delete),
                ),
                { _, which -> onMenuItemClick(model, which) },
            )
            .show()
    }

    /**
     * Called by the controller on a tap; converts the entry to media content and opens the player
     * with the transition animations from addAnimation.
     */
    override fun showPoster(model: HistoryItemDTO) {
        val content = model.toMediaContent()
        val directions = HistoryFragmentDirections.actionHistoryFragmentToOnePlayerFragment(content)
        val optionsBuilder = NavOptions.Builder()
        optionsBuilder.addAnimation()
        navigate(directions, optionsBuilder.build())
    }

    /** The menu's items in order: open the title's detail, delete the entry from history. */
    private fun onMenuItemClick(model: HistoryItemDTO, which: Int) {
        // which is the dialog row position: 0 opens the detail screen with the id as a Long plus
        // the poster, 1 deletes the entry; any other value does nothing.
        when (which) {
            0 -> navigate(
                HistoryFragmentDirections.actionHistoryFragmentToContentDetailFragment(model.id.toLong(), model.poster),
                NavOptions.Builder().addAnimation().build(),
            )
            1 -> viewModel.deleteHistoryItem(model)
        }
    }
}
