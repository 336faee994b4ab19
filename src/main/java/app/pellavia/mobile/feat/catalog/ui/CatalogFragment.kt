/*
 * Shows the catalog screen inside AppTheme using a Koin-provided CatalogViewModel. Activity back
 * presses pass through a private dispatcher whose fallback hands them to the view model. Picking
 * content navigates to the detail destination with the clicked item. The screen's own back action
 * pops the parent fragment manager's back stack.
 */
package app.pellavia.mobile.feat.catalog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.pellavia.mobile.feat.catalog.viewmodel.CatalogViewModel
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.pellavia.mobile.feat.catalog.ui.screens.CatalogScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.material.ExperimentalMaterialApi
import theme.AppTheme

class CatalogFragment : Fragment() {

    /**
     * The lambda reads viewModel only when a press arrives, so declaring the delegate below does
     * not matter. It runs only if no other callback on this dispatcher handles the press.
     */
    private val backPressedDispatcher = OnBackPressedDispatcher { viewModel.onBackButtonPressed() }
    private val viewModel: CatalogViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forward the activity's back presses to the fragment's own dispatcher
        val activity = requireActivity()
        // Tied to this fragment's lifecycle, the callback is active only while the fragment is at
        // least started.
        activity.onBackPressedDispatcher.addCallback(this) { backPressedDispatcher.onBackPressed() }
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                CatalogScreen(
                    viewModel = viewModel,
                    onContentClick = {
                        findNavController().navigate(CatalogFragmentDirections.actionCatalogFragmentToContentDetailFragment(it))
                    },
                    backPressed = { parentFragmentManager.popBackStack() },
                )
            }
        }
    }
}
