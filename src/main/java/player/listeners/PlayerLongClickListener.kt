package player.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.pellavia.mobile.feat.player.ui.OnePlayerFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Обработчик долгого нажатия. Используется для отображения кнопки блокировки экрана.
 * 
 * @property fragment Экземпляр [OnePlayerFragment], требуемый для управления состоянием UI.
 */
class PlayerLongClickListener(private val fragment: OnePlayerFragment) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // Like tap code 9, this shows the lock button for 5 seconds and replaces the previous hide
        // timer.
        val newBackJob = fragment.lifecycleScope.launch {
            fragment.setLockVisible(true)
            delay(5.seconds.inWholeMilliseconds)
            fragment.setLockVisible(false)
        }
        fragment.mainJob?.cancel()
        fragment.mainJob = newBackJob
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
