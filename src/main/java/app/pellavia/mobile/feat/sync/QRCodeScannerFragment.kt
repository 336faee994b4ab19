package app.pellavia.mobile.feat.sync

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.FragmentQrScannerBinding
import bindinghelpers.FragmentBindingHelper
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.ScanMode
import com.bumptech.glide.e_2
import com.bumptech.glide.h_2
import common.ScanClickListener
import syncsupport.DescriptionInsetsConfigurer
import syncsupport.QrDecodeCallback
import syncsupport.ScannerInsetsConfigurer

class QRCodeScannerFragment : Fragment(R.layout.fragment_qr_scanner) {

    private val binding: FragmentQrScannerBinding by FragmentBindingHelper.viewBinding(this, QrScannerBindingFactory())
    /**
     * Stays uninitialized if scanner setup fails, so onResume and onPause check it before use.
     */
    private lateinit var codeScanner: CodeScanner

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup failures are caught so the screen still opens. The context is null-checked because
        // the fragment may be detached.
        runCatching {
            codeScanner = CodeScanner(requireActivity(), binding.scannerView).apply {
                autoFocusMode = AutoFocusMode.CONTINUOUS
                // Continuous mode keeps decoding after a successful read instead of stopping at
                // the first code.
                scanMode = ScanMode.CONTINUOUS
                isFlashEnabled = false
            }

            codeScanner.setDecodeCallback(QrDecodeCallback(this, 0))
            binding.scannerView.setOnClickListener(
                ScanClickListener(this, 2)
            )
        }.onFailure {
            context?.let { h_2.m0(it, R.string.msg_camera_unavailable) }
        }
        // Insets are applied even when scanner setup failed.
        binding.apply {
            e_2.d(scannerView, ScannerInsetsConfigurer)
            e_2.d(description, DescriptionInsetsConfigurer)
        }
    }

    override fun onResume() {
        super.onResume()
        if (::codeScanner.isInitialized) {
            codeScanner.startPreview()
        }
    }

    override fun onPause() {
        if (::codeScanner.isInitialized) {
            // The camera is released on every pause and the preview restarts in onResume, so the
            // camera is not held while in the background.
            codeScanner.releaseResources()
        }
        super.onPause()
    }
}
