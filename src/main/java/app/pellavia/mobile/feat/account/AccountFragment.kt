/*
 * Hosts the account screen in Compose and drives it with a component resolved from Koin. The
 * component receives a DefaultComponentContext built from this fragment's lifecycle, saved state,
 * view-model store and a private back dispatcher. Activity back presses feed that dispatcher, so
 * the component's own back handlers get each press first.
 */
package app.pellavia.mobile.feat.account

import app.auth.ui.DelegatingComponentContext as AccountViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.ui.actions.AccountMainScreen as AccountScreen
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class AccountFragment : Fragment() {

    /**
     * The constructor lambda is the fallback, which navigates up only when no enabled callback
     * registered through BackHandler handles the press.
     */
    private val backPressedDispatcher = OnBackPressedDispatcher { findNavController().navigateUp() }
    /**
     * This is created on first access, the first composition in onCreateView, when the lifecycle,
     * saved-state registry and view-model store exist. SYNCHRONIZED keeps a single instance.
     */
    private val viewModel: AccountViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(AccountViewModel::class, null) {
            parametersOf(
                DefaultComponentContext(lifecycle.asEssentyLifecycle(), StateKeeper(savedStateRegistry), InstanceKeeper(viewModelStore), BackHandler(backPressedDispatcher)),
                AccountParams(this@AccountFragment),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forward the activity's back presses to the fragment's own dispatcher
        requireActivity().onBackPressedDispatcher.addCallback(this) { backPressedDispatcher.onBackPressed() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { AccountScreen(viewModel) }
        }
}
