/*
 * Scans a QR code with the camera and opens the TV sign-in screen with the decoded text as its
 * key. The scanner is set up when the view is created. Its preview starts on resume and its
 * resources are released on pause. A failed setup shows a message and leaves the scanner unset, so
 * the lifecycle methods check for it first.
 */
package app.pellavia.mobile.feat.sync

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.FragmentQrScannerBinding
import androidx.navigation.fragment.findNavController
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ScanMode
import app.util.showToast
import dev.chrisbanes.insetter.applyInsetter
import syncsupport.TvAuthArgs

class QRCodeScannerFragment : Fragment(R.layout.fragment_qr_scanner) {

    /**
     * Binds the current view again on every access, so it only works while the view exists.
     */
    private val binding: FragmentQrScannerBinding get() = QrScannerBindingFactory()(this)
    private lateinit var codeScanner: CodeScanner

    /** Set once a scanned key has opened the TV sign-in; cleared when the screen resumes. */
    private var signInOpened = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception during setup shows the camera-unavailable message instead of crashing; the
        // insets below are applied either way.
        runCatching {
            codeScanner = CodeScanner(requireActivity(), binding.scannerView).apply {
                autoFocusMode = AutoFocusMode.CONTINUOUS
                // Continuous mode keeps decoding after a hit, which is why the callback needs the
                // signInOpened guard.
                scanMode = ScanMode.CONTINUOUS
                isFlashEnabled = false
            }

            codeScanner.decodeCallback = DecodeCallback { result ->
                // The scanned code is the TV's sign-in key, which the TV sign-in screen authorises.
                activity?.runOnUiThread {
                    // One key opens one sign-in; the preview starts again when the user comes back.
                    if (signInOpened) return@runOnUiThread
                    signInOpened = true
                    // Stops the preview before navigating so no further decodes arrive.
                    codeScanner.stopPreview()
                    findNavController().navigate(R.id.action_QRCodeScannerFragment_to_pellaviaTvAuthFragment, TvAuthArgs(result.text).toBundle())
                }
            }
            binding.scannerView.setOnClickListener {
                // A tap restarts a stopped preview.
                codeScanner.startPreview()
            }
        }.onFailure {
            // Skips the toast when the fragment has no context.
            context?.let { showToast(R.string.msg_camera_unavailable, it) }
        }
        binding.apply {
            scannerView.applyInsetter { type(navigationBars = true) { padding() } }
            description.applyInsetter { type(statusBars = true) { margin() } }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag lets the next scan open sign-in again after the user comes back.
        signInOpened = false
        if (::codeScanner.isInitialized) {
            codeScanner.startPreview()
        }
    }

    override fun onPause() {
        if (::codeScanner.isInitialized) {
            // Frees the camera before the superclass pause runs.
            codeScanner.releaseResources()
        }
        super.onPause()
    }
}
