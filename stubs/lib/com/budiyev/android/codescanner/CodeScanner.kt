// Stand-in for the code-scanner library (com.budiyev.android:code-scanner, not served): there is
// no camera; what the scanner "sees" is the image or text handed to StandInCamera.
package com.budiyev.android.codescanner

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/** The scanner's preview area. */
class CodeScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

/** How the camera focuses; there is no lens here, so it is only kept. */
enum class AutoFocusMode { SAFE, CONTINUOUS }

/** SINGLE stops the preview after the first decoded code, CONTINUOUS keeps decoding, PREVIEW decodes nothing. */
enum class ScanMode { SINGLE, CONTINUOUS, PREVIEW }

/** Decodes what the camera shows while its preview runs and hands it to [decodeCallback]. */
class CodeScanner(context: Context, val view: CodeScannerView) {
    @Volatile
    var decodeCallback: DecodeCallback? = null

    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE

    var scanMode: ScanMode = ScanMode.SINGLE

    /** There is no flash to light; the setting is only kept. */
    var isFlashEnabled: Boolean = false

    fun startPreview() {
        StandInCamera.scanners += this
    }

    fun stopPreview() {
        StandInCamera.scanners -= this
    }

    fun releaseResources() = stopPreview()

    internal fun decoded(result: Result) {
        if (scanMode == ScanMode.PREVIEW) return
        decodeCallback?.onDecoded(result)
        if (scanMode == ScanMode.SINGLE) stopPreview()
    }
}

/** The camera in front of every running scanner. */
object StandInCamera {
    internal val scanners = java.util.concurrent.CopyOnWriteArraySet<CodeScanner>()

    /** Shows a QR code that reads [text]. */
    fun show(text: String) = deliver(Result(text, null, null, BarcodeFormat.QR_CODE))

    /** Shows [image]; a QR code found in it is decoded (throws ZXing's NotFoundException if none). */
    fun show(image: Bitmap) {
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        val source = RGBLuminanceSource(image.width, image.height, pixels)
        deliver(QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))))
    }

    private fun deliver(result: Result) {
        Handler(Looper.getMainLooper()).post {
            scanners.forEach { it.decoded(result) }
        }
    }
}
