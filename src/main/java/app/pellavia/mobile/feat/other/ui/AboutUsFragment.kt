/*
 * Shows a fixed list of link rows rendered by an Epoxy controller and opens the matching web page
 * when a row is tapped. onViewCreated wires up the recycler view and the header, then gives the
 * controller a default AboutUsScreenConfig. The controller calls back through
 * AboutUsScreenCallback into the click handlers. Each handler reads a string resource and passes
 * it to openUrl, which wraps it in an ACTION_VIEW intent.
 */
package app.pellavia.mobile.feat.other.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.FragmentAboutUsBinding
import app.pellavia.mobile.feat.other.ui.adapter.EpoxyAboutUsScreenController
import app.pellavia.mobile.feat.other.model.AboutUsScreenConfig
import dev.chrisbanes.insetter.applyInsetter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.pellavia.mobile.feat.other.ui.adapter.AboutUsScreenCallback
import androidx.navigation.fragment.findNavController
import app.pellavia.mobile.feat.base.BaseFragment

/**
 * Rows come from the Epoxy controller. Its callbacks land in the click* methods below.
 */
class AboutUsFragment : BaseFragment(R.layout.fragment_about_us), AboutUsScreenCallback {

  private val binding by viewBinding(FragmentAboutUsBinding::bind)

  /**
   * A new controller is created in every onViewCreated, so a recreated view gets a fresh one.
   * Reading this field before the first onViewCreated throws UninitializedPropertyAccessException.
   */
  lateinit var aboutController: EpoxyAboutUsScreenController

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    aboutController = EpoxyAboutUsScreenController(this)
    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = aboutController.adapter
      setController(aboutController)
    }
    binding.header.apply {
      backButton.setOnClickListener { findNavController().popBackStack() }
      titleView.text = getString(R.string.appbar_title_about_us)
      appBar.applyInsetter { type(statusBars = true) { padding() } }
    }
    // Rows are built only after setData. A fresh default AboutUsScreenConfig is passed on every view
    // creation.
    aboutController.setData(AboutUsScreenConfig())
  }

  /**
   * Every handler passes a host-and-path string without a scheme, because openUrl adds the scheme
   * itself.
   */
  override fun clickOnTelegramButton() {
    openUrl(getString(R.string.other_subtitle_subscribe_our_tg))
  }

  override fun clickOnVkButton() {
    openUrl(getString(R.string.other_subtitle_subscribe_our_vk))
  }

  override fun clickDonateButton() {
    openUrl(getString(R.string.other_subtitle_donate_page))
  }

  override fun clickOnPellaviaTvButton() {
    openUrl(getString(R.string.other_subtitle_pellavia_tv))
  }

  override fun clickOnFourPdaButton() {
    openUrl(getString(R.string.other_subtitle_subscribe_our_4pda))
  }

  override fun clickOnSiteButton() {
    openUrl(getString(R.string.other_subtitle_our_site))
  }

  fun openUrl(url: String) {
    val updatedUrl = "https://$url"
    Intent().apply {
      action = Intent.ACTION_VIEW
      data = Uri.parse(updatedUrl)
    }.let(::startActivity)
  }
}
