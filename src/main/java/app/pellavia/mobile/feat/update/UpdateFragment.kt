/*
 * Hosts an empty Compose Scaffold in a view padded clear of the status and navigation bars. It
 * also holds a view model scoped to this fragment and a launcher for multiple-permission requests,
 * which takes an array of permission names like the storage array in the companion.
 */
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
import androidx.compose.material3.Scaffold
import app.pellavia.mobile.feat.other.viewmodel.OtherScreenViewModel

internal class UpdateFragment : Fragment() {

    /**
     * Returning the fragment as owner ties this view model to the fragment's lifetime rather than
     * the host activity's.
     */
    val viewModel: OtherScreenViewModel by viewModel<OtherScreenViewModel>(ownerProducer = {
        this
    })

    /**
     * Registered at construction because result launchers must be registered before the fragment
     * is created.
     */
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
                Scaffold {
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
