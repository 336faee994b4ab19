package app.pellavia.mobile.feat.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import helpers.SearchScopeHelper
import org.koin.core.parameter.parametersOf
import runnables.FragmentRunnable
import settingsmodel.SettingsViewModel
import settingsscreen.SettingsScreen

class SettingsFragment : Fragment() {

    /**
     * This private dispatcher is handed to the component context, and onCreate forwards the
     * activity's back presses into it.
     */
    private val backPressedDispatcher = OnBackPressedDispatcher(FragmentRunnable(this, 2))
    /**
     * The Koin lookup runs on first access, under synchronization. The parameters are built only
     * then, so lifecycle and savedStateRegistry must be ready by that point.
     */
    private val viewModel: SettingsViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        KoinInstanceProvider(this) {
            parametersOf(
                SearchScopeHelper.createComponentContext(
                    lifecycle,
                    savedStateRegistry,
                    viewModelStore,
                    backPressedDispatcher
                ),
                SettingsHost(this)
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = requireActivity().onBackPressedDispatcher
        // Forwards back presses from the activity dispatcher into the fragment's own dispatcher.
        SearchScopeHelper.addBackCallback(callback, this) {
            backPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The first read of viewModel happens here during composition, which triggers the
                // Koin lookup.
                SettingsScreen(viewModel = viewModel)
            }
        }
    }
}
