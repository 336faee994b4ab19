/*
 * Shows the TV sign-in screen as Compose content wrapped in SearchScaffold and handed to
 * AuthContent with this fragment. The navigation arguments come from the fragment's bundle. The
 * TvAuthViewModel lives in this fragment's own ViewModelStore and is built by a Koin factory. Both
 * properties are internal, so code in the same module can read them.
 */
package app.pellavia.mobile.feat.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavArgsLazy
import dev.chrisbanes.insetter.applyInsetter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import theme.AppTheme as SearchScaffold
import syncsupport.TvAuthArgs
import tvauthmodel.TvAuthViewModel

class PellaviaTvAuthFragment : Fragment() {

    /**
     * Parsed on first access; ArgumentsProvider throws if the fragment has no arguments.
     */
    internal val args by NavArgsLazy(TvAuthArgs::class, ArgumentsProvider(this))
    internal val viewModel: TvAuthViewModel by run {
        val ownerProvider = FragmentProvider(this)
        // The Koin scope is fetched while the fragment is being constructed, but the view model
        // itself is only created on first access.
        val scope = @OptIn(KoinInternalApi::class) getKoinScope()
        val factoryProvider = KoinViewModelProvider(ownerProvider, scope)
        createViewModelLazy(
            TvAuthViewModel::class,
            ViewModelStoreProvider(ownerProvider),
            factoryProducer = factoryProvider
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // System-bar padding is added before the content is set.
            applyInsetter(AuthInsetsConfigurer)
            setContent {
                SearchScaffold {
                    AuthContent(this@PellaviaTvAuthFragment)
                }
            }
        }
    }

}
