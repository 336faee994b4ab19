/*
 * Shows the TV sync screen as Compose content inside SearchScaffold and hands this fragment to
 * TvContent. TvInsetsConfigurer pads the view for the system bars.
 */
package app.pellavia.mobile.feat.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import dev.chrisbanes.insetter.applyInsetter
import theme.AppTheme as SearchScaffold

class PellaviaTvFragment : Fragment() {

    /**
     * Registered in a field initializer because Activity Result launchers must be registered
     * before the fragment is created; the result lambda has no body.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            applyInsetter(TvInsetsConfigurer)
            setContent {
                SearchScaffold {
                    TvContent(this@PellaviaTvFragment)
                }
            }
        }
    }
}
