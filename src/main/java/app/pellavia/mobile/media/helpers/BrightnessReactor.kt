/*
 * Wraps the window's screen brightness as a property; the setter reassigns the attributes, because
 * edits apply only when set back.
 */
package app.pellavia.mobile.media.helpers

import android.view.Window

class BrightnessReactor(val window: Window) {

    var brightnessLevel: Float
        get() = window.attributes.screenBrightness
        set(newValue) {
            val attr = window.attributes
            attr.screenBrightness = newValue
            window.attributes = attr
        }
}
