/*
 * Hosts SettingRootScreen in a ComposeView. Its SettingRootComponent is resolved lazily from Koin
 * and receives two parameters. The first is a DefaultComponentContext built from this fragment's
 * Essenty lifecycle, state keeper and instance keeper, and a BackHandler over a private
 * OnBackPressedDispatcher. The second is a lambda that pops the navigation back stack. The
 * activity's back presses are forwarded into that private dispatcher.
 */
package app.pellavia.mobile.feat.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.settings.SettingRootComponent
import app.ui.screens.SettingRootScreen
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.essentyLifecycle
import com.arkivanov.essenty.statekeeper.stateKeeper
import org.koin.core.parameter.parametersOf

class SettingsFragment : Fragment() {

    /**
     * The constructor lambda is the dispatcher's fallback, which runs only when no enabled
     * callback registered through the BackHandler takes the press; in that case the navigation
     * back stack is popped.
     */
    private val backPressedDispatcher = OnBackPressedDispatcher { findNavController().popBackStack() }
    /**
     * The component is created once, on first access in onCreateView, and SYNCHRONIZED guards
     * against a second instance.
     */
    private val viewModel: SettingRootComponent by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        KoinInstanceProvider(this) {
            parametersOf(
                DefaultComponentContext(
                    essentyLifecycle(),
                    stateKeeper(),
                    instanceKeeper(),
                    BackHandler(backPressedDispatcher)
                ),
                { findNavController().popBackStack() }
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = requireActivity().onBackPressedDispatcher
        // Tying the callback to this fragment keeps it active only while the fragment is at least
        // started and removes it on destroy.
        callback.addCallback(this) {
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
                SettingRootScreen(component = viewModel)
            }
        }
    }
}
