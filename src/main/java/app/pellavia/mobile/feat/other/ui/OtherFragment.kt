/*
 * Builds the main "other" menu. An Epoxy controller renders rows from the view model's
 * screenState, and row taps come back through OtherScreenCallback as an OtherScreenItemAction.
 * onViewCreated sets up the header and list, adds an overscroll bounce to the list, asks the view
 * model to generate the screen structure and then observes the result. onItemClick turns each
 * action into either a confirmation dialog for clearing history or a navigation to another screen.
 */
package app.pellavia.mobile.feat.other.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.FragmentOtherBinding
import app.pellavia.mobile.feat.other.ui.adapter.EpoxyOtherScreenController
import app.pellavia.mobile.feat.other.model.OtherScreenItemAction
import dev.chrisbanes.insetter.applyInsetter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import by.kirich1409.viewbindingdelegate.viewBinding
import app.pellavia.mobile.feat.other.ui.adapter.OtherScreenCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.pellavia.mobile.feat.other.viewmodel.OtherScreenViewModel
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter
import kotlinx.coroutines.launch
import app.pellavia.mobile.extension.addAnimation
import app.pellavia.mobile.feat.base.BaseFragment

class OtherFragment : BaseFragment(R.layout.fragment_other), OtherScreenCallback {

  // View model whose factory is resolved from this fragment's scope
  private val viewModel: OtherScreenViewModel by viewModel()

  private val binding by viewBinding(FragmentOtherBinding::bind)

  /**
   * The controller is lazy, so one controller lives as long as the fragment and is handed to each
   * new recycler view after the view is recreated.
   */
  private val controller by lazy {
    EpoxyOtherScreenController(this@OtherFragment)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.header.apply {
      selectHeaderTitle.applyInsetter { type(statusBars = true) { margin() } }
      selectHeaderTitle.text = getString(R.string.other_app_title)
    }
    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = this@OtherFragment.controller.adapter
      setController(this@OtherFragment.controller)
    }

    VerticalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(binding.recyclerView))
    // Generation is launched in viewModelScope, so it is not cancelled with the view and is
    // requested again on each view creation. The observer registered below still receives the
    // latest screenState value once it is attached, because LiveData delivers its current value to
    // a new observer.
    viewModel.viewModelScope.launch {
      viewModel.generateScreenStructure()
    }

    // The observer is tied to viewLifecycleOwner, so the list is only rebuilt while a view exists,
    // and the rows' clicks, which call requireContext, only come from a live view.
    viewModel.screenState.observe(viewLifecycleOwner) { controller.setData(it) }
  }

  override fun onItemClick(action: OtherScreenItemAction) {
    when (action) {
      // History is cleared only from the positive button. The negative button, or dismissing the
      // dialog, leaves history untouched.
      OtherScreenItemAction.CLEAR_HISTORY -> {
        MaterialAlertDialogBuilder(requireContext()).apply {
          setMessage(getString(R.string.msg_clear_history))
          setNegativeButton(getString(R.string.msg_cancel)) { dialog, _ -> dialog.cancel() }
          setPositiveButton(getString(R.string.msg_yes)) { _, _ -> viewModel.clearAllHistory() }
        }.show()
      }

      OtherScreenItemAction.OPEN_ABOUT_US -> {
        findNavController().navigate(
          R.id.aboutUsFragment,
          null,
          NavOptions.Builder().addAnimation().build()
        )
      }

      OtherScreenItemAction.SETTINGS -> {
        findNavController().navigate(
          R.id.settingsFragment,
          null,
          NavOptions.Builder().addAnimation().build()
        )
      }

      // Unlike the two cases above, this navigates by an action id rather than a destination id,
      // so the target comes from that action's definition in the navigation graph.
      OtherScreenItemAction.CHECK_UPDATE -> {
        findNavController().navigate(
          R.id.action_check_update,
          null,
          NavOptions.Builder().addAnimation().build()
        )
      }

      else -> Unit
    }
  }
}
