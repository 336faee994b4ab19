/*
 * Shows the authentication UI, composing AuthContent inside SearchScaffold with an AuthViewModel
 * from Koin. The view model is stored in this fragment's own ViewModelStore through a factory
 * bound to the fragment's Koin scope. The ComposeView pads itself by system bar insets and is
 * passed to AuthContent as hostView.
 */
package app.pellavia.mobile.feat.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import auth.AuthViewModel
import dev.chrisbanes.insetter.applyInsetter
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.android.ext.android.getKoinScope as getInjectionScope
import org.koin.core.annotation.KoinInternalApi
import dev.chrisbanes.insetter.InsetterDsl as InsetsBuilder
import theme.AppTheme as SearchScaffold

class AuthFragment : Fragment() {

    /**
     * run executes during construction, so the scope is looked up then. viewModels returns a lazy
     * delegate that builds the view model only on first read.
     */
    private val viewModel: AuthViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val scope = @OptIn(KoinInternalApi::class) getInjectionScope()
        viewModels<AuthViewModel>(
            ownerProducer = ownerProducer,
        ) { KoinViewModelFactory(AuthViewModel::class, scope) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        applyInsetter(InsetsApplier)
        setContent {
            SearchScaffold() {
                AuthContent(
                    viewModel = viewModel,
                    hostView = this@apply,
                )
            }
        }
    }

    /**
     * Applies status and navigation bar insets as padding on the host view.
     */
    private object InsetsApplier : (InsetsBuilder) -> Unit {
        override fun invoke(insetter: InsetsBuilder) {
            insetter.type(navigationBars = true, statusBars = true) { padding() }
        }
    }
}
