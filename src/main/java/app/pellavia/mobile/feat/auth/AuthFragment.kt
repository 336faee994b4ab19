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
import com.bumptech.glide.e_2
import com.bumptech.glide.h_2
import injection.getInjectionScope
import insets.InsetsBuilder
import scaffold.SearchScaffold

class AuthFragment : Fragment() {

    /**
     * The store owner is the fragment itself, so the view model outlives configuration changes but
     * not this fragment.
     */
    private val viewModel: AuthViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // The scope is read once, while the fragment's properties are being initialized.
        val scope = getInjectionScope()
        viewModels<AuthViewModel>(
            ownerProducer = ownerProducer,
        ) { h_2.T(ownerProducer(), AuthViewModel::class, scope) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        e_2.d(this, InsetsApplier)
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
     * A single stateless object serves every view this fragment creates.
     */
    private object InsetsApplier : (InsetsBuilder) -> Unit {
        override fun invoke(insetter: InsetsBuilder) {
            // Padding covers both status and navigation bars.
            insetter.type(navigationBars = true, statusBars = true) { padding() }
        }
    }
}
