package app.pellavia.mobile.feat.sync

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.auth.qr.OutputHandler
import app.auth.qr.QrGuideScreen
import app.pellavia.mobile.R

/**
 * The TV sign-in guide; its button opens the scanner, leaving closes the screen.
 */
@Composable
internal fun TvContent(fragment: PellaviaTvFragment) {
    QrGuideScreen(
        OutputHandler(
            output = { fragment.findNavController().popBackStack() },
            onScan = { fragment.findNavController().navigate(R.id.action_pellaviaTvFragment_to_QRCodeScannerFragment) },
        )
    )
}
