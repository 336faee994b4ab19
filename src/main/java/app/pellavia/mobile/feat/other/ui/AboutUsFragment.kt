package app.pellavia.mobile.feat.other.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.FragmentAboutUsBinding
import app.pellavia.mobile.feat.other.ui.adapter.EpoxyAboutUsScreenController
import model.AboutUsState
import handler.AppBarInsets
import by.kirich1409.viewbindingdelegate.viewBinding
import callback.AboutUsCallback
import com.bumptech.glide.e_2
import navigation.NavigationClickListener
import base.BaseFragment

/**
 * Rows come from the Epoxy controller. Its callbacks land in the open* methods below.
 */
class AboutUsFragment : BaseFragment(R.layout.fragment_about_us), AboutUsCallback {

  private val binding by viewBinding(FragmentAboutUsBinding::bind)

  /**
   * Set in each onViewCreated, so reading it before the first view exists throws
   * UninitializedPropertyAccessException.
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
      backButton.setOnClickListener(NavigationClickListener(this@AboutUsFragment, 2))
      titleView.text = getString(R.string.appbar_title_about_us)
      e_2.d(appBar, AppBarInsets)
    }
    // Rows are built only after setData. A fresh default AboutUsState is passed on every view
    // creation.
    aboutController.setData(AboutUsState())
  }

  override fun openTelegram() {
    openUrl(getString(R.string.other_subtitle_subscribe_our_tg))
  }

  override fun openVk() {
    openUrl(getString(R.string.other_subtitle_subscribe_our_vk))
  }

  override fun openDonate() {
    openUrl(getString(R.string.other_subtitle_donate_page))
  }

  override fun openPellaviaTv() {
    openUrl(getString(R.string.other_subtitle_pellavia_tv))
  }

  override fun open4pda() {
    openUrl(getString(R.string.other_subtitle_subscribe_our_4pda))
  }

  override fun openSite() {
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
