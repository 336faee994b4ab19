/*
 * Binds the fragment's current view; requireView throws IllegalStateException when there is none.
 */
package app.pellavia.mobile.feat.sync

import androidx.fragment.app.Fragment
import app.pellavia.mobile.databinding.FragmentQrScannerBinding

class QrScannerBindingFactory : (Fragment) -> FragmentQrScannerBinding {

    override fun invoke(fragment: Fragment): FragmentQrScannerBinding {
        return FragmentQrScannerBinding.bind(fragment.requireView())
    }
}
