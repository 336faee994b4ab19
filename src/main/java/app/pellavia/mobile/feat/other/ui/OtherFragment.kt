package app.pellavia.mobile.feat.other.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.FragmentOtherBinding
import app.pellavia.mobile.feat.other.ui.adapter.EpoxyOtherScreenController
import model.OtherAction
import handler.CancelListener
import handler.ClearHistoryListener
import handler.SelectHeaderInsets
import dialog.ThemedDialogBuilder
import by.kirich1409.viewbindingdelegate.viewBinding
import callback.OtherCallback
import com.bumptech.glide.e_2
import com.bumptech.glide.h_2
import di.KoinFragmentHelper
import viewmodel.SettingsViewModel
import viewmodel.loadSettings
import event.IndexedObserver
import scroll.ScrollPaginator
import kotlinx.coroutines.launch
import scrolladapter.RecyclerViewHelper
import options.ImageConfigurer
import base.BaseFragment

class OtherFragment : BaseFragment(R.layout.fragment_other), OtherCallback {

  // View model whose factory is resolved from this fragment's scope
  private val viewModel: SettingsViewModel by run {
    // The owner is this fragment, so the view model is scoped to the fragment, not the activity.
    val ownerProducer: () -> ViewModelStoreOwner = { this }
    val scope = KoinFragmentHelper.getKoinScope(this)
    createViewModelLazy(
      SettingsViewModel::class,
      { ownerProducer().viewModelStore },
      { h_2.T(ownerProducer(), SettingsViewModel::class, scope) }
    )
  }

  private val binding by viewBinding(FragmentOtherBinding::bind)

  /**
   * Created once per fragment instance and reused when the view is recreated.
   */
  private val controller by lazy {
    EpoxyOtherScreenController(this@OtherFragment)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.header.apply {
      e_2.d(selectHeaderTitle, SelectHeaderInsets)
      selectHeaderTitle.text = getString(R.string.other_app_title)
    }
    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = this@OtherFragment.controller.adapter
      setController(this@OtherFragment.controller)
    }

    ScrollPaginator(RecyclerViewHelper(binding.recyclerView))
    // Runs in viewModelScope, so loading continues after the view is destroyed. It starts again on
    // every view creation.
    viewModel.viewModelScope.launch {
      loadSettings(viewModel)
    }

    // The observer is tied to viewLifecycleOwner, so onAction only runs while a view exists. This
    // matters because onAction calls requireContext.
    viewModel.actionEvents.observe(viewLifecycleOwner, IndexedObserver(this, 2))
  }

  /**
   * Actions not listed below are ignored.
   */
  override fun onAction(action: OtherAction) {
    when (action) {
      OtherAction.CLEAR_HISTORY -> {
        ThemedDialogBuilder(requireContext(), 0).apply {
          setMessage(getString(R.string.msg_clear_history))
          setNegativeButton(getString(R.string.msg_cancel), CancelListener)
          // Nothing happens on confirm until the positive button is pressed. Dismissing or
          // cancelling leaves history untouched.
          setPositiveButton(getString(R.string.msg_yes), ClearHistoryListener(this@OtherFragment))
        }.show()
      }

      OtherAction.NAVIGATE_TO_ABOUT_US -> {
        // Each navigation builds its own NavOptions with the same configuration, so all three
        // destinations share transition options.
        findNavController().navigate(
          R.id.aboutUsFragment,
          null,
          NavOptions.Builder().also { ImageConfigurer.configure(it) }.build()
        )
      }

      OtherAction.NAVIGATE_TO_SETTINGS -> {
        findNavController().navigate(
          R.id.settingsFragment,
          null,
          NavOptions.Builder().also { ImageConfigurer.configure(it) }.build()
        )
      }

      OtherAction.NAVIGATE_TO_UPDATE -> {
        // This is an action id, not a destination id. It must be reachable from the current
        // destination, or navigate throws IllegalArgumentException.
        findNavController().navigate(
          R.id.action_check_update,
          null,
          NavOptions.Builder().also { ImageConfigurer.configure(it) }.build()
        )
      }

      else -> Unit
    }
  }
}
