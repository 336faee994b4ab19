package app.pellavia.mobile.feat.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import dev.chrisbanes.insetter.applyInsetter
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.SearchScaffold
import viewmodel.AboutUsLinkClickListener

internal class UpdateFragment : Fragment() {

    val viewModel: AboutUsLinkClickListener by viewModel<AboutUsLinkClickListener>(ownerProducer = {
        this
    })

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The permission result is not used
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding()
                }
            }
            setContent {
                SearchScaffold {
                }
            }
        }
    }

    companion object {
        val storagePermissions = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
    }

}
