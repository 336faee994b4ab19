package app.pellavia.mobile.feat.search.ui

import ad.SearchScopeHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import b3.Parameters
import d0.KoinFragmentHelper
import h9.SearchViewModel
import kotlin.LazyThreadSafetyMode
import x5.SearchScaffold

class SearchFragment : Fragment() {

    /**
     * Lazy is needed because onBackPressedDispatcher is declared below and would still be null
     * during construction; here it is only read on first use.
     */
    private val viewModel: SearchViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinFragmentHelper.scope(this).get(SearchViewModel::class, null) {
            Parameters.parametersOf(
                SearchScopeHelper.componentContext(
                    lifecycle,
                    savedStateRegistry,
                    viewModelStore,
                    onBackPressedDispatcher,
                ),
                SearchNavigation(this),
            )
        }
    }

    // Back presses not handled inside the screen fall through to here.
    private val onBackPressedDispatcher = OnBackPressedDispatcher {
        parentFragmentManager.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so it is removed on destroy. Presses go to the local
        // dispatcher, whose fallback pops the back stack only when no enabled screen callback
        // handles them.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SearchScaffold {
                    // Collection pauses below STARTED, so no updates arrive while the fragment is
                    // stopped.
                    val state by viewModel.uiState.collectAsStateWithLifecycle(
                        minActiveState = Lifecycle.State.STARTED,
                    )

                    SearchScreen(
                        state = state,
                        callback = viewModel,
                    )
                }
            }
        }
    }
}
