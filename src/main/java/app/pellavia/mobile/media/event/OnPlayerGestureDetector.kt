/*
 * Receives player gestures; each distanceY is passed unchanged from the scroll detector.
 */
package app.pellavia.mobile.media.event

interface OnPlayerGestureDetector {
    fun onBrightnessProgressChanged(distanceY: Float)
    fun onVolumeProgressChanged(distanceY: Float)
    fun onScrollEnd()
    fun onScaleView(scaleFactorPercent: Float)
}
