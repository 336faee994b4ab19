/*
 * Checks for an app update, lists its details with an Epoxy controller and shows a button when an
 * update is offered. onViewCreated observes the view model's updateMeta and hands each value to
 * the controller, sets up the list and header, then starts checkUpdate. The controller reports an
 * available update through UpdateScreenCallback, and the button then opens the given URL.
 */
package app.pellavia.mobile.feat.other.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.FragmentCheckUpdateBinding
import app.pellavia.mobile.feat.other.ui.adapter.EpoxyUpdateScreenController
import androidx.navigation.fragment.findNavController
import dev.chrisbanes.insetter.applyInsetter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.pellavia.mobile.feat.other.ui.adapter.UpdateScreenCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import animation.ButtonAnimator
import app.pellavia.mobile.feat.other.viewmodel.OtherScreenViewModel
import kotlinx.coroutines.launch
import app.pellavia.mobile.feat.base.BaseFragment

class CheckUpdateFragment : BaseFragment(R.layout.fragment_check_update), UpdateScreenCallback {

  // View model whose factory is resolved from this fragment's scope
  private val viewModel: OtherScreenViewModel by viewModel()

  private val binding by viewBinding(FragmentCheckUpdateBinding::bind)

  /**
   * The controller is lazy and kept for the fragment's lifetime, so after the view is recreated
   * the same controller and adapter are attached to the new recycler view.
   */
  private val updateController by lazy {
    EpoxyUpdateScreenController(this@CheckUpdateFragment)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel
      .updateMeta
      .observe(viewLifecycleOwner) { updateController.setData(it) }

    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = updateController.adapter
      setController(updateController)
    }
    binding.header.apply {
      backButton.setOnClickListener { findNavController().popBackStack() }
      titleView.text = getString(R.string.appbar_title_check_update)
      appBar.applyInsetter { type(statusBars = true) { padding() } }
    }

    // The check runs in viewModelScope, so it is not cancelled when the view is destroyed, and it
    // starts again on every view creation.
    viewModel.viewModelScope.launch {
      viewModel.checkUpdate()
    }
  }

  override fun updateAvailable(url: String) {
    // A later call replaces this listener, so the button opens the most recently reported url.
    binding.updateButton.setOnClickListener { onClickUpdate(url) }
    binding.updateButton.visibility = View.VISIBLE
    ButtonAnimator.animate(binding.updateButton)
  }

  override fun onClickUpdate(url: String) {
    // Unlike openUrl in the about screen, the url is used exactly as given, with no scheme added.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(intent)
  }
}
