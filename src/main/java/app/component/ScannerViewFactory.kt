/*
 * Builds the QR scanner view for a given Context: it creates the surface, the camera preview and
 * two icon buttons, styles the mask, frame and buttons, and adds the four children. Styling runs
 * in two passes, and the second pass sets thickness, corners and colors again with fixed pixel
 * values and resource colors. It then tries to create, configure and bind a ScannerController, and
 * it stores that controller in scannerRef only after bind returns. If any of that throws, a
 * camera-unavailable toast is shown and the view is returned anyway.
 */
package app.component

import android.content.Context
import android.view.SurfaceView
import android.widget.ImageView
import app.pellavia.mobile.R
import kotlin.jvm.internal.Ref
import messages.ContextUtils
import resources.DrawableLoader
import scanner.ButtonClickListener
import scanner.ButtonPosition
import scanner.CameraPreview
import scanner.QrScannerView
import scanner.ScannerController
import scanner.ScannerLayoutParams

internal class ScannerViewFactory(
    private val scannerRef: Ref.ObjectRef<ScannerController?>,
) : Function1<Context, QrScannerView> {
    override fun invoke(context: Context): QrScannerView {
        val scannerView = QrScannerView(context)
        scannerView.surfaceView = SurfaceView(context)
        scannerView.cameraPreview = CameraPreview(context)
        // Density converts dp to pixels: at density 2.0 the padding value is round(16 × 2.0) = 32
        // px and the view's buttonMargin is round(20 × 2.0) = 40 px, so the two differ.
        val density = context.getResources().getDisplayMetrics().density
        val buttonMargin = Math.round(16.0f * density)
        scannerView.buttonMargin = Math.round(20.0f * density)
        val autoFocusButton1 = ImageView(context)
        scannerView.autoFocusButton = autoFocusButton1
        scannerView.autoFocusButton.setScaleType(ImageView.ScaleType.CENTER)
        scannerView.autoFocusButton.setOnClickListener(ButtonClickListener(scannerView, 0, 0))
        val flashButton1 = ImageView(context)
        scannerView.flashButton = flashButton1
        scannerView.flashButton.setScaleType(ImageView.ScaleType.CENTER)
        scannerView.flashButton.setOnClickListener(ButtonClickListener(scannerView, 1, 0))
        val autoFocusButtonPosition = ButtonPosition.TOP_START
        val flashButtonPosition = ButtonPosition.TOP_END
        val preview = scannerView.cameraPreview
        // Zoom is reset to 1 and the preview is laid out again at its current size; invalidate is
        // called only for a preview that is already laid out, because an unlaid view is drawn
        // after its first layout anyway.
        preview.zoomX = 1.0f
        preview.zoomY = 1.0f
        preview.layoutPreview(preview.width, preview.height)
        val laidOut = preview.isLaidOut()
        if (laidOut) {
            preview.invalidate()
        }
        scannerView.setMaskColor(1996488704)
        scannerView.setMaskVisible(true)
        scannerView.setFrameColor(-1)
        scannerView.setFrameVisible(true)
        // These three values scale with density (thickness is 2 × 2.0 = 4 px at density 2.0), and
        // lines further down set them again to the fixed values 4, 48 and 24.
        scannerView.setFrameThickness(Math.round(density * 2.0f))
        scannerView.setFrameCornersSize(Math.round(density * 50.0f))
        scannerView.setFrameCornersRadius(Math.round(density * 0.0f))
        scannerView.setFrameCornersCapRounded(false)
        scannerView.setFrameSize(0.75f)
        scannerView.setFrameVerticalBias(0.5f)
        scannerView.setAutoFocusButtonColor(-1)
        scannerView.setFlashButtonColor(-1)
        scannerView.setAutoFocusButtonVisible(true)
        scannerView.setAutoFocusButtonPosition(autoFocusButtonPosition)
        scannerView.setFlashButtonVisible(true)
        scannerView.setFlashButtonPosition(flashButtonPosition)
        // The padding uses the 16 dp value, not the 20 dp buttonMargin assigned to the view above.
        scannerView.setAutoFocusButtonPaddingHorizontal(buttonMargin)
        scannerView.setAutoFocusButtonPaddingVertical(buttonMargin)
        scannerView.setFlashButtonPaddingHorizontal(buttonMargin)
        scannerView.setFlashButtonPaddingVertical(buttonMargin)
        scannerView.setAutoFocusButtonOnIcon(context.getDrawable(R.drawable.ic_code_scanner_auto_focus_on))
        scannerView.setAutoFocusButtonOffIcon(context.getDrawable(R.drawable.ic_code_scanner_auto_focus_off))
        scannerView.setFlashButtonOnIcon(context.getDrawable(R.drawable.ic_code_scanner_flash_on))
        scannerView.setFlashButtonOffIcon(context.getDrawable(R.drawable.ic_code_scanner_flash_off))
        // Auto focus and flash are enabled only in edit mode; outside it, neither setter is called
        // here.
        val editMode = scannerView.isInEditMode()
        if (editMode) {
            scannerView.setAutoFocusEnabled(true)
            scannerView.setFlashEnabled(true)
        }
        // Children are added in this order: surface, preview, auto focus button, flash button. The
        // two full-size views share one pair of layout parameters and the two buttons share
        // another.
        scannerView.addView(scannerView.surfaceView, ScannerLayoutParams(-1, -1))
        scannerView.addView(scannerView.cameraPreview, ScannerLayoutParams(-1, -1))
        scannerView.addView(scannerView.autoFocusButton, ScannerLayoutParams(-2, -2))
        scannerView.addView(scannerView.flashButton, ScannerLayoutParams(-2, -2))
        // These resource colors come after the literal colors set earlier, and the mask color now
        // also comes from a resource.
        scannerView.setAutoFocusButtonColor(DrawableLoader.getColor(context, R.color.white))
        scannerView.setFlashButtonColor(DrawableLoader.getColor(context, R.color.white))
        scannerView.setMaskColor(DrawableLoader.getColor(context, R.color.qr_mask_color))
        scannerView.setAutoFocusButtonVisible(true)
        scannerView.setFlashButtonVisible(true)
        // A 1:1 aspect ratio keeps the frame square, and 0.75 repeats the frame size set earlier.
        scannerView.setFrameAspectRatioHeight(1.0f)
        scannerView.setFrameAspectRatioWidth(1.0f)
        scannerView.setFrameCornersRadius(24)
        scannerView.setFrameCornersSize(48)
        scannerView.setFrameSize(0.75f)
        scannerView.setFrameThickness(4)
        // A failure in construction, mode setup or bind lands in onFailure. Because scannerRef is
        // assigned last, in that case it keeps whatever it held before.
        runCatching {
            val scannerController = ScannerController(context, scannerView)
            // Applies the mode right away once the controller is initialized and the mode is enabled
            synchronized(scannerController.lock) {
                scannerController.mode = 1
                if (scannerController.initialized && scannerController.modeEnabled) {
                    scannerController.applyMode(true)
                }
            }
            // viewState and bind(false) run after the locked section, so they are outside the
            // lock.
            scannerController.viewState = 1
            scannerController.bind(false)
            scannerRef.element = scannerController
        }.onFailure {
            // The toast is the only failure handling; the exception is not rethrown and the styled
            // view is still returned.
            ContextUtils.showToast(R.string.msg_camera_unavailable, context)
        }
        return scannerView
    }
}
