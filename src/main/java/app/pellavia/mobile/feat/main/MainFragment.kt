package app.pellavia.mobile.feat.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.d_2
import androidx.activity.z_2
import androidx.fragment.app.Fragment
import app.action.ScreenHandle
import app.backpress.BackPressCallbacks
import app.di.InstanceProvider
import app.params.ParametersProvider
import app.scopes.CoroutineScopes
import app.screens.MainScreenContent
import app.sync.AccountSyncViewModel
import app.sync.FragmentProvider
import app.sync.MainFragmentStateCollector
import app.sync.ViewModelLazyProvider
import app.accessibility.m3_2
import app.accessibility.w1_2
import kotlinx.coroutines.launch

class MainFragment : Fragment() {
    /**
     * The dispatcher is owned by this fragment and is separate from the activity's dispatcher that
     * onCreate registers on.
     */
    private val backPressedDispatcher = OnBackPressedDispatcher(d_2(this, 10))

    private val viewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        InstanceProvider(this, null, 1)
    )

    private val stateHolder: AccountSyncViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyProvider(this, FragmentProvider(this, 0), 0)
    )
    private val sharedViewModel: ScreenHandle by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        InstanceProvider(this, ParametersProvider(this, 2), 2)
    )

    /**
     * Collection runs in the fragment's lifecycle scope, so it is cancelled together with the
     * fragment.
     */
    private fun loadContent() {
        CoroutineScopes.lifecycleScope(this).launch(block = MainFragmentStateCollector(this, null))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Registered on the activity's dispatcher in onCreate, so back handling is in place before
        // any view exists.
        BackPressCallbacks.addCallback(onBackPressedDispatcher, this, z_2(this, 21))
    }

    /**
     * The view is built in code, so the inflater and container are not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = w1_2(requireContext()).apply {
        setViewCompositionStrategy(m3_2.b)
        setContent(
            com.bumptech.glide.d_2.N(MainScreenContent(this@MainFragment, 18), -1214367174, true)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State collection starts only once a view exists to render into.
        loadContent()
    }
}
