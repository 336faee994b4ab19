/*
 * Hosts the search screen in a Compose view inside a fragment. The screen's holder comes from Koin
 * the first time composition reads it, with a SearchNavigation built on this fragment as its
 * parameter. Back presses go from the activity's dispatcher to a private dispatcher, whose
 * fallback pops the parent fragment back stack.
 */
package app.pellavia.mobile.feat.search.ui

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
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoinScope
import app.search2.SearchHolder as SearchViewModel
import kotlin.LazyThreadSafetyMode
import theme.AppTheme as SearchScaffold
import ui.search.SearchScreen
import org.koin.core.annotation.KoinInternalApi

class SearchFragment : Fragment() {

    /**
     * Made on first use, over the shared search store, with this fragment's navigation as its output.
     */
    private val viewModel: SearchViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // SYNCHRONIZED makes concurrent first reads share one holder, and the parameter block runs
        // only on that first creation.
        @OptIn(KoinInternalApi::class) getKoinScope().get(SearchViewModel::class, null) {
            parametersOf(
                SearchNavigation(this),
            )
        }
    }

    // Back presses not handled inside the screen fall through to here.
    private val onBackPressedDispatcher = OnBackPressedDispatcher {
        // This fallback runs when no enabled callback on this private dispatcher takes the press.
        parentFragmentManager.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as lifecycle owner, the activity routes presses here only while the
        // fragment is at least started, and the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The holder is first read inside setContent, so it is not created before the view exists.
        return ComposeView(requireContext()).apply {
            setContent {
                SearchScaffold {
                    SearchScreen(
                        holder = viewModel,
                    )
                }
            }
        }
    }
}
