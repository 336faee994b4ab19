/*
 * Hosts a Compose screen inside a fragment and connects it to a Decompose-style component that
 * Koin builds from a `DefaultComponentContext` tied to this fragment. Activity back presses are
 * forwarded to a private dispatcher. That dispatcher is handed to the component's `BackHandler`,
 * and its fallback finishes the activity. After the view is created, a coroutine collects screen
 * state through `MainFragmentStateCollector`. Deeplinks go to `DeeplinkHandler` through
 * `onLifecycleRender`.
 */
package app.pellavia.mobile.feat.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.action.ScreenHandle
import app.network.FlowProvider
import app.screens.MainScreenContent
import app.sync.AccountSyncViewModel
import app.sync.DeeplinkHandler
import app.sync.MainFragmentStateCollector
import app.sync.MainOutputHandler
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.essentyLifecycle
import com.arkivanov.essenty.statekeeper.stateKeeper
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

class MainFragment : Fragment() {
    /**
     * If no enabled callback is registered on this dispatcher, `onBackPressed` runs the fallback,
     * so a back press nobody handles closes the activity.
     */
    val backPressedDispatcher = OnBackPressedDispatcher { requireActivity().finish() }

    val viewModel: FlowProvider by inject()

    val stateHolder: AccountSyncViewModel by activityViewModel()

    /**
     * The parameter lambda runs on the first read of `uiState`, so that read needs the fragment's
     * lifecycle, saved state registry and view model store to be available.
     */
    val uiState: ScreenHandle by inject {
        parametersOf(
            DefaultComponentContext(
                lifecycle = essentyLifecycle(),
                stateKeeper = stateKeeper(),
                instanceKeeper = instanceKeeper(),
                backHandler = BackHandler(backPressedDispatcher),
            ),
            MainOutputHandler(this),
        )
    }

    private fun loadContent() {
        // Runs in the fragment's `lifecycleScope`, so it is cancelled when the fragment is
        // destroyed, not when its view is; each `onViewCreated` launches a new collector.
        lifecycleScope.launch { MainFragmentStateCollector(this@MainFragment).collectState() }
    }

    suspend fun onLifecycleRender(deeplink: String) {
        DeeplinkHandler(this).invoke(deeplink)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // The callback is bound to this fragment's lifecycle, so it is active only while the
        // fragment is started. It sends the press to the private dispatcher, which gives the
        // component's handlers the first chance.
        onBackPressedDispatcher.addCallback(this) { backPressedDispatcher.onBackPressed() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The composition is disposed when the view's lifecycle owner is destroyed, which follows
        // the fragment view rather than window attachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MainScreenContent(this@MainFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadContent()
    }
}
