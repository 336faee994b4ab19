/*
 * Epoxy row showing an update check result: bind sets the root click listener, the branch name,
 * and the HTML-rendered changelog, then picks the version text and state message from
 * isUpdateAvailable.
 */
package app.pellavia.mobile.epoxy

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.FragmentCheckUpdateStateBinding
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import update2.UpdateMeta
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class EpoxyUpdateModel : ViewBindingEpoxyModelWithHolder<FragmentCheckUpdateStateBinding>() {

    @EpoxyAttribute
    lateinit var updateMeta: UpdateMeta

    @EpoxyAttribute
    lateinit var clickListener: View.OnClickListener

    override fun getDefaultLayout(): Int = R.layout.fragment_check_update_state

    override fun bind(binding: FragmentCheckUpdateStateBinding) {

        with(binding) {
            val context: Context = branchName.context
            root.setOnClickListener(clickListener)
            branchName.text = updateMeta.name
            // From API 24 the flag overload with compact mode is used; older releases fall back to
            // the single-argument fromHtml.
            changelogText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(updateMeta.changelog, Html.FROM_HTML_MODE_COMPACT)
            } else Html.fromHtml(updateMeta.changelog)

            // Example: currentVersion "1.2" with semanticVersion "1.3" shows "1.2 » 1.3"; with no
            // update available only "1.2" is shown, with the other message.
            if (updateMeta.isUpdateAvailable) {
                versionName.text = "${updateMeta.currentVersion} » ${updateMeta.semanticVersion}"
                updateStateText.text = context.getString(R.string.update_state_new_version_installed)
            } else {
                versionName.text = updateMeta.currentVersion
                updateStateText.text = context.getString(R.string.update_state_last_version_installed)
            }
        }
    }
}
