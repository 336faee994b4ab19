package app.pellavia.mobile.feat.other.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.FragmentCheckUpdateBinding
import app.pellavia.mobile.feat.other.ui.adapter.EpoxyUpdateScreenController
import handler.BackClickListener
import handler.ToolbarInsets
import handler.UpdateClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import callback.CheckUpdateView
import com.bumptech.glide.e_2
import com.bumptech.glide.h_2
import di.KoinFragmentHelper
import animation.ButtonAnimator
import viewmodel.SettingsViewModel
import viewmodel.checkForUpdates
import kotlinx.coroutines.launch
import observer.IndexedObserver
import base.BaseFragment

class CheckUpdateFragment : BaseFragment(R.layout.fragment_check_update), CheckUpdateView {

  // View model whose factory is resolved from this fragment's scope
  private val viewModel: SettingsViewModel by run {
    // The owner is this fragment, so the view model is scoped to the fragment and not shared with
    // the activity.
    val ownerProducer: () -> ViewModelStoreOwner = { this }
    val scope = KoinFragmentHelper.getKoinScope(this)
    // Lazy: the view model is created on first access, the observe call in onViewCreated.
    createViewModelLazy(
      SettingsViewModel::class,
      { ownerProducer().viewModelStore },
      { h_2.T(ownerProducer(), SettingsViewModel::class, scope) }
    )
  }

  private val binding by viewBinding(FragmentCheckUpdateBinding::bind)

  /**
   * Tied to the fragment instance, so one controller is reused across view recreations.
   */
  private val updateController by lazy {
    EpoxyUpdateScreenController(this@CheckUpdateFragment)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume with the
    // latest value on the next view.
    viewModel
      .updateState
      .observe(viewLifecycleOwner, IndexedObserver(this, 1))

    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = updateController.adapter
      setController(updateController)
    }
    binding.header.apply {
      backButton.setOnClickListener(BackClickListener(this@CheckUpdateFragment))
      titleView.text = getString(R.string.appbar_title_check_update)
      e_2.d(appBar, ToolbarInsets)
    }

    // Runs in viewModelScope, so the check outlives the view. A new check starts on each view
    // creation.
    viewModel.viewModelScope.launch {
      checkForUpdates(viewModel)
    }
  }

  /**
   * Each call replaces the click listener and replays the button animation.
   */
  override fun showUpdateButton(url: String) {
    binding.updateButton.setOnClickListener(UpdateClickListener(this, url, 0))
    binding.updateButton.visibility = View.VISIBLE
    ButtonAnimator.animate(binding.updateButton)
  }

  /**
   * The URL is used as given; no scheme is prepended here.
   */
  override fun openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(intent)
  }
}
