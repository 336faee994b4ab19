package app.pellavia.mobile.feat.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavArgsLazy
import com.bumptech.glide.e_2
import koinsupport.KoinFragmentHelper
import scaffold.SearchScaffold
import syncsupport.TvAuthArgs
import tvauthmodel.TvAuthViewModel

class PellaviaTvAuthFragment : Fragment() {

    /**
     * The arguments are read on first access to args. Null fragment arguments make
     * ArgumentsProvider throw.
     */
    private val args by NavArgsLazy(TvAuthArgs::class, ArgumentsProvider(this))
    /**
     * The fragment serves as both the store owner and the factory owner, so the ViewModel lives in
     * this fragment's ViewModelStore.
     */
    private val viewModel: TvAuthViewModel by run {
        val ownerProvider = FragmentProvider(this)
        val scope = KoinFragmentHelper.getKoin(this)
        val factoryProvider = KoinViewModelProvider(ownerProvider, scope)
        // The ViewModel is not created until viewModel is first read.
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
            e_2.d(this, AuthInsetsConfigurer)
            setContent {
                SearchScaffold {
                    AuthContent(this@PellaviaTvAuthFragment)
                }
            }
        }
    }

}
