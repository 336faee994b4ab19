package app.pellavia.mobile.feat.catalog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import catalog.CatalogViewModel
import componentcontext.addCallback
import componentcontext.createComponentContext
import handlers.CatalogBackCallback
import injection.getInjectionScope
import parameters.parametersOf
import scaffold.SearchScaffold

class CatalogFragment : Fragment() {

    /**
     * A dispatcher owned by this fragment lets the catalog's own navigation take back presses
     * before the activity does.
     */
    private val backPressedDispatcher = OnBackPressedDispatcher(CatalogBackCallback(this, 0))
    /**
     * Created on first use inside the composed content, so onCreate has already hooked the
     * activity's back presses to this fragment's dispatcher.
     */
    private val viewModel: CatalogViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getInjectionScope().get(CatalogViewModel::class, null) {
            parametersOf(
                createComponentContext(lifecycle, savedStateRegistry, viewModelStore, backPressedDispatcher),
                CatalogParams(this@CatalogFragment),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forward the activity's back presses to the fragment's own dispatcher
        val activity = requireActivity()
        // This fragment is passed as the callback owner, tying the forwarding to its lifecycle
        // rather than to the activity's.
        activity.onBackPressedDispatcher.addCallback(this) { backPressedDispatcher.onBackPressed() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SearchScaffold {
                AboutUsRowModel(this@CatalogFragment)
            }
        }
    }
}
