/*
 * Builds each child TextView for a ViewSwitcher with the same font, white colour, centred gravity
 * and text size. The context and resources come from the fragment's root view.
 */
package player.listeners

import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import app.pellavia.mobile.R
import app.pellavia.mobile.feat.player.ui.OnePlayerFragment

/**
 * Фабрика для создания [TextView] в [ViewSwitcher].
 */
class PlayerViewFactory(private val fragment: OnePlayerFragment) : ViewSwitcher.ViewFactory {

    /**
     * ViewSwitcher calls this once for each child, so every child gets identical styling.
     */
    override fun makeView(): View = TextView(fragment.binding.root.context).apply {
        typeface = ResourcesCompat.getFont(fragment.binding.root.context, R.font.montserrat_medium)
        setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
        // 18f.sp.value is just 18f, which setTextSize interprets in sp.
        setTextSize(18f.sp.value)
        gravity = Gravity.CENTER
    }
}
